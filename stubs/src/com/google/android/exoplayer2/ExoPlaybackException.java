/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2;

import java.io.IOException;

/** A failure while loading or playing. */
public final class ExoPlaybackException extends Exception {

    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;

    public final int type;

    private ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }

    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(TYPE_SOURCE, cause);
    }
}
