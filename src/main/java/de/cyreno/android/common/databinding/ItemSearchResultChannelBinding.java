/*
 * Abstract base for the channel search-result binding that holds one bindable Channel. A concrete
 * subclass implements setChannel to store it and refresh the views.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchResultChannelBinding extends ViewDataBinding {
    @Bindable
    protected de.cyreno.android.api.models.Channel mChannel;

    protected ItemSearchResultChannelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setChannel(@Nullable de.cyreno.android.api.models.Channel Channel);
}
