package de.cyreno.android.common.ads.mobile.native_ads;

/**
 * renderer for adding custom {@link NativeAdData} e.g. as recycler view item
 */
public interface NativeAdRenderer {
}
