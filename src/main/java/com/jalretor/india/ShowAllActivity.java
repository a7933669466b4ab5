/*
 * Shows the channels held in AppState's history as a grid, with a search button that opens
 * SearchActivity, or a placeholder message when the history is empty. Only the non-empty case
 * creates the banner and interstitial ads, and the "remove_ads" preference keeps either from being
 * shown. Leaving the screen by the back key or the up arrow shows a loaded interstitial and plays
 * a slide transition. Views are fetched through findCachedView, which memoizes findViewById
 * lookups by id.
 */
package com.jalretor.india;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.pocket.tv.R;
import com.jalretor.india.adapters.ChannelAdapter;
import com.jalretor.india.state.AppState;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ShowAllActivity extends AppCompatActivity {

    private SharedPreferences preferences;
    private AdView adView;
    private InterstitialAd interstitialAd;


    @Override
  public void onBackPressed() {
    super.onBackPressed();


    // Any exception here is printed and dropped, so the transition below still runs.
    // Intrinsics.throwNpe raises one when preferences or the interstitial is null, and the
    // interstitial is null when the history was empty.
    try {
      SharedPreferences prefs = this.preferences;
      if (prefs == null) {
        Intrinsics.throwNpe();
      }

      boolean removeAds = prefs.getBoolean("remove_ads", false);
      InterstitialAd interstitial = this.interstitialAd;
      if (interstitial == null) {
        Intrinsics.throwNpe();
      }

      // Shown only when an ad has finished loading and the user has not set remove_ads; otherwise
      // back navigation just closes the screen.
      if (interstitial.isLoaded() && !removeAds) {
        interstitial = this.interstitialAd;
        if (interstitial == null) {
          Intrinsics.throwNpe();
        }

        interstitial.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    this.overridePendingTransition(R.anim.slide_in_top_fade, R.anim.slide_out_bottom_fade);
  }


protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_show_all);
      this.setSupportActionBar((Toolbar)this.findCachedView(Resources.Id.toolbar));
      if (this.getSupportActionBar() != null) {
         this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         this.getSupportActionBar().setDisplayShowHomeEnabled(true);
      }

      // AppState.prefsName names the app's one preferences file, which holds "remove_ads".
      this.preferences = this.getSharedPreferences(AppState.INSTANCE.getPrefsName(), 0);
      ((TextView)this.findCachedView(Resources.Id.custom_toolbar_title)).setText(AppState.INSTANCE.getLastMessage());
      // An empty history hides the grid and the search button and shows the no_fav text; nothing
      // else, including ads, is set up.
      if (AppState.INSTANCE.getHistory().length() == 0) {
         ((RecyclerView)this.findCachedView(Resources.Id.recyclerView)).setVisibility(View.GONE);
         ((ImageView)this.findCachedView(Resources.Id.search)).setVisibility(View.GONE);
         ((TextView)this.findCachedView(Resources.Id.no_fav)).setVisibility(View.VISIBLE);
      } else {
         ((ImageView)this.findCachedView(Resources.Id.search)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
               Intent intent = new Intent(ShowAllActivity.this, SearchActivity.class);
               AppState.INSTANCE.setPlaying(true);
               ShowAllActivity.this.startActivity(intent);
               ShowAllActivity.this.overridePendingTransition(R.anim.slide_in_bottom_fade, R.anim.slide_out_top_fade);
            }
         });
         ((RecyclerView)this.findCachedView(Resources.Id.recyclerView)).setHasFixedSize(true);
         ChannelAdapter adapter = new ChannelAdapter(this, AppState.INSTANCE.getHistory());
         // The isTablet resource picks the column count: 4 on tablets, 3 otherwise.
         if (this.getResources().getBoolean(R.bool.isTablet)) {
            ((RecyclerView)this.findCachedView(Resources.Id.recyclerView)).setLayoutManager(new GridLayoutManager(this, 4));
         } else {
            ((RecyclerView)this.findCachedView(Resources.Id.recyclerView)).setLayoutManager(new GridLayoutManager(this, 3));
         }

         ((RecyclerView)this.findCachedView(Resources.Id.recyclerView)).setAdapter(adapter);
         this.adView = (AdView)this.findViewById(R.id.adView);
         AdRequest adRequest = (new AdRequest.Builder()).build();
         this.adView.loadAd(adRequest);
         // The banner becomes visible only after an ad loads, and only while remove_ads is false
         // at that moment.
         this.adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
               super.onAdLoaded();
               SharedPreferences prefs = ShowAllActivity.this.preferences;
               if (prefs == null) {
                  Intrinsics.throwNpe();
               }

               if (!prefs.getBoolean("remove_ads", false)) {
                  AdView loadedView = ShowAllActivity.this.adView;
                  if (loadedView == null) {
                     Intrinsics.throwNpe();
                  }
                  loadedView.setVisibility(View.VISIBLE);


               }

            }
         });
         // MobileAds is initialized with the app id before the interstitial is created and
         // preloaded, so onBackPressed can show it without waiting.
         String appId = this.getString(R.string.interstitial_ad_app_id);
         MobileAds.initialize(this, appId);
         this.interstitialAd = new InterstitialAd(this);
      this.interstitialAd.setAdUnitId(this.getString(R.string.interstitial_ad_unit_id));
      this.interstitialAd.loadAd((new AdRequest.Builder()).build());
      }

   }

   /**
    * The up arrow goes through onBackPressed, so it gets the same interstitial and transition as
    * the back key.
    */
   public boolean onOptionsItemSelected(MenuItem item) {
   if (item.getItemId() == android.R.id.home)
      this.onBackPressed();

   return super.onOptionsItemSelected(item);
   }

   /**
    * Created on first use by findCachedView; maps view ids to the views found for them.
    */
   private HashMap viewCache;



   /**
    * Returns the cached view for the id and calls findViewById only on a miss; a null result is
    * stored, but because get then returns null, the next call searches again.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }







}
