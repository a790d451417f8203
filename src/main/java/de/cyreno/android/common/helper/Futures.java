/*
 * Helpers around java8 CompletableFuture: they wrap errors, fan work out and collect it in order,
 * cancel several futures, delay a future's creation, detect cancellation inside wrapped failures
 * and run code on the UI thread. DeBouncer relies on cancel(); isCanceled() relies on
 * Exceptions.getFirstCause() to look through wrapper exceptions.
 */
package de.cyreno.android.common.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;
import java8.util.function.Consumer;
import java8.util.function.Function;
import java8.util.function.Supplier;
import java8.util.stream.Collectors;
import java8.util.stream.RefStreams;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

import org.androidannotations.api.UiThreadExecutor;

public class Futures {
    public static RuntimeException wrapError(final Throwable e) {
        // Runtime exceptions pass through unchanged; checked ones are wrapped so they can be
        // thrown from lambdas.
        if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        }
        return new RuntimeException(e);
    }

    /**
     * Turns a consumer into an identity function, so an action can sit in a thenApply chain
     * without changing the value.
     */
    public static <T> Function<T, T> sideEffect(final Consumer<T> consumer) {
        return value -> {
            consumer.accept(value);
            return value;
        };
    }

    /**
     * Results keep the input order, whichever future completes first.
     */
    public static <T, U> CompletableFuture<Collection<U>> parallelBatch(@NonNull final Stream<T> stream,
            @NonNull final Function<T, CompletableFuture<U>> transformer) {
        // Collecting to a list starts every transform before any result is awaited, so the futures
        // run side by side.
        final List<CompletableFuture<U>> promiseList = stream.map(transformer).collect(Collectors.toList());
        if (promiseList.isEmpty()) {
            return CompletableFuture.completedFuture(new ArrayList<>());
        } else {
            // allOf only waits for all of them. Joining in list order keeps the input order, and
            // if any future fails, the returned future fails too.
            return CompletableFuture.allOf(promiseList.toArray(new CompletableFuture[promiseList.size()])).thenApply((ignoredNullValue) -> StreamSupport.stream(promiseList).map(CompletableFuture::join).collect(Collectors.toList()));
        }
    }

    public static <T, U> CompletableFuture<Collection<U>> parallelBatch(@NonNull final Collection<T> collection,
            @NonNull final Function<T, CompletableFuture<U>> transformer) {
        // An empty collection gives an already completed future with an empty list.
        if (collection.isEmpty()) {
            return CompletableFuture.completedFuture(new ArrayList<>());
        } else {
            return parallelBatch(StreamSupport.stream(collection), transformer);
        }
    }

    public static void cancel(@Nullable final CompletableFuture<?>... futures) {
        if (futures != null) {
            // A null array and null entries are skipped; each remaining future is cancelled with
            // interruption allowed.
            RefStreams.of(futures).filter(Objects::nonNull).forEach(future -> future.cancel(true));
        }
    }

    @NonNull
    public static <T> CompletableFuture<T> delay(final long milliseconds, final TimeUnit unit, @NonNull final Supplier<CompletableFuture<T>> future) {
        // Despite its name, the amount is read in the given unit. The supplier runs only after
        // that delay, on the delayed executor, and yields a future of a future.
        final CompletableFuture<CompletableFuture<T>> timeout = CompletableFuture.supplyAsync(future, CompletableFuture.delayedExecutor(milliseconds, unit));
        final CompletableFuture<T> result = new CompletableFuture<T>() {
            @Override
            public boolean cancel(final boolean mayInterruptIfRunning) {
                // Cancelling the result also cancels the timer, so a supplier that hasn't run yet
                // never runs.
                timeout.cancel(mayInterruptIfRunning);
                return super.cancel(mayInterruptIfRunning);
            }
        };
        // Both success and failure of the supplier or its inner future are forwarded to the result.
        timeout.thenCompose(f -> f).whenComplete((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
            } else {
                result.complete(value);
            }
        });
        return result;
    }

    public static boolean isCanceled(@Nullable final Throwable e) {
        // Failures from chained stages often arrive wrapped, so the whole cause chain is searched
        // for a CancellationException.
        return Exceptions.getFirstCause(e, CancellationException.class) != null;
    }

    public static void uiExecutor(@NonNull final Runnable r) {
        // Each task gets a fresh random id, so no two posted tasks share one; the delay is 0.
        UiThreadExecutor.runTask(UUID.randomUUID().toString(), r, 0);
    }
}
