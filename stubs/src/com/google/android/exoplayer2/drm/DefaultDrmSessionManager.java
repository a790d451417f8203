/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2.drm;

import android.os.Handler;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.UUID;

/** The default session manager for one DRM scheme. */
public class DefaultDrmSessionManager<T extends ExoMediaCrypto> implements DrmSessionManager<T> {

    private final UUID uuid;
    private final ExoMediaDrm<T> mediaDrm;
    private final MediaDrmCallback callback;

    /**
     * The last three arguments are ignored here; the library uses them.
     */
    public DefaultDrmSessionManager(UUID uuid, ExoMediaDrm<T> mediaDrm, MediaDrmCallback callback,
                                    @Nullable HashMap<String, String> optionalKeyRequestParameters,
                                    @Nullable Handler eventHandler,
                                    @Nullable DefaultDrmSessionEventListener eventListener) {
        this.uuid = uuid;
        this.mediaDrm = mediaDrm;
        this.callback = callback;
    }
}
