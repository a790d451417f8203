/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

/** The result of loading the ad a tag points to. */
public final class TagLoadResult {

    public final LoadedAd loadedAd;
    public final AdLoadException error;

    public TagLoadResult(LoadedAd loadedAd, AdLoadException error) {
        this.loadedAd = loadedAd;
        this.error = error;
    }
}
