/*
 * Widevine-protected DASH stream that inherits its media source from DashLiveStream and returns a
 * real DRM session manager instead of null.
 */
package de.cyreno.android.player;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public class DashWidevineLiveStream extends DashLiveStream {

    private final Uri licenseUri;

    public DashWidevineLiveStream(Uri liveStreamUri, Uri licenseUri) {

        super(liveStreamUri);
        this.licenseUri = licenseUri;
    }

    @Nullable
    @Override
    public DrmSessionManager<FrameworkMediaCrypto> getDrmSessionManager(HttpDataSource.Factory dataStreamFactory) throws UnsupportedDrmException {
        // Licence requests go over HTTP to licenseUri through the factory CFDrmPlayer passes in,
        // so they carry the same user agent as media loads.
        final HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(licenseUri.toString(), dataStreamFactory);
        // If FrameworkMediaDrm.newInstance throws UnsupportedDrmException, CFDrmPlayer catches it
        // and reports it as a player error.
        return new DefaultDrmSessionManager<>(C.WIDEVINE_UUID, FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID), drmCallback, null, null, null);
    }
}
