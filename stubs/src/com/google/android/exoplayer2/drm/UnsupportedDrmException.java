/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2.drm;

/** Thrown when the device cannot provide the requested DRM scheme. */
public final class UnsupportedDrmException extends Exception {

    public static final int REASON_UNSUPPORTED_SCHEME = 1;
    public static final int REASON_INSTANTIATION_ERROR = 2;

    public final int reason;

    public UnsupportedDrmException(int reason) {
        this.reason = reason;
    }

    public UnsupportedDrmException(int reason, Exception cause) {
        super(cause);
        this.reason = reason;
    }
}
