/*
 * Declares a suspending call that shows an interstitial in an activity.
 */
package de.tv.android.ads.interstitial

import android.app.Activity

interface InterstitialAdPresenter {
    suspend fun playInterstitialAd(activity: Activity): Boolean
}
