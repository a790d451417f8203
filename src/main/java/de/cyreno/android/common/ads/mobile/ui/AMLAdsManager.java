package de.cyreno.android.common.ads.mobile.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.decoration.BannerAdDecoration;
import de.cyreno.android.common.ads.mobile.decoration.FullWidthItemBannerAdDecoration;
import de.cyreno.android.common.ads.mobile.native_ads.NativeAdBannerRenderer;
import de.cyreno.android.common.ads.mobile.native_ads.NativeAdRenderer;
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil;

/**
 * Ads manager that fills each ad slot with a fresh AdMediationLayout using the configured
 * mediation id and video banner decoration.
 */
public class AMLAdsManager extends LifecycleAdsManager {
    // Cached elements

    Context context;

    // DI
    DebugOverrideUtil debugOverrideUtil;

    // Customizable elements
    private String mediationId;

    @Nullable
    private NativeAdRenderer nativeAdRenderer;

    @Nullable
    private BannerAdDecoration videoBannerDecoration;

    /**
     * Must run after context is set, because the default mediation id is read from resources.
     */
    void init() {
        super.setAdPlacementCreator(this::createAdPlacement);

        mediationId = getDefaultMediationId();

        setNativeAdRenderer(new NativeAdBannerRenderer());
        setVideoBannerDecoration(new FullWidthItemBannerAdDecoration());
    }

    /**
     * Existing children are removed first so a rebound slot holds exactly one ad layout.
     */
    private void createAdPlacement(@NonNull ViewGroup parentView) {
        parentView.removeAllViews();

        // create fixed mediation layout
        AdMediationLayout adLayout =
                new AdMediationLayout(context);
        // The debug override may replace the configured id, so the id is resolved for every
        // placement.
        adLayout.setMediationId(
                debugOverrideUtil.getAdPlacementId(mediationId));
        adLayout.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        // Null is passed through and leaves the video banner undecorated.
        adLayout.setVideoBannerDecoration(videoBannerDecoration);
        // add ad placement to parent view
        parentView.addView(adLayout);
    }

    @NonNull
    private String getDefaultMediationId() {
        return context.getString(R.string.ad_mediation_mobile_banner);
    }

    // -------------------------------
    // Configuration
    // -------------------------------

    /**
     * @param mediationId Mediation id of the ad placements; null to use the default one.
     */
    public void setMediationId(@Nullable String mediationId) {
        // Null falls back to the resource default, so mediationId never stays null after init.
        this.mediationId =
                mediationId != null ? mediationId : getDefaultMediationId();
    }

    /**
     * Define how native ads will get rendered.
     *
     * @param nativeAdRenderer How to render structured native ad data.
     */
    public void setNativeAdRenderer(@Nullable NativeAdRenderer nativeAdRenderer) {
        this.nativeAdRenderer = nativeAdRenderer;
    }

    /**
     * Define how video banners will be decorated.
     *
     * @param videoBannerDecoration How to decorate the video banner.
     */
    public void setVideoBannerDecoration(@Nullable BannerAdDecoration videoBannerDecoration) {
        this.videoBannerDecoration = videoBannerDecoration;
    }
}
