/*
 * Empty renderer; AMLAdsManager installs it as its default native ad renderer.
 */
package de.cyreno.android.common.ads.mobile.native_ads;

public class NativeAdBannerRenderer implements NativeAdRenderer {
}
