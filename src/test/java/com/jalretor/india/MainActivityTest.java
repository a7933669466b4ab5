/*
 * Drives MainActivity, the home screen, over the two categories of channels.json. The tests cover
 * the category rows and the drawer's genre list. They check the buttons that set
 * AppState.lastMessage and history before opening ShowAllActivity or LiveActivity, and the outside
 * intents for rating, sharing, email and more apps. They also cover the test-URL dialog, the
 * purchase callback, the disclaimer page, the earning screen and exit. Several tests first run
 * LiveActivity, so that its stored favourites or recents are what the home buttons then list.
 */
package com.jalretor.india;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalretor.india.state.AppState;
import com.pocket.tv.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AppTest {

    /**
     * Clicks every ImageButton directly under the toolbar, which includes the navigation button
     * that opens the drawer.
     */
    private static void openDrawer(MainActivity main) {
        ViewGroup toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
    }

    private static boolean drawerOpen(MainActivity main) {
        return ((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START);
    }

    /** The intent inside the chooser started by a click on id. */
    private static Intent chosen(MainActivity main, int id) {
        // Fails if the click started a plain intent rather than a chooser, then returns the intent
        // the chooser wraps.
        click(main, id);
        Intent chooser = next(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void homeListsEachCategoryWithItsChannelCards() {
        MainActivity main = start(MainActivity.class);
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        // One row per category, News and Music, and the drawer's genre list shows the same names.
        assertEquals(2, rows.getAdapter().getItemCount());
        View music = text(rows, "Music");
        assertNotNull(music);
        TextView card = text(rows, "Gamma Beats");
        assertNotNull(text(rows, "Beta Today"));
        // The Gamma Beats card shows R.drawable.fallback in its itemImage.
        assertEquals(R.drawable.fallback, icon((View) card.getParent(), R.id.itemImage));
        assertNotNull(text(main.findViewById(R.id.nav_recyclerView), "Music"));
    }

    @Test
    public void categoryMissingAKeyStopsLoadingButKeepsThoseBefore() throws Exception {
        // Replacing Music with an entry that has no cat_list stops loading there. The News row
        // built before it stays, and no Bad row appears.
        AppState.INSTANCE.getChannelList().put(1, new JSONObject("{\"cat_id\": 3, \"cat_name\": \"Bad\"}"));
        MainActivity main = start(MainActivity.class);
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertNotNull(text(rows, "News"));
        assertNull(text(rows, "Bad"));
    }

    @Test
    public void drawerOpensFromToolbarClosesOnBackAndHomeAndListsGenres() throws Exception {
        MainActivity main = start(MainActivity.class);
        openDrawer(main);
        // Back first closes an open drawer and keeps the screen running. Only with the drawer
        // closed does back finish it, as the end of this test checks.
        assertTrue(drawerOpen(main));
        main.onBackPressed();
        assertFalse(drawerOpen(main));
        assertFalse(main.isFinishing());

        openDrawer(main);
        click(main, R.id.rl_home);
        assertFalse(drawerOpen(main));

        RecyclerView genres = main.findViewById(R.id.nav_recyclerView);
        // Each click on Genres toggles the list between VISIBLE and GONE and swaps the indicator
        // drawable.
        click(main, R.id.rl_genres);
        assertEquals(View.VISIBLE, genres.getVisibility());
        assertEquals(R.drawable.ic_indicator_expanded, icon(main.findViewById(R.id.nav_view), R.id.indicator));
        click(main, R.id.rl_genres);
        assertEquals(View.GONE, genres.getVisibility());
        assertEquals(R.drawable.ic_indicator, icon(main.findViewById(R.id.nav_view), R.id.indicator));

        openDrawer(main);
        // A genre tap closes the drawer, sets lastMessage to the genre name and history to its
        // channels, then opens ShowAll.
        tap(genres, "Music");
        assertFalse(drawerOpen(main));
        assertEquals(ShowAllActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals("Music", AppState.INSTANCE.getLastMessage());
        assertEquals("Gamma Beats", AppState.INSTANCE.getHistory().getJSONObject(0).getString("ch_name"));

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void moreOpensTheCategoryInShowAll() throws Exception {
        MainActivity main = start(MainActivity.class);
        View row = text(main.findViewById(R.id.recyclerView), "News");
        while (row.findViewById(R.id.btnMore) == null) row = (View) row.getParent();
        row.findViewById(R.id.btnMore).performClick();
        assertEquals(ShowAllActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals("News", AppState.INSTANCE.getLastMessage());
        // History is the News list of two channels.
        assertEquals(2, AppState.INSTANCE.getHistory().length());
    }

    @Test
    public void channelTapOpensLiveOnThatChannel() {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.recyclerView), "Beta Today");
        assertEquals(LiveActivity.class.getName(), next(main).getComponent().getClassName());
        // Beta Today is the second News channel, so the index is 1 and history is the whole News
        // list.
        assertEquals(1, AppState.INSTANCE.getSelectedIndex());
        assertEquals(2, AppState.INSTANCE.getHistory().length());
    }

    @Test
    public void rateOpensTheMarketLinkOrWithoutMarketTheWebLink() {
        MainActivity main = start(MainActivity.class);
        String market = main.getString(R.string.market_app_link), web = main.getString(R.string.google_app_link);
        // Robolectric does not check activities yet, so the market link starts as it is.
        click(main, R.id.main_rate);
        assertEquals(market, next(main).getDataString());

        // Once activities are checked, an intent must resolve to start. Only the web link is given
        // a resolver, so the market link fails and the screen falls back to the web link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // The home rate button and the drawer's rate item share this fallback.
        for (int id : new int[] {R.id.main_rate, R.id.rl_rate_us}) {
            click(main, id);
            assertEquals(web, next(main).getDataString());
        }
    }

    @Test
    public void shareAppOffersTheShareText() {
        MainActivity main = start(MainActivity.class);
        // The home and drawer share buttons both wrap share_text in a chooser.
        for (int id : new int[] {R.id.main_share, R.id.rl_share})
            assertEquals(main.getString(R.string.share_text), chosen(main, id).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackAndAddChannelsWriteAnEmail() {
        MainActivity main = start(MainActivity.class);
        String[] to = {main.getString(R.string.email_id)};
        // Add channels mails email_id with the subject "Live TV: " plus important_note. Feedback
        // mails the same address with email_subject.
        Intent add = chosen(main, R.id.main_add_channels);
        assertArrayEquals(to, add.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Live TV: " + main.getString(R.string.important_note), add.getStringExtra(Intent.EXTRA_SUBJECT));
        Intent feedback = chosen(main, R.id.rl_submit_feedback);
        assertArrayEquals(to, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(main.getString(R.string.email_subject), feedback.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** Home and drawer buttons open ShowAll on the channel that LiveActivity stored. */
    private static void assertListsWhatLiveStored(String title, String channel, int... ids) throws Exception {
        MainActivity main = start(MainActivity.class);
        for (int id : ids) {
            // History is cleared before each click, so the assert sees only what that button
            // loaded.
            AppState.INSTANCE.setHistory(new org.json.JSONArray());
            click(main, id);
            assertEquals(ShowAllActivity.class.getName(), next(main).getComponent().getClassName());
            assertEquals(title, AppState.INSTANCE.getLastMessage());
            assertEquals(channel, AppState.INSTANCE.getHistory().getJSONObject(0).getString("ch_name"));
        }
    }

    @Test
    public void favouritesShowWhatLiveStored() throws Exception {
        // Music is the history here, so the stored favourite is Gamma Beats, its first channel.
        AppState.INSTANCE.setHistory(channels().getJSONObject(1).getJSONArray("cat_list"));
        click(start(LiveActivity.class), R.id.fav);
        assertListsWhatLiveStored("Favourites", "Gamma Beats", R.id.main_favs, R.id.rl_fav);
    }

    @Test
    public void recentlyPlayedShowsWhatLiveStored() throws Exception {
        AppState.INSTANCE.setHistory(channels().getJSONObject(0).getJSONArray("cat_list"));
        // Opening LiveActivity on Alpha News is enough to store it in recents.
        start(LiveActivity.class);
        assertListsWhatLiveStored("Recently played", "Alpha News", R.id.main_recently_play, R.id.rl_recent);
    }

    @Test
    public void earningShowsTheStoredValues() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_earning);
        assertEquals(EarningActivity.class.getName(), next(main).getComponent().getClassName());
        // The value is stored as an int yet shows "42", since EarningActivity prints each stored
        // value's toString(). With no date key stored, the date shows "-".
        prefs().edit().putString(AppState.INSTANCE.getEarnIdKey(), "E7").putInt(AppState.INSTANCE.getEarnValueKey(), 42).commit();
        EarningActivity earning = start(EarningActivity.class);
        assertEquals("E7", ((TextView) earning.findViewById(R.id.earn_id)).getText().toString());
        assertEquals("42", ((TextView) earning.findViewById(R.id.earn_value)).getText().toString());
        assertEquals("-", ((TextView) earning.findViewById(R.id.earn_date)).getText().toString());
    }

    /**
     * The dialog's custom view is the EditText itself, reached through its shadow.
     */
    private static void testUrl(MainActivity main, String url) {
        click(main, R.id.test_url);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(url);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void testUrlNeedsHttpOrRtmpThenOpensTheSinglePlayer() {
        MainActivity main = start(MainActivity.class);
        // An ftp address is refused with the enter_valid_url toast and starts nothing. The rtmp
        // address is trimmed of its spaces and passed as the url extra.
        testUrl(main, "ftp://127.0.0.1/x.m3u8");
        assertEquals(main.getString(R.string.enter_valid_url), toast());
        assertNull(next(main));
        testUrl(main, " rtmp://127.0.0.1:1/live ");
        Intent play = next(main);
        assertEquals(SinglePlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("rtmp://127.0.0.1:1/live", play.getStringExtra("url"));
    }

    @Test
    public void removeAdsBuysNothingUntilThePurchaseCallback() {
        MainActivity main = start(MainActivity.class);
        idle();
        click(main, R.id.main_remove_ads);
        click(main, R.id.rl_remove_ads);
        idle();
        assertFalse(prefs().getBoolean("remove_ads", false));
        // Only this callback stores remove_ads. The two button clicks before it leave the
        // preference false.
        main.onProductPurchased("1", null);
        assertTrue(prefs().getBoolean("remove_ads", false));
        assertEquals(main.getString(R.string.purchased_success), toast());
    }

    @Test
    public void disclaimerOpensTheWebPage() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_disclaimer);
        assertEquals(WebviewActivity.class.getName(), next(main).getComponent().getClassName());
        WebviewActivity page = start(WebviewActivity.class);
        android.webkit.WebView web = page.findViewById(R.id.webView);
        assertEquals(page.getString(R.string.disclaimer_url), shadowOf(web).getLastLoadedUrl());
        // Page loading is finished by calling the client directly, which hides the progress view.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.progress).getVisibility());
        page.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertTrue(page.isFinishing());
    }

    @Test
    public void exitAndPowerFinish() {
        MainActivity main = start(MainActivity.class);
        // A fresh screen is started for the power icon, because the exit item already finished the
        // first one.
        click(main, R.id.rl_exit);
        assertTrue(main.isFinishing());
        main = start(MainActivity.class);
        click(main, R.id.power);
        assertTrue(main.isFinishing());
    }

    @Test
    public void moreAppsOpensTheDeveloperLink() {
        MainActivity main = start(MainActivity.class);
        for (int id : new int[] {R.id.main_more_apps, R.id.rl_more}) {
            click(main, id);
            assertEquals(main.getString(R.string.developer_link), next(main).getDataString());
        }
    }

    @Test
    public void searchIconOpensSearchOverAllCategories() {
        // Playing is set true first so the test shows that opening search from home resets it to
        // false. SearchActivity uses this flag to choose what it searches.
        AppState.INSTANCE.setPlaying(true);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.search);
        assertEquals(SearchActivity.class.getName(), next(main).getComponent().getClassName());
        assertFalse(AppState.INSTANCE.getPlaying());
    }
}
