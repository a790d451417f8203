/*
 * Declares a bindable mediation id that concrete bindings must push to their layout.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EpgDetailItemMobileAdBinding extends ViewDataBinding {

    /**
     * Read by the implementation's executeBindings after setMediationId stores it.
     */
    @Bindable
    protected String mMediationId;

    protected EpgDetailItemMobileAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMediationId(@Nullable String MediationId);

}
