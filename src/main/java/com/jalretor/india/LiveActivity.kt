/*
 * Plays one live channel stream in an ExoPlayer view and lets the user step through, favorite,
 * share and inspect the channels held in AppState. AppState.selectedIndex picks an entry from
 * AppState.channelModels, which onCreate rebuilds from AppState.history. playCurrentChannel is the
 * single path that switches streams: next, previous and the channel grid (which receives this
 * activity as its ChannelListener) all end there. Favorites and recents are JSON arrays stored as
 * strings in SharedPreferences and matched by each entry's "ch_url" against channel.url. onCreate
 * must set prefs, playerView and player before any of these paths run.
 */
package com.jalretor.india

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.pocket.tv.R
import com.jalretor.india.adapters.ChannelCardAdapter
import com.jalretor.india.models.Channel
import com.jalretor.india.state.AppState
import com.jalretor.india.state.ChannelListener

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LiveActivity : AppCompatActivity(), ChannelListener {

    private lateinit var playerView: SimpleExoPlayerView
    private lateinit var player: SimpleExoPlayer
    private lateinit var channel: Channel
    /**
     * Layout params of the player container as inflated, captured before any fullscreen change so
     * both the TV toggle and the portrait branch of onConfigurationChanged can put them back.
     */
    private lateinit var defaultLayoutParams: ViewGroup.LayoutParams
    private lateinit var prefs: SharedPreferences
    /**
     * Mirrors whether the current channel is in the stored favorites; playCurrentChannel resets it
     * to false on every switch.
     */
    private var isFavorite: Boolean = false
    private var url: String? = null
    private lateinit var bottomSheet: BottomSheetDialog
    private lateinit var interstitialAd: InterstitialAd
    private var startTime: Long = System.currentTimeMillis()
    /**
     * Read and written only by the TV-mode fullscreen toggle; rotation-driven fullscreen in
     * onConfigurationChanged leaves it untouched.
     */
    private var isFullscreen: Boolean = false

    /**
     * Last favorites array parsed from prefs, also serialized as the default string when nothing
     * is stored yet.
     */
    private var favoritesArray: JSONArray = JSONArray()

    /**
     * Picks a MediaSource from the type that Util.inferContentType reports for the URI:
     * SmoothStreaming, DASH and HLS get their adaptive sources, TYPE_OTHER goes through the
     * extractor-based progressive source, and any other value throws IllegalStateException.
     */
    private fun buildMediaSource(uri: Uri, overrideExtension: String?): MediaSource {
        val type = Util.inferContentType(uri, overrideExtension)
        // One data source factory with the given user agent string feeds every branch, so
        // manifests and media chunks load the same way.
        val dataSourceFactory = DefaultDataSourceFactory(this, "ua")

        val ssChunkSourceFactory = DefaultSsChunkSource.Factory(dataSourceFactory)
        val dashChunkSourceFactory = DefaultDashChunkSource.Factory(dataSourceFactory)

        return when (type) {
            C.TYPE_SS -> SsMediaSource.Factory(ssChunkSourceFactory, dataSourceFactory).createMediaSource(uri)
            C.TYPE_DASH -> DashMediaSource.Factory(dashChunkSourceFactory, dataSourceFactory).createMediaSource(uri)
            C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            C.TYPE_OTHER -> ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Moves forward with wrap-around, bounded by the length of AppState.history: with 5 entries,
     * index 4 becomes 5, which is at least 5, so it resets to 0.
     */
    private fun nextChannel() {
        AppState.selectedIndex = AppState.selectedIndex + 1
        if (AppState.selectedIndex >= AppState.history.length())
            AppState.selectedIndex = 0
        playCurrentChannel()
    }

    /**
     * Moves back with wrap-around: with 5 entries, index 0 becomes -1 and is reset to 4.
     */
    private fun previousChannel() {
        AppState.selectedIndex = AppState.selectedIndex - 1
        if (AppState.selectedIndex <= -1)
            AppState.selectedIndex = AppState.history.length() - 1
        playCurrentChannel()
    }

    /**
     * Only ever turns the icon on. It runs from onCreate and, for each new channel, from
     * playCurrentChannel after that has cleared isFavorite and the icon. isFavorite stops repeat
     * matches from redrawing the icon. When nothing is stored, the in-memory favoritesArray string
     * is used as the default.
     */
    private fun updateFavoriteIcon() {
        val savedFavoritesString = prefs.getString(AppState.favoritesKey, favoritesArray.toString())
        try {
            favoritesArray = JSONArray(savedFavoritesString)
            val items = favoritesArray.length()
            for (i in 0 until items) {
                // getString throws JSONException for an entry without "ch_url", and the catch
                // below then ends the whole scan, so later entries are not checked.
                val chUrl = favoritesArray.getJSONObject(i).getString("ch_url")
                if (chUrl == channel.url && !isFavorite) {
                    isFavorite = true
                    val fav = findViewById<ImageView>(R.id.fav)
                    fav.setImageResource(R.drawable.ic_mark_fav_selected)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Flips the icon, the like animation and the flag at once, then updates storage: removal goes
     * through removeFavorite, and adding appends the current channel to the array read fresh from
     * prefs.
     */
    private fun toggleFavorite() {
        if (isFavorite) {
            isFavorite = false
            AppState.playLikeAnimation(findViewById(R.id.vBgLike), findViewById(R.id.ivLike))
            findViewById<ImageView>(R.id.ivLike).isSelected = false
            Toast.makeText(this, getString(R.string.remove_from_favs), Toast.LENGTH_SHORT).show()
            val fav = findViewById<ImageView>(R.id.fav)
            fav.setImageResource(R.drawable.ic_mark_fav)
            removeFavorite()
        } else {
            isFavorite = true
            AppState.playLikeAnimation(findViewById(R.id.vBgLike), findViewById(R.id.ivLike))
            findViewById<ImageView>(R.id.ivLike).isSelected = true
            Toast.makeText(this, getString(R.string.added_to_favs), Toast.LENGTH_SHORT).show()
            val fav = findViewById<ImageView>(R.id.fav)
            fav.setImageResource(R.drawable.ic_mark_fav_selected)
            // getting already saved favorites
            val savedFavoritesString = prefs.getString(AppState.favoritesKey, favoritesArray.toString())
            try {
                val favorites = JSONArray(savedFavoritesString)
                val gson = Gson()
                // Gson turns the Channel into a JSON string, which is re-parsed into a JSONObject
                // so it can be put into the org.json array; the lookups elsewhere read "ch_url"
                // from these stored objects.
                val currentChannel = gson.toJson(channel)
                favorites.put(JSONObject(currentChannel))
                prefs.edit().putString(AppState.favoritesKey, favorites.toString()).apply()
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Removes only the first stored entry whose "ch_url" equals channel.url and writes the shorter
     * array back; if nothing matches, prefs stay unchanged, but favoritesArray now holds the
     * stored copy.
     */
    private fun removeFavorite() {
        // getting already saved favorites
        val savedFavoritesString = prefs.getString(AppState.favoritesKey, favoritesArray.toString())
        try {
            favoritesArray = JSONArray(savedFavoritesString)
            val items = favoritesArray.length()
            for (i in 0 until items) {
                val chUrl = favoritesArray.getJSONObject(i).getString("ch_url")
                if (chUrl == channel.url) {
                    favoritesArray = AppState.withoutIndex(favoritesArray, i)
                    prefs.edit().putString(AppState.favoritesKey, favoritesArray.toString()).apply()
                    // Stops at the first match, because withoutIndex returns a shorter array whose
                    // indices no longer line up with the loop counter.
                    break
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Rebuilds the recents list with the current channel first, followed by the earlier entries
     * that do not share its URL. Example: 40 stored entries with no match gives the current
     * channel plus entries 0 through 28, so 30 in total.
     */
    private fun saveRecentChannels() {
        val finalRecentsArray = JSONArray()
        var previousRecents = JSONArray()
        var itemsCount = 0
        val savedRecentsString = prefs.getString(AppState.recentsKey, JSONArray().toString())
        try {

            // If the stored string does not parse, or the current channel cannot be converted, the
            // outer catch returns before anything is written.
            previousRecents = JSONArray(savedRecentsString)
            var i = 0
            itemsCount = previousRecents.length()
            try {
                while (i < itemsCount) {
                    val chUrl = previousRecents.getJSONObject(i).getString("ch_url")
                    if (chUrl == channel.url) {
                        // Found! Remove it.
                        previousRecents = AppState.withoutIndex(previousRecents, i)
                    }
                    i++
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            val gson = Gson()
            val currentChannel = gson.toJson(channel)
            finalRecentsArray.put(JSONObject(currentChannel))
            // Recounted after the removals so the copy loop below walks the shortened array.
            itemsCount = previousRecents.length()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val maxRecentItems = 28
        for (i in 0 until itemsCount)
            if (i <= maxRecentItems) {
                try {
                    finalRecentsArray.put(previousRecents.getJSONObject(i))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        try {
            prefs.edit().putString(AppState.recentsKey, finalRecentsArray.toString()).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * In landscape, back only requests portrait and stays on this screen. Otherwise the activity
     * finishes, the interstitial shows if it has loaded and the remove_ads preference is false,
     * and the exit animation is set.
     */
    override fun onBackPressed() {
        var orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.onBackPressed()
            try {
                // Show the interstitial unless ads were removed
                val adsEnabled = prefs.getBoolean("remove_ads", false)
                if (interstitialAd.isLoaded() == true && adsEnabled == false)
                    interstitialAd.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Called after super.onBackPressed has finished the activity, so it replaces the
            // transition for that exit.
            overridePendingTransition(R.anim.slide_in_top_fade, R.anim.slide_out_bottom_fade)
        }
    }

    /**
     * Returns params of the same class as the view's parent, because a child's LayoutParams must
     * match its parent ViewGroup type. The view must already have a parent, and any parent other
     * than the three handled throws.
     */
    fun createLayoutParams(view: View, width: Int, height: Int): ViewGroup.LayoutParams {
        val parent = view.parent as View
        val lp: ViewGroup.LayoutParams
        if (parent is FrameLayout) {
            lp = FrameLayout.LayoutParams(width, height)
        } else if (parent is RelativeLayout) {
            lp = RelativeLayout.LayoutParams(width, height)
        } else if (parent is LinearLayout) {
            lp = LinearLayout.LayoutParams(width, height)
        } else {
            throw IllegalArgumentException(
                "The PARENT of a FrameLayout container used by the GoogleMediaFramework " +
                        "must be a LinearLayout, FrameLayout, or RelativeLayout. Please ensure " +
                        "that the container is inside one of these three " +
                        "supported view groups."
            )
        }

        return lp
    }

    /**
     * Switches the player to the channel at AppState.selectedIndex. If the lookup fails (null list
     * or index out of range), a toast is shown and the previous stream keeps playing.
     */
    override fun playCurrentChannel() {
        try {
            channel = AppState.channelModels!![AppState.selectedIndex]
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            return
        }
        // Cleared before updateFavoriteIcon because that method can only turn the flag and icon
        // on, so a non-favorite would otherwise keep the previous channel's state.
        isFavorite = false
        findViewById<ImageView>(R.id.fav).setImageResource(R.drawable.ic_mark_fav)
        updateFavoriteIcon()

        // URLs that begin with "http" (https too) or "rtmp" are used as they are; anything else is
        // treated as an id and put into AppState.streamUrlFormat. onCreate repeats this rule, and
        // the two copies must stay in step.
        url = if (channel.url!!.startsWith("http") || channel.url!!.startsWith("rtmp"))
            channel.url
        else
            String.format(AppState.streamUrlFormat, channel.url)

        playerView.visibility = View.VISIBLE
        val uri = Uri.parse(url)
        val mediaSource = buildMediaSource(uri, "")

        // Stopping first drops the previous source before the new one is prepared on the same
        // player, so the listener added in onCreate keeps working across switches.
        player.stop()
        player.prepare(mediaSource)
        player.setPlayWhenReady(true)
    }

    /**
     * The anonymous TypeToken subclass keeps the generic ArrayList<Channel> type, which erasure
     * would otherwise lose, so Gson builds Channel objects in the same order as AppState.history.
     */
    fun loadChannels(): ArrayList<Channel> {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<Channel>>() {

        }.type

        return gson.fromJson<ArrayList<Channel>>(AppState.history.toString(), type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Only warns; setup continues without a connection and playback errors are reported later
        // by the player listener.
        if (!AppState.isNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.internet_not_available), Toast.LENGTH_LONG)
                .show()
        }

        AppState.channelModels = loadChannels()

        try {
            // An early return here leaves prefs, playerView and player unset, which is why
            // onDestroy, onRestart and onStop check ::player.isInitialized.
            channel = AppState.channelModels!![AppState.selectedIndex]
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            return
        }


        prefs = getSharedPreferences(AppState.prefsName, Context.MODE_PRIVATE)
        playerView = findViewById(R.id.video)
        defaultLayoutParams = findViewById<RelativeLayout>(R.id.players).layoutParams

        // 1. Create a default TrackSelector
        val bandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)

        // 2. Create the player
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector)

        url = if (channel.url!!.startsWith("http") || channel.url!!.startsWith("rtmp"))
            channel.url
        else
            String.format(AppState.streamUrlFormat, channel.url)

        val uri = Uri.parse(url)
        val mediaSource = buildMediaSource(uri, "")
        playerView.player = player
        player.prepare(mediaSource)
        player.setPlayWhenReady(true)
        // Only errors get a reaction: each one shows the offline toast, and the other callbacks do
        // nothing. The listener is added once and serves every channel played on this player.
        player.addListener(object : Player.DefaultEventListener() {
            override fun onRepeatModeChanged(repeatMode: Int) { }
            override fun onPositionDiscontinuity(reason: Int) { }
            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) { }
            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: com.google.android.exoplayer2.trackselection.TrackSelectionArray) { }
            override fun onLoadingChanged(isLoading: Boolean) { }
            override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {}
            override fun onPlaybackParametersChanged(parameters: PlaybackParameters?) {}
            override fun onSeekProcessed()  { }
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
            override fun onPlayerError(error: ExoPlaybackException) {
                Toast.makeText(this@LiveActivity, getString(R.string.channel_is_offline), Toast.LENGTH_LONG).show()
            }
        })

        // On a TV, fullscreen is toggled in place by swapping layout params and the window flag.
        // On other devices the button only requests the opposite orientation, and
        // onConfigurationChanged holds the landscape and portrait layout code.
        findViewById<View>(R.id.exo_fullscreen_icon).setOnClickListener {
            val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                if (!isFullscreen) {
                    isFullscreen = true
                    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    // These MATCH_PARENT params are replaced at the end of this branch by the
                    // display-sized RelativeLayout params, which are the ones that stay.
                    findViewById<RelativeLayout>(R.id.players).layoutParams =
                            createLayoutParams(findViewById(R.id.players), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

                    val display = windowManager.defaultDisplay
                    // Sized to the default display's full width and height in pixels.
                    val maxVideoLayoutParams = RelativeLayout.LayoutParams(display.width, display.height)
                    maxVideoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    maxVideoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    maxVideoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    maxVideoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    findViewById<ImageView>(R.id.exo_fullscreen_icon).setImageResource(R.drawable.exo_controls_fullscreen_exit)
                    findViewById<RelativeLayout>(R.id.players).layoutParams = maxVideoLayoutParams
                } else {
                    isFullscreen = false
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    findViewById<ImageView>(R.id.exo_fullscreen_icon).setImageResource(R.drawable.exo_controls_fullscreen_enter)
                    findViewById<RelativeLayout>(R.id.players).layoutParams = defaultLayoutParams
                }
            } else {
                val orientation = this@LiveActivity.resources.configuration.orientation
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    this@LiveActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    this@LiveActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }

        // Goes through onBackPressed, so in landscape this button rotates back instead of leaving.
        findViewById<ImageView>(R.id.back).setOnClickListener(View.OnClickListener { onBackPressed() })

        findViewById<ImageView>(R.id.fav).setOnClickListener { v ->
            toggleFavorite()
            AppState.animateSpin(v)
        }

        // Shares a plain-text message naming the current channel through the system chooser.
        findViewById<ImageView>(R.id.open_in_new).setOnClickListener {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(
                    Intent.EXTRA_TEXT, "Hey! I am watching " + channel.name + " in "
                    + this@LiveActivity.getString(R.string.app_name) + ". "
                    + this@LiveActivity.getString(R.string.share_text)
            )
            this@LiveActivity.startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)))
        }

        findViewById<ImageView>(R.id.next).setOnClickListener {
            nextChannel()
        }

        findViewById<ImageView>(R.id.prev).setOnClickListener {
            previousChannel()
        }

        // Both use prefs, so they run only after it is set. Recents are recorded only here, so
        // channels reached later through next, previous or the grid are not added.
        updateFavoriteIcon()
        saveRecentChannels()
        // The sheet is built once and reused; each tap on the information button only rewrites its
        // text.
        bottomSheet = BottomSheetDialog(this)
        val sheetView = layoutInflater.inflate(R.layout.bottom_sheet_dialog, null)
        sheetView.findViewById<Button>(R.id.button_ok).setOnClickListener { bottomSheet.dismiss() }
        bottomSheet.setContentView(sheetView)

        // setContentView has placed sheetView inside the dialog's bottom-sheet container, and that
        // container is the view BottomSheetBehavior.from needs.
        val parent = sheetView.parent as View
        val behavior = BottomSheetBehavior.from(parent)

        // Size the sheet to its content once it is shown
        bottomSheet.setOnShowListener {
            // The peek height is set on show, when sheetView has been measured, so the whole
            // content appears without dragging.
            behavior.setPeekHeight(sheetView.height)
        }

        findViewById<ImageView>(R.id.information).setOnClickListener {
            // Language codes map to display names, and any unlisted code falls back to "Hindi":
            // "ta" shows Tamil, "de" shows Hindi.
            var hdQuality = if (channel.isHd) "HD" else "Normal"
            var lang = "Hindi"
            when {
                channel.language == "hi" -> lang = "Hindi"
                channel.language == "mr" -> lang = "Marathi"
                channel.language == "kn" -> lang = "Kannada"
                channel.language == "te" -> lang = "Telugu"
                channel.language == "ta" -> lang = "Tamil"
                channel.language == "en" -> lang = "English"
                channel.language == "bh" -> lang = "Bhojpuri"
                channel.language == "bn" -> lang = "Bangla"
                channel.language == "ml" -> lang = "Malayalam"
                channel.language == "ur" -> lang = "Urdu"
                channel.language == "or" -> lang = "Odiya"
                channel.language == "gu" -> lang = "Gujarati"
                channel.language == "pa" -> lang = "Punjabi"
                channel.language == "as" -> lang = "Assamese"
                channel.language == "fr" -> lang = "French"
            }

            val text = "Name: " + channel.name + "\n" +
                    "Category: " + channel.category + "\n" +
                    "Language: " + lang + "\n" +
                    "Quality: " + hdQuality
            sheetView.findViewById<TextView>(R.id.tv_detail).text = text
            bottomSheet.show()
        }

        findViewById<RecyclerView>(R.id.recycleView).setHasFixedSize(true)
        // The grid is backed by AppState.history, the same array that channelModels is parsed
        // from, so a position in the grid and AppState.selectedIndex refer to the same channel.
        val listAdapter = ChannelCardAdapter(this, AppState.history, this)
        // Four columns where the isTablet resource is true, otherwise three.
        if (resources.getBoolean(R.bool.isTablet))
            findViewById<RecyclerView>(R.id.recycleView).layoutManager = GridLayoutManager(this, 4)
        else
            findViewById<RecyclerView>(R.id.recycleView).layoutManager = GridLayoutManager(this, 3)

        findViewById<RecyclerView>(R.id.recycleView).adapter = listAdapter

        // Ads
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)
        findViewById<AdView>(R.id.adView).adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                val adsEnabled = prefs.getBoolean("remove_ads", false)

                if (!adsEnabled) {
                    findViewById<AdView>(R.id.adView).visibility = View.VISIBLE
                }
            }
        }

        // The interstitial is requested once per creation; onBackPressed shows it only if it has
        // finished loading by then.
        MobileAds.initialize(this, getString(R.string.interstitial_ad_app_id))
        interstitialAd = InterstitialAd(this)
        interstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        interstitialAd.loadAd(AdRequest.Builder().build())
    }

    override fun onDestroy() {

        // Releasing the player frees its decoders and network resources; the guard covers the
        // early return in onCreate.
        if (::player.isInitialized)
            player.release()

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        // Resumes only when the player view is visible, which onCreate leaves as the layout sets
        // it and playCurrentChannel forces to visible.
        if (::player.isInitialized && playerView.visibility == View.VISIBLE)
            player.setPlayWhenReady(true)
    }

    override fun onStop() {
        super.onStop()
        if (::player.isInitialized)
            // Pauses without stopping, so the prepared source is kept and onRestart can resume the
            // same stream.
            player.setPlayWhenReady(false)
    }

    /**
     * Landscape applies the same full-display layout as the TV toggle (without changing
     * isFullscreen); portrait restores the captured defaults. Any other orientation value changes
     * nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (newConfig!!.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            findViewById<RelativeLayout>(R.id.players).layoutParams = createLayoutParams(findViewById(R.id.players), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

            val display = windowManager.defaultDisplay
            val maxVideoLayoutParams = RelativeLayout.LayoutParams(display.width, display.height)
            maxVideoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            maxVideoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            maxVideoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            maxVideoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            findViewById<ImageView>(R.id.exo_fullscreen_icon).setImageResource(R.drawable.exo_controls_fullscreen_exit)
            findViewById<RelativeLayout>(R.id.players).layoutParams = maxVideoLayoutParams
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            findViewById<ImageView>(R.id.exo_fullscreen_icon).setImageResource(R.drawable.exo_controls_fullscreen_enter)
            findViewById<RelativeLayout>(R.id.players).layoutParams = defaultLayoutParams
        }
    }
}
