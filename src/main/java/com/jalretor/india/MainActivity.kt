/*
 * MainActivity is the app's home screen, with a navigation drawer, a row of shortcut buttons and
 * two lists built from the same categories. onCreate wires every click handler, then parses
 * AppState.channelList into categories and hands that one list to both the drawer's genre adapter
 * and the main category adapter. Favourites and recents are read from the preferences file into
 * AppState.history, and a title goes into AppState.lastMessage, before ShowAllActivity starts.
 * Billing runs from a BillingProcessor created in onCreate: results come back through
 * onActivityResult, a completed purchase sets the remove_ads flag, and onDestroy releases the
 * processor.
 */
package com.jalretor.india

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.pocket.tv.R
import com.jalretor.india.adapters.CategoryAdapter
import com.jalretor.india.adapters.GenreListAdapter
import com.jalretor.india.listeners.CategoryListener
import com.jalretor.india.models.Category
import com.jalretor.india.state.AppState
import org.json.JSONArray

/**
 * The activity is its own CategoryListener, passed as the third argument to GenreListAdapter,
 * which can call closeDrawer through it. It is also the billing handler that BillingProcessor
 * reports back to.
 */
class MainActivity : AppCompatActivity(), CategoryListener, BillingProcessor.IBillingHandler {

    /**
     * loadCategories fills this list once, and the same instance goes to both adapters, so the
     * drawer and the main list show the same entries in the same order.
     */
    private val categories = ArrayList<Category>()
    /**
     * This stays null until onCreate assigns it. Its handlers use !!, which works because no click
     * can fire before onCreate returns, even though the handlers are wired before the assignment.
     */
    private var prefs: SharedPreferences? = null
    /**
     * Every click handler reassigns this one shared field, so it only ever holds the intent most
     * recently built.
     */
    var launchIntent = Intent()
    /**
     * This stays null until onCreate creates the processor, and onActivityResult and both
     * remove-ads handlers dereference it with !!.
     */
    private var billing: BillingProcessor? = null
    /**
     * This starts false, so the first tap on the genres row shows the list, and each later tap
     * flips it.
     */
    var genresExpanded: Boolean = false

