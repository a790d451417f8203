/*
 * Debug listener that writes each player, video renderer and bandwidth callback it receives to the
 * Android debug log under one tag, including every argument. It keeps no state and changes nothing
 * in playback. CFDrmPlayer creates it only when logging is enabled and registers it only through
 * the player's addListener.
 */
package de.cyreno.android.player;

import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

class EventLogger implements Player.EventListener, VideoRendererEventListener, BandwidthMeter.EventListener {

    /**
     * Uses the player class name so all output can be filtered under one tag.
     */
    private static final String TAG = "CFDrmPlayer";

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        // Logs the raw arrays first, then a SELECTIONS section and a GROUPS section with one line
        // per format.
        Log.d(TAG, "onTracksChanged() called with: trackGroups = [" + trackGroups + "], trackSelections = [" + trackSelections + "]");
        Log.d(TAG, "onTracksChanged: SELECTIONS");
        // getAll holds one entry per renderer, and a renderer with nothing selected has a null
        // entry, hence the check below.
        for (final TrackSelection trackSelection : trackSelections.getAll()) {
            if(trackSelection != null){
                // For each active selection prints the format currently chosen and the reason
                // code, then every format in the group it draws from, i.e. the alternatives
                // adaptive selection can switch between.
                Log.d(TAG, "onTracksChanged: selected: " + trackSelection.getSelectedFormat().toString());
                Log.d(TAG, "onTracksChanged: selected: " + trackSelection.getSelectionReason());
                Log.d(TAG, "onTracksChanged: available:");
                for (int i = 0; i < trackSelection.getTrackGroup().length; i++) {
                    Log.d(TAG, "onTracksChanged: " + trackSelection.getTrackGroup().getFormat(i).toString());
                }
            }
        }

        Log.d(TAG, "onTracksChanged: GROUPS");
        // Lists every available track group by index with all its formats, whether selected or
        // not.
        for(int i=0; i < trackGroups.length; i++) {
            final TrackGroup group = trackGroups.get(i);
            Log.d(TAG, "onTracksChanged: GROUP " + i);
            for (int j = 0; j < group.length; j++) {
                Log.d(TAG, "onTracksChanged: " + group.getFormat(j));
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // A true value here is what PlayerEventAdapter turns into BUFFERING.
        Log.d(TAG, "onLoadingChanged() called with: isLoading = [" + isLoading + "]");
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // playbackState is logged as its raw integer constant, not as a name.
        Log.d(TAG, "onPlayerStateChanged() called with: playWhenReady = [" + playWhenReady + "], playbackState = [" + playbackState + "]");
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Only logs; clients receive errors through PlayerEventAdapter instead.
        Log.d(TAG, "onPlayerError() called with: error = [" + error + "]");
    }

    @Override
    public void onVideoEnabled(DecoderCounters counters) {
        Log.d(TAG, "onVideoEnabled() called with: counters = [" + counters + "]");
    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        Log.d(TAG, "onVideoDecoderInitialized() called with: decoderName = [" + decoderName + "], initializedTimestampMs = [" + initializedTimestampMs + "], initializationDurationMs = [" + initializationDurationMs + "]");
    }

    @Override
    public void onVideoInputFormatChanged(Format format) {
        Log.d(TAG, "onVideoInputFormatChanged() called with: format = [" + format + "]");
    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {
        Log.d(TAG, "onDroppedFrames() called with: count = [" + count + "], elapsedMs = [" + elapsedMs + "]");
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Log.d(TAG, "onVideoSizeChanged() called with: width = [" + width + "], height = [" + height + "], unappliedRotationDegrees = [" + unappliedRotationDegrees + "], pixelWidthHeightRatio = [" + pixelWidthHeightRatio + "]");
    }

    @Override
    public void onRenderedFirstFrame(Surface surface) {
        Log.d(TAG, "onRenderedFirstFrame() called with: surface = [" + surface + "]");
    }

    @Override
    public void onVideoDisabled(DecoderCounters counters) {
        Log.d(TAG, "onVideoDisabled() called with: counters = [" + counters + "]");
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
        Log.d(TAG, "onBandwidthSample() called with: elapsedMs = [" + elapsedMs + "], bytes = [" + bytes + "], bitrate = [" + bitrate + "]");
    }
}
