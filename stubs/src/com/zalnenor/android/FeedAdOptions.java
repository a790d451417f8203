/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android;

/** Options that go with a placement request. */
public final class FeedAdOptions {

    private final boolean preventPlayback;

    public FeedAdOptions(boolean preventPlayback) {
        this.preventPlayback = preventPlayback;
    }

    /** True while playback of further ads must wait. */
    public boolean preventPlayback() {
        return preventPlayback;
    }
}
