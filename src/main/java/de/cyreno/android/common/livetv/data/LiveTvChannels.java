/*
 * Joins a LiveData of channels with a LiveData of permissions keyed by channel id into one
 * LiveData of channel/permission pairs. A MediatorLiveData listens to both sources and rebuilds
 * the whole list whenever either one changes. A channel is kept only if it has a permission entry
 * and that permission lists at least one supported stream type. Nothing is emitted until both
 * sources hold a non-null value.
 */
package de.cyreno.android.common.livetv.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.LiveTvPermission;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import java8.util.Objects;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class LiveTvChannels {
    @NonNull
    private final MediatorLiveData<Collection<LiveTvChannel>> data;

    @NonNull
    private final List<String> supportedStreamTypes;

    public LiveTvChannels(@NonNull LiveData<Collection<Channel>> channelData, @NonNull LiveData<Map<String, LiveTvPermission>> permissionData, @NonNull String[] supportedStreamTypes) {
        // Wrapped as a list so Collections.disjoint can compare it with each permission's stream
        // types.
        this.supportedStreamTypes = Arrays.asList(supportedStreamTypes);
        this.data = new MediatorLiveData<>();
        // Both sources call the same combine step, which reads the current value of each source,
        // so the order in which they arrive does not matter.
        this.data.addSource(channelData, collection -> combineData(channelData, permissionData));
        this.data.addSource(permissionData, permission -> combineData(channelData, permissionData));
    }

    private void combineData(@NonNull LiveData<Collection<Channel>> channelData, @NonNull LiveData<Map<String, LiveTvPermission>> permissionData) {
        Collection<Channel> channels = channelData.getValue();
        Map<String, LiveTvPermission> permissions = permissionData.getValue();
        // While either source is still null, no value is set and any earlier list stays in place.
        if (channels != null && permissions != null) {
            // Example: channels A, B and C, permissions only for A and C, supported types ["hls",
            // "dash"]; B is dropped for lacking an entry, A with ["dash"] is kept, C with
            // ["smooth"] is dropped, so the result is [A].
            List<LiveTvChannel> combined = StreamSupport.stream(channels)
                    .filter(c -> permissions.containsKey(c.getId())).map(c -> new LiveTvChannel(c, permissions.get(c.getId())))
                    .filter(p ->
                            !Collections.disjoint(supportedStreamTypes, Arrays.asList(p.getPermission().getStreamTypes())))
                    .collect(Collectors.toList());
            // setValue is used because MediatorLiveData runs its source callbacks on the main
            // thread.
            data.setValue(combined);
        }
    }

    @NonNull
    public LiveData<Collection<LiveTvChannel>> getData() {
        return this.data;
    }

    /**
     * Pairs a channel with its permission; equals and hashCode use both fields, so two pairs with
     * equal channel and equal permission compare equal.
     */
    public static class LiveTvChannel {
        @NonNull
        private final Channel channel;

        @NonNull
        private final LiveTvPermission permission;

        public LiveTvChannel(@NonNull Channel channel, @NonNull LiveTvPermission permission) {
            this.channel = channel;
            this.permission = permission;
        }

        @NonNull
        public Channel getChannel() {
            return channel;
        }

        @NonNull
        public LiveTvPermission getPermission() {
            return permission;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            LiveTvChannel that = (LiveTvChannel) o;
            return Objects.equals(channel, that.channel) && Objects.equals(permission, that.permission);
        }

        @Override
        public int hashCode() {
            return Objects.hash(channel, permission);
        }
    }
}
