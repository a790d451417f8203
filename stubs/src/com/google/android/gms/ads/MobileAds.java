/*
 * Stand-in for Google's Mobile Ads SDK (play-services-ads 20+), which no registry here serves:
 * only the members the app calls. Every ad request answers "no fill" through its load callback,
 * so no ad is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

/** Entry point of the SDK. */
public final class MobileAds {

    private MobileAds() {
    }

    /** Completes at once (on the main thread): there are no mediation adapters to start. */
    public static void initialize(@NonNull Context context, @Nullable OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        final InitializationStatus status = new InitializationStatus() {
            @NonNull
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() {
                return Collections.emptyMap();
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
