/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

/** Picks the media file of an ad. */
public interface AssetPicker {

    /** Null when no file is usable. */
    Asset pickMediaFiles(LoadedAd request, Callback<MediaFile> onRejected, BiCallback<MediaFile, String> onFailure);
}
