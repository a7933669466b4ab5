package com.jalretor.india

import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.view.View

// Handles clicks on the toolbar navigation icon of the drawer toggle
class OpenDrawerListener internal constructor(private val drawerLayout: DrawerLayout) : View.OnClickListener {

    /**
     * Opens the left drawer; closing is done by back press and the menu item handlers in
     * MainActivity.
     */
    override fun onClick(view: View) {
        // START follows layout direction, so in a right-to-left locale this opens the right-hand
        // drawer.
        drawerLayout.openDrawer(GravityCompat.START)
    }
}
