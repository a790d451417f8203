/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.DataSource;

/** The default DASH chunk source. */
public class DefaultDashChunkSource implements DashChunkSource {

    /** Creates chunk sources that load the media through the given factory. */
    public static final class Factory implements DashChunkSource.Factory {

        /**
         * Stored but never read here; ExoPlayer's factory builds chunk sources from it.
         */
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }
    }
}
