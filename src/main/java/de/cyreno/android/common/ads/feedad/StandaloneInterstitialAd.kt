/*
 * One ad for the activity: an id used to skip repeated posts, a view factory, and a continuation
 * that receives the playback outcome.
 */
package de.cyreno.android.common.ads.feedad

import com.zalnenor.android.StandaloneAdViewFactory
import kotlin.coroutines.Continuation

data class StandaloneInterstitialAd(
        val id: String,
        val adViewFactory: StandaloneAdViewFactory<*>,
        val continuation: Continuation<Boolean>
)
