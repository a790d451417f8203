/*
 * Player state shared between the components of one activity, held as LiveData: current channel,
 * stream state, UI visibility and translation, subtitle and audio-track sets with selected and
 * preferred entries, quality settings and a bitrate cap. Most setters use postValue, so they can
 * be called from any thread and the value arrives later on the main thread; setPlayerTranslation
 * uses setValue and must run on the main thread. Channels passed to setCurrentChannel also go
 * through a LimitedConsumer into a forced channel, which is matched against permission data.
 * getLiveTvData puts that forced channel at the front of the user's channel list when the list
 * lacks it.
 */
package de.cyreno.android.common.livetv.ui.livetv_player;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.LiveTvPermission;
import de.cyreno.android.api.models.QualitySetting;
import de.cyreno.android.common.helper.LimitedConsumer;
import de.cyreno.android.common.helper.live_data.CombiningLiveData;
import de.cyreno.android.common.livetv.data.LiveTvChannels;
import de.cyreno.android.common.livetv.data.LiveTvData;
import de.cyreno.android.common.livetv.data.LiveTvData_;
import de.cyreno.android.common.livetv.data.LiveTvQualitySettings_;
import de.cyreno.android.common.livetv.ui.LiveStreamState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.util.function.Consumer;

public class LiveTvPlayerViewModel extends AndroidViewModel {

    @NonNull private final LiveTvData liveTvData;
    @NonNull private final MutableLiveData<Channel> currentChannel = new MutableLiveData<>();
    @NonNull private final MutableLiveData<LiveStreamState> liveStreamState = new MutableLiveData<>();
    @NonNull private final MutableLiveData<Boolean> playerUiVisible = new MutableLiveData<>();
    /**
     * The only field here written with setValue, through setPlayerTranslation.
     */
    @NonNull private final MutableLiveData<Integer> playerTranslation;
    /**
     * Written only through forcedChannelConsumer, a LimitedConsumer constructed with 1 that wraps
     * postValue, so that consumer decides which channels reach it.
     */
    @NonNull private final MutableLiveData<Channel> forcedChannel;
    @NonNull private final Consumer<Channel> forcedChannelConsumer;
    /**
     * Built from forcedChannel and the permission map; a channel whose id has no permission entry
     * becomes a NullLiveTvChannel, which getLiveTvData ignores.
     */
    @NonNull private final LiveData<LiveTvChannels.LiveTvChannel> forcedLiveTvChannel;

    /**
     * Only the available set skips equal updates; selected and preferred accept null and are
     * always posted. The audio-track fields below follow the same rules.
     */
    @NonNull private final MutableLiveData<Set<String>> availableSubtitles;
    @NonNull private final MutableLiveData<String> selectedSubtitle;
    @NonNull private final MutableLiveData<String> preferredSubtitle;

    @NonNull private final MutableLiveData<Set<String>> availableAudioTracks;
    @NonNull private final MutableLiveData<String> selectedAudioTrack;
    @NonNull private final MutableLiveData<String> preferredAudioTrack;

    @NonNull private final LiveData<? extends Collection<QualitySetting>> qualityConfig;
    @NonNull private final MutableLiveData<Integer> preferredMaxBitrate;

    public LiveTvPlayerViewModel(@NonNull Application application) {
        super(application);
        liveTvData = LiveTvData_.getInstance_(application);
        playerTranslation = new MutableLiveData<>();
        forcedChannel = new MutableLiveData<>();
        forcedChannelConsumer = new LimitedConsumer<>(1, forcedChannel::postValue);
        LiveData<Map<String, LiveTvPermission>> permissionData = liveTvData.getPermissionData();
        forcedLiveTvChannel = new CombiningLiveData<>(forcedChannel, permissionData, (channel, permissionMap) -> {
            // Both channel and permissionMap must be non-null when this runs, since getId and
            // containsKey are called on them.
            if (permissionMap.containsKey(channel.getId())) {
                return new LiveTvChannels.LiveTvChannel(channel, permissionMap.get(channel.getId()));
            } else {
                // A sentinel instead of null marks a channel without a permission entry.
                return new NullLiveTvChannel();
            }
        });

        availableSubtitles = new MutableLiveData<>();
        selectedSubtitle = new MutableLiveData<>();
        preferredSubtitle = new MutableLiveData<>();

        availableAudioTracks = new MutableLiveData<>();
        selectedAudioTrack = new MutableLiveData<>();
        preferredAudioTrack = new MutableLiveData<>();

        // The quality settings instance is itself the LiveData of settings.
        qualityConfig = LiveTvQualitySettings_.getInstance_(application);
        preferredMaxBitrate = new MutableLiveData<>();
    }

    @NonNull
    LiveData<Channel> getCurrentChannel() {
        return currentChannel;
    }

    void setCurrentChannel(@NonNull Channel channel) {
        // The consumer is fed before currentChannel is posted, and both paths end in postValue, so
        // observers see the changes later on the main thread.
        forcedChannelConsumer.accept(channel);
        currentChannel.postValue(channel);
    }

