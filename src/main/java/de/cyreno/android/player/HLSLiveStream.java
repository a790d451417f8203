/*
 * Unencrypted HLS live source: builds an HlsMediaSource from the URI using only the media factory,
 * which in CFDrmPlayer carries the shared bandwidth meter, and returns no DRM session manager.
 */
package de.cyreno.android.player;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public class HLSLiveStream implements LiveStream {

    private Uri liveStreamUri;

    public HLSLiveStream(Uri liveStreamUri) {
        this.liveStreamUri = liveStreamUri;
    }

    @Override
    public MediaSource getVideoSource(DataSource.Factory manifestDataSourceFactory, DataSource.Factory mediaDataSourceFactory) {
        // The manifest factory goes unused; playlists and segments both load through
        // mediaDataSourceFactory.
        return new HlsMediaSource(liveStreamUri, mediaDataSourceFactory, null, null);
    }

    @Nullable
    @Override
    public DrmSessionManager<FrameworkMediaCrypto> getDrmSessionManager(HttpDataSource.Factory dataStreamFactory) throws UnsupportedDrmException {
        return null;
    }
}
