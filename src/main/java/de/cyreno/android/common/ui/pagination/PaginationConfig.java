/*
 * Holds the settings that Paginate reads directly through package-private fields: which ends to
 * paginate, how close to an end a load starts, and the supplier of each end's load future. A
 * config can only be made by the Builder. Each enable method sets the threshold, loader and flag
 * of one end together. build() copies the current values into a new config whose fields are final.
 */
package de.cyreno.android.common.ui.pagination;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.Supplier;

public final class PaginationConfig {

    /**
     * Paginate reads a threshold or loader only when the matching flag is true.
     */
    final boolean paginateStart, paginateEnd;
    final int startThreshold, endThreshold;
    final Supplier<CompletableFuture<?>> dataLoaderStart, dataLoaderEnd;

    private PaginationConfig(boolean paginateStart, boolean paginateEnd, int startThreshold, int endThreshold, Supplier<CompletableFuture<?>> dataLoaderStart, Supplier<CompletableFuture<?>> dataLoaderEnd) {
        this.paginateStart = paginateStart;
        this.paginateEnd = paginateEnd;
        this.startThreshold = startThreshold;
        this.endThreshold = endThreshold;
        this.dataLoaderStart = dataLoaderStart;
        this.dataLoaderEnd = dataLoaderEnd;
    }

    public static final class Builder {
        private boolean paginateStart;
        private boolean paginateEnd;
        private int startThreshold;
        private int endThreshold;
        private Supplier<CompletableFuture<?>> dataLoaderStart;
        private Supplier<CompletableFuture<?>> dataLoaderEnd;

        /**
         * By default both ends are disabled, their thresholds are 0 and their loaders are null.
         */
        public Builder() {
            paginateStart = false;
            paginateEnd = false;
            startThreshold = 0;
            endThreshold = 0;
            dataLoaderStart = null;
            dataLoaderEnd = null;
        }

        public Builder enableStartPagination(@IntRange(from = 1) int threshold, @NonNull Supplier<CompletableFuture<?>> startDataLoader) {
            this.startThreshold = threshold;
            this.dataLoaderStart = startDataLoader;
            this.paginateStart = true;
            return this;
        }

        public Builder enableEndPagination(@IntRange(from = 1) int threshold, @NonNull Supplier<CompletableFuture<?>> endDataLoader) {
            this.endThreshold = threshold;
            this.dataLoaderEnd = endDataLoader;
            this.paginateEnd = true;
            return this;
        }

        /**
         * The builder can still be changed and built again later; configs already built keep their
         * own values.
         */
        public PaginationConfig build() {
            return new PaginationConfig(paginateStart, paginateEnd, startThreshold, endThreshold, dataLoaderStart, dataLoaderEnd);
        }
    }
}
