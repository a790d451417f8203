/*
 * Declares bindable broadcast and channel state for a search result row. It exposes no view
 * handles, and the implementing class must supply both setters that store and bind these values.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchResultBroadcastBinding extends ViewDataBinding {

    @Bindable
    protected de.cyreno.android.api.models.Broadcast mBroadcast;
    @Bindable
    protected de.cyreno.android.api.models.Channel mChannel;

    protected ItemSearchResultBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBroadcast(@Nullable de.cyreno.android.api.models.Broadcast model);

    public abstract void setChannel(@Nullable de.cyreno.android.api.models.Channel model);
}
