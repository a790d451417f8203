/*
 * Empty renderer that callers can pass to setNativeAdRenderer instead.
 */
package de.cyreno.android.common.ads.mobile.native_ads;

public class NativeAdCardRenderer implements NativeAdRenderer {
}
