/*
 * Drives LiveActivity over the News category of channels.json, which is set as AppState.history
 * before each test. The tests check the played addresses and stepping by next, previous and list
 * taps. They also cover the favourite heart and its stored list, the recents list capped at 30,
 * sharing, the information sheet, fullscreen on phones and on televisions, and ads. Within one
 * test, preferences and AppState carry what one screen leaves to the next. This is why a second
 * LiveActivity sees the favourite the first one stored.
 */
package com.jalretor.india;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalretor.india.state.AppState;
import com.pocket.tv.R;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class LiveActivityTest extends AppTest {

    @Before
    public void watchNews() throws Exception {
        // Runs after AppTest.resetState and replaces its empty history with the two News channels,
        // Alpha News then Beta Today, with index 0 selected.
        AppState.INSTANCE.setHistory(channels().getJSONObject(0).getJSONArray("cat_list"));
    }

    private static boolean fullscreen(LiveActivity live) {
        // True while the window carries FLAG_FULLSCREEN, which the fullscreen asserts below read.
        return (live.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /** The like animation fades its background and keeps the heart opaque. */
    private static void assertBackgroundFades(LiveActivity live) {
        // Moves the main-looper clock 300 ms into the like animation before the two alphas are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(live.findViewById(R.id.vBgLike).getAlpha() < 1f);
        assertEquals(1f, live.findViewById(R.id.ivLike).getAlpha(), 0f);
    }

    @Test
    public void playsTheChannelAndStepsAroundTheList() {
        // Replaces the format set in resetState. The expected addresses show that Beta's address
        // is built through this pattern, while Alpha's stored address plays unchanged.
        System.setProperty("stream.url.format", "http://127.0.0.1:1/PLTV/%s.ism");
        LiveActivity live = start(LiveActivity.class);
        String alpha = "http://127.0.0.1:1/alpha.m3u8", beta = "http://127.0.0.1:1/PLTV/beta.ism";
        assertEquals(alpha, playing(live));
        click(live, R.id.next);
        assertEquals(beta, playing(live));
        // With two channels, next from index 1 wraps to 0 (Alpha), and previous from 0 wraps to 1
        // (Beta).
        click(live, R.id.next);
        assertEquals(alpha, playing(live));
        click(live, R.id.prev);
        assertEquals(beta, playing(live));
        // A tap on a list row plays that channel and also stores its row as selectedIndex.
        tap(live.findViewById(R.id.recycleView), "Alpha News");
        assertEquals(alpha, playing(live));
        assertEquals(0, AppState.INSTANCE.getSelectedIndex());
    }

    @Test
    public void playerErrorShowsChannelIsOffline() throws Exception {
        LiveActivity live = start(LiveActivity.class);
        // Alpha's address is port 1 on the local machine, where loading is expected to fail.
        // waitForToast keeps pumping the looper while the player's own thread reports the error.
        assertTrue(waitForToast(live.getString(R.string.channel_is_offline)));
    }

    @Test
    public void heartAddsAndRemovesTheFavourite() throws Exception {
        LiveActivity live = start(LiveActivity.class);
        // Marking stores the current channel's JSON under favoritesKey, shows the added toast and
        // switches the heart to the selected drawable.
        click(live, R.id.fav);
        assertEquals(live.getString(R.string.added_to_favs), toast());
        assertEquals(R.drawable.ic_mark_fav_selected, icon(live.getWindow().getDecorView(), R.id.fav));
        assertBackgroundFades(live);
        JSONArray favourites = new JSONArray(prefs().getString(AppState.INSTANCE.getFavoritesKey(), "[]"));
        assertEquals("Alpha News", favourites.getJSONObject(0).getString("ch_name"));
        // The heart follows the channel on screen: Beta is not a favourite, and Alpha is again
        // after stepping back.
        click(live, R.id.next);
        assertEquals(R.drawable.ic_mark_fav, icon(live.getWindow().getDecorView(), R.id.fav));
        click(live, R.id.prev);
        assertEquals(R.drawable.ic_mark_fav_selected, icon(live.getWindow().getDecorView(), R.id.fav));

        // A new screen reads the stored favourites, so its heart starts selected. Its click then
        // removes Alpha, leaving the stored string as an empty JSON array.
        LiveActivity again = start(LiveActivity.class);
        assertEquals(R.drawable.ic_mark_fav_selected, icon(again.getWindow().getDecorView(), R.id.fav));
        click(again, R.id.fav);
        assertEquals(live.getString(R.string.remove_from_favs), toast());
        assertEquals(R.drawable.ic_mark_fav, icon(again.getWindow().getDecorView(), R.id.fav));
        assertBackgroundFades(again);
        assertEquals("[]", prefs().getString(AppState.INSTANCE.getFavoritesKey(), null));
    }

    @Test
    public void openingStoresTheChannelFirstInRecentsOnceAtMostThirty() throws Exception {
        JSONArray recents = new JSONArray();
        // 31 old entries, with Alpha News then written over entry 5, give a stored list longer
        // than 30 that already holds the channel.
        for (int i = 0; i < 31; i++) recents.put(new JSONObject().put("ch_name", "Old " + i).put("ch_url", "old" + i));
        recents.put(5, channels().getJSONObject(0).getJSONArray("cat_list").getJSONObject(0));
        prefs().edit().putString(AppState.INSTANCE.getRecentsKey(), recents.toString()).commit();
        // Opening the screen moves Alpha to the front without a second copy and cuts the list to
        // 30.
        start(LiveActivity.class);
        String stored = prefs().getString(AppState.INSTANCE.getRecentsKey(), null);
        assertEquals(30, new JSONArray(stored).length());
        assertEquals("Alpha News", new JSONArray(stored).getJSONObject(0).getString("ch_name"));
        // The first and last positions of the name being equal proves it is stored once.
        assertEquals(stored.indexOf("Alpha News"), stored.lastIndexOf("Alpha News"));
    }

    @Test
    public void shareTellsWhatIsWatched() {
        LiveActivity live = start(LiveActivity.class);
        click(live, R.id.open_in_new);
        // The share button starts a chooser whose EXTRA_INTENT carries the text.
        Intent shared = next(live).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hey! I am watching Alpha News in Live TV. " + live.getString(R.string.share_text),
                shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void informationSheetDescribesTheChannel() throws Exception {
        // The sheet's Category line reads the channel's own cat_name, so the test puts one on the
        // shared history entry.
        AppState.INSTANCE.getHistory().getJSONObject(0).put("cat_name", "News");
        LiveActivity live = start(LiveActivity.class);
        click(live, R.id.information);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Name: Alpha News\nCategory: News\nLanguage: English\nQuality: HD",
                ((TextView) sheet.findViewById(R.id.tv_detail)).getText().toString());
        sheet.findViewById(R.id.button_ok).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void fullscreenRotatesOnPhonesAndBackReturnsToPortrait() {
        // Kept as a controller so the test can deliver the landscape and portrait configuration
        // changes itself.
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class).setup();
        LiveActivity live = controller.get();
        ViewGroup.LayoutParams portrait = live.findViewById(R.id.players).getLayoutParams();
        click(live, R.id.exo_fullscreen_icon);
        // On a phone the button only requests landscape. The fullscreen flag, the exit icon and
        // the new player size come with the configuration change below.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());

        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        assertTrue(fullscreen(live));
        assertEquals(R.drawable.exo_controls_fullscreen_exit, icon(live.getWindow().getDecorView(), R.id.exo_fullscreen_icon));
        assertNotEquals(portrait, live.findViewById(R.id.players).getLayoutParams());
        // In fullscreen, back requests portrait instead of finishing the screen.
        live.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
        assertFalse(live.isFinishing());

        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        assertFalse(fullscreen(live));
        // assertSame: returning to portrait puts back the original LayoutParams object, not an
        // equal copy.
        assertSame(portrait, live.findViewById(R.id.players).getLayoutParams());
    }

    @Test
    public void fullscreenResizesOnTelevisions() {
        LiveActivity live = start(LiveActivity.class);
        ViewGroup.LayoutParams normal = live.findViewById(R.id.players).getLayoutParams();
        // In television mode the same button toggles fullscreen in place and leaves the
        // orientation unspecified.
        shadowOf((UiModeManager) live.getSystemService(Context.UI_MODE_SERVICE))
                .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        click(live, R.id.exo_fullscreen_icon);
        assertTrue(fullscreen(live));
        assertEquals(R.drawable.exo_controls_fullscreen_exit, icon(live.getWindow().getDecorView(), R.id.exo_fullscreen_icon));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, live.getRequestedOrientation());
        click(live, R.id.exo_fullscreen_icon);
        assertFalse(fullscreen(live));
        assertSame(normal, live.findViewById(R.id.players).getLayoutParams());
    }

    @Test
    public void adsShowUnlessRemoved() {
        // No intent is passed, because LiveActivity takes its channels from AppState.
        assertAdsShowUnlessRemoved(LiveActivity.class, null);
    }
}
