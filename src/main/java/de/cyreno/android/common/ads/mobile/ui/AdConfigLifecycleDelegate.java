package de.cyreno.android.common.ads.mobile.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.ads.config.AdConfig;
import de.cyreno.android.common.ads.config.AdConfigChangedEvent;
import de.cyreno.android.common.ads.config.AdType;
import de.cyreno.android.common.app.BaseApplication;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tracks whether ads of one AdType are enabled and reports only real changes to the callback.
 */
public class AdConfigLifecycleDelegate {
    // DI
    protected AdConfig adConfig;

    // Callback
    @Nullable
    private Callback callback;

    // State
    private boolean adsEnabled;
    private AdType adTypeScope = AdType.BANNER;

    public AdConfigLifecycleDelegate() {
    }

    protected void init() {
        // adConfig must already be injected; the initial state is read without notifying the
        // callback.
        adsEnabled = adConfig.isEnabled(adTypeScope);
    }

    /**
     * Register once per start; onStop must unregister to balance it.
     */
    public void onStart() {
        // Listen to config changes
        BaseApplication.EVENT_BUS.register(this);
    }

    public void onResume() {
        // The config may have changed while no events were received
        updateAdsEnabledIfChanged(adConfig.isEnabled(adTypeScope));
    }

    public void onStop() {
        // Events missed while unregistered are caught up in onResume.
        BaseApplication.EVENT_BUS.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(@NonNull AdConfigChangedEvent event) {
        // Scope: React immediately, if change was within the adType we are responsible for.
        if (event.getAdType() == adTypeScope) {
            updateAdsEnabledIfChanged(adConfig.isEnabled(adTypeScope));
        }
    }

    /**
     * The callback runs only on a real transition, so repeated equal values are ignored.
     */
    private void updateAdsEnabledIfChanged(boolean newAdsEnabled) {
        if (adsEnabled != newAdsEnabled) {
            adsEnabled = newAdsEnabled;
            if (callback != null) {
                callback.onAdConfigChanged(adsEnabled);
            }
        }
    }

    /**
     * @param callback How to react dynamically on ads config changes.
     */
    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public interface Callback {
        /**
         * Called when config changed from enabled to disable or vice versa.
         */
        void onAdConfigChanged(boolean enabled);
    }
}
