/*
 * Data source contract: the controller checks availability and staleness, and gets futures for a
 * full load or a refresh.
 */
package de.cyreno.android.common.ui.data;

import androidx.annotation.NonNull;

import java8.util.concurrent.CompletableFuture;

public interface DataLoader {
	boolean isDataAvailable();

	boolean isDataOutdated();

	@NonNull
	CompletableFuture<?> doLoadData();

	@NonNull
	CompletableFuture<?> doUpdateData();
}
