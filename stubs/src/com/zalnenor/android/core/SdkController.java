/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalnenor.android.FeedAdConfig;
import com.zalnenor.android.FeedAdOptions;
import com.zalnenor.android.InterstitialAd;
import com.zalnenor.android.InterstitialAdRequestListener;
import com.zalnenor.android.RequestOptions;
import com.zalnenor.android.StandaloneAd;
import com.zalnenor.android.StandaloneAdRequestListener;
import com.zalnenor.android.min.AdError2;
import com.zalnenor.android.min.AdLoader;
import com.zalnenor.android.min.AdService;
import com.zalnenor.android.min.ErrorDetails;
import com.zalnenor.android.min.ServiceConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/** The SDK's process-wide state, read and written by the FeedAd facade. */
public final class SdkController {

    private static final SdkController INSTANCE = new SdkController();

    public final ListenerDispatcher dispatcher = new ListenerDispatcher();

    public volatile boolean initialized;

    public FeedAdConfig config;

    /** The placement requests in the order they were made. */
    public final List<RequestEntry> requestEntries = Collections.synchronizedList(new ArrayList<>());

    /** The bound service; null until the binding made by init has completed. */
    public volatile FeedAdService service;

    public ServiceConfig serviceConfig;

    public final Services services = new Services();

    public volatile boolean bindFailed;

    /** The one request made while the service was not yet bound. */
    public final AtomicReference<QueuedRequest> pendingRequest = new AtomicReference<>();

    /**
     * Set by the SDK's content provider in the real SDK. The stand-in has no provider (and no
     * manifest of its own), so it counts as registered.
     */
    public volatile boolean providerRegistered = true;

    public final Executor adExecutor = Executors.newSingleThreadExecutor();

    public final DeferredTasks deferredTasks = new DeferredTasks();

    private final Set<String> requesting = new HashSet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SdkController() {
    }

    public static SdkController getInstance() {
        return INSTANCE;
    }

    /** True while a request of the placement is sent or held back for the service. */
    public boolean isRequesting(String placementId) {
        final QueuedRequest queued = pendingRequest.get();
        if (queued != null && queued.placementId != null && queued.placementId.equals(placementId)) {
            return true;
        }
        synchronized (requesting) {
            return requesting.contains(placementId);
        }
    }

    void setRequesting(String placementId, boolean isRequesting) {
        synchronized (requesting) {
            if (isRequesting) {
                requesting.add(placementId);
            } else {
                requesting.remove(placementId);
            }
        }
    }

    /** Called once the service is bound: it becomes ready and the pending request is sent. */
    public void onServiceBound() {
        final FeedAdService boundService = new FeedAdService(this);
        boundService.ready = true;
        service = boundService;
        final QueuedRequest queued = pendingRequest.getAndSet(null);
        if (queued != null) {
            boundService.requestAd(queued.placementId, queued.options);
        }
    }

    /** Requests an interstitial ad: answered with "no fill" unless canceled first. */
    public InterstitialAd createAd(Context context, String placementId, InterstitialAdRequestListener listener, RequestOptions options) {
        final InterstitialAd ad = new InterstitialAd();
        mainHandler.post(() -> {
            if (!ad.isCanceled()) {
                listener.onError(noFill(placementId));
            }
        });
        return ad;
    }

    /** Requests a standalone ad: answered with "no fill" unless canceled first. */
    public StandaloneAd createAd(Context context, String placementId, StandaloneAdRequestListener listener, RequestOptions options) {
        final StandaloneAd ad = new StandaloneAd();
        mainHandler.post(() -> {
            if (!ad.isCanceled()) {
                listener.onError(noFill(placementId));
            }
        });
        return ad;
    }

    private static AdError2 noFill(String placementId) {
        return new AdError2(new ErrorDetails("no fill", null, placementId, ""));
    }

    /** A placement request with its options. */
    public static final class RequestEntry {

        public final FeedAdOptions options;

        public RequestEntry(FeedAdOptions options) {
            this.options = options;
        }
    }

    /** A request held back until the service is bound. */
    public static final class QueuedRequest {

        public final String placementId;
        public final RequestOptions options;

        public QueuedRequest(String placementId, RequestOptions options) {
            this.placementId = placementId;
            this.options = options;
        }
    }

    /** The SDK's services. */
    public static final class Services {

        public volatile AdLoader loader;
    }

    /** Tasks queued before the ad service existed, and that service once it does. */
    public static final class DeferredTasks {

        public final List<Runnable> tasks = new ArrayList<>();

        public volatile AdService service;
    }
}
