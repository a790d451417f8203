/*
 * Gates live TV playback behind pre-roll ads and tracks an ad-free session whose length depends on
 * how many ads actually played. playAdsForChannel runs in the activity's lifecycle scope. It skips
 * ads for ad-free users, asks for consent on free-tier paywalls, plays the interstitial sequence
 * and reports stats. It then either reports no fill or starts a timed session before invoking the
 * callback. isSessionRunning is the shared state: it chooses start versus switch ad counts, and is
 * cleared by stopSession or by the session timer expiring.
 */
package de.cyreno.android.common.livetv.ui.livetv_player

import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import de.cyreno.android.api.models.LiveStream
import de.cyreno.android.api.models.LiveTvPermission
import de.cyreno.android.common.R
import de.cyreno.android.common.ads.config.AdConfig_
import de.cyreno.android.common.ads.config.AdType
import de.cyreno.android.common.ads.interstitial.InterstitialSequence
import de.cyreno.android.common.tracking.sendEvent
import de.tv.android.tracking.event
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.math.ceil
import kotlin.math.max

class LiveTvAdHandler(private val activity: AppCompatActivity) {
    var onNoFillListener: (() -> Unit)? = null
    var onNoConsentListener: (() -> Unit)? = null
    var onSessionExpiredListener: (() -> Unit)? = null

    private var currentSession: Job? = null
    private val adConfig = AdConfig_.getInstance_(activity)
    private val interstitialSequence = InterstitialSequence(
        activity,
        activity.getString(R.string.ad_mediation_preroll)
    )
    /**
     * True while a session is active; the next call then uses the channel-switch ad counts instead
     * of the start counts.
     */
    internal var isSessionRunning = false
        private set

    fun playAdsForChannel(stream: LiveStream, permissions: LiveTvPermission, callback: () -> Unit) {
        activity.lifecycleScope.launchWhenCreated {
            var sessionLengthMultiplier = 1f
            val maxAds = if (isSessionRunning) stream.preRollsSwitch else stream.preRollsStart
            val minAds = if (isSessionRunning) stream.preRollsRequiredSwitch else stream.preRollsRequiredStart

            // Ads free?
            if (!adConfig.isEnabled(AdType.PRE_ROLL) || maxAds == 0) {
                Log.d("LiveTvAdHandler", "playAdsForChannel: user is ads free")
                // Ending the session here cancels any timer, so a later call is treated as a fresh
                // start.
                stopSession()
                callback()
                return@launchWhenCreated
            }

            // Request consent / show dialog if necessary
            if (permissions.isFreetierPaywall && !LiveTvConsentDialog.requireConsent(activity)) {
                onNoConsentListener?.invoke()
                return@launchWhenCreated
            }

            // Play prerolls
            val didPlayAds = if (maxAds > 0) {
                Log.d("LiveTvAdHandler", "playAdsForChannel: trying to play between $minAds and $maxAds ads")
                // playAds returns the number of ads played; the progress lambda's zero-based index
                // is shown one-based in the toast.
                interstitialSequence.playAds(activity, maxAds) { displayAdProgressToast(it, maxAds) }.also {
                    Log.d("LiveTvAdHandler", "playAdsForChannel: did play $it ads")

                    // track ad stats
                    sendEvent(event(activity, R.string.tracking_livetv_prerolls) {
                        params = mapOf(
                            "is_channel_switch" to isSessionRunning.toString(),
                            "prerolls_requested" to maxAds.toString(),
                            "prerolls_played" to it.toString(),
                            "prerolls_required" to minAds.toString()
                        )
                    })
                }
            } else {
                // no ads requested
                0
            }

            // No fill?
            if (maxAds > 0 && didPlayAds < minAds) {
                stopSession()
                onNoFill()
                return@launchWhenCreated
            }

            // Shorten the session if fewer ads were played than requested
            if (maxAds > 0 && didPlayAds < maxAds) {
                // For example, 3 of 4 ads played gives a multiplier of 0.75.
                sessionLengthMultiplier = didPlayAds.toFloat() / maxAds
            }

            if (maxAds > 0) adConfig.notifyAdView(AdType.PRE_ROLL, null)

            // On a channel switch the existing timer keeps running and is not extended.
            if (!isSessionRunning) {
                startSession(stream, sessionLengthMultiplier)
            }

            callback()
        }
    }

    private fun startSession(stream: LiveStream, sessionLengthMultiplier: Float) {
        // A maximum length of 0 starts no timer, so the session lasts until stopSession is called.
        if (stream.maxSessionLength == 0) {
            Log.d("LiveTvAdHandler", "startSession: starting indefinitely livetv session")
            isSessionRunning = true
            return
        }
        isSessionRunning = true
        currentSession = activity.lifecycleScope.launchWhenCreated {
            // enforce minimum session length
            val sessionMins = max(stream.minSessionLength, ceil(stream.maxSessionLength * sessionLengthMultiplier).toInt())
            Log.d("LiveTvAdHandler", "starting ad free session of ${sessionMins * 60 * 1000} ms" )
            val sessionLength = sessionMins * 60 * 1000
            delay(sessionLength.toLong())

            onSessionExpired()
        }
    }

    private fun stopSession() {
        currentSession?.cancel()
        isSessionRunning = false
    }

    private fun onNoFill() {
        Log.d("LiveTvAdHandler", "onNoFill() called")
        onNoFillListener?.invoke()
    }

    /**
     * Clearing the flag makes the next playAdsForChannel call use the start ad counts.
     */
    internal fun onSessionExpired() {
        Log.d("LiveTvAdHandler", "onSessionExpired() called")
        isSessionRunning = false
        onSessionExpiredListener?.invoke()
    }

    internal fun displayAdProgressToast(currentAd: Int, maxAds: Int) {
        Toast.makeText(
            activity,
            activity.getString(R.string.ad_interstitial_sequence_progress, currentAd + 1, maxAds),
            Toast.LENGTH_LONG
        ).show()
    }
}
