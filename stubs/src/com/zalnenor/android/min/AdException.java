/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import java.util.ArrayList;
import java.util.List;

/** A failed ad; errorUrls are the tracking URLs the failure is reported to. */
public abstract class AdException extends Exception {

    public final List<String> errorUrls = new ArrayList<>();

    public AdException(String message) {
        super(message);
    }

    public AdException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The VAST error code. */
    public abstract int getErrorCode();
}
