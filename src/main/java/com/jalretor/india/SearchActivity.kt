/*
 * Lets the user search channels by name and shows the matches in a list, with a banner ad and an
 * interstitial ad on leaving. Each text change runs one of two filters, chosen by
 * AppState.playing: filterChannels searches AppState.history, and filterCategories searches every
 * category in AppState.channelList. Both build a fresh JSONArray and hand it to the SearchAdapter
 * through setData. So the adapter must exist before any filter runs, and onCreate creates it
 * before its first filter call. Views are fetched through findCachedView, which keeps each lookup
 * in viewCache.
 */
package com.jalretor.india

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.pocket.tv.R
import com.jalretor.india.adapters.SearchAdapter
import com.jalretor.india.state.AppState
import org.json.JSONArray
import java.util.HashMap

class SearchActivity : AppCompatActivity() {
    private lateinit var interstitialAd: InterstitialAd
    private lateinit var adapter: SearchAdapter
    private lateinit var prefs: SharedPreferences
    /**
     * Holds the latest filter's matches. Each filter run replaces it with a new array instead of
     * clearing it, so the adapter only sees the new array through setData.
     */
    private var filteredResults: JSONArray = JSONArray()

    /**
     * Created lazily by findCachedView; maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Walks every category and every channel inside it, keeping channels whose ch_name contains
     * the query, ignoring case. An empty query keeps every channel. A channel missing ch_name only
     * prints a trace and is skipped. A category missing cat_name or cat_list throws out of the
     * method, since those reads sit outside the try.
     */
    private fun filterCategories(query: String) {
        var length = AppState.channelList.length()
        filteredResults = JSONArray()
        for (i in 0 until length) {
            val category = AppState.channelList.getJSONObject(i)
            val catName = category.getString("cat_name")
            val jArray = category.getJSONArray("cat_list")
            val len = jArray.length()
            for (j in 0 until len) {
                val jObject = jArray.getJSONObject(j)
                try {
                    val chName = jObject.getString("ch_name").lowercase()
                    val lowerQuery = query.lowercase()

                    // Example: for the query "NEWS" and a channel "Daily News" in category "Info",
                    // "daily news" contains "news", so the channel object gains cat_name "Info"
                    // and is added. The tag is written into the shared object held by
                    // AppState.channelList.
                    if (chName.contains(lowerQuery)) {
                        jObject.put("cat_name", catName)
                        filteredResults.put(jObject)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        adapter.setData(filteredResults)
    }

    /**
     * Same matching as filterCategories, but over the flat AppState.history list. Every match is
     * tagged with AppState.lastMessage as its cat_name instead of a per-category name.
     */
    private fun filterChannels(query: String) {
        filteredResults = JSONArray()
        val jArray = AppState.history
        val len = jArray.length()
        for (i in 0 until len) {
            val jObject = jArray.getJSONObject(i)
            try {
                val chName = jObject.getString("ch_name").lowercase()
                val lowerQuery = query.lowercase()

                if (chName.contains(lowerQuery)) {
                    jObject.put("cat_name", AppState.lastMessage)
                    filteredResults.put(jObject)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
        adapter.setData(filteredResults)
    }

    /**
     * Returns the view for id, looking it up once and reusing it afterward. A lookup that returns
     * null is stored as null. A null entry reads the same as a missing one, so the next call looks
     * it up again.
     */
    fun findCachedView(id: Int): View? {
        if(viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache!![id]
        if(v == null) {
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

    /**
     * super.onBackPressed runs first and finishes the screen. The interstitial is then shown only
     * if it has finished loading and the remove_ads preference is unset. The exit animation is
     * applied last.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val removeAds = prefs.getBoolean("remove_ads", false)

        if (interstitialAd.isLoaded() && !removeAds) {
            interstitialAd.show()
        }
        overridePendingTransition(R.anim.slide_in_top_fade, R.anim.slide_out_bottom_fade)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        // prefs must be assigned here, before the banner listener and onBackPressed read
        // remove_ads from it.
        prefs = getSharedPreferences(
                AppState.prefsName, Context.MODE_PRIVATE)

        (findCachedView(Resources.Id.search) as EditText).addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only non-empty text filters the list and shows the cross. Emptied text just
                // hides the cross and leaves the last results in place; the cross's click handler
                // below is what refills the list.
                if (s.isNotEmpty()) {
                    if (AppState.playing) {
                        filterChannels(s.toString())
                    } else {
                        filterCategories(s.toString())
                    }
                    (findCachedView(Resources.Id.cross) as ImageView).setVisibility(View.VISIBLE)
                } else {
                    (findCachedView(Resources.Id.cross) as ImageView).setVisibility(View.GONE)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })

        (findCachedView(Resources.Id.cross) as ImageView).setOnClickListener (object: View.OnClickListener {
            // Clearing the text fires onTextChanged with empty text, which only hides the cross.
            // So the list is refilled here with the empty query, which matches every channel of
            // the active source.
            override fun onClick(v: View) {
                (findCachedView(Resources.Id.search) as EditText).setText("")
                    (findCachedView(Resources.Id.cross) as ImageView).setVisibility(View.GONE)

                if (AppState.playing) {
                    filterChannels("")
                } else {
                    filterCategories("")
                }
            }
        })

        (findCachedView(Resources.Id.recyclerView) as RecyclerView).setHasFixedSize(true)
        // The adapter starts with the empty array the field holds at this point. The filter calls
        // below pass it the real results through setData.
        adapter = SearchAdapter(this, filteredResults, AppState.lastMessage)
        (findCachedView(Resources.Id.recyclerView) as RecyclerView).setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        (findCachedView(Resources.Id.recyclerView) as RecyclerView).setAdapter(adapter)

        // Fills the list with every channel of the active source before the user types anything.
        if (AppState.playing) {
            filterChannels("")
        } else {
            filterCategories("")
        }

        val adRequest = AdRequest.Builder().build()
        (findCachedView(Resources.Id.adView) as AdView).loadAd(adRequest)
        (findCachedView(Resources.Id.adView) as AdView).setAdListener(object : AdListener() {
            // The banner is shown only once an ad has loaded and remove_ads is unset; otherwise it
            // is left as the layout defines it.
            override fun onAdLoaded() {
                super.onAdLoaded()
                if (!prefs.getBoolean("remove_ads", false)) {
                    (findCachedView(Resources.Id.adView) as AdView).setVisibility(View.VISIBLE)
                }
            }
        })

        // The interstitial starts loading here so that it may be ready by the time onBackPressed
        // checks isLoaded.
        MobileAds.initialize(this, getString(R.string.interstitial_ad_app_id))
        interstitialAd = InterstitialAd(this)
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id))
        interstitialAd.loadAd(AdRequest.Builder().build())

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The toolbar's up arrow is treated as a back press, so it shows the same interstitial and
        // exit animation.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


}
