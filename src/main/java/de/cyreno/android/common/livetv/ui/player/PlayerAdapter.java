/*
 * Contract between the live TV screen and a concrete player. It covers creating and destroying the
 * player view, checking whether a stream type can be rendered, playing or stopping a channel,
 * reporting state and errors through listeners, and choosing subtitles, audio tracks and a bitrate
 * cap.
 */
package de.cyreno.android.common.livetv.ui.player;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.LiveStream;
import de.cyreno.android.common.livetv.ui.LiveStreamState;

import java.util.List;
import java.util.Set;

import java8.util.function.Consumer;

public interface PlayerAdapter {

    void createPlayerView(ViewGroup parent, Context context);

    void destroyPlayerView();

    void playChannelStream(LiveStream channelInfo);

    /**
     * Returns the entry from the given list that this adapter can play, or null when it can play
     * none of them.
     */
    @Nullable String canRenderStreamTypes(List<String> streamTypes);

    void stopPlayback();

    void setLiveStreamStateListener(@Nullable Consumer<LiveStreamState> listener);

    void setErrorListener(@Nullable Consumer<Exception> listener);

    @NonNull Set<String> getAvailableSubtitles();

    @Nullable String getSelectedSubtitle();

    void setActiveSubtitle(@Nullable String code);

    @NonNull Set<String> getAvailableAudioTracks();

    @Nullable String getSelectedAudioTrack();

    void setActiveAudioTrack(@Nullable String code);

    /** limits the maximum Bitrate */
    void setMaxBitrate(@IntRange(from = -1) int maxBitrate);
}