    /**
     * For each entry this reads cat_id, cat_name and cat_list into a new Category and appends it.
     * Each call appends again without clearing, so it runs exactly once, from onCreate.
     */
    private fun loadCategories() {
        try {
            // The length is read once, so the loop covers the entries present at that moment.
            val length = AppState.channelList.length()
            var index = 0
            while (index < length) {
                val category = Category()
                val categoryObject = AppState.channelList.getJSONObject(index)
                category.id = categoryObject.getInt("cat_id")
                category.name = categoryObject.getString("cat_name")
                // cat_list is stored as a raw JSONArray; this method does not parse the channels
                // themselves.
                category.channels = categoryObject.getJSONArray("cat_list")
                categories.add(category)
                ++index
            }
        } catch (e: Exception) {
            e.printStackTrace()}
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Let the billing library handle its own purchase results first
        if (!billing!!.handleActivityResult(requestCode, resultCode, data)) {
            // This is reached only when the billing library did not claim the request code as its
            // own.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * These three callbacks are empty, so initialization, restored history and billing errors
     * produce no visible response.
     */
    override fun onPurchaseHistoryRestored() {}

    override fun onBillingInitialized() {}

    override fun onBillingError(errorCode: Int, error: Throwable?) {}

    /**
     * The productId is not checked, so any successful purchase sets remove_ads to true. apply()
     * writes asynchronously, and the toast shows at once.
     */
    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        prefs!!.edit().putBoolean("remove_ads", true).apply()
        Toast.makeText(this, getString(R.string.purchased_success), Toast.LENGTH_LONG).show()
    }

    /**
     * billing is released here; the null check covers a destroy that happens before onCreate
     * assigned it. mainScreenOpen is set true in onCreate and reset here, so it only holds true
     * while this screen exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (billing != null)
            billing!!.release()
        AppState.mainScreenOpen = false
    }

    /**
     * This implements CategoryListener, so GenreListAdapter can call it to shut the drawer.
     */
    override fun closeDrawer() {
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
    }

    /**
     * While the drawer is open, Back only closes it, so it takes a second Back to leave the
     * screen.
     */
    public override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        // The toggle links the drawer and the toolbar, using the two strings as accessibility
        // descriptions for its open and closed states.
        val toggle = ActionBarDrawerToggle(this, findViewById<DrawerLayout>(R.id.drawer_layout), findViewById<Toolbar>(R.id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close)

        // Set before any list or button is wired, so code reached from this screen sees
        // mainScreenOpen as true from the start.
        AppState.mainScreenOpen = true
        // The toggle's own indicator is replaced by a custom icon, and clicks on it go to
        // OpenDrawerListener instead of the default toggle behaviour.
        toggle.setDrawerIndicatorEnabled(false)
        toggle.setToolbarNavigationClickListener(OpenDrawerListener(drawer))
        toggle.setHomeAsUpIndicator(R.drawable.ic_humburger_icon)
        drawer.addDrawerListener(toggle)
        // syncState makes the toolbar icon match the drawer's current open or closed state once
        // the toggle is configured.
        toggle.syncState()

        // This opens the market link first. If no app can handle it, ActivityNotFoundException
        // switches to the web link, and a failure there is not caught.
        findViewById<TextView>(R.id.main_rate).setOnClickListener {
            try {
                launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.market_app_link)))
                startActivity(launchIntent)
            } catch (ex: ActivityNotFoundException) {
                launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_app_link)))
                startActivity(launchIntent)
            }
        }

        // The drawer copy of the rate action does the same, then closes the drawer.
        findViewById<NavigationView>(R.id.nav_view).findViewById<RelativeLayout>(R.id.rl_rate_us).setOnClickListener {
            try {
                launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.market_app_link)))
                startActivity(launchIntent)
            } catch (ex: ActivityNotFoundException) {
                launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_app_link)))
                startActivity(launchIntent)
            }

            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }

        // The plain-text share goes through a chooser, so the user picks the target app on each
        // share.
        findViewById<TextView>(R.id.main_share).setOnClickListener {
            launchIntent = Intent(Intent.ACTION_SEND)
            launchIntent.setType("text/plain")
            launchIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text))
            startActivity(Intent.createChooser(launchIntent, getString(R.string.share_via)))
        }

        findViewById<NavigationView>(R.id.nav_view).findViewById<RelativeLayout>(R.id.rl_share).setOnClickListener {
            launchIntent = Intent(Intent.ACTION_SEND)
            launchIntent.setType("text/plain")
            launchIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text))
            startActivity(Intent.createChooser(launchIntent, getString(R.string.share_via)))
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }

        // The message/rfc822 type limits the chooser to email-capable apps. The subject joins two
        // strings, for example app_name "X" and important_note "Y" give "X: Y".
        findViewById<TextView>(R.id.main_add_channels).setOnClickListener {
            launchIntent = Intent(Intent.ACTION_SEND)
            launchIntent.setType("message/rfc822")
            launchIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + ": " + getString(R.string.important_note))
            launchIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.email_id)))
            val emailIntent = Intent.createChooser(launchIntent, "Send Feedback via:")
            startActivity(emailIntent)
        }

        // Unlike the main button, the drawer feedback entry uses email_subject as its subject.
        findViewById<NavigationView>(R.id.nav_view).findViewById<RelativeLayout>(R.id.rl_submit_feedback).setOnClickListener {
            launchIntent = Intent(Intent.ACTION_SEND)
            launchIntent.setType("message/rfc822")
            launchIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject))
            launchIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.email_id)))
            val emailIntent = Intent.createChooser(launchIntent, "Send Feedback via:")
            startActivity(emailIntent)
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }

        findViewById<NavigationView>(R.id.nav_view).findViewById<RelativeLayout>(R.id.rl_home).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }

        // AppState.prefsName names the preferences file; mode 0 keeps it private to the app.
        prefs = getSharedPreferences(AppState.prefsName, 0)
        // The processor reports to this activity. It is created after prefs, so onProductPurchased
        // always finds prefs assigned.
        billing = BillingProcessor(this, getString(R.string.license_key), this)

        findViewById<TextView>(R.id.main_favs).setOnClickListener {
            // An absent AppState.favoritesKey yields "[]", so history becomes an empty array
            // rather than failing.
            // Malformed stored JSON throws.
            AppState.history = JSONArray(prefs!!.getString(AppState.favoritesKey, JSONArray().toString()))
            // The screen receives no extras, so ShowAllActivity's list and title pass through
            // AppState and must be set before startActivity.
            AppState.lastMessage = getString(R.string.favourites)
            launchIntent = Intent(this, ShowAllActivity::class.java)
            startActivity(launchIntent)
        }

        findViewById<NavigationView>(R.id.nav_view).findViewById<RelativeLayout>(R.id.rl_fav).setOnClickListener {
            // This is the drawer copy of the favourites action, and it also closes the drawer.
            AppState.history = JSONArray(prefs!!.getString(AppState.favoritesKey, JSONArray().toString()));
            AppState.lastMessage = getString(R.string.favourites)
            launchIntent = Intent(this, ShowAllActivity::class.java)
            startActivity(launchIntent)
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START);
        }

        findViewById<TextView>(R.id.main_recently_play).setOnClickListener {
            // Same pattern as favourites but under AppState.recentsKey, so recently
            // played and favourites are stored apart.
            AppState.history = JSONArray(prefs!!.getString(AppState.recentsKey, JSONArray().toString()));
            AppState.lastMessage = getString(R.string.recently_played)
            launchIntent = Intent(this, ShowAllActivity::class.java)
            startActivity(launchIntent)
        }

        findViewById<NavigationView>(R.id.nav_view).findViewById<RelativeLayout>(R.id.rl_recent).setOnClickListener {
            AppState.history = JSONArray(prefs!!.getString(AppState.recentsKey, JSONArray().toString()));
            AppState.lastMessage = getString(R.string.recently_played)
            launchIntent = Intent(this, ShowAllActivity::class.java)
            startActivity(launchIntent)
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }

        // overridePendingTransition comes right after startActivity, so the slide animation
        // applies to this transition.
        findViewById<TextView>(R.id.main_earning).setOnClickListener {
            launchIntent = Intent(this, EarningActivity::class.java)
            startActivity(launchIntent)
            overridePendingTransition(R.anim.slide_in_bottom_fade, R.anim.slide_out_top_fade)
        }

        findViewById<TextView>(R.id.test_url).setOnClickListener {
            // Each tap builds a fresh EditText, so the dialog never shows a previous entry.
            var editText = EditText(this)
            editText.hint = getString(R.string.test_url_msg)
            AlertDialog.Builder(this)
                    .setTitle(getString(R.string.test_url)).setView(editText)
                    .setPositiveButton(getString(R.string.play), DialogInterface.OnClickListener { dialogInterface, i ->
                        val url = editText.text.toString().trim()
                        if(!url.startsWith("http") && !url.startsWith("rtmp")){
                            Toast.makeText(this, getString(R.string.enter_valid_url), Toast.LENGTH_LONG).show()
                        } else {
                            val intent = Intent(this, SinglePlayerActivity::class.java)
                            // The trimmed address reaches SinglePlayerActivity under the extra key
                            // "url".
                            intent.putExtra("url", url)
                            startActivity(intent)
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), null)
                    .create().show()
        }

        findViewById<TextView>(R.id.main_remove_ads).setOnClickListener {
            // This starts the purchase flow. The outcome returns through onActivityResult, and on
            // success through onProductPurchased.
            billing!!.purchase(this, "1")
        }

        findViewById<NavigationView>(R.id.nav_view).findViewById<RelativeLayout>(R.id.rl_remove_ads).setOnClickListener {
            billing!!.purchase(this, "1")
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }

        findViewById<NavigationView>(R.id.nav_view).findViewById<RelativeLayout>(R.id.rl_disclaimer).setOnClickListener {
            launchIntent = Intent(this@MainActivity, WebviewActivity::class.java)
            startActivity(launchIntent)
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }

        findViewById<NavigationView>(R.id.nav_view).findViewById<RelativeLayout>(R.id.rl_exit).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
            // finish() ends only this activity, and the drawer is closed first.
            finish()
        }

        // The power icon finishes this activity straight away.
        findViewById<ImageView>(R.id.power).setOnClickListener { finish() }

        findViewById<TextView>(R.id.main_more_apps).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
            launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.developer_link)))
            startActivity(launchIntent)
        }

        findViewById<NavigationView>(R.id.nav_view).findViewById<RelativeLayout>(R.id.rl_more).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
            launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.developer_link)))
            startActivity(launchIntent)
        }

        // With nested scrolling off, the genre list does not take nested scroll gestures for
        // itself.
        findViewById<RecyclerView>(R.id.nav_recyclerView).setNestedScrollingEnabled(false)

        // Expands or collapses the genre list in the navigation drawer
        findViewById<NavigationView>(R.id.nav_view).findViewById<RelativeLayout>(R.id.rl_genres).setOnClickListener {
            // The indicator is looked up again on each tap. The list's visibility and the arrow
            // image are switched together so they stay in step with genresExpanded.
            val indicator = findViewById<NavigationView>(R.id.nav_view).findViewById<ImageView>(R.id.indicator)
            if (!genresExpanded) {
                genresExpanded = true
                findViewById<RecyclerView>(R.id.nav_recyclerView).setVisibility(View.VISIBLE)
                indicator.setImageResource(R.drawable.ic_indicator_expanded)
            } else {
                genresExpanded = false
                findViewById<RecyclerView>(R.id.nav_recyclerView).setVisibility(View.GONE)
                indicator.setImageResource(R.drawable.ic_indicator)
            }
        }

        findViewById<ImageView>(R.id.search).setOnClickListener {
            launchIntent = Intent(this, SearchActivity::class.java)
            // Before the search screen opens, AppState.playing is cleared and lastMessage is set
            // to the app name.
            AppState.playing = false
            AppState.lastMessage = getString(R.string.app_name)
            startActivity(launchIntent)
            overridePendingTransition(R.anim.slide_in_bottom_fade, R.anim.slide_out_top_fade)
        }

        // This must run before the adapters are built, because neither adapter is notified of
        // later changes to categories.
        loadCategories()

        // setHasFixedSize tells the RecyclerView that its own size does not depend on the
        // adapter's contents.
        findViewById<RecyclerView>(R.id.nav_recyclerView).setHasFixedSize(true)

        // Passing this as the listener lets a genre tap close the drawer through closeDrawer.
        val navAdapter = GenreListAdapter(this, categories, this)
        findViewById<RecyclerView>(R.id.nav_recyclerView).setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        findViewById<RecyclerView>(R.id.nav_recyclerView).setAdapter(navAdapter)

        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)

        // The main list uses the same categories instance as the drawer list.
        val adapter = CategoryAdapter(this, categories)
        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        findViewById<RecyclerView>(R.id.recyclerView).setAdapter(adapter)
    }
}
