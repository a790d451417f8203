/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

/** The selection of one track of a group. */
public final class FixedTrackSelection implements TrackSelection {

    private final TrackGroup group;
    private final int track;

    public FixedTrackSelection(TrackGroup group, int track) {
        this.group = group;
        this.track = track;
    }

    @Override
    public TrackGroup getTrackGroup() {
        return group;
    }

    @Override
    public int length() {
        return 1;
    }

    @Override
    public Format getFormat(int index) {
        // The index is ignored here; ExoPlayer's selection fails for any index but 0.
        return group.getFormat(track);
    }

    @Override
    public Format getSelectedFormat() {
        return group.getFormat(track);
    }

    @Override
    public int getSelectionReason() {
        return 1;
    }

    @Override
    public String toString() {
        return "FixedTrackSelection(" + getSelectedFormat() + ")";
    }
}
