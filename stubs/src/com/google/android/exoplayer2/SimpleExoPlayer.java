/*
 * Stand-in for the ExoPlayer 2.9 library, which no registry here serves (only 2.14+ is, and that
 * API no longer fits the callers). Only the members the app calls are present; the player loads the
 * manifest of the stream it is given, reports the states a player reports for it and shows nothing.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A player without decoders. prepare() reports BUFFERING and loads the stream's manifest on a
 * background thread: a manifest that can't be loaded or read is reported through onPlayerError
 * followed by IDLE; otherwise the tracks of the manifest are selected (onTracksChanged), the player
 * becomes READY, and a stream that has an end (a static DASH manifest, an HLS playlist with
 * #EXT-X-ENDLIST) reports ENDED once its duration has been played. Changed track selector
 * parameters select the tracks again. Listeners are called on the thread the player was created on.
 */
public class SimpleExoPlayer implements Player {

    private static final int MAX_MANIFEST_BYTES = 4 * 1024 * 1024;

    /** The renderers of the default renderers factory, by track type. */
    private static final int[] RENDERER_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};

    private final Handler handler;
    private final TrackSelector trackSelector;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<VideoListener> videoListeners = new CopyOnWriteArraySet<>();

    @State private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean released;

    /** Bumped by every prepare, stop and release, so that late results of an old load are dropped. */
    private int generation;

    /** Duration in ms of the prepared stream, or null for a live stream. */
    @Nullable private Long durationMs;
    /** The tracks of the prepared stream; null until its manifest is read. */
    @Nullable private BaseMediaSource.StreamInfo streamInfo;
    private TrackSelectionArray trackSelections = new TrackSelectionArray();
    private long playedMs;
    private long playingSinceMs = -1;

    private final Runnable endRunnable = this::onEndReached;

    /**
     * The context and DRM session manager are ignored here; the library uses them to build
     * renderers and to play protected content.
     */
    SimpleExoPlayer(Context context, TrackSelector trackSelector,
                    @Nullable DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
        final Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
        this.trackSelector = trackSelector;
        trackSelector.init(() -> handler.post(this::onTrackSelectionsInvalidated));
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Video listeners are stored but never called in this stub; the library reports video size and
     * rendered frames to them.
     */
    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        updateClock();
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    public TrackSelectionArray getCurrentTrackSelections() {
        return trackSelections;
    }

    public void prepare(MediaSource mediaSource) {
        if (released) {
            return;
        }
        final int loadGeneration = ++generation;
        resetClock();
        durationMs = null;
        clearTracks();
        setPlaybackState(STATE_BUFFERING);
        for (EventListener listener : listeners) {
            listener.onLoadingChanged(true);
        }

        // Only manifest-based sources are accepted here, whereas the library prepares any
        // MediaSource.
        if (!(mediaSource instanceof BaseMediaSource)) {
            onLoadFailed(loadGeneration, new IOException("unsupported media source: " + mediaSource));
            return;
        }
        final BaseMediaSource source = (BaseMediaSource) mediaSource;
        final Thread loader = new Thread(() -> {
            try {
                // Only the manifest is fetched; no media is loaded or decoded, unlike the library.
                final String manifest = load(source.getManifestDataSourceFactory(), new DataSpec(source.getManifestUri()));
                final BaseMediaSource.StreamInfo info = source.parseManifest(manifest);
                handler.post(() -> onLoaded(loadGeneration, info));
            } catch (IOException e) {
                handler.post(() -> onLoadFailed(loadGeneration, e));
            } catch (RuntimeException e) {
                handler.post(() -> onLoadFailed(loadGeneration, new IOException(e)));
            }
        }, "ExoPlayer:Loader");
        loader.setDaemon(true);
        loader.start();
    }

    public void stop() {
        if (released) {
            return;
        }
        generation++;
        resetClock();
        clearTracks();
        if (playbackState != STATE_IDLE) {
            setPlaybackState(STATE_IDLE);
        }
    }

    public void release() {
        generation++;
        released = true;
        resetClock();
        clearTracks();
        playbackState = STATE_IDLE;
        handler.removeCallbacksAndMessages(null);
    }

    private static String load(DataSource.Factory factory, DataSpec dataSpec) throws IOException {
        final DataSource dataSource = factory.createDataSource();
        try {
            dataSource.open(dataSpec);
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            int read;
            while ((read = dataSource.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, read);
                if (out.size() > MAX_MANIFEST_BYTES) {
                    throw new ParserException("manifest too large");
                }
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            dataSource.close();
        }
    }

    private void onLoaded(int loadGeneration, BaseMediaSource.StreamInfo info) {
        if (loadGeneration != generation || released) {
            return;
        }
        durationMs = info.durationMs;
        streamInfo = info;
        selectTracks();
        for (EventListener listener : listeners) {
            listener.onLoadingChanged(false);
        }
        setPlaybackState(STATE_READY);
        updateClock();
    }

    private void onLoadFailed(int loadGeneration, IOException error) {
        if (loadGeneration != generation || released) {
            return;
        }
        resetClock();
        for (EventListener listener : listeners) {
            listener.onLoadingChanged(false);
        }
        final ExoPlaybackException exception = ExoPlaybackException.createForSource(error);
        for (EventListener listener : listeners) {
            listener.onPlayerError(exception);
        }
        setPlaybackState(STATE_IDLE);
    }

    private void onTrackSelectionsInvalidated() {
        if (!released && streamInfo != null) {
            selectTracks();
        }
    }

    /** Maps the stream's groups to the renderers, has the selector choose and reports the result. */
    private void selectTracks() {
        final List<TrackGroup> all = new ArrayList<>();
        final TrackGroupArray[] byRenderer = new TrackGroupArray[RENDERER_TYPES.length];
        for (int i = 0; i < RENDERER_TYPES.length; i++) {
            final List<TrackGroup> groups = streamInfo.getGroups(RENDERER_TYPES[i]);
            byRenderer[i] = new TrackGroupArray(groups.toArray(new TrackGroup[0]));
            all.addAll(groups);
        }
        // Other selectors leave the selection empty here; the library has any TrackSelector
        // choose.
        if (trackSelector instanceof MappingTrackSelector) {
            trackSelections = ((MappingTrackSelector) trackSelector).selectTracks(
                    new MappingTrackSelector.MappedTrackInfo(RENDERER_TYPES.clone(), byRenderer));
        }
        final TrackGroupArray trackGroups = new TrackGroupArray(all.toArray(new TrackGroup[0]));
        for (EventListener listener : listeners) {
            listener.onTracksChanged(trackGroups, trackSelections);
        }
    }

    private void onEndReached() {
        if (released || playbackState != STATE_READY) {
            return;
        }
        resetClock();
        setPlaybackState(STATE_ENDED);
    }

    private void setPlaybackState(@State int state) {
        playbackState = state;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    /** Counts played time while READY and playWhenReady; schedules ENDED for a stream with an end. */
    private void updateClock() {
        final boolean playing = playbackState == STATE_READY && playWhenReady;
        final long now = SystemClock.elapsedRealtime();
        handler.removeCallbacks(endRunnable);
        if (playingSinceMs >= 0) {
            playedMs += now - playingSinceMs;
            playingSinceMs = -1;
        }
        if (playing) {
            playingSinceMs = now;
            if (durationMs != null) {
                // ENDED follows wall-clock time against the manifest duration, not rendered media
                // as in the library: a duration of 60000 ms with 45000 played posts ENDED in 15000
                // ms.
                handler.postDelayed(endRunnable, Math.max(0, durationMs - playedMs));
            }
        }
    }

    private void resetClock() {
        handler.removeCallbacks(endRunnable);
        playedMs = 0;
        playingSinceMs = -1;
    }

    private void clearTracks() {
        streamInfo = null;
        trackSelections = new TrackSelectionArray();
        if (trackSelector instanceof MappingTrackSelector) {
            ((MappingTrackSelector) trackSelector).selectTracks(null);
        }
    }
}
