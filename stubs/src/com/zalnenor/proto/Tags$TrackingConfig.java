/*
 * Stand-in for a message of the bundled ad SDK's reporting protocol (com.zalnenor.proto, generated
 * protobuf-lite code that the first commit lacks, referred to by its binary name): a plain value
 * class with only the members its callers use.
 */
package com.zalnenor.proto;

import com.zalnenor.android.min.PlacementContext;

/** How the events of a tag are tracked. */
public final class Tags$TrackingConfig {

    private final PlacementContext placementContext;

    public Tags$TrackingConfig(PlacementContext placementContext) {
        this.placementContext = placementContext;
    }

    public PlacementContext getPlacementContext() {
        return placementContext;
    }
}
