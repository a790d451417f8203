/*
 * Backs the channel list of the cast controller, binding one CastControllerItemBinding per live TV
 * channel. setData supplies everything rows use: the broadcast lookup, the shared casting-channel
 * and device-name LiveData, and the lifecycle owner. Before setData the list is empty, so no row
 * binds without them. Row clicks are forwarded to onChannelSelectedListener.
 */
package de.cyreno.android.common.cast.controller;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.CastControllerItemBinding;
import de.cyreno.android.common.livetv.data.LiveTvChannels;
import de.cyreno.android.common.ui.util.view_holder.BoundItemAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import java8.util.function.Consumer;
import java8.util.function.Function;

public class CastControllerAdapter extends BoundItemAdapter<CastControllerItemBinding> {
    private final List<LiveTvChannels.LiveTvChannel> data = new ArrayList<>();

    private Function<Channel, LiveData<Broadcast>> currentBroadcastGetter;
    private LiveData<String> castDeviceName;
    private LiveData<Channel> castingChannel;
    private LifecycleOwner lifecycleOwner;
    @Nullable
    private Consumer<LiveTvChannels.LiveTvChannel> onChannelSelectedListener;

    @MainThread
    public void setData(@NonNull final Collection<LiveTvChannels.LiveTvChannel> channels,
                        @NonNull final Function<Channel, LiveData<Broadcast>> currentBroadcastGetter,
                        @NonNull final LiveData<Channel> castingChannel,
                        @NonNull final LiveData<String> castDeviceName,
                        @NonNull final LifecycleOwner lifecycleOwner) {
        this.currentBroadcastGetter = currentBroadcastGetter;
        this.castingChannel = castingChannel;
        this.castDeviceName = castDeviceName;
        this.lifecycleOwner = lifecycleOwner;
        // Replaces the previous list rather than appending, and the full notifyDataSetChanged
        // rebinds every row.
        this.data.clear();
        this.data.addAll(channels);
        this.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.cast_controller_item;
    }

    @Override
    protected void onBindVariables(@NonNull final CastControllerItemBinding binding, final int position) {
        final LiveTvChannels.LiveTvChannel channel = data.get(position);
        // Each row observes the shared LiveData with the owner passed to setData, so changes in
        // casting channel or device name reach every bound row.
        binding.setLifecycleOwner(this.lifecycleOwner);
        binding.setChannel(channel);
        // A broadcast LiveData is requested from the getter for this row's channel on every bind.
        binding.setBroadcast(this.currentBroadcastGetter.apply(channel.getChannel()));
        binding.setCastingChannel(this.castingChannel);
        binding.setCastDeviceName(this.castDeviceName);
        // The listener field is read at click time, so setting it after binding still takes
        // effect, and while it is null clicks do nothing.
        binding.setOnChannelSelectedListener(selectedChannel -> {
            if (this.onChannelSelectedListener != null) {
                this.onChannelSelectedListener.accept(selectedChannel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public void setOnChannelSelectedListener(@Nullable final Consumer<LiveTvChannels.LiveTvChannel> onChannelSelectedListener) {
        this.onChannelSelectedListener = onChannelSelectedListener;
    }
}
