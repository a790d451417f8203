/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Tags$GetNativeTagResponse;

/** A loaded ad: its tag and creative. */
public final class LoadedAd {

    public final Creative creative;
    private final Tags$GetNativeTagResponse tagResponse;

    public LoadedAd(Tags$GetNativeTagResponse tagResponse, Creative creative) {
        this.tagResponse = tagResponse;
        this.creative = creative;
    }

    public Tags$GetNativeTagResponse getTagResponse() {
        return tagResponse;
    }
}
