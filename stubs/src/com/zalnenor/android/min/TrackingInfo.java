/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

/** Tracking id and data sent with the events of a placement. */
public final class TrackingInfo {

    private final String trackingId;
    private final String trackingData;

    public TrackingInfo(String trackingId, String trackingData) {
        this.trackingId = trackingId;
        this.trackingData = trackingData;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getTrackingData() {
        return trackingData;
    }
}
