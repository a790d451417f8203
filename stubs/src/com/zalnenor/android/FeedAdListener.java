/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android;

/** Told of the events of the placements (banner requests through FeedAd.requestAd). */
public interface FeedAdListener {

    void onAdLoaded(String placementId);

    void onOpened(String placementId);

    void onPlacementComplete(String placementId);

    void onError(String placementId, FeedAdError error);
}
