/*
 * Declares the bindable broadcast field and an abstract setter for a progress list item;
 * implementations store the value and refresh the bound views.
 */
package de.cyreno.android.common.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class EpgDetailItemProgressBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected de.cyreno.android.api.models.Broadcast mBroadcast;


    protected EpgDetailItemProgressBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setBroadcast(@Nullable de.cyreno.android.api.models.Broadcast Broadcast);
}
