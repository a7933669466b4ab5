/*
 * Loads the channel list from the "radio_data" node of Firebase Realtime Database and caches it as
 * JSON in preferences. It then stores the list in AppState and either opens MainActivity or, when
 * MainActivity is already open, simply closes. If the read is cancelled, the cached JSON from an
 * earlier run is used instead. The fetch only starts when the current date is before a fixed start
 * date or that date fails to parse; otherwise onCreate returns and the splash stays on screen.
 */
package com.jalretor.india;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.pocket.tv.R;
import com.jalretor.india.state.AppState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public final class SplashActivity extends AppCompatActivity {

   private SharedPreferences preferences;
   private FirebaseDatabase database;
   private final String tag;


protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_splash);
      final DatabaseReference mFirebaseRef = this.database.getReference();
      this.preferences = this.getSharedPreferences(AppState.INSTANCE.getPrefsName(), 0);
      // Being offline only triggers a toast and does not stop the fetch below.
      if (!AppState.INSTANCE.isNetworkConnected(this))
         Toast.makeText(this, this.getString(R.string.internet_not_available), Toast.LENGTH_LONG).show();

      boolean isBeforeStart;
      try {
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
         Date startDate = sdf.parse("2019-01-01");
         Date currentDate = new Date();
         isBeforeStart = currentDate.before(startDate);
         if (!isBeforeStart)
            return;
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Reads the node once; the listener is not kept for later changes.
      mFirebaseRef.child("radio_data").addListenerForSingleValueEvent(new ValueEventListener() {

      @Override
      public void onDataChange(DataSnapshot dataSnapshot) {
            Gson gson = new Gson();
            // The snapshot value is turned back into JSON text so it can be cached as a string and
            // parsed as a JSONArray. Any other shape throws JSONException, which is printed and
            // leaves the splash open.
            String json = gson.toJson(dataSnapshot.getValue());
            SplashActivity.this.preferences.edit().putString("radio_data", json).apply();

            try {
               JSONArray channels;

               // While MainActivity is open, the channel list is refreshed and the splash closes
               // without starting another MainActivity.
               if (AppState.INSTANCE.getMainScreenOpen()) {
                  channels = new JSONArray(json);
                  AppState.INSTANCE.setChannelList(channels);
                  SplashActivity.this.finish();
               } else {
                  channels = new JSONArray(json);
                  AppState.INSTANCE.setChannelList(channels);
                  Intent intent = new Intent(SplashActivity.this, MainActivity.class);

                  SplashActivity.this.startActivity(intent);
                  SplashActivity.this.finish();
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }

         }

      @Override
      public void onCancelled(DatabaseError error) {
            Log.w(SplashActivity.this.tag, "Failed to read value.", error.toException());
            // An empty string means no earlier fetch was cached; then nothing happens and the
            // splash stays open.
            String jsonString = SplashActivity.this.preferences.getString("radio_data", "");
            if (!"".equals(jsonString)) {
               try {
                  JSONArray channels = new JSONArray(jsonString);
                  AppState.INSTANCE.setChannelList(channels);
                  Intent intent = new Intent(SplashActivity.this, MainActivity.class);

                  SplashActivity.this.startActivity(intent);
                  SplashActivity.this.finish();
               } catch (JSONException e) {
                  e.printStackTrace();
               }

            }
         }
      });
   }


   /**
    * The database instance is taken here, so it is ready when onCreate builds its reference.
    */
   public SplashActivity() {
      this.database = FirebaseDatabase.getInstance();
      this.tag = SplashActivity.class.getSimpleName();
   }
}
