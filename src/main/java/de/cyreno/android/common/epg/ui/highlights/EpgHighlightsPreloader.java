/*
 * A preloader that starts one highlights fetch through a newly created, context-bound loader.
 */
package de.cyreno.android.common.epg.ui.highlights;

import android.content.Context;

import androidx.annotation.NonNull;

import de.cyreno.android.common.data.preloader.DataPreloader;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.Functions;

public class EpgHighlightsPreloader implements DataPreloader {
    @NonNull
    @Override
    public CompletableFuture<Object> preloadData(Context context) {
        EpgHighlightsDataLoader_ dataLoader = EpgHighlightsDataLoader_.getInstance_(context);
        // thenApply(identity) leaves the value unchanged and only widens the type to
        // CompletableFuture<Object>, as preloadData declares.
        return dataLoader.fetchData().thenApply(Functions.identity());
    }
}
