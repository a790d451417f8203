/*
 * Base DeviceInfoSource in which every getter forwards to a wrapped source, so a subclass
 * overrides only the values it changes and inherits the rest; AdvertisingIdProvider, for example,
 * replaces the advertising id, user email and limit-ad-tracking flag.
 */
package com.zalnenor.android.min;

import android.location.Location;

public abstract class DelegatingPlacementInfo implements DeviceInfoSource {

    /**
     * Public and not final: it can be replaced after construction, and each forwarded call reads
     * the current value, so a null delegate fails with NullPointerException on the first forwarded
     * call.
     */
    public DeviceInfoSource delegate;

    /**
     * No null check here; a missing delegate only shows up when a getter is called.
     */
    public DelegatingPlacementInfo(DeviceInfoSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getScreenWidth() { return delegate.getScreenWidth(); }

    @Override
    public String getAppVersion() { return delegate.getAppVersion(); }

    @Override
    public int getScreenHeight() { return delegate.getScreenHeight(); }

    @Override
    public String getDeviceModel() { return delegate.getDeviceModel(); }

    @Override
    public String getManufacturer() { return delegate.getManufacturer(); }

    @Override
    public String getOsVersion() { return delegate.getOsVersion(); }

    @Override
    public ConnectionType getConnectionType() { return delegate.getConnectionType(); }

    /**
     * AdvertisingIdProvider overrides this and still calls the delegate's version when it has no
     * id of its own.
     */
    @Override
    public String getAdvertisingId() { return delegate.getAdvertisingId(); }

    @Override
    public int getApiLevel() { return delegate.getApiLevel(); }

    @Override
    public String getLanguage() { return delegate.getLanguage(); }

    @Override
    public String getCountry() { return delegate.getCountry(); }

    @Override
    public String getCarrier() { return delegate.getCarrier(); }

    @Override
    public String getUserAgent() { return delegate.getUserAgent(); }

    @Override
    public String getBundleId() { return delegate.getBundleId(); }

    @Override
    public String getAppName() { return delegate.getAppName(); }

    @Override
    public String getTimeZone() { return delegate.getTimeZone(); }

    @Override
    public int getScreenDensity() { return delegate.getScreenDensity(); }

    @Override
    public String getDeviceType() { return delegate.getDeviceType(); }

    @Override
    public Orientation getOrientation() { return delegate.getOrientation(); }

    @Override
    public String getOsName() { return delegate.getOsName(); }

    @Override
    public String getDeviceId() { return delegate.getDeviceId(); }

    @Override
    public String getSdkVersion() { return delegate.getSdkVersion(); }

    @Override
    public String getNetworkOperator() { return delegate.getNetworkOperator(); }

    @Override
    public String getPlatform() { return delegate.getPlatform(); }

    @Override
    public String getInstallSource() { return delegate.getInstallSource(); }

    @Override
    public Location getLocation() { return delegate.getLocation(); }

    @Override
    public String getBuildId() { return delegate.getBuildId(); }

    /**
     * Overridden in AdvertisingIdProvider to return the device account email instead of the
     * delegate's value.
     */
    @Override
    public String getUserEmail() { return delegate.getUserEmail(); }

    /**
     * Overridden in AdvertisingIdProvider to report the flag read from Play services.
     */
    @Override
    public boolean isLimitAdTrackingEnabled() { return delegate.isLimitAdTrackingEnabled(); }
}
