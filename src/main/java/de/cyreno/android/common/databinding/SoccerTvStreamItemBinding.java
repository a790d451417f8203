/*
 * Declares the bindable variables for a TV stream item: a broadcast, its channel, and a click
 * consumer that takes both. Subclasses implement the setters and bind the values to the layout.
 */
package de.cyreno.android.common.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;

import java8.util.function.BiConsumer;

@SuppressWarnings("unused")
public abstract class SoccerTvStreamItemBinding extends ViewDataBinding {

    @Bindable
    protected Broadcast mBroadcast;
    @Bindable
    protected BiConsumer<Channel, Broadcast> mOnClickListener;
    @Bindable
    protected Channel mChannel;

    /**
     * No view handles are exposed, so only the binding base is initialized here.
     */
    protected SoccerTvStreamItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBroadcast(@Nullable Broadcast broadcast);

    public abstract void setOnClickListener(@Nullable BiConsumer<Channel, Broadcast> onClickListener);

    public abstract void setChannel(@Nullable Channel channel);

}
