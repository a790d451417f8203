/*
 * Builds the ad executor from an application. Device info feeds a network info provider, which is
 * wrapped by the advertising id provider that the ad fetcher uses, and an install tracker is
 * created alongside. Creating the advertising id provider already starts its background id lookup.
 */
package com.zalnenor.android.min;

import android.app.Application;
import android.content.Context;

public final class SessionFactory {
    public static AdExecutor create(Application application) {
        final Context context = application.getApplicationContext();

        final Logger logger = new Logger();

        final DeviceInfo deviceInfo = new DeviceInfo(logger, context, LocaleUtil::toLanguageTag);

        final NetworkInfoProvider networkInfoProvider = new NetworkInfoProvider(context, deviceInfo);

        final AdvertisingIdProvider advertisingIdProvider = new AdvertisingIdProvider(context, networkInfoProvider);

        final AdFetcher adFetcher = new AdFetcher(advertisingIdProvider);

        final InstallTracker installedVersionStore = new InstallTracker(context);

        return new AdExecutor(adFetcher, context, installedVersionStore);
    }
}
