/*
 * Declares a bindable title string and an abstract nullable setter that implementations use to
 * store it and refresh the bound views.
 */
package de.cyreno.android.common.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class EpgDetailItemTitleBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected String mTitle;

    protected EpgDetailItemTitleBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setTitle(@Nullable String Title);
}
