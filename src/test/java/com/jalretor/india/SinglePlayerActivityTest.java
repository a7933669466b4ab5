/*
 * Robolectric checks of SinglePlayerActivity: each test starts it with a different intent, then
 * compares AppTest's playing() result, toasts, finishing state or ads against what that intent
 * should give.
 */
package com.jalretor.india;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.pocket.tv.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SinglePlayerActivityTest extends AppTest {

    /**
     * setup() runs create, start and resume, so the activity has read its intent before any
     * assertion.
     */
    private static SinglePlayerActivity start(Intent intent) {
        return Robolectric.buildActivity(SinglePlayerActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheTestUrlAndReportsAnOfflineChannel() throws Exception {
        SinglePlayerActivity single = start(new Intent().putExtra("url", "rtmp://127.0.0.1:1/live/x"));
        assertEquals("rtmp://127.0.0.1:1/live/x", playing(single));
        assertEquals("http://127.0.0.1:1/live/x.mpd", playing(start(new Intent().putExtra("url", "http://127.0.0.1:1/live/x.mpd"))));
        // Port 1 on localhost should refuse the connection, so the SimpleExoPlayer under stubs
        // posts onPlayerError from a background thread; that is why this toast is waited for
        // rather than checked at once.
        assertTrue(waitForToast(single.getString(R.string.channel_is_offline)));
    }

    @Test
    public void viewLinkKeepsSchemeHostPortPathAndQuery() {
        // No url extra here; the address comes from the intent's data, and the query token must
        // survive.
        SinglePlayerActivity single = start(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:1/live/x.m3u8?token=1")));
        assertEquals("http://127.0.0.1:1/live/x.m3u8?token=1", playing(single));
    }

    @Test
    public void unusableIntentSaysWrongUrlAndFinishes() {
        // Neither a url extra nor data.
        SinglePlayerActivity single = start(new Intent());
        assertTrue(ShadowToast.showedToast(single.getString(R.string.wrong_tv_url)));
        assertTrue(single.isFinishing());
    }

    @Test
    public void interstitialOnBackUnlessRemoved() {
        assertAdsShowUnlessRemoved(SinglePlayerActivity.class, new Intent().putExtra("url", "rtmp://127.0.0.1:1/live/x"));
    }
}
