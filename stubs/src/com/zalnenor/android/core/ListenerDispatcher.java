/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.core;

import android.os.Handler;
import android.os.Looper;

import com.zalnenor.android.FeedAdError;
import com.zalnenor.android.FeedAdListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Passes placement events to the registered listeners, on the main thread. */
public final class ListenerDispatcher {

    public final Set<FeedAdListener> listeners = new CopyOnWriteArraySet<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void onError(final String placementId, final FeedAdError error) {
        mainHandler.post(() -> {
            for (FeedAdListener listener : listeners) {
                listener.onError(placementId, error);
            }
        });
    }
}
