/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the adaptive stream sources: a manifest URI read through a data source factory. The
 * player loads the manifest and has it read here: its tracks and whether the stream has an end.
 */
public abstract class BaseMediaSource implements MediaSource {

    private final Uri manifestUri;
    private final DataSource.Factory manifestDataSourceFactory;

    protected BaseMediaSource(Uri manifestUri, DataSource.Factory manifestDataSourceFactory) {
        this.manifestUri = manifestUri;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
    }

    /**
     * The library's BaseMediaSource holds no manifest URI; its DASH and HLS sources load their
     * manifests themselves.
     */
    public final Uri getManifestUri() {
        return manifestUri;
    }

    public final DataSource.Factory getManifestDataSourceFactory() {
        return manifestDataSourceFactory;
    }

    /**
     * Reads the manifest text.
     *
     * @throws ParserException when the text is no manifest of this kind
     */
    public abstract StreamInfo parseManifest(String manifest) throws ParserException;

    /** What a manifest tells: the track groups by track type, and the duration of a stream that ends. */
    public static final class StreamInfo {

        /** Duration in ms of a stream that ends, null for a live stream. */
        @Nullable public final Long durationMs;

        private final List<TrackGroup> groups = new ArrayList<>();
        private final List<Integer> groupTypes = new ArrayList<>();

        public StreamInfo(@Nullable Long durationMs) {
            this.durationMs = durationMs;
        }

        public void addGroup(int trackType, TrackGroup group) {
            groups.add(group);
            groupTypes.add(trackType);
        }

        /** The groups of one track type (C.TRACK_TYPE_*), in manifest order. */
        public List<TrackGroup> getGroups(int trackType) {
            final List<TrackGroup> result = new ArrayList<>();
            for (int i = 0; i < groups.size(); i++) {
                if (groupTypes.get(i) == trackType) {
                    result.add(groups.get(i));
                }
            }
            return Collections.unmodifiableList(result);
        }
    }
}
