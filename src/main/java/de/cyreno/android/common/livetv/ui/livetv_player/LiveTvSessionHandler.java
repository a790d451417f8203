/*
 * Keeps a server-side viewing session alive for the current live stream by reacting to stream
 * states posted in LiveTvPlayerViewModel. When the state becomes PLAYING for a stream that asks
 * for session monitoring, it sends a START call, then chains PING calls with the returned session
 * id. STOPPED or ERROR sends STOP. Ping replies are compared with the stored session, and a
 * changed session or repeated failures are reported through OnSessionEventsListener. init needs
 * activity to be set, and setCurrentChannel must be called before PLAYING is observed, since
 * onStreamStateChanged reads the current channel.
 */
package de.cyreno.android.common.livetv.ui.livetv_player;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.LiveStream;
import de.cyreno.android.api.models.LiveTvSession;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.helper.Futures;
import de.cyreno.android.common.livetv.ui.LiveStreamState;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import java8.util.concurrent.CompletableFuture;

@SuppressWarnings({"ResultOfMethodCallIgnored", "UnstableApiUsage"})
public class LiveTvSessionHandler implements DefaultLifecycleObserver {

    // Must be set before init, which throws otherwise; it also owns the observation and the
    // lifecycle registration.
    AppCompatActivity activity;
    CFApi api;

    private Channel currentChannel;
    private LiveStream currentLiveStream;

    private LiveTvSession currentSessionData;
    // Written inside future callbacks and read in onStreamStateChanged, and volatile makes those
    // writes visible across threads.
    private volatile String currentTrackingChannelId;
    private volatile LiveTvSessionHandler.TRACKING_STATE trackingState;

    @Nullable
    private OnSessionEventsListener onSessionEventsListener;

    // Counts consecutive failed responses; each successful START or PING resets it to 0, and
    // onTrackingResponseFailed reads and increments it.
    private int missedPings;
    // Latest scheduled ping, replaced on every ping() call and cancelled on stop, session change
    // and destroy.
    @Nullable
    private CompletableFuture<LiveTvSession> pingFuture;

    protected void init() {
        if (activity == null) {
            throw new IllegalStateException("this bean must be attached to compat UI components");
        }

        trackingState = LiveTvSessionHandler.TRACKING_STATE.STOPPED;

        LiveTvPlayerViewModel viewModel = ViewModelProviders.of(activity).get(LiveTvPlayerViewModel.class);
        // Observed with the activity as owner, so updates stop once it is destroyed.
        viewModel.getLiveStreamState().observe(activity, this::onStreamStateChanged);

        // Registers for onDestroy, which stops tracking.
        activity.getLifecycle().addObserver(this);
    }

    void setCurrentChannel(@NonNull Channel channel, @NonNull LiveStream liveStream) {
        this.currentChannel = channel;
        this.currentLiveStream = liveStream;
    }

    private void onStreamStateChanged(LiveStreamState liveStreamState) {
        // Starts when playing and either not yet tracking or tracking another channel id; other
        // states such as buffering leave tracking as it is.
        if ((liveStreamState == LiveStreamState.PLAYING) && (trackingState != LiveTvSessionHandler.TRACKING_STATE.TRACKING ||
                !currentChannel.getId().equals(currentTrackingChannelId))) {
            startTracking();
        }
        else if (liveStreamState == LiveStreamState.STOPPED || liveStreamState == LiveStreamState.ERROR) {
            stopTracking();
        }
    }

    private CompletableFuture<Void> startTracking() {
        Log.d("StreamSessionHandler", "startTracking() called with: ");

        if (trackingState == LiveTvSessionHandler.TRACKING_STATE.TRACKING) {
            // Restart path: STOP completes and sets the state to STOPPED, then startTracking runs
            // again and sends START.
            return stopTracking().thenCompose(aVoid -> startTracking());
        }
        else {
            if (currentLiveStream != null && currentLiveStream.isMonitorSession()) {
                // On failure missedPings is set to 1, so onTrackingResponseFailed sees 1, raises
                // it to 2 and notifies the listener at once. The state is still STOPPED, so with
                // no listener no ping follows.
                return makeSessionCall(LiveTvSessionHandler.ACTION.START).handle((session, exception) -> {
                    if (exception != null) {
                        missedPings = 1;
                        onTrackingResponseFailed();
                    }
                    else {
                        currentSessionData = session;
                        Channel channel = currentChannel;
                        // The channel is read when the response arrives, not when START was sent.
                        currentTrackingChannelId = channel != null ? channel.getId() : null;
                        trackingState = LiveTvSessionHandler.TRACKING_STATE.TRACKING;
                        missedPings = 0;
                        ping();
                    }

                    return null;
                });
            }
            else {
                Log.d("StreamSessionHandler", "startTracking: tracking skipped for this stream");
                return CompletableFuture.completedFuture(null);
            }
        }
    }

