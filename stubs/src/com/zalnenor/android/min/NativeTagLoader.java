/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Tags$GetNativeTagResponse;

/** Loads the ad a tag points to; the stand-in has no ad server, so every tag ends in "no fill". */
public final class NativeTagLoader implements BiMapper<Tags$GetNativeTagResponse, AdRequestTask.Params, TagLoadResult> {

    @Override
    public TagLoadResult apply(Tags$GetNativeTagResponse tag, AdRequestTask.Params params) {
        return new TagLoadResult(null, new AdLoadException("no fill", null, "no fill", null, tag, null, 204));
    }
}
