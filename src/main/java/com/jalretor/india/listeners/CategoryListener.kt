package com.jalretor.india.listeners

/**
 * Lets the genre list close the navigation drawer of the screen that holds it.
 */
interface CategoryListener {
    /**
     * MainActivityTest expects the drawer closed after a genre tap.
     */
    fun closeDrawer()
}
