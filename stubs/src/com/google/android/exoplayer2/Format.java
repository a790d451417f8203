/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

/** Describes the format of a track. */
public final class Format {

    @Nullable public final String id;
    @Nullable public final String containerMimeType;
    @Nullable public final String sampleMimeType;
    public final int bitrate;
    @Nullable public final String language;

    public Format(@Nullable String id, @Nullable String containerMimeType, @Nullable String sampleMimeType,
                  int bitrate, @Nullable String language) {
        this.id = id;
        this.containerMimeType = containerMimeType;
        this.sampleMimeType = sampleMimeType;
        this.bitrate = bitrate;
        this.language = language;
    }

    @Override
    public String toString() {
        return "Format(" + id + ", " + containerMimeType + ", " + sampleMimeType + ", " + bitrate + ", " + language + ")";
    }
}
