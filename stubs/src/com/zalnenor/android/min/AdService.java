/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import android.os.Handler;
import android.os.Looper;

import com.zalnenor.android.core.SdkController;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The connection to the ad service; creating it binds the service (on the main thread). */
public final class AdService {

    private final Executor executor = Executors.newSingleThreadExecutor();

    AdService() {
        new Handler(Looper.getMainLooper()).post(() -> SdkController.getInstance().onServiceBound());
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
