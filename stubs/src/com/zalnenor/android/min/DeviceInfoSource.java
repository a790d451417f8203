/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import android.location.Location;

/** The device facts sent with ad requests. */
public interface DeviceInfoSource {

    int getScreenWidth();

    String getAppVersion();

    int getScreenHeight();

    String getDeviceModel();

    String getManufacturer();

    String getOsVersion();

    ConnectionType getConnectionType();

    String getAdvertisingId();

    int getApiLevel();

    String getLanguage();

    String getCountry();

    String getCarrier();

    String getUserAgent();

    String getBundleId();

    String getAppName();

    String getTimeZone();

    int getScreenDensity();

    String getDeviceType();

    Orientation getOrientation();

    String getOsName();

    String getDeviceId();

    String getSdkVersion();

    String getNetworkOperator();

    String getPlatform();

    String getInstallSource();

    Location getLocation();

    String getBuildId();

    String getUserEmail();

    boolean isLimitAdTrackingEnabled();
}
