/*
 * Application subclass that installs multidex support as the base context attaches, then enables
 * Firebase Realtime Database disk caching once per process.
 */
package com.jalretor.india;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.google.firebase.database.FirebaseDatabase;

public final class MyApplication extends MultiDexApplication {

    @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
  }

    public void onCreate() {
        super.onCreate();
        // Set here so it runs before any activity uses the database.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
    }


}
