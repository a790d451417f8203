/*
 * Stand-in for Google's Mobile Ads SDK (play-services-ads 20+), which no registry here serves:
 * only the members the app calls. Every ad request answers "no fill" through its load callback,
 * so no ad is ever shown.
 */
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

import java.util.Map;

/** The state of the SDK after initialization. */
public interface InitializationStatus {

    @NonNull
    Map<String, AdapterStatus> getAdapterStatusMap();
}
