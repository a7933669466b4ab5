/*
 * Robolectric check that SplashActivity, started with no active network and a channel database on
 * disk, stays on screen with an offline toast, starts no next activity and never fills the channel
 * list.
 */
package com.jalretor.india;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.jalretor.india.state.AppState;
import com.pocket.tv.R;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppTest {

    @Test
    public void splashWarnsOfflineAndStaysPastItsExpiryDate() throws Exception {
        File database = File.createTempFile("database", ".json");
        // The system property points the database at a temporary JSON file whose radio_data holds
        // AppTest's channels(), so an empty list at the end shows the splash did not load them.
        Files.writeString(database.toPath(), "{\"radio_data\": " + channels() + "}");
        System.setProperty("firebase.database.file", database.getPath());
        // AppState.INSTANCE outlives each test, so it is emptied first.
        AppState.INSTANCE.setChannelList(new JSONArray());
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        SplashActivity splash = start(SplashActivity.class);
        idle();

        assertNotNull(text(splash.findViewById(android.R.id.content), splash.getString(R.string.app_name)));
        assertEquals(splash.getString(R.string.internet_not_available), toast());
        assertFalse(splash.isFinishing());
        assertNull(next(splash));
        assertEquals(0, AppState.INSTANCE.getChannelList().length());
    }
}
