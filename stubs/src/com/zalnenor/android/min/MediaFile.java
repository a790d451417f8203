/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

/** A media file as the VAST document lists it. */
public final class MediaFile {

    public final String url;
    public final String mimeType;
    public final int width;
    public final int height;
    public final int bitrate;
    public final boolean scalable;
    public final boolean maintainAspectRatio;
    public final boolean responsive;
    public final String apiFramework;

    public MediaFile(String url, String mimeType, int width, int height, int bitrate, boolean scalable,
                     boolean maintainAspectRatio, boolean responsive, String apiFramework) {
        this.url = url;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.scalable = scalable;
        this.maintainAspectRatio = maintainAspectRatio;
        this.responsive = responsive;
        this.apiFramework = apiFramework;
    }

    @Override
    public String toString() {
        return "MediaFile{url='" + url + "', mimeType='" + mimeType + "', size=" + width + "x" + height
                + ", bitrate=" + bitrate + ", apiFramework='" + apiFramework + "'}";
    }
}
