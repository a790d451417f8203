/*
 * Translates ExoPlayer callbacks into PlayerState values and forwards state changes, errors and
 * video size changes to whichever client listeners are set. CFDrmPlayer owns one instance,
 * registers it on each new player and also calls triggerPlayerError directly when DRM setup fails.
 * The current state is kept so the IDLE case can tell whether an error came first; most callbacks
 * are empty and exist only to satisfy the listener interfaces.
 */
package de.cyreno.android.player;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.concurrent.atomic.AtomicReference;

class PlayerEventAdapter implements Player.EventListener, VideoListener, VideoRendererEventListener {

    /**
     * Starts at IDLE and is never reset by CFDrmPlayer, so a new play begins from whatever state
     * the last player left.
     */
    private final AtomicReference<PlayerState> playerState = new AtomicReference<>(PlayerState.IDLE);

    /**
     * Each listener may be null, in which case its events are dropped; any of them can be replaced
     * at any time.
     */
    private PlayerStateListener playerStateListener;
    private PlayerErrorListener playerErrorListener;
    private PlayerMediaSizeListener playerMediaSizeListener;

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Writes BUFFERING without notifying the state listener, so clients are not told; the next
        // state set through setPlayerState overrides it, and loading stopping changes nothing.
        if (isLoading) {
            playerState.set(PlayerState.BUFFERING);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, @Player.State int playbackState) {

        switch (playbackState) {

            case Player.STATE_IDLE:
                // Keeps an error visible after ExoPlayer drops to idle: error gives ERROR, the
                // following idle callback leaves ERROR, and only READY, BUFFERING or ENDED replace
                // it.
                if (getPlayerState() != PlayerState.ERROR) {
                    setPlayerState(PlayerState.IDLE);
                }
                break;

            case Player.STATE_READY:
                // READY maps to PLAYING whatever playWhenReady is, so a paused but ready player
                // also reports PLAYING.
                setPlayerState(PlayerState.PLAYING);
                break;

            case Player.STATE_BUFFERING:
                setPlayerState(PlayerState.BUFFERING);
                break;

            case Player.STATE_ENDED:
                setPlayerState(PlayerState.STOPPED);
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        triggerPlayerError(error);
    }

    private PlayerState getPlayerState() {
        return playerState.get();
    }

    private void setPlayerState(PlayerState newPlayerState) {

        // The listener is called on every set, including repeats of the same state.
        playerState.set(newPlayerState);

        if (playerStateListener != null) {
            playerStateListener.onPlayerStateChanged(newPlayerState);
        }
    }

    @Override
    public void onVideoEnabled(DecoderCounters counters) {
    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    @Override
    public void onVideoInputFormatChanged(Format format) {
    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        if (playerMediaSizeListener != null) {
            // Rotation and pixel aspect ratio are dropped; only width and height are forwarded.
            playerMediaSizeListener.onMediaSizeChanged(width, height);
        }
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onRenderedFirstFrame(Surface surface) {
    }

    @Override
    public void onVideoDisabled(DecoderCounters counters) {
    }

    // CUSTOM METHODS

    void setPlayerStateListener(PlayerStateListener playerStateListener) {
        this.playerStateListener = playerStateListener;
    }

    void setPlayerErrorListener(PlayerErrorListener playerErrorListener) {
        this.playerErrorListener = playerErrorListener;
    }

    void setPlayerMediaSizeListener(PlayerMediaSizeListener playerMediaSizeListener) {
        this.playerMediaSizeListener = playerMediaSizeListener;
    }

    void triggerPlayerError(final Exception error) {

        // ERROR is stored and announced to the state listener before the error listener runs.
        setPlayerState(PlayerState.ERROR);

        if (playerErrorListener != null) {
            playerErrorListener.onPlayerError(error);
        }
    }
}
