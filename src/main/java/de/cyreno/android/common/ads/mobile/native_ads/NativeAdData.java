package de.cyreno.android.common.ads.mobile.native_ads;

/**
 * Structured native ad content; image sources may be a drawable int id, a url string or a uri.
 */
public interface NativeAdData {
    Object getMainImageSrc(); // drawable int id, url string or uri

    Object getBadgeImageSrc(); // drawable int id, url string or uri

    Object getActionIconSrc(); // drawable int id, url string or uri

    String getTitle();

    String getDescription();

    String getCta();

    String getBadgeActionUrl();
}
