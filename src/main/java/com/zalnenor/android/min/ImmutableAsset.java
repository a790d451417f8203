/*
 * Holds one media asset as immutable data: its resolved URI, the URL it came from, the mime type,
 * the size, the bitrate, three layout flags and the API framework. Every field is final and set
 * only in the constructor. equals and hashCode both cover all ten fields, so assets built from the
 * same data compare equal and hash alike.
 */
package com.zalnenor.android.min;

import java.net.URI;

public final class ImmutableAsset implements Asset {

    /**
     * The macro-resolved location actually used to load the asset. originalUrl keeps the
     * unresolved URL it was built from.
     */
    public final URI uri;
    public final String originalUrl;
    public final String mimeType;
    /**
     * Width, height and bitrate drive the area and bitrate ordering in MediaFilePicker.
     */
    public final int width;
    public final int height;
    public final int bitrate;
    /**
     * MediaFilePicker builds a second asset with these three flags already resolved against the
     * tag settings.
     */
    public final boolean scalable;
    public final boolean maintainAspectRatio;
    public final boolean responsive;
    public final String apiFramework;

    /**
     * Values are stored as given, without checks or copies.
     */
    public ImmutableAsset(URI uri, String originalUrl, String mimeType, int width, int height, int bitrate, boolean scalable, boolean maintainAspectRatio, boolean responsive, String apiFramework) {
        this.uri = uri;
        this.originalUrl = originalUrl;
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
    public URI getUri() {
        return uri;
    }

    @Override
    public String getOriginalUrl() {
        return originalUrl;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getBitrate() {
        return bitrate;
    }

    @Override
    public boolean isScalable() {
        return scalable;
    }

    @Override
    public boolean isMaintainAspectRatio() {
        return maintainAspectRatio;
    }

    @Override
    public boolean isResponsive() {
        return responsive;
    }

    @Override
    public String getApiFramework() {
        return apiFramework;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means only exact ImmutableAsset
        // instances can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        ImmutableAsset that = (ImmutableAsset) o;

        if (width != that.width) return false;
        if (height != that.height) return false;
        if (bitrate != that.bitrate) return false;
        if (scalable != that.scalable) return false;
        if (maintainAspectRatio != that.maintainAspectRatio) return false;
        if (responsive != that.responsive) return false;
        // uri, originalUrl and mimeType are dereferenced without a null check, so they must be
        // non-null. apiFramework is the only field that may be null.
        if (!uri.equals(that.uri)) return false;
        if (!originalUrl.equals(that.originalUrl)) return false;
        if (!mimeType.equals(that.mimeType)) return false;
        return apiFramework != null ? apiFramework.equals(that.apiFramework) : that.apiFramework == null;

    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, using the usual multiply-by-31 step. A
        // boolean adds 1 or 0 and a null apiFramework adds 0, so equal assets always hash the
        // same.
        int result = uri.hashCode();
        result = 31 * result + originalUrl.hashCode();
        result = 31 * result + mimeType.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + bitrate;
        result = 31 * result + (scalable ? 1 : 0);
        result = 31 * result + (maintainAspectRatio ? 1 : 0);
        result = 31 * result + (responsive ? 1 : 0);
        result = 31 * result + (apiFramework != null ? apiFramework.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // String fields are quoted in the output and the URI is not, which keeps an empty string
        // apart from a missing value.
        final StringBuilder sb = new StringBuilder("ImmutableAsset{");
        sb.append("uri=").append(uri);
        sb.append(", originalUrl='").append(originalUrl).append('\'');
        sb.append(", mimeType='").append(mimeType).append('\'');
        sb.append(", width=").append(width);
        sb.append(", height=").append(height);
        sb.append(", bitrate=").append(bitrate);
        sb.append(", scalable=").append(scalable);
        sb.append(", maintainAspectRatio=").append(maintainAspectRatio);
        sb.append(", responsive=").append(responsive);
        sb.append(", apiFramework='").append(apiFramework).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
