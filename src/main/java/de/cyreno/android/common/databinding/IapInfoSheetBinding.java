/*
 * Holds the three views of a bottom-sheet layout that has no bindable variables: the coordinator
 * root, a scrim view and a nested scrolling sheet, all handed in by a subclass constructor.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class IapInfoSheetBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView bottomSheet;

    @NonNull
    public final View contentScrim;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * The subclass passes these views from its mapBindings array; the local field count is
     * forwarded unchanged to ViewDataBinding.
     */
    protected IapInfoSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView bottomSheet, View contentScrim, CoordinatorLayout coordinatorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.contentScrim = contentScrim;
        this.coordinatorLayout = coordinatorLayout;
    }
}
