/*
 * Mutable holder for a placement's name plus its tag response, config, context, tag id and
 * tracking info. The name is fixed at construction. The other fields start null and are filled
 * through setters, either one by one or all at once by the Placement-based constructor.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Tags$GetNativeTagResponse;

public final class PlacementInfo {

    public final String placementName;
    public Tags$GetNativeTagResponse tagResponse;
    public PlacementConfig config;
    public AdContext context;
    public String tagId;
    public TrackingInfo trackingInfo;

    public PlacementInfo(String placementName) {
        this.placementName = placementName;
    }

    public final void setTagResponse(Tags$GetNativeTagResponse response) {
        this.tagResponse = response;
    }

    public final void setConfig(PlacementConfig config) {
        this.config = config;
    }

    /**
     * Reads each value from the placement once, so later changes on the placement are not
     * reflected here.
     */
    public PlacementInfo(Placement placement) {
        this(placement.getName());

        setTagResponse(placement.getTagResponse());
        setConfig(placement.getConfig());
        setContext(placement.getContext());
        setTagId(placement.getTagId());
        setTrackingInfo(placement.getTrackingInfo());
    }

    public final void setContext(AdContext impression) {
        this.context = impression;
    }

    public final void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public final void setTrackingInfo(TrackingInfo sessionCreatedEvent) {
        this.trackingInfo = sessionCreatedEvent;
    }
}
