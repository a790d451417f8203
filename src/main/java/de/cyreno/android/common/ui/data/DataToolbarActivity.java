/*
 * Base activity that registers itself as both data loader and view callback of a
 * SimpleDataController, and shows progress and errors through a LoadingUI overlay. Subclasses must
 * call initDataController before initViews or onStart. They must also assign loadingUi, which
 * nothing here sets. initViews runs the subclass view setup, starts the first load or refresh, and
 * wires the retry button to loadData.
 */
package de.cyreno.android.common.ui.data;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.activities.ToolbarActivity;
import de.cyreno.android.common.ui.error.UIException;

public abstract class DataToolbarActivity extends ToolbarActivity implements DataLoader, DataViewCallback {

	protected SimpleDataController dataController;
	protected LoadingUI loadingUi;

	/**
	 * Overrides from {@link ToolbarActivity#setContentView(int)} to add a {@link LoadingUI}
	 * mask covering the actual content. That mask will only be visible in loading/error states.
	 */
	@Override
	public void setContentView(int layoutResId) {
		super.setContentView(layoutResId);

		// With attachToRoot true, the overlay is added as the last child of the view with id root,
		// so every layout passed here needs that id.
		getLayoutInflater().inflate(R.layout.loading_ui_component, (ViewGroup) findViewById(R.id.root), true);
	}

	protected void initDataController() {
		dataController = new SimpleDataController(this, this);
	}

	@Override
	protected View getContentView(ViewGroup root) {
		return null;
	}

	protected void initViews() {
		doInitViews();
		// doInitViews runs first so the views exist before the controller may call displayData
		// synchronously.
		dataController.onViewsReady();
		loadingUi.setOnReloadClickListener(dataController::loadData);
	}

	protected abstract void doInitViews();

	@Override
	protected void onStart() {
		super.onStart();
		// Each time the activity becomes visible, data is displayed and refreshed if outdated, or
		// loaded if absent; onStop hands the pending futures to cancellation.
		dataController.onShow();
	}

	@Override
	protected void onStop() {
		super.onStop();
		dataController.onStop();
	}

	@Override
	public void setLoading(boolean loading) {
		loadingUi.setLoading(loading);
	}

	@Override
	public void setUpdating(boolean updating) {
		// background updates are not shown in the loading mask
	}

	@Override
	public void onError(@NonNull Throwable error, boolean duringUpdate) {
		// Only failures of the initial load replace the content with the error mask; failed
		// background updates leave the shown data in place.
		if(!duringUpdate) {
			// The error goes through UIException.normalize together with getErrorFallbackText,
			// which subclasses can override.
			loadingUi.onError(UIException.normalize(this, error, getErrorFallbackText()));
		}
	}

	protected String getErrorFallbackText() {
		return getString(R.string.error_data_load);
	}
}
