/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2.trackselection;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.TrackGroupArray;

/** A track selector that maps the track groups of a stream to the player's renderers. */
public abstract class MappingTrackSelector extends TrackSelector {

    @Nullable
    private MappedTrackInfo currentMappedTrackInfo;

    /** The track groups mapped to each renderer. */
    public static final class MappedTrackInfo {

        private final int[] rendererTypes;
        private final TrackGroupArray[] rendererTrackGroups;

        public MappedTrackInfo(int[] rendererTypes, TrackGroupArray[] rendererTrackGroups) {
            this.rendererTypes = rendererTypes;
            this.rendererTrackGroups = rendererTrackGroups;
        }

        public int getRendererCount() {
            return rendererTypes.length;
        }

        public int getRendererType(int rendererIndex) {
            return rendererTypes[rendererIndex];
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return rendererTrackGroups[rendererIndex];
        }
    }

    /** Null until the player knows the tracks of the stream. */
    @Nullable
    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return currentMappedTrackInfo;
    }

    /**
     * Called by the player with the stream's tracks (null once it has none): stores them and
     * returns the selection of each renderer.
     */
    public final TrackSelectionArray selectTracks(@Nullable MappedTrackInfo mappedTrackInfo) {
        // Here the caller passes the mapping in; ExoPlayer's selector builds it itself from the
        // renderers' capabilities.
        this.currentMappedTrackInfo = mappedTrackInfo;
        if (mappedTrackInfo == null) {
            return new TrackSelectionArray();
        }
        final TrackSelection[] selections = new TrackSelection[mappedTrackInfo.getRendererCount()];
        for (int i = 0; i < selections.length; i++) {
            selections[i] = selectTrack(mappedTrackInfo.getRendererType(i), mappedTrackInfo.getTrackGroups(i));
        }
        return new TrackSelectionArray(selections);
    }

    /** The selection for one renderer, or null for none. */
    @Nullable
    protected abstract TrackSelection selectTrack(int trackType, TrackGroupArray groups);
}
