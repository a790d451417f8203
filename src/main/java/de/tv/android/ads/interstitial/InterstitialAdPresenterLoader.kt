/*
 * Binds the generic AdPresenterLoader to InterstitialAdPresenter as its presenter type.
 */
package de.tv.android.ads.interstitial

import de.tv.android.ads.AdPresenterLoader

interface InterstitialAdPresenterLoader : AdPresenterLoader<InterstitialAdPresenter>
