/*
 * Plain DASH live source: builds a DashMediaSource from the stream URI, loading the manifest
 * through the first factory and media chunks through a DefaultDashChunkSource over the second, and
 * supplies no DRM. The URI is protected so DashWidevineLiveStream can reuse getVideoSource and
 * replace only the DRM part.
 */
package de.cyreno.android.player;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public class DashLiveStream implements LiveStream {

    protected final Uri liveStreamUri;

    public DashLiveStream(Uri liveStreamUri) {
        this.liveStreamUri = liveStreamUri;
    }

    @Override
    public MediaSource getVideoSource(DataSource.Factory manifestDataSourceFactory, DataSource.Factory mediaDataSourceFactory) {
        return new DashMediaSource(liveStreamUri, manifestDataSourceFactory, new DefaultDashChunkSource.Factory(mediaDataSourceFactory), null, null);
    }

    @Nullable
    @Override
    public DrmSessionManager<FrameworkMediaCrypto> getDrmSessionManager(HttpDataSource.Factory dataStreamFactory) throws UnsupportedDrmException {
        // Null makes CFDrmPlayer build the player without a DRM session manager.
        return null;
    }
}
