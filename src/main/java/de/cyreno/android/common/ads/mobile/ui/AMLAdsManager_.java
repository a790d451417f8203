/*
 * Creates a new AMLAdsManager for the given context on each call, injecting its dependencies
 * before its own init runs.
 */
package de.cyreno.android.common.ads.mobile.ui;

import android.content.Context;

import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil_;

public final class AMLAdsManager_
        extends AMLAdsManager {
    private Context context_;

    private AMLAdsManager_(Context context) {
        context_ = context;
        init_();
    }

    public static AMLAdsManager_ getInstance_(Context context) {
        return new AMLAdsManager_(context);
    }

    private void init_() {
        initLifecycleDelegate(AdConfigLifecycleDelegate_.getInstance_(context_));
        debugOverrideUtil = DebugOverrideUtil_.getInstance_(context_);
        // Assigned before init, which reads context in getDefaultMediationId to pick the default
        // mediation id.
        context = context_;
        init();
    }
}
