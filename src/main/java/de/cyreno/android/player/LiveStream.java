package de.cyreno.android.player;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

/**
 * Live Stream video source provider for compatibility with different adaptive streaming protocols
 * like HLS and DASH.
 *
 * @see HLSLiveStream
 * @see DashLiveStream
 */
public interface LiveStream {

    /**
     * Called after the player exists, once per play().
     */
    MediaSource getVideoSource(DataSource.Factory manifestDataSourceFactory, DataSource.Factory mediaDataSourceFactory);

    /**
     * Null means clear content. Throws only when the required DRM is not available on the device.
     */
    @Nullable
    DrmSessionManager<FrameworkMediaCrypto> getDrmSessionManager(HttpDataSource.Factory dataStreamFactory) throws UnsupportedDrmException;
}
