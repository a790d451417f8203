/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2.drm;

import android.media.MediaDrm;

import java.util.UUID;

/** DRM backed by the platform's {@link MediaDrm}. */
public final class FrameworkMediaDrm implements ExoMediaDrm<FrameworkMediaCrypto> {

    private final MediaDrm mediaDrm;

    private FrameworkMediaDrm(MediaDrm mediaDrm) {
        this.mediaDrm = mediaDrm;
    }

    /** Fails with {@link UnsupportedDrmException} where the platform lacks the scheme. */
    public static FrameworkMediaDrm newInstance(UUID uuid) throws UnsupportedDrmException {
        final boolean supported;
        try {
            supported = MediaDrm.isCryptoSchemeSupported(uuid);
        } catch (Throwable t) {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, new Exception(t));
        }
        if (!supported) {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
        }
        try {
            return new FrameworkMediaDrm(new MediaDrm(uuid));
        } catch (Exception e) {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, e);
        }
    }

    @Override
    public void release() {
        mediaDrm.release();
    }
}
