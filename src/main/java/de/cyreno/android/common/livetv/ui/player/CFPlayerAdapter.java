/*
 * Implements the stream-independent part of PlayerAdapter on top of a CFDrmPlayer and an ExoPlayer
 * PlayerView, so subclasses only supply playChannelStream. createPlayerView must run first. It
 * builds the view inside the given parent, creates the player and routes the player's error and
 * state callbacks back into this adapter, which forwards them to whatever listeners the host has
 * set. While no player exists, the track, subtitle, bitrate and stop calls do nothing or return
 * empty or null values. destroyPlayerView tears everything down, so a later createPlayerView
 * starts fresh.
 */
package de.cyreno.android.common.livetv.ui.player;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import de.cyreno.android.common.R;
import de.cyreno.android.common.livetv.ui.LiveStreamState;
import de.cyreno.android.player.CFDrmPlayer;
import de.cyreno.android.player.PlayerState;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import java8.util.function.Consumer;

abstract class CFPlayerAdapter implements PlayerAdapter {

    /**
     * Non-null only between createPlayerView and destroyPlayerView; it is protected so subclasses
     * can start playback on it.
     */
    protected @Nullable CFDrmPlayer player;

    private PlayerView playerView;
    /**
     * Stream type key this adapter accepts; canRenderStreamTypes matches it exactly against the
     * offered list.
     */
    private final String streamType;
    private ViewGroup container;

    private @Nullable Consumer<LiveStreamState> stateListener;
    private @Nullable Consumer<Exception> errorListener;

    CFPlayerAdapter(final String streamType) {
        this.streamType = streamType;
    }

    @Override
    public void createPlayerView(final ViewGroup parent, final Context context) {
        this.container = parent;

        playerView = new PlayerView(context);
        // The view shows only video, with no on-screen controls and no artwork.
        playerView.setUseController(false);
        playerView.setUseArtwork(false);

        // Scales the video to fit inside the parent while keeping its aspect ratio.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

        parent.addView(playerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // create Player
        player = new CFDrmPlayer(context, context.getResources().getBoolean(R.bool.debug));
        // The callbacks are method references into this adapter, so listeners can be swapped later
        // without registering anything new on the player.
        player.setPlayerErrorListener(this::onPlayerError);
        player.setPlayerStateListener(this::onPlayerStateChanged);
        player.setPlayerView(playerView);
    }

    @Override
    public void destroyPlayerView() {
        // The player reference doubles as the "view created" flag, so a second call, or a call
        // before createPlayerView, does nothing.
        if (player != null) {
            // The player is detached from the view first, then the view is removed from the
            // container, and only then is the player released.
            playerView.setPlayer(null);
            container.removeAllViews();
            player.release();
            player = null;
            playerView = null;
            container = null;
        }
    }

    @Override
    public @Nullable String canRenderStreamTypes(final List<String> streamTypes) {
        // Returns the matching entry from the list itself. For example, given ["hls2","dash"], a
        // dash adapter finds index 1 and returns "dash"; for a list without its type it returns
        // null.
        final int i = streamTypes.indexOf(streamType);
        if (i != -1) {
            return streamTypes.get(i);
        }

        return null;
    }

    @Override
    public void stopPlayback() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void setLiveStreamStateListener(final @Nullable Consumer<LiveStreamState> listener) {
        stateListener = listener;
    }

    @Override
    public void setErrorListener(final @Nullable Consumer<Exception> listener) {
        errorListener = listener;
    }

    @Override
    public @NonNull Set<String> getAvailableSubtitles() {
        return player == null ? Collections.emptySet() : player.getAvailableSubtitles();
    }

    @Override
    public @Nullable String getSelectedSubtitle() {
        return player == null ? null : player.getSelectedSubtitle();
    }

    @Override
    public void setActiveSubtitle(final @Nullable String code) {
        if (player != null) {
            player.setActiveSubtitle(code);
        }
    }

    @Override
    public @NonNull Set<String> getAvailableAudioTracks() {
        return player == null ? Collections.emptySet() : player.getAvailableAudioTracks();
    }

    @Override
    public @Nullable String getSelectedAudioTrack() {
        return player == null ? null : player.getSelectedAudioTrack();
    }

    @Override
    public void setActiveAudioTrack(final @Nullable String code) {
        if (player != null) {
            player.setActiveAudioTrack(code);
        }
    }

    @Override
    public void setMaxBitrate(final @IntRange(from = -1) int maxBitrate) {
        if (player != null) {
            player.setBitrateLimit(maxBitrate);
        }
    }

    /**
     * Player errors reach the host only through this method; with no listener set they are
     * dropped.
     */
    private void onPlayerError(final Exception e) {
        if (errorListener != null) {
            errorListener.accept(e);
        }
    }

    /**
     * Maps player states one to one onto LiveStreamState; nothing is sent while no listener is
     * set.
     */
    private void onPlayerStateChanged(final PlayerState playerState) {
        if (stateListener == null) {
            return;
        }

        final LiveStreamState liveStreamState;
        switch (playerState) {
            case IDLE:      liveStreamState = LiveStreamState.IDLE;      break;
            case BUFFERING: liveStreamState = LiveStreamState.BUFFERING; break;
            case PLAYING:   liveStreamState = LiveStreamState.PLAYING;   break;
            case STOPPED:   liveStreamState = LiveStreamState.STOPPED;   break;
            // ERROR sends no state, so the host learns of the failure once, through the error
            // listener.
            case ERROR:     return; // handled by onPlayerError
            // Any other player state is reported as IDLE.
            default:        liveStreamState = LiveStreamState.IDLE;      break;
        }
        stateListener.accept(liveStreamState);
    }
}
