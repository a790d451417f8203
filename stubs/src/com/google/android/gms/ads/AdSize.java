/*
 * Stand-in for Google's Mobile Ads SDK (play-services-ads 20+), which no registry here serves:
 * only the members the app calls. Every ad request answers "no fill" through its load callback,
 * so no ad is ever shown.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** The size of a banner ad in dp. */
public final class AdSize {

    private final int width;
    private final int height;
    private final boolean inlineAdaptive;

    public AdSize(int width, int height) {
        this(width, height, false);
    }

    private AdSize(int width, int height, boolean inlineAdaptive) {
        if (width < 0 && width != -1) {
            throw new IllegalArgumentException("Invalid width for AdSize: " + width);
        }
        if (height < 0 && height != -2) {
            throw new IllegalArgumentException("Invalid height for AdSize: " + height);
        }
        this.width = width;
        this.height = height;
        this.inlineAdaptive = inlineAdaptive;
    }

    /** An adaptive banner of the given width whose height is at most maxHeight dp. */
    @NonNull
    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, maxHeight, true);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @NonNull
    @Override
    public String toString() {
        return width + "x" + height + (inlineAdaptive ? "_inline" : "");
    }
}
