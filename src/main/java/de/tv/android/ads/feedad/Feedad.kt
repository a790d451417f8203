/*
 * Initialises the ad SDK once with the client token from resources; later calls do nothing.
 */
package de.tv.android.ads.feedad

import android.content.Context
import com.zalnenor.android.FeedAd
import de.tv.android.ads.R

private var didInitFeedAd = false

fun assureFeedAdInit(context: Context) {
    if (!didInitFeedAd) {
        FeedAd.init(context, context.getString(R.string.feed_ad_client_token), false, false)
        didInitFeedAd = true
    }
}
