/*
 * Turns the CastConnection's device and cast state into the LiveData the controller screen binds
 * to: device name, casting channel, its current broadcast, and audio and subtitle tracks. Channel
 * follows the channel id in the cast state, and broadcast follows channel, so a channel change
 * swaps the broadcast source. Everything is wired once in the constructor; the getters only return
 * these fields.
 */
package de.cyreno.android.common.cast.controller;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.cast.CastConnectionProvider;
import de.cyreno.android.common.epg.data.BroadcastsLoader;
import de.cyreno.android.common.epg.data.BroadcastsLoader_;
import de.cyreno.android.common.epg.data.Channels;
import de.cyreno.android.common.epg.data.ChannelsLoader;
import de.cyreno.android.common.epg.data.ChannelsLoader_;
import de.cyreno.android.common.epg.data.CurrentChannelBroadcast;
import de.cyreno.android.common.helper.live_data.LiveDataUtil;
import de.tv.android.cast.CastConnection;
import de.tv.android.cast.CastDevice;
import de.tv.android.cast.CastTrack;

import java.util.Collection;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class CurrentCastSessionViewModel extends AndroidViewModel {
    @NonNull
    private final LiveData<String> deviceData;
    @NonNull
    private final LiveData<Channel> channelData;
    @NonNull
    private final LiveData<Broadcast> broadcastData;

    @NonNull
    private final LiveData<Collection<CastTrack>> audioTracks;

    @NonNull
    private final LiveData<Collection<CastTrack>> subtitleTracks;

    public CurrentCastSessionViewModel(@NonNull final Application application) {
        super(application);

        final CastConnection castConnection = CastConnectionProvider.INSTANCE.getInstance(application);
        // A null device yields an empty string, so observers get "" instead of null when no device
        // is present.
        this.deviceData = Transformations.map(castConnection.getCastDevice(), device -> Optional.ofNullable(device).map(CastDevice::getName).orElse(""));

        final ChannelsLoader channelsLoader = ChannelsLoader_.getInstance_(application);
        final Channels channels = new Channels(channelsLoader::getEpgChannels);
        // The cast state is reduced to its channel id through LiveDataUtil.mapEquals. switchMap
        // then moves to the channel lookup for that id, or to a null-valued source when the state
        // or id is null.
        this.channelData = Transformations.switchMap(LiveDataUtil.mapEquals(castConnection.getCastState(), castStateObj -> castStateObj == null ? null : castStateObj.getChannelId()), channelId -> channelId == null ? CurrentCastSessionViewModel.<Channel>nullData() : channels.getChannel(channelId));

        final BroadcastsLoader broadcastsLoader = BroadcastsLoader_.getInstance_(application);
        // Each new channel replaces the broadcast source, and a null channel gives a null
        // broadcast.
        this.broadcastData = Transformations.switchMap(this.channelData, broadcastChannel -> broadcastChannel == null ? CurrentCastSessionViewModel.<Broadcast>nullData() : new CurrentChannelBroadcast(broadcastChannel, broadcastsLoader::getBroadcasts));

        // A null cast state gives an empty list, not null. For example, tracks audio de, audio en
        // and text de yield two tracks here and one subtitle track below.
        this.audioTracks = Transformations.map(castConnection.getCastState(), tracksCast -> Optional.ofNullable(tracksCast).stream().flatMap(cast -> StreamSupport.stream(cast.getTracks())).filter(track -> CastTrack.Type.AUDIO.equals(track.getType())).collect(Collectors.toList()));

        this.subtitleTracks = Transformations.map(castConnection.getCastState(), tracksCast -> Optional.ofNullable(tracksCast).stream().flatMap(cast -> StreamSupport.stream(cast.getTracks())).filter(track -> CastTrack.Type.TEXT.equals(track.getType())).collect(Collectors.toList()));
    }

    @NonNull
    private static <T> LiveData<T> nullData() {
        // setValue(null) marks the data as set, so switchMap observers get an explicit null
        // instead of keeping the value from the previous source.
        final MutableLiveData<T> data = new MutableLiveData<>();
        data.setValue(null);
        return data;
    }

    @NonNull
    public LiveData<Broadcast> getBroadcast() {
        return this.broadcastData;
    }

    @NonNull
    public LiveData<Channel> getChannel() {
        return this.channelData;
    }

    @NonNull
    public LiveData<String> getDeviceName() {
        return this.deviceData;
    }

    @NonNull
    public LiveData<Collection<CastTrack>> getAudioTracks() {
        return this.audioTracks;
    }

    @NonNull
    public LiveData<Collection<CastTrack>> getSubtitleTracks() {
        return this.subtitleTracks;
    }
}
