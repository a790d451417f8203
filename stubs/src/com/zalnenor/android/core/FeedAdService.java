/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.core;

import android.os.Handler;
import android.os.Looper;

import com.zalnenor.android.RequestOptions;
import com.zalnenor.android.min.AdError2;
import com.zalnenor.android.min.AdState;
import com.zalnenor.android.min.AdValidator;
import com.zalnenor.android.min.ErrorDetails;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The bound ad service. Every placement request is answered with "no fill" on the main thread, so
 * no placement becomes active.
 */
public final class FeedAdService {

    /** True once the service is bound. */
    public volatile boolean ready;

    public final AdValidator validator = new AdValidator();

    public final StateHolder stateHolder = new StateHolder();

    private final SdkController controller;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    FeedAdService(SdkController controller) {
        this.controller = controller;
    }

    public void requestAd(final String placementId, final RequestOptions options) {
        controller.setRequesting(placementId, true);
        mainHandler.post(() -> {
            controller.setRequesting(placementId, false);
            controller.dispatcher.onError(placementId, new AdError2(new ErrorDetails("no fill", null, placementId, "")));
        });
    }

    /** The playback state of the current placement; null while there is none. */
    public static final class StateHolder {

        public final AtomicReference<PlacementState> state = new AtomicReference<>();
    }

    /** A placement's playback state. */
    public static final class PlacementState {

        private final AdState currentState;

        public PlacementState(AdState currentState) {
            this.currentState = currentState;
        }

        public AdState currentState() {
            return currentState;
        }
    }
}
