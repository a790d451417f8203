/*
 * Drives the load and refresh cycle between a DataLoader and a DataViewCallback. loadOrUpdateData
 * shows existing data and refreshes it in the background when outdated; otherwise it clears the UI
 * and starts a full load. Loads and updates keep separate futures, and a new request of either
 * kind is skipped while the previous one is still running. Results reach the callback through the
 * UI executor, and onStop passes both futures on for cancellation.
 */
package de.cyreno.android.common.ui.data;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.common.helper.Futures;

import java8.util.concurrent.CompletableFuture;

public class SimpleDataController {

	@NonNull
	private final DataLoader dataLoader;
	@NonNull
	private final DataViewCallback dataViewCallback;

	@Nullable
	private CompletableFuture<?> dataFuture;

	@Nullable
	private CompletableFuture<?> updateFuture;

	public SimpleDataController(@NonNull DataLoader dataLoader, @NonNull DataViewCallback dataViewCallback) {
		this.dataLoader = dataLoader;
		this.dataViewCallback = dataViewCallback;
	}

	@MainThread
	public void onViewsReady() {
		loadOrUpdateData();
	}

	@MainThread
	public void onShow() {
		loadOrUpdateData();
	}

	@MainThread
	public void onStop() {
		// Either future may still be null here if no load or update has been started.
		Futures.cancel(dataFuture, updateFuture);
	}

	@MainThread
	public void loadOrUpdateData() {
		if (dataLoader.isDataAvailable()) {
			// The loading and updating flags are reset before display so no stale indicator
			// remains over existing data.
			dataViewCallback.setLoading(false);
			dataViewCallback.setUpdating(false);
			dataViewCallback.displayData();
			if (dataLoader.isDataOutdated())
				updateData();
		} else {
			dataViewCallback.clearUi();
			loadData();
		}
	}

	@MainThread
	public void loadData() {

		// A request is ignored while a load is in progress; a completed, failed or cancelled
		// future allows a new one.
		if(dataFuture != null && !dataFuture.isDone()) return;

		dataViewCallback.setLoading(true);
		dataFuture = dataLoader.doLoadData();
		// The completion is run through Futures::uiExecutor so the view callbacks, which are
		// marked @MainThread, are reached from the UI executor.
		dataFuture.whenCompleteAsync((x, throwable) -> {
					// Loading is cleared before success or failure is handled, so the error view
					// never shows alongside the loading state.
					dataViewCallback.setLoading(false);

					if (throwable == null) {
						dataViewCallback.displayData();
					} else {
						normalizeError(throwable, false);
					}
				},
				Futures::uiExecutor
		);
	}

	@MainThread
	public void updateData() {
		if(updateFuture != null && !updateFuture.isDone()) return;

		dataViewCallback.setUpdating(true);
		updateFuture = dataLoader.doUpdateData();
		// The same completion pattern as loadData, but flagged as an update so the view can keep
		// showing its current data on failure.
		updateFuture.whenCompleteAsync((x, throwable) -> {
					dataViewCallback.setUpdating(false);

					if (throwable == null) {
						dataViewCallback.displayData();
					} else {
						normalizeError(throwable, true);
					}
				},
				Futures::uiExecutor
		);
	}

	@MainThread
	private void normalizeError(Throwable error, boolean duringUpdate) {
		dataViewCallback.onError(error, duringUpdate);
	}
}
