/*
 * Declares the binding for a channel icon row. It exposes the single ImageView and holds the bound
 * channel, which an implementation turns into an image load when setChannel marks it changed.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Channel;

public abstract class ListItemChannelIconBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView channelImage;
    // variables
    @Bindable
    protected Channel mChannel;

    protected ListItemChannelIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView channelImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelImage = channelImage;
    }

    public abstract void setChannel(@Nullable Channel Channel);
}
