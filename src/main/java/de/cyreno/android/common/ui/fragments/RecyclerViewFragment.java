/*
 * Base fragment that shows loaded data in a bound layout and lets a SimpleDataController drive the
 * loading. setup creates the controller with this fragment as both loader and view callback, so
 * the controller reports loading, updating and error state back through setLoading, setUpdating
 * and onError. Visibility changes, view readiness and onStop are forwarded to the controller, and
 * errors are normalized into user-facing messages for loadingUi. setup must run before any of
 * these forwarding methods, since each one dereferences dataController.
 */
package de.cyreno.android.common.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ui.data.DataLoader;
import de.cyreno.android.common.ui.data.DataViewCallback;
import de.cyreno.android.common.ui.data.LoadingUI;
import de.cyreno.android.common.ui.data.SimpleDataController;
import de.cyreno.android.common.ui.error.UIException;

public abstract class RecyclerViewFragment extends Fragment implements DataLoader, DataViewCallback {

    protected SimpleDataController dataController;

    /**
     * Bound to the layout's loadingSoft variable in onCreateView, so calls to setUpdating change
     * the view's soft loading state.
     */
    protected ObservableBoolean updating = new ObservableBoolean(false);

    // view binding
    protected LoadingUI loadingUi;

    // view setup

    protected void setup() {
        // The fragment serves as both the data source and the view callback for the controller.
        dataController = new SimpleDataController(this, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout must declare a loadingSoft variable, because the observable flag is bound to
        // it before the root is returned. Subclasses choose the layout through getBindingLayoutId.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getBindingLayoutId(), container, false);
        binding.setVariable(BR.loadingSoft, updating);

        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only the change from hidden to shown is forwarded; hiding does nothing here.
        if (!hidden) {
            onVisibilityRegained();
        }
    }

    /**
     * the Fragment is visible again
     */
    protected void onVisibilityRegained() {
        dataController.onShow();
    }

    /**
     * Order matters: doInitViews runs first, so loadingUi must be non-null before the controller
     * is told the views are ready and before the reload listener is attached to it.
     */
    protected void initViews() {
        doInitViews();

        dataController.onViewsReady();

        // Tapping reload in the loading UI asks the controller to load again.
        loadingUi.setOnReloadClickListener(dataController::loadData);
    }

    @Override
    public void onStop() {
        super.onStop();
        dataController.onStop();
    }

    @Override
    public void setLoading(boolean loading) {
        loadingUi.setLoading(loading);
    }

    @Override
    public void setUpdating(boolean updating) {
        this.updating.set(updating);
    }

    @Override
    public void onError(@NonNull Throwable e, boolean overlayActive) {
        // The error is shown in loadingUi only when no overlay is active; otherwise it is dropped
        // here.
        if (!overlayActive) {
            loadingUi.onError(UIException.normalize(getActivity(), e, getGenericDataErrorMessage()));
        }
    }

    /**
     * Fallback message passed to UIException.normalize; subclasses can override it with a more
     * specific text.
     */
    protected String getGenericDataErrorMessage() {
        return getString(R.string.error_data_load);
    }

    protected int getBindingLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    // abstract methods

    protected abstract void doInitViews();
}
