/*
 * Stand-in for a message of the bundled ad SDK's reporting protocol (com.zalnenor.proto, generated
 * protobuf-lite code that the first commit lacks, referred to by its binary name): a plain value
 * class with only the members its callers use.
 */
package com.zalnenor.proto;

import com.zalnenor.android.min.AspectRatioSetting;
import com.zalnenor.android.min.ScalableSetting;

/** An ad tag. */
public final class Models$Tag {

    private final String id;
    private final String adType;
    private final Models$TagConfig config;
    private final boolean vpaidAllowed;
    private final ScalableSetting scalable;
    private final AspectRatioSetting maintainAspectRatio;

    public Models$Tag(String id, String adType, Models$TagConfig config, boolean vpaidAllowed,
                      ScalableSetting scalable, AspectRatioSetting maintainAspectRatio) {
        this.id = id;
        this.adType = adType;
        this.config = config;
        this.vpaidAllowed = vpaidAllowed;
        this.scalable = scalable;
        this.maintainAspectRatio = maintainAspectRatio;
    }

    public String getId() {
        return id;
    }

    public String getAdType() {
        return adType;
    }

    public Models$TagConfig getConfig() {
        return config;
    }

    public boolean getVpaidAllowed() {
        return vpaidAllowed;
    }

    public ScalableSetting getScalable() {
        return scalable;
    }

    public AspectRatioSetting getMaintainAspectRatio() {
        return maintainAspectRatio;
    }
}
