/*
 * Exposes a future's successful result as LiveData by posting it on completion; a failed future
 * posts nothing.
 */
package de.cyreno.android.common.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java8.util.concurrent.CompletableFuture;

public class CompletableFutureLiveData<T> extends LiveData<T> {
    public CompletableFutureLiveData(@NonNull CompletableFuture<T> future) {
        future.thenAccept(this::postValue);
    }
}
