/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2.source;

import java.util.Arrays;

/** The track groups of a renderer or of a stream. */
public final class TrackGroupArray {

    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    public final int length;

    private final TrackGroup[] trackGroups;

    /**
     * Unlike the library, equal contents aren't equals() here.
     */
    public TrackGroupArray(TrackGroup... trackGroups) {
        this.trackGroups = trackGroups;
        this.length = trackGroups.length;
    }

    public TrackGroup get(int index) {
        return trackGroups[index];
    }

    @Override
    public String toString() {
        return Arrays.toString(trackGroups);
    }
}
