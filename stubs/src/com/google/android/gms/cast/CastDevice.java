/*
 * Stand-in for the Cast device class of the Cast SDK (play-services-cast), whose devices Google Play
 * services discovers; neither those services nor a Cast device can be had here. A device is what the
 * stand-in's media route (see framework.CastContext) names: an id and a friendly name.
 */
package com.google.android.gms.cast;

import androidx.annotation.NonNull;

/** A Cast device the session runs on. */
public class CastDevice {

    private final String deviceId;
    private final String friendlyName;

    CastDevice(@NonNull String deviceId, @NonNull String friendlyName) {
        this.deviceId = deviceId;
        this.friendlyName = friendlyName;
    }

    /** The device behind a media route of the stand-in's device provider. */
    @NonNull
    public static CastDevice fromRoute(@NonNull String routeId, @NonNull String routeName) {
        return new CastDevice(routeId, routeName);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    @Override
    public String toString() {
        return "\"" + friendlyName + "\" (" + deviceId + ")";
    }
}
