/*
 * Declares the binding for a banner list row, holding only the mediation ID variable that an
 * implementation passes to the row's view.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBannerBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected String mMediationId;

    protected ListItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
