/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import com.zalnenor.android.FeedAdError;

/** An error reported to the app's listeners. */
public final class AdError2 implements FeedAdError {

    private final String message;

    public AdError2(ErrorDetails details) {
        this.message = details.message;
    }

    public AdError2(ConfigException exception) {
        this.message = "invalid configuration: " + exception.getMessage();
    }

    @Override
    public String getErrorMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError(" + message + ")";
    }
}
