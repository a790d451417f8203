/*
 * Contract for one preload job: from a context, produce a future of the data.
 */
package de.cyreno.android.common.data.preloader;

import android.content.Context;

import androidx.annotation.NonNull;

import java8.util.concurrent.CompletableFuture;

public interface DataPreloader {
    @NonNull
    CompletableFuture<Object> preloadData(Context context);
}
