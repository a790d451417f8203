/*
 * Requests ad slots only while the ad config enables them and removes them when it disables them,
 * driven by lifecycle callbacks. A config delegate tracks the enabled state and reports flips back
 * through onAdConfigChanged. initLifecycleDelegate must run before any lifecycle method or
 * needsAds, since each dereferences the delegate.
 */
package de.cyreno.android.common.ads.mobile.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class LifecycleAdsManager
        extends AdsManager
        implements AdConfigLifecycleDelegate.Callback {
    // DI
    private AdConfigLifecycleDelegate lifecycleDelegate;

    public LifecycleAdsManager() {
    }

    void initLifecycleDelegate(AdConfigLifecycleDelegate lifecycleDelegate) {
        this.lifecycleDelegate = lifecycleDelegate;
        // Routes each enabled or disabled flip back to onAdConfigChanged here.
        lifecycleDelegate.setCallback(this);
    }

    public void onStart() {
        // Register for changes
        lifecycleDelegate.onStart();

        // Request or remove ads depending on the current config
        onAdConfigChanged(lifecycleDelegate.isAdsEnabled());
    }

    public void onResume() {
        lifecycleDelegate.onResume();
    }

    public void onStop() {
        lifecycleDelegate.onStop();
    }

    /**
     * Forwards the owner's start, resume and stop events to the methods above.
     */
    public void bindLifecycle(@NonNull Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                LifecycleAdsManager.this.onStart();
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                LifecycleAdsManager.this.onResume();
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                LifecycleAdsManager.this.onStop();
            }
        });
    }


    /**
     * Requests ads only while the config enables them.
     */
    @Override
    public void needsAds() {
        // Also guards notifyDataSetChanged, which calls needsAds, so adapter changes never add ads
        // while disabled.
        if (!lifecycleDelegate.isAdsEnabled()) return;
        super.needsAds();
    }


    /**
     * Check if new config requires removal and do so, if necessary.
     */
    @Override
    public void onAdConfigChanged(boolean adsEnabled) {
        if (adsEnabled) {
            needsAds();
        } else {
            removeAds();
        }
    }
}
