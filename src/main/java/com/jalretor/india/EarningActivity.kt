package com.jalretor.india

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.pocket.tv.R
import com.jalretor.india.state.AppState

/**
 * Shows the earning id, value and date kept in the app's preferences; "-" where nothing is stored.
 */
class EarningActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_earning)
        // Mode 0 is MODE_PRIVATE. all returns every entry, so a string or an int prints through
        // toString. A missing key gives null and shows "-".
        val stored = getSharedPreferences(AppState.prefsName, 0).all
        findViewById<TextView>(R.id.earn_id).text = stored[AppState.earnIdKey]?.toString() ?: "-"
        findViewById<TextView>(R.id.earn_value).text = stored[AppState.earnValueKey]?.toString() ?: "-"
        findViewById<TextView>(R.id.earn_date).text = stored[AppState.earnDateKey]?.toString() ?: "-"
    }
}
