/*
 * Reports device and environment details by overriding the getters of a delegating placement-info
 * base. The user agents, Android id and phone/tablet format are each computed once on first use
 * through Lazy suppliers and then reused. Screen size, orientation and locale are read fresh on
 * every call. The last known location sits in a TimedCache that is refreshed after 5000 ms, under
 * the cache's own lock.
 */
package com.zalnenor.android.min;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.zalnenor.android.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceInfo extends DelegatingPlacementInfo {

  public final Context appContext;
  public final Lazy<DeviceFormat> deviceFormatSupplier;
  public final Lazy<String> androidIdSupplier;
  public final Lazy<String> userAgentSupplier;
  public final Lazy<String> webUserAgentSupplier;
  public final TimedCache<Location> locationCache;
  public final Mapper<Locale, String> localeFormatter;

  public DeviceInfo(PlacementInfo placementInfo, Context appContext, Mapper<Locale, String> localeFormatter) {
    super(placementInfo);

    // Keeps the application context rather than the one passed in, so this long-lived object does
    // not hold the caller's context.
    this.appContext = appContext.getApplicationContext();
    this.localeFormatter = localeFormatter;

    deviceFormatSupplier = new Lazy<>(this::readDeviceFormat);
    userAgentSupplier = new Lazy<>(this::readSystemUserAgent);
    webUserAgentSupplier = new Lazy<>(this::readWebViewUserAgent);
    androidIdSupplier = new Lazy<>(this::readAndroidId);
    // The cached location is reused for up to 5000 ms and then looked up again.
    locationCache = new TimedCache<>(this::findBestLocation, 5000);
  }

  @Override
  public int getScreenWidthDp() {
    Resources resources = appContext.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    // Converts pixels to dp and rounds down. Example: 1080 px at density 2.75 gives 392.7,
    // returned as 392.
    return (int) Math.floor(metrics.widthPixels / metrics.density);
  }

  @Override
  public int getScreenHeightDp() {
    Resources resources = appContext.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    return (int) Math.floor(metrics.heightPixels / metrics.density);
  }

  @Override
  public String getDeviceName() {
    return Build.DEVICE;
  }

  @Override
  public String getUserAgent() {
    return userAgentSupplier.get();
  }

  @Override
  public DeviceFormat getDeviceFormat() {
    return deviceFormatSupplier.get();
  }

  @Override
  public String getLocaleName() {
    return localeFormatter.apply(Locale.getDefault());
  }

  @Override
  public DeviceOrientation getOrientation() {
    Configuration config = appContext.getResources().getConfiguration();
    // Any orientation value other than portrait or landscape, including undefined, maps to
    // unknown.
    switch (config.orientation) {
      case Configuration.ORIENTATION_PORTRAIT:
        return DeviceOrientation.DeviceOrientationPortrait;
      case Configuration.ORIENTATION_LANDSCAPE:
        return DeviceOrientation.DeviceOrientationLandscape;
      case Configuration.ORIENTATION_UNDEFINED:
      default:
        return DeviceOrientation.DeviceOrientationUnknown;
    }
  }

  @Override
  public String getAndroidId() {
    return androidIdSupplier.get();
  }

  @Override
  public String getOsVersion() {
    return Build.VERSION.RELEASE;
  }

  @Override
  public String getWebViewUserAgent() {
    return webUserAgentSupplier.get();
  }

  @Override
  public String getModel() {
    return Build.MODEL;
  }

  @Override
  public Location getLastKnownLocation() {
    TimedCache<Location> cache = locationCache;
    Location location;
    // The cache fields are read and written directly, so the lock keeps concurrent callers from
    // refreshing at the same time. Example: a value loaded at 10000 ms is still used at 15000 and
    // reloaded at 15001. A null result is cached too, for the same 5000 ms.
    synchronized (cache) {
      long now = System.currentTimeMillis();
      long timestamp = cache.timestamp;
      // refresh when the cached value is older than the max age or was never loaded
      if (cache.maxAgeMs + timestamp < now || timestamp == 0L) {
        cache.value = cache.supplier.get();
        cache.timestamp = now;
      }
      location = cache.value;
    }
    return location;
  }

  public DeviceFormat readDeviceFormat() {
    // A boolean resource decides between tablet and phone.
    boolean isTablet = appContext.getResources().getBoolean(R.bool.feedad_tablet);
    return isTablet ? DeviceFormat.DeviceFormatTablet : DeviceFormat.DeviceFormatPhone;
  }

  public String readAndroidId() {
    return Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  public Location findBestLocation() {
    // Providers are listed GPS first, then network, each paired with the permission needed to read
    // it.
    final String[][] locationProviders = {{LocationManager.GPS_PROVIDER, "android.permission.ACCESS_FINE_LOCATION"},
            {LocationManager.NETWORK_PROVIDER, "android.permission.ACCESS_COARSE_LOCATION"}
            };
    LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);

    // Keeps only providers whose permission is granted and which are enabled, with a non-null fix
    // no older than five minutes. The reducer starts from null and keeps its first argument unless
    // it is null, so an earlier entry in the list wins when both providers qualify.
    return Pipeline.of(Arrays.asList(locationProviders))
            .filter(provider -> ContextCompat.checkSelfPermission(appContext, provider[1]) == PackageManager.PERMISSION_GRANTED)
            .map(provider -> provider[0])
            .filter(locationManager::isProviderEnabled)
            .map(provider -> locationManager.getLastKnownLocation(provider))
            .filter(upToDateLocation -> upToDateLocation != null && System.currentTimeMillis() - upToDateLocation.getTime() <= TimeUnit.MINUTES.toMillis(5))
            .reduce((location, fallbackLocation) -> location == null ? fallbackLocation : location, null);
  }

  public String readWebViewUserAgent() {
    return WebSettings.getDefaultUserAgent(appContext);
  }

  public String readSystemUserAgent() {
    String userAgent;
    try {
      // An empty string is returned when reading the property is denied; if the property is simply
      // unset, getProperty gives null.
      userAgent = System.getProperty("http.agent");
    } catch (SecurityException ignored) {
      userAgent = "";
    }
    return userAgent;
  }
}
