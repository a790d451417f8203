/*
 * Stand-in for a message of the bundled ad SDK's reporting protocol (com.zalnenor.proto, generated
 * protobuf-lite code that the first commit lacks, referred to by its binary name): a plain value
 * class with only the members its callers use.
 */
package com.zalnenor.proto;

/** The ad server's answer to a tag request. */
public final class Tags$GetNativeTagResponse {

    private final Models$Tag tag;
    private final String placementGroupId;
    private final Tags$TrackingConfig trackingConfig;
    private final String tagRequestId;
    private final boolean reportingShouldSample;
    private final int maxBitrate;

    public Tags$GetNativeTagResponse(Models$Tag tag, String placementGroupId, Tags$TrackingConfig trackingConfig,
                                     String tagRequestId, boolean reportingShouldSample, int maxBitrate) {
        this.tag = tag;
        this.placementGroupId = placementGroupId;
        this.trackingConfig = trackingConfig;
        this.tagRequestId = tagRequestId;
        this.reportingShouldSample = reportingShouldSample;
        this.maxBitrate = maxBitrate;
    }

    public Models$Tag getTag() {
        return tag;
    }

    public String getPlacementGroupId() {
        return placementGroupId;
    }

    public Tags$TrackingConfig getTrackingConfig() {
        return trackingConfig;
    }

    public String getTagRequestId() {
        return tagRequestId;
    }

    public boolean getReportingShouldSample() {
        return reportingShouldSample;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }
}
