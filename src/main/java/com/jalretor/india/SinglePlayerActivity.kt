/*
 * Plays one video stream full screen with ExoPlayer, taking the link either from a VIEW intent's
 * data uri or from a "url" extra. onCreate builds the player with an adaptive track selector and
 * turns the link into a media source through buildMediaSource. It then attaches the player to the
 * view and starts playback, showing a toast on playback errors. The lifecycle methods share the
 * nullable player field: onStop pauses it, onRestart resumes it while the view is visible, and
 * onDestroy releases it. Leaving with back may show an interstitial ad that onCreate starts
 * loading.
 */
package com.jalretor.india

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.pocket.tv.R
import com.jalretor.india.state.AppState
import java.net.URL
import java.util.HashMap

class SinglePlayerActivity : AppCompatActivity() {
    /**
     * Built in onCreate before the link is read, so it exists even when onCreate finishes early on
     * a bad link. onDestroy still releases it in that case.
     */
    private var player: SimpleExoPlayer? = null
    private var playerView: SimpleExoPlayerView? = null
    private lateinit var interstitialAd: InterstitialAd
    private lateinit var prefs: SharedPreferences

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Builds a media source for the uri according to its inferred content type.
     */
    private fun buildMediaSource(uri: Uri, overrideExtension: String): MediaSource {
        // With an empty override, the type is inferred from the uri's path: for example, a path
        // ending in .m3u8 gives HLS and .mpd gives DASH. Anything unrecognized is TYPE_OTHER and
        // goes to the extractor source.
        val type = Util.inferContentType(uri, overrideExtension)
        // Fixed user agent string passed to the data source factory for the HTTP requests made by
        // every media source built below.
        val userAgent = "ua"
        val dataSourceFactory = DefaultDataSourceFactory(this, userAgent)
        val ssChunkSourceFactory = DefaultSsChunkSource.Factory(dataSourceFactory)
        val dashChunkSourceFactory = DefaultDashChunkSource.Factory(dataSourceFactory)
        when (type) {
            C.TYPE_DASH -> return DashMediaSource.Factory(dashChunkSourceFactory, dataSourceFactory).createMediaSource(uri)
            C.TYPE_SS -> return SsMediaSource.Factory(ssChunkSourceFactory, dataSourceFactory).createMediaSource(uri)
            C.TYPE_HLS -> return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            C.TYPE_OTHER -> return ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            else -> {
                // onCreate calls this method outside its try, so this exception is not caught
                // there.
                throw IllegalStateException("Unsupported type: " + type)
            }
        }
    }

    /**
     * Same lazy id-to-view cache as in SearchActivity: a null lookup is stored as null and retried
     * on the next call.
     */
    fun findCachedView(id: Int): View? {
        if(viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache!![id]
        if(v == null) {
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // If onCreate returned early on a bad link, interstitialAd was never assigned and reading
        // it throws. The try turns that into a logged trace after the screen has already been
        // finished.
        try {
            val removeAds = prefs.getBoolean("remove_ads", false)

            if (interstitialAd.isLoaded() && !removeAds) {
                interstitialAd.show()
            }
        } catch (E: Exception) {
            E.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_player)
        // Keeps the screen on during playback; onDestroy clears this flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // A missing connection only triggers a warning. Playback is still attempted, and a failure
        // then reaches onPlayerError.
        if (!AppState.isNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.internet_not_available), Toast.LENGTH_LONG).show()
        }

        playerView = findCachedView(Resources.Id.video) as SimpleExoPlayerView?
        prefs = getSharedPreferences(AppState.prefsName, MODE_PRIVATE)

        // The bandwidth meter lets the adaptive selector pick video quality from the measured
        // throughput.
        val bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
        val trackSelector: DefaultTrackSelector = DefaultTrackSelector(videoTrackSelectionFactory)

        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector)

        var url = ""
        try {

            if (intent.action == Intent.ACTION_VIEW) {
                val data = intent.data
                // A VIEW intent without data fails on data!! and lands in the catch below. A uri
                // with no port reports -1, which URL treats as the scheme's default, so no port
                // appears in the rebuilt link.
                val scheme = data!!.scheme
                val host = data.host
                val path = data.path
                // Rebuilds the link from scheme, host, port, path and query. A fragment in the
                // incoming uri is not kept.
                url = URL(scheme, host, data.port, path + (data.encodedQuery?.let { "?$it" } ?: "")).toString()
            } else {
                url = intent.getStringExtra("url")
            }
        } catch (E: Exception) {
            // Any failure to read the link shows a toast and closes the screen. The return skips
            // building a media source from the still-empty url.
            E.printStackTrace()
            Toast.makeText(this, getString(R.string.wrong_tv_url), Toast.LENGTH_LONG).show()
            finish()
            return
        }

        // The empty override extension makes buildMediaSource infer the stream type from the link
        // alone.
        val videoSource = buildMediaSource(Uri.parse(url), "")

        playerView!!.setPlayer(player)

        player!!.prepare(videoSource)
        // Playback starts on its own once enough is buffered, with no user action needed.
        player!!.setPlayWhenReady(true)

        // Only errors are acted on. A failed stream shows a toast, and nothing here retries it.
        player!!.addListener(object : Player.EventListener {
            override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {}
            override fun onPositionDiscontinuity(value: Int) {}
            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

            override fun onRepeatModeChanged(value: Int) {}

            override fun onPlayerStateChanged(playWhenReady: Boolean, value: Int) {}
            override fun onShuffleModeEnabledChanged(value: Boolean) {}
            override fun onLoadingChanged(value: Boolean) {}
            override fun onPlayerError(error: ExoPlaybackException) {
                Toast.makeText(this@SinglePlayerActivity, getString(R.string.channel_is_offline), Toast.LENGTH_LONG).show()

            }
            override fun onSeekProcessed() {}
            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}
        })

        MobileAds.initialize(this, getString(R.string.interstitial_ad_app_id))
        interstitialAd = InterstitialAd(this)
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id))
        interstitialAd.loadAd(AdRequest.Builder().build())
    }

    /**
     * Releases the player and clears the keep-screen-on flag set in onCreate. The player field is
     * not reset to null afterward.
     */
    override fun onDestroy() {
        if (player != null) {
            player!!.release()
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }


    /**
     * onRestart follows onStop, so this undoes the pause made there, but only while the video view
     * is visible.
     */
    override fun onRestart() {
        super.onRestart()
        if (player != null) {
            if (playerView!!.getVisibility() == View.VISIBLE) {
                player!!.setPlayWhenReady(true)
            }
        }
    }

    /**
     * Pauses rather than releases, keeping the prepared stream so that onRestart can resume it.
     */
    override fun onStop() {
        super.onStop()
        if (player != null) {
            player!!.setPlayWhenReady(false)
        }
    }
}
