/*
 * Declares an EPG broadcast item binding with a broadcast, a channel and an imageContainer view,
 * and leaves the binding logic to a subclass.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EpgBroadcastItemBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so callers must not rely on a more specific type.
     */
    @NonNull
    public final android.view.View imageContainer;
    // variables
    @Bindable
    protected de.cyreno.android.api.models.Broadcast mBroadcast;
    @Bindable
    protected de.cyreno.android.api.models.Channel mChannel;

    protected EpgBroadcastItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View imageContainer) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.imageContainer = imageContainer;
    }

}
