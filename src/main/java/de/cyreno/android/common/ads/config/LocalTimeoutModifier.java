/*
 * Throttles banner, pre-app and pre-roll ads with local cool-downs kept in the private
 * "ad_timeouts" preferences as end timestamps in milliseconds. A shown ad with an AdTag pushes the
 * matching cool-down out by the tag's throttling interval. While the current time is before a
 * stored end, that ad type reports disabled. Content interstitials are never blocked here.
 */
package de.cyreno.android.common.ads.config;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.AdTag;
import de.cyreno.android.common.app.AppSettings;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.RootContext;
import org.joda.time.DateTime;

public class LocalTimeoutModifier extends DefaultAdConfigModifier {

    @Bean
    AppSettings appSettings;

    @RootContext
    Context context;

    /**
     * Static so it can run without an injected instance; it sets the page-view counter in the same
     * preferences file back to zero.
     */
    public static void resetContentInterstitialPageViewCounter(@NonNull final Context context) {
        context.getSharedPreferences("ad_timeouts", Context.MODE_PRIVATE).edit().putInt("content_interstitial_page_views", 0).apply();
    }

    @Override
    public boolean isEnabled(AdType adType) {
        switch (adType) {
            case BANNER: //local BANNER Ad
                return !isCoolDownActive("banner_throttling");
            case PRE_APP: //normal Ad
                return !isCoolDownActive("pre_app_throttling");
            case PRE_ROLL: //normal Ad
                return !isCoolDownActive("pre_roll_throttling");
        }
        return true;
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("ad_timeouts", Context.MODE_PRIVATE);
    }

    private boolean isCoolDownActive(String preferenceKey) {
        // A missing key reads as 0, so an ad type that was never throttled is enabled.
        return DateTime.now().isBefore(getPreferences().getLong(preferenceKey, 0));
    }

    /**
     * @return Returns true if the cool-down was extended and the config should be updated
     */
    private boolean updateAdThrottling(String preferenceKey, int throttleSeconds) {
        // Zero or negative intervals leave the cool-down alone and report no change.
        if (throttleSeconds <= 0) {
            return false;
        }
        final long currentTimestamp = getPreferences().getLong(preferenceKey, 0l);
        final long newTimestamp = DateTime.now().plusSeconds(throttleSeconds).getMillis();
        // Only ever extends: with a stored end 100 s from now, a 30 s interval gives an earlier
        // end, so nothing is written and false is returned.
        if (newTimestamp > currentTimestamp) {
            getPreferences().edit().putLong(preferenceKey, newTimestamp).apply();
            return true;
        }
        return false;
    }

    /**
     * @return Returns true if the config has been modified
     */
    @Override
    public boolean notifyAdView(AdType adType, Object data) {
        boolean triggerConfigUpdate = false;
        if (adType == AdType.PRE_APP && data instanceof AdTag) {
            final AdTag tag = (AdTag) data;

            //extend the pre_app cd and, unless ads are overridden, the banner cd
            final boolean preAppCoolDownChanged = updateAdThrottling("pre_app_throttling", tag.getThrottlingInterval());
            // The pre-app cool-down was already extended above, so it can change even when the
            // banner one is skipped or unchanged.
            if (!tag.getNoAdsOverride()) {
                triggerConfigUpdate = updateAdThrottling("banner_throttling", tag.getThrottlingInterval());
            }
            triggerConfigUpdate |= preAppCoolDownChanged;
        } else if (adType == AdType.PRE_ROLL && data instanceof AdTag) {
            final AdTag tag = (AdTag) data;
            triggerConfigUpdate = updateAdThrottling("pre_roll_throttling", tag.getThrottlingInterval());
        }
        final boolean superTriggerConfigUpdate = super.notifyAdView(adType, data);
        return triggerConfigUpdate | superTriggerConfigUpdate;
    }

}
