/*
 * Answers whether an ad type may show and receives ad-view notifications.
 */
package de.cyreno.android.common.ads.config;

public interface AdConfigHandler {

	boolean isEnabled(AdType adType);

	boolean notifyAdView(AdType adType, Object data);

}