    @NonNull
    LiveData<LiveStreamState> getLiveStreamState() {
        return liveStreamState;
    }

    void setLiveStreamState(@NonNull LiveStreamState liveStreamState) {
        this.liveStreamState.postValue(liveStreamState);
    }

    @NonNull
    LiveData<Collection<LiveTvChannels.LiveTvChannel>> getLiveTvData() {
        // Each call builds a new CombiningLiveData, so separate callers observe separate
        // instances.
        return new CombiningLiveData<Collection<LiveTvChannels.LiveTvChannel>, LiveTvChannels.LiveTvChannel, Collection<LiveTvChannels.LiveTvChannel>>(liveTvData.getUserData(), forcedLiveTvChannel, (collection, forcedChannel) -> {
            // Example: user list [A, B] with forced channel C gives [C, A, B]; a forced channel A,
            // a NullLiveTvChannel or no forced channel yet returns [A, B] as is. The contains
            // check depends on LiveTvChannel.equals.
            if (forcedChannel == null || forcedChannel instanceof NullLiveTvChannel || collection.contains(forcedChannel)) {
                return collection;
            } else {
                // The list is copied so the collection from liveTvData itself is not changed.
                List<LiveTvChannels.LiveTvChannel> l = new ArrayList<>(collection);
                l.add(0, forcedChannel);
                return l;
            }
        }) {
            @Override
            protected boolean skipSetValue(Collection<LiveTvChannels.LiveTvChannel> newValue, LiveTvChannels.LiveTvChannel data) {
                // Returns true only for a null collection; the forced channel argument plays no
                // part.
                return newValue == null;
            }
        };
    }

    @NonNull
    LiveData<Boolean> getPlayerUiVisible() {
        return playerUiVisible;
    }

    void setPlayerUiVisible(boolean isPlayerUiVisible) {
        playerUiVisible.postValue(isPlayerUiVisible);
    }

    @NonNull
    LiveData<Integer> getPlayerTranslation() {
        return playerTranslation;
    }

    void setPlayerTranslation(int playerTranslation) {
        // setValue applies the value immediately, and LiveData requires it to be called on the
        // main thread.
        this.playerTranslation.setValue(playerTranslation);
    }

    @NonNull
    LiveData<Set<String>> getAvailableSubtitles() {
        return availableSubtitles;
    }

    void setAvailableSubtitles(@NonNull Set<String> availableSubtitles) {
        // An equal set posts nothing. getValue does not yet show a posted value that is still
        // pending, so two quick equal calls can both post.
        if (!availableSubtitles.equals(this.availableSubtitles.getValue())) {
            this.availableSubtitles.postValue(availableSubtitles);
        }
    }

    @NonNull
    LiveData<String> getSelectedSubtitle() {
        return selectedSubtitle;
    }

    void setSelectedSubtitle(@Nullable String selectedSubtitle) {
        this.selectedSubtitle.postValue(selectedSubtitle);
    }

    @NonNull
    LiveData<String> getPreferredSubtitle() {
        return preferredSubtitle;
    }

    void setPreferredSubtitle(@Nullable String preferredSubtitle) {
        this.preferredSubtitle.postValue(preferredSubtitle);
    }

    @NonNull
    LiveData<Set<String>> getAvailableAudioTracks() {
        return availableAudioTracks;
    }

    void setAvailableAudioTracks(@NonNull Set<String> availableAudioTracks) {
        // Same equality check as setAvailableSubtitles.
        if (!availableAudioTracks.equals(this.availableAudioTracks.getValue())) {
            this.availableAudioTracks.postValue(availableAudioTracks);
        }
    }

    @NonNull
    LiveData<String> getSelectedAudioTrack() {
        return selectedAudioTrack;
    }

    void setSelectedAudioTrack(@Nullable String selectedAudioTrack) {
        this.selectedAudioTrack.postValue(selectedAudioTrack);
    }

    @NonNull
    LiveData<String> getPreferredAudioTrack() {
        return preferredAudioTrack;
    }

    void setPreferredAudioTrack(@Nullable String preferredAudioTrack) {
        this.preferredAudioTrack.postValue(preferredAudioTrack);
    }

    @NonNull
    LiveData<? extends Collection<QualitySetting>> getQualityConfig() {
        return qualityConfig;
    }

    @NonNull
    public LiveData<Integer> getPreferredMaxBitrate() {
        return preferredMaxBitrate;
    }

    void setBitrateLimit(int maxBitrate) {
        // Posted on every call, even when the value is unchanged.
        this.preferredMaxBitrate.postValue(maxBitrate);
    }

    /**
     * Passes null for both the channel and the permission, so it serves only as a marker.
     */
    private static final class NullLiveTvChannel extends LiveTvChannels.LiveTvChannel {

        NullLiveTvChannel() {
            super(null, null);
        }

    }

}
