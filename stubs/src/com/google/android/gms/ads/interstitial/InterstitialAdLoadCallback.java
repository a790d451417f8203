/*
 * Stand-in for Google's Mobile Ads SDK (play-services-ads 20+), which no registry here serves:
 * only the members the app calls. Every ad request answers "no fill" through its load callback,
 * so no ad is ever shown.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Receives the result of loading an interstitial ad. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