    private void ping() {
        // Futures.delay with 20 seconds puts at least that long between the previous response and
        // the next PING request.
        pingFuture = Futures.delay(20, TimeUnit.SECONDS, () -> {
            Log.d("StreamSessionHandler", "ping() called with: ");
            // currentSessionData is set by a successful START before the first ping, so it is
            // non-null here.
            return makeSessionCall(LiveTvSessionHandler.ACTION.PING, currentSessionData.getId());
        }).whenComplete((session1, exception) -> {
            // A cancelled ping, from stop, session change or destroy, ends the chain without any
            // callback.
            if (!Futures.isCanceled(exception)) {
                if (exception != null) {
                    onTrackingResponseFailed();
                }
                else if (session1 != null && session1.equals(currentSessionData)){
                    missedPings = 0;
                    ping();
                }
                else {
                    // A null or different session is reported as a changed id, which cancels
                    // pingFuture and schedules no further ping.
                    onSessionIdChanged();
                }
            }
        });
    }

    @Nullable
    public String stopLocalTracking() {
        Log.d("StreamSessionHandler", "stopLocalTracking() called");

        if (trackingState != LiveTvSessionHandler.TRACKING_STATE.TRACKING) {
            return null;
        }

        Futures.cancel(pingFuture);
        trackingState = LiveTvSessionHandler.TRACKING_STATE.STOPPED;
        currentTrackingChannelId = null;

        return (currentSessionData != null ? currentSessionData.getId() : null);
    }

    private CompletableFuture<Void> stopTracking() {
        Log.d("StreamSessionHandler", "stopTracking() called with: ");

        if (trackingState != LiveTvSessionHandler.TRACKING_STATE.TRACKING) {
            return CompletableFuture.completedFuture(null);
        }

        Futures.cancel(pingFuture);
        // An empty id is sent when no session data exists.
        String sessionId = currentSessionData == null ? "" : currentSessionData.getId();
        // A failed STOP is mapped to null, so the state still becomes STOPPED.
        return makeSessionCall(LiveTvSessionHandler.ACTION.STOP, sessionId).exceptionally(t -> null).thenApply(session -> {
            trackingState = LiveTvSessionHandler.TRACKING_STATE.STOPPED;
            currentTrackingChannelId = null;
            return null;
        });
    }

    private CompletableFuture<LiveTvSession> makeSessionCall(@NonNull LiveTvSessionHandler.ACTION action) {
        return makeSessionCall(action, null);
    }

    private CompletableFuture<LiveTvSession> makeSessionCall(@NonNull LiveTvSessionHandler.ACTION action, @Nullable String sessionId) {
        Log.d("StreamSessionHandler", "makeSessionCall() called with: action = [" + action + "], sessionId = [" + sessionId + "]");
        // The action goes out in lower case, so PING becomes "ping"; Locale.ROOT keeps this
        // independent of the device language.
        return api.methods().postLiveTvSession(action.toString().toLowerCase(Locale.ROOT), sessionId).thenApply(LiveTvSession.SingleWrapper::getSession);
    }

    protected void onSessionIdChanged() {
        Futures.cancel(pingFuture);
        if (onSessionEventsListener != null) {
            onSessionEventsListener.onSessionIdChanged();
        }
    }

    protected void onTrackingResponseFailed() {
        // Post-increment: the listener fires only when the count was exactly 1, which is the
        // second failure in a row (0 to 1 pings again, 1 to 2 notifies). With no listener, or from
        // the third failure on, it pings again while still tracking.
        if (missedPings++ == 1 && onSessionEventsListener != null) {
            onSessionEventsListener.onSessionResponseFailed();
        }
        else if (trackingState == LiveTvSessionHandler.TRACKING_STATE.TRACKING) {
            ping();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // STOP is sent asynchronously; the listener is dropped at once, so later session events
        // are not delivered.
        stopTracking();
        onSessionEventsListener = null;
        Futures.cancel(pingFuture);
    }

    void setOnSessionEventsListener(OnSessionEventsListener onSessionEventsListener) {
        this.onSessionEventsListener = onSessionEventsListener;
    }

    public interface OnSessionEventsListener {
        void onSessionIdChanged();

        void onSessionResponseFailed();
    }

    enum TRACKING_STATE {
        TRACKING,
        STOPPED,
    }

    // Each name is lower-cased into the action string by makeSessionCall.
    enum ACTION {
        START,
        PING,
        STOP,
    }

}
