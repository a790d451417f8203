/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import java.net.URI;

/** A media file picked for an ad. */
public interface Asset {

    URI getUri();

    String getOriginalUrl();

    String getMimeType();

    int getWidth();

    int getHeight();

    int getBitrate();

    boolean isScalable();

    boolean isMaintainAspectRatio();

    boolean isResponsive();

    String getApiFramework();
}
