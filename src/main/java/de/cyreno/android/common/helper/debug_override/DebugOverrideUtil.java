/*
 * Reads debug override settings from the default shared preferences, but only while the debug flag
 * is set. Otherwise every query returns its plain value: false, null, or the placement id it was
 * given. The context and debug fields are package-visible and filled in by
 * DebugOverrideUtil_.init_, so instances from there are ready to use. isTestModeOverrideActive
 * reads through the androidx PreferenceManager, while the others use the framework one.
 */
package de.cyreno.android.common.helper.debug_override;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.cyreno.android.common.R;

import java.util.HashSet;

/**
 * Retrieve Debug Override values from Shared Preferences.
 */
public class DebugOverrideUtil {
    /**
     * Stays null until DebugOverrideUtil_ assigns it, and every preference read goes through it.
     */
    Context context;
    boolean debug;

    public final boolean isEnabled() {
        return debug;
    }

    public boolean isMediationNetworkIgnored(final String network) {
        if (isEnabled()) {
            // The override is stored as a set of network names; a missing set counts as empty, so
            // no network is ignored.
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getStringSet(context.getString(R.string.prefMediationOverride), new HashSet<>()).contains(network);
        } else {
            return false;
        }
    }


    public String getAdPlacementId(@StringRes final int adPlacementId) {
        return getAdPlacementId(context.getString(adPlacementId));
    }

    public String getAdPlacementId(final String adPlacementId) {
        if (isEnabled() && PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.prefMediationTagOverride), false)) {
            // Ids containing "preapp" or "contentinterstitial" map to the preapp test id, and all
            // others map to the mobile test id. For example, "x-contentinterstitial" becomes
            // "preapp-android-test".
            if (adPlacementId.contains("preapp") || adPlacementId.contains("contentinterstitial")) {
                return "preapp-android-test";
            }
            return "mobile-android-test";
        }
        return adPlacementId;
    }

    public boolean isTrackingDisabled() {
        if (isEnabled()) {
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // The result is inverted: in debug mode tracking counts as disabled unless the
            // override is true. A missing key reads as false, which returns true.
            return !preferences.getBoolean(context.getString(R.string.prefTrackingOverride), false);
        } else {
            return false;
        }
    }

    @Nullable
    public String getSupportTargetAddress() {
        if (isEnabled()) {
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            return preferences.getString(context.getString(R.string.prefSupportTargetOverride), null);
        } else {
            return null;
        }
    }

    public boolean isNotificationTimeOverrideActive() {
        return isEnabled() &&
                PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean(context.getString(R.string.prefNotificationTimeOverride), false);
    }

    public boolean isDebugAdNetworkEnabled() {
        return isEnabled() && PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.prefDebugAdNetworkEnabled), false);
    }

    public boolean isTestModeOverrideActive() {
        return isEnabled() &&
                androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean(context.getString(R.string.prefTestModeOverride), false);
    }
}
