/*
 * Full-screen host for standalone interstitial ads taken from the shared sequence LiveData. Each
 * new ad replaces the previous view and gets an adapter that resumes that ad's continuation once:
 * true on skip or completion, false on error or when the ad is replaced. A null value closes the
 * activity. A companion flag records whether an instance is between onCreate and onDestroy.
 */
package de.cyreno.android.common.ads.feedad

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalnenor.android.FeedAdError
import com.zalnenor.android.StandaloneAdPlaybackListener
import de.cyreno.android.common.R
import de.cyreno.android.common.app.BaseActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

open class FeedAdStandaloneInterstitialActivity : BaseActivity() {

    companion object {
        private var isCreated: Boolean = false

        fun isCreated(): Boolean = isCreated
    }

    private val adData = StandaloneInterstitialSequenceLiveData.getInstance(Unit)

    private lateinit var root: FrameLayout
    private var currentAd: AdEventAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_feed_ad_standalone_interstitial)

        root = findViewById(R.id.root)!!

        // The singleton keeps its last value, so a recreated activity gets the current ad at once.
        // Its currentAd starts out null, so that ad gets a new view and adapter.
        this.adData.observe(this, this::onAdDataUpdated)

        isCreated = true
    }

    private fun onAdDataUpdated(ad: StandaloneInterstitialAd?) {
        Log.d("FASAInterstitialAct", "onAdDataUpdated() called with: ad = $ad")
        if (ad == null) {
            finish()
        } else if (ad.id == currentAd?.id) {
            Log.d("FASAInterstitialAct", "onAdDataUpdated: received update with the same ad")
        } else {
            // Resolves the replaced ad's continuation with false if its listener has not fired
            // yet.
            cleanUpAd()

            val view = ad.adViewFactory.createStandaloneAdView(this, AdEventAdapter(ad.id, ad.continuation).apply {
                // Assigned inside apply, so currentAd is set before the factory builds the view.
                this@FeedAdStandaloneInterstitialActivity.currentAd = this
            })

            val layoutParams: FrameLayout.LayoutParams

            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.gravity = Gravity.CENTER

            view.layoutParams = layoutParams

            root.addView(view)
        }
    }

    private fun cleanUpAd() {
        root.removeAllViews()

        currentAd?.cancel()
        currentAd = null
    }

    override fun onDestroy() {
        super.onDestroy()
        isCreated = false
    }

    override fun onBackPressed() {
        // Back button should not be possible here
    }

    private class AdEventAdapter(val id: String,
                                 private val continuation: Continuation<Boolean>) : StandaloneAdPlaybackListener {
        private var isContinued = false

        private fun doContinue(success: Boolean) {
            // Resuming a Continuation twice throws IllegalStateException, and skip, completion,
            // error and cancel can all arrive for one ad.
            if (!isContinued) {
                continuation.resume(success)
                isContinued = true
            }
        }

        override fun onOpened() {
        }

        override fun onSkipped() {
            Log.d("FASAInterstitialAct", "onSkipped() called")
            doContinue(true)
        }

        override fun onPlacementComplete() {
            Log.d("FASAInterstitialAct", "onPlacementComplete() called")
            doContinue(true)
        }

        override fun onError(p0: FeedAdError?) {
            Log.d("FASAInterstitialAct", "onError() called with: p0 = $p0")
            doContinue(false)
        }

        fun cancel() {
            doContinue(false)
        }
    }
}
