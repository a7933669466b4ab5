/*
 * Displays the page at the disclaimer_url string in a WebView, with a progress bar that is shown
 * while a page loads and hidden when it finishes. The up arrow closes the activity. Both branches
 * of the API-level check install a client with the same start and finish behaviour. progressBarOf
 * exposes the bar to outside callers.
 */
package com.jalretor.india;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pocket.tv.R;

import kotlin.jvm.internal.Intrinsics;

public final class WebviewActivity extends AppCompatActivity {

   private ProgressBar progressBar;
   private WebView webView;

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_webview);
      // The up affordance is enabled only when the theme supplies an action bar; the null checks
      // repeat that test and throw through Intrinsics if it fails.
      if (this.getSupportActionBar() != null) {
         ActionBar actionBar = this.getSupportActionBar();
      if (actionBar == null) {
         Intrinsics.throwNpe();
      }

         actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar = this.getSupportActionBar();
      if (actionBar == null) {
         Intrinsics.throwNpe();
      }

         actionBar.setDisplayShowHomeEnabled(true);
      }


      this.progressBar = (ProgressBar) this.findViewById(R.id.progress);
      this.webView = (WebView) this.findViewById(R.id.webView);
      // The bar is shown before loading so it stays visible until onPageFinished first fires.
      progressBar.setVisibility(View.VISIBLE);

      if (Build.VERSION.SDK_INT >= 24) {
         WebView view = this.webView;
      if (view == null) {
         Intrinsics.throwNpe();
      }

         view.setWebViewClient(
                 new WebViewClient() {

                    // Each page start shows the bar again, so navigating within the WebView also
                    // shows progress.
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                       super.onPageStarted(view, url, favicon);
                       ProgressBar bar = WebviewActivity.this.progressBar;
                       if (bar == null) {
                          Intrinsics.throwNpe();
                       }

                       bar.setVisibility(View.VISIBLE);
                    }

                    // Hides the bar with GONE, so it no longer takes layout space while the page
                    // is displayed.
                    public void onPageFinished(WebView view, String url) {
                       super.onPageFinished(view, url);
                       ProgressBar bar = WebviewActivity.this.progressBar;
                       if (bar == null) {
                          Intrinsics.throwNpe();
                       }

                       bar.setVisibility(View.GONE);
                    }
                 }
         );
      } else {
         WebView view = this.webView;
      if (view == null) {
         Intrinsics.throwNpe();
      }

         view.setWebViewClient(
                 new WebViewClient() {

                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                       super.onPageStarted(view, url, favicon);
                       ProgressBar bar = WebviewActivity.this.progressBar;
                       if (bar == null) {
                          Intrinsics.throwNpe();
                       }

                       bar.setVisibility(View.VISIBLE);
                    }

                    public void onPageFinished(WebView view, String url) {
                       super.onPageFinished(view, url);
                       ProgressBar bar = WebviewActivity.this.progressBar;
                       if (bar == null) {
                          Intrinsics.throwNpe();
                       }

                       bar.setVisibility(View.GONE);
                    }
                 }
         );
      }

      WebView view = this.webView;
      if (view == null) {
         Intrinsics.throwNpe();
      }

      // Loaded after the client is set, so the first page already reports its start and finish to
      // the bar.
      view.loadUrl(this.getString(R.string.disclaimer_url));
   }

   /**
    * Returns the field as is; it is null until onCreate has run.
    */
   public static final ProgressBar progressBarOf(WebviewActivity activity) {
      return activity.progressBar;
   }

   /**
    * Home finishes the activity; every item, including home, still goes on to the superclass.
    */
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      if (item.getItemId() == android.R.id.home)
         this.finish();

      return super.onOptionsItemSelected(item);
   }

}
