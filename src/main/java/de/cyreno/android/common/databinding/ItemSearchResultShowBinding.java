/*
 * Declares the binding contract for a layout that shows one Show: a bindable mShow field plus an
 * abstract setter that each implementation fills in.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchResultShowBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected de.cyreno.android.api.models.Show mShow;

    protected ItemSearchResultShowBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the value, mark it dirty, and request a rebind. Null is allowed.
     */
    public abstract void setShow(@Nullable de.cyreno.android.api.models.Show Show);
}
