package de.cyreno.android.common.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import de.cyreno.android.common.R;
import de.cyreno.android.common.app.BaseActivity;
import de.cyreno.android.common.ui.data.DataLoader;
import de.cyreno.android.common.ui.data.DataViewCallback;
import de.cyreno.android.common.ui.data.LoadingUI;
import de.cyreno.android.common.ui.data.SimpleDataController;
import de.cyreno.android.common.ui.error.UIException;

/**
 * Activity with a header of fixed height above its main content, both made by the subclass, and
 * the toolbar over the header. Its data is loaded through a {@link SimpleDataController}; while
 * loading, and after a failed load, a {@link LoadingUI} mask covers the content.
 * The layout activity_fixed_header holds the views toolbar, headerContainer, container and
 * loadingUi.
 */
public abstract class FixedHeaderActivity extends BaseActivity implements DataLoader, DataViewCallback {

    protected Toolbar toolbar;
    protected SimpleDataController dataController;
    protected LoadingUI loadingUi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fixed_header);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ViewGroup headerContainer = findViewById(R.id.headerContainer);
        // The height goes onto the existing layout params before the header is added, so the first
        // layout already uses it. The subclass hooks run inside this onCreate, so they must not
        // rely on state the subclass sets after calling super.onCreate.
        headerContainer.getLayoutParams().height = getHeaderHeight();
        headerContainer.addView(createHeaderView(headerContainer));

        final ViewGroup contentContainer = findViewById(R.id.container);
        contentContainer.addView(createMainContentView(contentContainer));

        // Must be found before onViewsReady, which may already call setLoading or onError.
        loadingUi = findViewById(R.id.loadingUi);

        dataController = new SimpleDataController(this, this);
        // Views are ready before the controller is told so, because readiness may display data
        // at once. Reload from the error screen forces a full load.
        dataController.onViewsReady();
        loadingUi.setOnReloadClickListener(dataController::loadData);
    }

    protected abstract View createHeaderView(ViewGroup root);

    protected abstract View createMainContentView(ViewGroup root);

    /**
     * Height of the header in pixels.
     */
    protected abstract int getHeaderHeight();

    @Override
    protected void onStart() {
        super.onStart();
        // Each visible phase is framed by onShow here and onStop below.
        dataController.onShow();
    }

    @Override
    protected void onStop() {
        super.onStop();
        dataController.onStop();
    }

    @Override
    public void setLoading(boolean loading) {
        // Called by the controller; true covers the content with the loading mask.
        loadingUi.setLoading(loading);
    }

    @Override
    public void onError(@NonNull Throwable error, boolean duringUpdate) {
        // Errors from background updates are dropped so the data already shown stays visible.
        if (!duringUpdate) {
            loadingUi.onError(UIException.normalize(this, error, getString(R.string.error_data_load)));
        }
    }
}
