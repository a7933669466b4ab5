/*
 * Holds process-wide state shared between screens: the channel data, the list and index handed to
 * LiveActivity, preference key names and playback flags. It also provides helpers for copying a
 * JSON array without one element, for two view animations and for checking connectivity. The
 * adapter writes history and selectedIndex together just before starting LiveActivity, so they
 * belong as a pair. streamUrlFormat is read from a system property on every access rather than
 * once.
 */
package com.jalretor.india.state

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import com.jalretor.india.models.Channel
import org.json.JSONArray
import org.json.JSONException

internal object AppState {

    var channelList: JSONArray = JSONArray()
    var history: JSONArray = JSONArray() //Channel list handed to LiveActivity
    var selectedIndex: Int = 0 //Current history index
    val imageUrlFormat = "%s" //Image URL format
    var channelModels: ArrayList<Channel>? = null
    var lastMessage: String = ""
    val prefsName = "fm_radio"
    val favoritesKey = "[]"
    val recentsKey = "[0]"
    val earnIdKey = "earn_id"
    val earnValueKey = "earn_value"
    val earnDateKey = "earn_date"

    var playing = false
    var mainScreenOpen = false
    /**
     * The %s slot takes a channel stream identifier to build the HLS playlist URL; the system
     * property "stream.url.format" replaces the given address.
     */
    val streamUrlFormat: String
        get() = System.getProperty("stream.url.format", "http://203.0.113.8/PLTV/88888888/224/%s/index.m3u8") //Stream format

    /**
     * Interpolators are created once and shared by every animation here; the overshoot tension of
     * 4 makes scaling go visibly past 1 before settling.
     */
    private val decelerate = DecelerateInterpolator()
    private val accelerate = AccelerateInterpolator()
    private val overshoot = OvershootInterpolator(4f)

    /**
     * Builds a new array with every element except removeIndex, leaving the input unchanged; for
     * example [a, b, c] with index 1 gives [a, c]. An index outside 0 until length gives a full
     * copy. If reading an element fails, the elements copied so far are returned.
     */
    fun withoutIndex(jsonArray: JSONArray, removeIndex: Int): JSONArray {
        val newJson = JSONArray()
        val length = jsonArray.length()

        return try {
            for (i in 0 until length) {
                if (i != removeIndex) {
                    try {
                        newJson.put(jsonArray.get(i))
                    } catch (e: JSONException) {
                        throw RuntimeException(e)
                    }

                }
            }
            newJson
        } catch (e: Exception) {
            e.printStackTrace()
            newJson
        }

    }

    /**
     * Turns the view once in 300 ms, and only after that scales it from 0.2 to full size on both
     * axes together, so the whole effect lasts 600 ms.
     */
    fun animateSpin(v: View) {
        val animSet = AnimatorSet()

        val rotateAnimation = ObjectAnimator.ofFloat(v, "rotation", 0f, 360f)
        rotateAnimation.duration = 300L
        rotateAnimation.interpolator = accelerate

        val scaleXAnim = ObjectAnimator.ofFloat(v, "scaleX", 0.2f, 1f)
        scaleXAnim.duration = 300L
        scaleXAnim.interpolator = overshoot

        val scaleYAnim = ObjectAnimator.ofFloat(v, "scaleY", 0.2f, 1f)
        scaleYAnim.duration = 300L
        scaleYAnim.interpolator = overshoot
        // This listener overrides start and end with empty bodies, so it adds no behavior.
        scaleYAnim.addListener(EmptyAnimatorListener())

        animSet.play(scaleXAnim).with(scaleYAnim).after(rotateAnimation)
        animSet.start()
    }

    /**
     * Both views are made visible and shrunk to 0.1 first, so each run starts from the same state.
     * The background grows over 200 ms while fading from 150 ms to 350 ms; the icon grows over 300
     * ms and then shrinks to nothing over the next 300 ms, ending at 600 ms.
     */
    fun playLikeAnimation(vBgLike: View, ivLike: View) {
        vBgLike.visibility = View.VISIBLE
        ivLike.visibility = View.VISIBLE
        vBgLike.scaleY = .1f
        vBgLike.scaleX = .1f
        vBgLike.alpha = 1f
        ivLike.scaleY = .1f
        ivLike.scaleX = .1f

        val set = AnimatorSet()

        val bgScaleYAnim = ObjectAnimator.ofFloat(vBgLike, "scaleY", .1f, 1f)
        bgScaleYAnim.duration = 200L
        bgScaleYAnim.interpolator = decelerate
        val bgScaleXAnim = ObjectAnimator.ofFloat(vBgLike, "scaleX", .1f, 1f)
        bgScaleXAnim.duration = 200L
        bgScaleXAnim.interpolator = decelerate
        val bgAlphaAnim = ObjectAnimator.ofFloat(vBgLike, "alpha", 1f, 0f)
        bgAlphaAnim.duration = 200L
        bgAlphaAnim.startDelay = 150L
        bgAlphaAnim.interpolator = decelerate

        val imgScaleYAnim = ObjectAnimator.ofFloat(ivLike, "scaleY", .1f, 1f)
        imgScaleYAnim.duration = 300L
        imgScaleYAnim.interpolator = decelerate
        val imgScaleXAnim = ObjectAnimator.ofFloat(ivLike, "scaleX", .1f, 1f)
        imgScaleXAnim.duration = 300L
        imgScaleXAnim.interpolator = decelerate

        val imgScaleYAnimOff = ObjectAnimator.ofFloat(ivLike, "scaleY", 1f, 0f)
        imgScaleYAnimOff.duration = 300L
        imgScaleYAnimOff.interpolator = accelerate
        val imgScaleXAnimOff = ObjectAnimator.ofFloat(ivLike, "scaleX", 1f, 0f)
        imgScaleXAnimOff.duration = 300L
        imgScaleXAnimOff.interpolator = accelerate

        set.playTogether(bgScaleYAnim, bgScaleXAnim, bgAlphaAnim, imgScaleYAnim, imgScaleXAnim
        )
        // Chaining after the icon's grow step makes the shrink start at 300 ms instead of together
        // with the rest.
        set.play(imgScaleYAnimOff).with(imgScaleXAnimOff).after(imgScaleYAnim)
        // Hides both views once the last animation in the set ends.
        set.addListener(HideViewsListener(vBgLike, ivLike))
        set.start()
    }

    fun isNetworkConnected(context: Context): Boolean {
        val cm = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = cm.activeNetworkInfo
        // Returns false when there is no active network at all, as well as when the active one is
        // not connected.
        return activeNetwork != null && activeNetwork.isConnected
    }

    private class HideViewsListener(private val vBgLike: View, private val ivLike: View) :
        AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            // INVISIBLE keeps the views' layout space, so surrounding views do not shift after the
            // animation.
            vBgLike.visibility = View.INVISIBLE
            ivLike.visibility = View.INVISIBLE
        }
    }

    private class EmptyAnimatorListener : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            //Just a holder
        }

        override fun onAnimationEnd(animation: Animator) {
            //Just a holder
        }
    }

}
