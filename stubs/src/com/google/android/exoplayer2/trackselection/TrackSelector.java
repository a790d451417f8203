/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2.trackselection;

import androidx.annotation.Nullable;

/** Selects the tracks a player renders; tells the player when its selections are out of date. */
public abstract class TrackSelector {

    /** Told when the selections must be made again. */
    public interface InvalidationListener {
        void onTrackSelectionsInvalidated();
    }

    @Nullable
    private InvalidationListener listener;

    /** Called by the player that uses this selector. */
    public final void init(InvalidationListener listener) {
        this.listener = listener;
    }

    protected final void invalidate() {
        if (listener != null) {
            listener.onTrackSelectionsInvalidated();
        }
    }
}
