/*
 * Runs a data load for an activity ahead of time and hands the result over once. The activity
 * class carries a Preloader annotation. preloadData builds its DataPreloader and runs it, and
 * startPreload stores the result in a static map under the annotation's key. getPreloadedData
 * later removes that entry and returns it if the type matches. The store is shared by every
 * instance.
 */
package de.cyreno.android.common.data.preloader;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import de.cyreno.android.common.helper.DurationDebugger;
import de.cyreno.android.common.helper.Futures;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.Function;

public class DataPreloadHelper {
    /**
     * Static and shared by all instances; values are held through SoftReference, so the garbage
     * collector may clear them and getPreloadedData then returns null.
     */
    private static volatile Map<String, SoftReference<Object>> store;
    /**
     * context and debug are filled in by DataPreloadHelper_; a plain instance keeps null and
     * false.
     */
    Context context;
    boolean debug;

    public DataPreloadHelper() {
        // Created lazily the first time any instance is constructed.
        if (store == null) {
            store = new HashMap<>();
        }
    }

    public boolean hasPreloader(Class<? extends Activity> activity) {
        return getPreloader(activity) != null;
    }

    public CompletableFuture<Object> preloadData(Class<? extends Activity> activity) {
        final CompletableFuture<Object> future = new CompletableFuture<>();

        if (debug) {
            String debugTca = "preloadData: " + activity.getSimpleName();
            DurationDebugger.getInstance().startTiming(debugTca);
            // These debug hooks hang on dependent futures that are discarded, so they only log and
            // time; the returned future is unaffected by them.
            future.thenApply(Futures.sideEffect((e) -> DurationDebugger.getInstance().stopTiming(debugTca)));
            future.exceptionally((Function<Throwable, Object>) (throwable) -> {
                DurationDebugger.getInstance().stopTiming(debugTca);
                Log.e("DataPreloadHelper", debugTca + " preload failed!", throwable);
                throw Futures.wrapError(throwable);
            });
        }

        Preloader preloader = getPreloader(activity);
        if (preloader != null) {
            Class<? extends DataPreloader> using = preloader.using();
            try {
                // newInstance needs an accessible no-argument constructor on the using() class;
                // instantiation failures complete the returned future exceptionally.
                startPreload(preloader, using.newInstance())
                        .whenComplete((result, error) -> {
                            if (error == null) {
                                future.complete(result);
                            } else {
                                future.completeExceptionally(error);
                            }
                        });
            } catch (InstantiationException e) {
                future.completeExceptionally(e);
            } catch (IllegalAccessException e) {
                future.completeExceptionally(e);
            }
        } else {
            // An activity without the annotation gets an exceptional future rather than null.
            future.completeExceptionally(new RuntimeException("activity has no preloader"));
        }
        return future;
    }

    @Nullable
    public <T> T getPreloadedData(Activity activity, Class<T> dataType) {
        Preloader preloader = getPreloader(activity.getClass());
        if (preloader == null) {
            return null;
        }

        // Classes must be identical, so asking for a supertype of dataClass also counts as a
        // mismatch. A mismatch leaves the stored entry in place.
        if (preloader.dataClass() != dataType) {
            Log.w("data", String.format("type mismatch in preloader: %s != %s", preloader.dataClass().getSimpleName(), dataType.getSimpleName()));
            return null;
        }
        // remove makes the hand-over one-shot: a second call for the same key returns null.
        SoftReference<Object> dataRef = store.remove(preloader.key());
        if (dataRef != null && dataRef.get() != null && dataType.isInstance(dataRef.get())) {
            return dataType.cast(dataRef.get());
        }
        return null;
    }

    protected CompletableFuture<Object> startPreload(Preloader preloader, DataPreloader preloaderInstance) {
        // The result is stored only on success, and this thenApply runs before preloadData's
        // whenComplete, so the store is filled before the caller's future completes.
        return preloaderInstance.preloadData(context)
                .thenApply(Futures.sideEffect((preloadedData) ->
                        store.put(preloader.key(), new SoftReference<Object>(preloadedData))));
    }

    private Preloader getPreloader(Class<? extends Activity> activity) {
        return activity.getAnnotation(Preloader.class);
    }
}
