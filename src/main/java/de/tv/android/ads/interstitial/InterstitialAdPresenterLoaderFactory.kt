/*
 * Picks an interstitial loader by the ad tag's sdk string, so callers get one of two loader
 * implementations, or null when the sdk is unknown.
 */
package de.tv.android.ads.interstitial

import android.content.Context

import de.cyreno.android.api.models.AdTag
import de.tv.android.ads.feedad.FeedAdInterstitialAdPresenterLoader
import de.tv.android.ads.interstitial.google.GoogleInterstitialAdPresenterLoader

class InterstitialAdPresenterLoaderFactory {
    fun createInterstitialAdPresenterLoader(context: Context, adTag: AdTag): InterstitialAdPresenterLoader? {
        // The match is exact and case-sensitive, so any other value yields null.
        return when (adTag.sdk) {
            "feedad" -> FeedAdInterstitialAdPresenterLoader(context)
            "google-dfp" -> GoogleInterstitialAdPresenterLoader(context)
            else -> null
        }
    }
}
