/*
 * Base class for the Robolectric screen tests. Before each test it resets AppState to the channels
 * read from the channels.json test resource, with empty history, index 0, no message and not
 * playing. It also zeroes the interstitial count and sets the stream.url.format property. The
 * static helpers start screens, run the main looper, and pop the next started intent or the latest
 * toast. They also find views by the text they show and check the ad behaviour that several
 * screens share.
 */
package com.jalretor.india;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.jalretor.india.state.AppState;
import com.pocket.tv.R;

import java.util.Scanner;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.ads.InterstitialAd;

/** Shared set-up: the channel data as the splash leaves it, and small view helpers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.ShownInterstitials.class, instrumentedPackages = "com.google.android.gms.ads")
public abstract class AppTest {

    /** Counts the interstitials that the app shows. */
    @Implements(InterstitialAd.class)
    public static class ShownInterstitials {
        /**
         * Static, so show() calls on every InterstitialAd instance add up in one counter.
         */
        static int count;

        @Implementation
        protected void show() {
            count++;
        }
    }

    @Before
    public void resetState() throws Exception {
        AppState.INSTANCE.setChannelList(channels());
        AppState.INSTANCE.setHistory(new JSONArray());
        AppState.INSTANCE.setSelectedIndex(0);
        AppState.INSTANCE.setLastMessage("");
        AppState.INSTANCE.setPlaying(false);
        ShownInterstitials.count = 0;
        // The app builds some stream addresses from this pattern. A test that needs a different
        // pattern sets the property again after this runs.
        System.setProperty("stream.url.format", "http://127.0.0.1:1/PLTV/%s/index.m3u8");
    }

    static JSONArray channels() throws Exception {
        // The \A delimiter matches only at the start of input, so next() returns the whole
        // resource as one token.
        return new JSONArray(new Scanner(AppTest.class.getResourceAsStream("/channels.json")).useDelimiter("\\A").next());
    }

    static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views are ready to click.
        return Robolectric.buildActivity(type).setup().get();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(AppState.INSTANCE.getPrefsName(), 0);
    }

    static void idle() {
        // Runs the main-looper tasks that are due now, so work the screen has posted is done
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity activity) {
        // Each call pops one intent, so a second call returns the next one or null when none
        // remain.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the toast shows, while the player's thread works. */
    static boolean waitForToast(String text) throws InterruptedException {
        // Tries for up to 100 rounds of 50 ms, about five seconds, then returns false.
        for (int i = 0; i < 100 && !ShadowToast.showedToast(text); i++) {
            Thread.sleep(50);
            idle();
        }
        return ShadowToast.showedToast(text);
    }

    /** Banner (where the screen has one) and interstitial on back show, then not once remove_ads is set. */
    static void assertAdsShowUnlessRemoved(Class<? extends Activity> type, Intent intent) {
        // The count is not reset between passes. The first pass (ads kept) must raise it to 1, and
        // the second pass (ads removed) must leave it at 1. A second show would make it 2.
        for (boolean removed : new boolean[] {false, true}) {
            // commit() writes synchronously, so the activity built next reads the new value.
            prefs().edit().putBoolean("remove_ads", removed).commit();
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            View banner = activity.findViewById(R.id.adView);
            // Screens without an adView have only their interstitial checked.
            if (banner != null) assertEquals(removed ? View.GONE : View.VISIBLE, banner.getVisibility());
            activity.onBackPressed();
            assertEquals(1, ShownInterstitials.count);
        }
    }

    /** The address that the screen's player was last prepared with. */
    static String playing(Activity activity) {
        SimpleExoPlayerView view = activity.findViewById(R.id.video);
        // Casts to SimpleExoPlayer to reach the media source it was prepared with, so the result
        // follows the last channel switched to.
        return ((SimpleExoPlayer) view.getPlayer()).getMediaSource().getUri().toString();
    }

    /** The drawable resource that the ImageView id shows. */
    static int icon(View root, int id) {
        // Works only for drawables built from a resource id, since the shadow reports that id.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The TextView under root showing text, or null. */
    static TextView text(View root, String text) {
        // The search is depth-first and returns the first match in child order. contentEquals
        // compares the shown CharSequence with the wanted text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()))
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the list item that shows text. */
    static void tap(View root, String text) {
        View view = text(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }
}
