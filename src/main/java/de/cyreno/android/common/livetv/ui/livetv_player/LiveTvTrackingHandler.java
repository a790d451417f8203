/*
 * Sends start and stop analytics events for live TV playback, tagging each with the current
 * channel and broadcast. init subscribes to the activity's LiveTvPlayerViewModel. A channel change
 * resets the broadcast and switches to a CurrentChannelBroadcast feed whose values update
 * currentBroadcast, and stream state changes drive onStreamStateChanged. A session is open while
 * lastVideoStreamStart is nonzero: trackStreamStart sets it, and trackStreamStop reports the
 * elapsed seconds and resets it to zero. activity and broadcastsLoader must be set before init is
 * called.
 */
package de.cyreno.android.common.livetv.ui.livetv_player;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProviders;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.epg.data.BroadcastsLoader;
import de.cyreno.android.common.epg.data.CurrentChannelBroadcast;
import de.cyreno.android.common.livetv.ui.LiveStreamState;
import de.cyreno.android.common.tracking.TrackingALCKt;
import de.cyreno.android.common.tracking.events.ActionEvent;

import java.util.HashMap;

import java8.util.Optional;
import java8.util.function.Functions;

class LiveTvTrackingHandler {
    AppCompatActivity            activity;
    BroadcastsLoader             broadcastsLoader;
    @Nullable
    private Channel              currentChannel;
    @Nullable
    private Broadcast            currentBroadcast;
    private long                 lastVideoStreamStart;
    @Nullable
    private LiveStreamState      currentLiveStreamState;

    void init() {
        // activity serves both for the ViewModel lookup and as the LifecycleOwner of both
        // observers.
        if (activity == null) {
            throw new IllegalStateException("this bean must be injected into a compat UI component");
        }

        LiveTvPlayerViewModel viewModel = ViewModelProviders.of(activity).get(LiveTvPlayerViewModel.class);

        Transformations.switchMap(
                viewModel.getCurrentChannel(),
                channel -> {
                    currentChannel = channel;
                    // Cleared so that events sent before the new channel's broadcast arrives don't
                    // carry the previous channel's broadcast ids.
                    currentBroadcast = null;

                    return new CurrentChannelBroadcast(channel,
                            (channel1, interval) ->
                                    broadcastsLoader.getBroadcasts(channel, interval).thenApply(Functions.identity()));
                }).observe(activity, currentBroadcast -> LiveTvTrackingHandler.this.currentBroadcast = currentBroadcast);

        viewModel.getLiveStreamState().observe(activity, this::onStreamStateChanged);
    }

    private void onStreamStateChanged(LiveStreamState liveStreamState) {
        // Leaving PLAYING or BUFFERING for any other state closes the session, so a switch between
        // those two keeps the same session open.
        if ((currentLiveStreamState == LiveStreamState.PLAYING || currentLiveStreamState == LiveStreamState.BUFFERING)
                && liveStreamState != LiveStreamState.PLAYING && liveStreamState != LiveStreamState.BUFFERING) {
            trackStreamStop();
        }
        switch (liveStreamState) {
            case PLAYING:
                // Prevents a second start while a session is open: PLAYING, then BUFFERING, then
                // PLAYING sends no stop (both states are in the open set) and no new start
                // (lastVideoStreamStart is still nonzero).
                if (lastVideoStreamStart == 0) trackStreamStart();
                break;
            case ERROR:
            case STOPPED:
                // Going from PLAYING to STOPPED reaches trackStreamStop twice, once above and once
                // here; the second call returns early because lastVideoStreamStart is already
                // zero, so only one stop event is sent.
                trackStreamStop();
                break;
            default:
                break;
        }
        // Stored only after handling, so the check at the top compares against the previous state.
        currentLiveStreamState = liveStreamState;
    }

    private void trackStreamStart() {
        Log.d("LiveTvTrackingHandler", "trackStreamStart() called");

        // Doubles as the open-session flag; zero means no session.
        lastVideoStreamStart = System.currentTimeMillis();

        HashMap<String, String> data = getTrackingParams();
        TrackingALCKt.sendEvent(new ActionEvent(R.array.livetv_start_playing, data));
    }

    private void trackStreamStop() {
        Log.d("LiveTvTrackingHandler", "trackStreamStop() called");

        // No stop event without a matching start, e.g. ERROR or STOPPED before any PLAYING.
        if (lastVideoStreamStart == 0) return;

        HashMap<String, String> data = getTrackingParams();
        // Whole seconds, truncated: a session of 2,900 ms reports "2".
        data.put("duration", String.valueOf((System.currentTimeMillis() - lastVideoStreamStart) / 1000));

        TrackingALCKt.sendEvent(new ActionEvent(R.array.livetv_stop_playing, data));

        lastVideoStreamStart = 0;
    }

    /**
     * Returns a fresh map on each call, so trackStreamStop can add duration to it. Keys are left
     * out, not set empty, when the channel or broadcast is unknown.
     */
    private HashMap<String, String> getTrackingParams() {
        HashMap<String, String> data = new HashMap<>();
        Optional.ofNullable(currentChannel).ifPresent(channel -> data.put("channel_id", channel.getId()));
        Optional.ofNullable(currentBroadcast).ifPresent(b -> {
            data.put("show_id", b.getShowId());
            data.put("broadcast_id", b.getId());
        });

        return data;
    }
}
