/*
 * Abstract binding for a row that links a TV channel to a broadcast. It exposes the channel image,
 * channel name, broadcast time, live stream badge, play icon and a space view, and declares
 * broadcast and channel variables for a subclass to apply to them.
 */
package de.cyreno.android.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.livetv.ui.views.LiveStreamBadge;
import de.cyreno.android.common.livetv.ui.views.LiveStreamPlayIcon;

public abstract class TvChannelBroadcastLinkBinding extends ViewDataBinding {
    @NonNull
    public final TextView broadcastTime;
    @NonNull
    public final ImageView channelImage;
    @NonNull
    public final TextView channelName;
    @NonNull
    public final LiveStreamBadge liveStreamBadge;
    @NonNull
    public final LiveStreamPlayIcon playIcon;
    @NonNull
    public final Space space;


    /**
     * The view arguments must come in this parameter order; localFieldCount is the number of
     * observable slots the subclass registers.
     */
    protected TvChannelBroadcastLinkBinding(Object bindingComponent, View root, int localFieldCount
        , TextView broadcastTime, ImageView channelImage, TextView channelName, LiveStreamBadge liveStreamBadge, LiveStreamPlayIcon playIcon, Space space) {
        super(bindingComponent, root, localFieldCount);
        this.broadcastTime = broadcastTime;
        this.channelImage = channelImage;
        this.channelName = channelName;
        this.liveStreamBadge = liveStreamBadge;
        this.playIcon = playIcon;
        this.space = space;
    }

    /**
     * The subclass implementation stores the broadcast, marks it dirty and asks for a rebind; null
     * is accepted.
     */
    public abstract void setBroadcast(@Nullable Broadcast property);

    public abstract void setChannel(@Nullable Channel property);

    /**
     * Plain model objects, not observables, so changes inside them are not seen until a setter is
     * called again.
     */
    @Bindable
    protected Broadcast mBroadcast;

    @Bindable
    protected Channel mChannel;

}
