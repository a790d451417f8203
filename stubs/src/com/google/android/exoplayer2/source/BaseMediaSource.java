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

/**
 * Base of the adaptive stream sources: a manifest URI read through a data source factory. The
 * player loads the manifest, has it checked here and learns whether the stream has an end.
 */
public abstract class BaseMediaSource implements MediaSource {

    private final Uri manifestUri;
    private final DataSource.Factory manifestDataSourceFactory;

    protected BaseMediaSource(Uri manifestUri, DataSource.Factory manifestDataSourceFactory) {
        this.manifestUri = manifestUri;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
    }

    public final Uri getManifestUri() {
        return manifestUri;
    }

    public final DataSource.Factory getManifestDataSourceFactory() {
        return manifestDataSourceFactory;
    }

    /**
     * Checks the manifest text.
     *
     * @return the duration in ms of a stream that ends, or null for a live stream
     * @throws ParserException when the text is no manifest of this kind
     */
    @Nullable
    public abstract Long parseManifest(String manifest) throws ParserException;
}
