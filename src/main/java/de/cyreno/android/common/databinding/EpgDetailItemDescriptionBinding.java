/*
 * Declares the bindable description string for a single-view layout and the abstract setter that a
 * concrete binding implements to store it and schedule a rebind.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EpgDetailItemDescriptionBinding extends ViewDataBinding {
    // variables
    @Nullable
    @Bindable
    protected String mDescription;

    protected EpgDetailItemDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setDescription(@Nullable String Description);

}
