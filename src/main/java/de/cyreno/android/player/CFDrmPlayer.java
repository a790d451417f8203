/*
 * Wraps one ExoPlayer instance at a time around a LiveStream. play builds a track selector, data
 * source factories and a player whose DRM session manager and media source both come from the
 * stream, then prepares the player and attaches it to any PlayerView set earlier. Playback events
 * reach client listeners through one long-lived PlayerEventAdapter, plus an EventLogger when
 * logging is on. The track selector made by play is shared state read by setBitrateLimit, the
 * language setters and the track queries, so those calls only act after play. release clears the
 * player, view, selector and bitrate limit.
 */
package de.cyreno.android.player;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.regex.Pattern;

import java8.util.Objects;
import java8.util.Optional;
import java8.util.function.Predicate;
import java8.util.stream.Collectors;
import java8.util.stream.IntStreams;
import java8.util.stream.Stream;

/**
 * DRM capable video player for live streams.
 *
 * @see de.cyreno.android.player.LiveStream
 */
public class CFDrmPlayer {

    /**
     * Matches a language that is exactly a single hyphen; filterTrackLanguage rejects such tracks,
     * so "-" never appears in the track results while "de" or "en" pass.
     */
    private static final Pattern TRACK_LANGUAGE_FILTER = Pattern.compile("(^-$)");

    /**
     * Used with matches(), so the whole sample MIME type must equal application/ttml+xml; any
     * other subtitle format is neither listed nor reported as selected.
     */
    private static final Pattern MIME_SUBTITLES = Pattern.compile("application/ttml\\+xml");

    /**
     * Compared against the container MIME type rather than the sample MIME type, and must match in
     * full.
     */
    private static final Pattern MIME_AUDIO_TRACKS = Pattern.compile("audio/mp4"); // Filter for accepted audio track containers

    /**
     * Static, so every CFDrmPlayer instance shares one bandwidth estimate; it is handed only to
     * the media data source factory, so segment loads feed it while manifest loads do not.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();

    private final Context context;

    /**
     * Outlives each player, so listeners set before play stay attached across successive plays.
     */
    private final PlayerEventAdapter eventAdapter;

    /**
     * Null when logging is disabled; every use is guarded by enableLogging.
     */
    private final EventLogger eventLogger;

    /**
     * ExoPlayer Track Selector.
     * <p>
     * Used to select a bitrate/quality and tracks for the playback.
     *
     * @see #setBitrateLimit(int)
     */
    @Nullable
    private DefaultTrackSelector trackSelector;

    /**
     * Last limit applied through setBitrateLimit: 0 after construction or release, -1 after a
     * non-positive limit, otherwise bits per second; play reapplies it only when positive.
     */
    private int maxBitrate;

    /**
     * Null before the first play, after release, and after a play that failed with
     * UnsupportedDrmException.
     */
    @Nullable
    private SimpleExoPlayer player;

    /**
     * Attached only at the end of play, so setting a view while a player runs has no effect until
     * the next play.
     */
    @Nullable
    private PlayerView playerView;

    private boolean enableLogging;

    public CFDrmPlayer(Context context, boolean enableLogging) {

        this.context = context;
        this.enableLogging = enableLogging;

        eventAdapter = new PlayerEventAdapter();
        eventLogger = enableLogging ? new EventLogger() : null;
    }

    public void play(final LiveStream liveStream) {

        // Releasing the previous player here lets play be called again to switch streams without
        // an explicit release first.
        if (player != null) {
            player.release();
            player = null;
        }

        final TrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();

        // A fresh selector on every play discards audio and subtitle language preferences set on
        // the previous one; only maxBitrate is carried over below.
        trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);

        final LoadControl loadControl = new DefaultLoadControl();

        final String userAgent = Util.getUserAgent(context, context.getPackageName());

        // No bandwidth meter here, so manifest downloads do not affect the adaptive bitrate
        // estimate.
        final DataSource.Factory manifestDataSourceFactory = new DefaultDataSourceFactory(context, userAgent, null);

        final DataSource.Factory mediaDataSourceFactory = new DefaultDataSourceFactory(context, userAgent, BANDWIDTH_METER);

        // Used only by the stream's DRM session manager, e.g. for licence requests in
        // DashWidevineLiveStream, and shares the same user agent.
        final HttpDataSource.Factory dataStreamFactory = new DefaultHttpDataSourceFactory(userAgent, null);

        try {
            // Streams without DRM return null for the session manager. If the DRM scheme cannot be
            // created, the exception goes to the error listener, the state becomes ERROR and play
            // returns with player still null.
            player = ExoPlayerFactory.newSimpleInstance(context, new DefaultRenderersFactory(context), trackSelector, loadControl, liveStream.getDrmSessionManager(dataStreamFactory));
        } catch (UnsupportedDrmException e) {
            eventAdapter.triggerPlayerError(e);
            return;
        }

        player.addListener(eventAdapter);
        player.addVideoListener(eventAdapter);

        // HLS streams ignore the manifest factory and load everything through the metered media
        // factory.
        final MediaSource videoSource = liveStream.getVideoSource(manifestDataSourceFactory, mediaDataSourceFactory);

        // Restrict to previously set bitrate
        if (maxBitrate > 0) {
            // trackSelector already refers to the new selector here, so the limit lands on it; -1
            // is skipped because the new selector has no limit anyway.
            setBitrateLimit(maxBitrate);
        }

        if (enableLogging) {
            player.addListener(eventLogger);
        }

        // Set before prepare so playback starts as soon as enough data is buffered, without a
        // separate start call.
        player.setPlayWhenReady(true);
        player.prepare(videoSource);

        if (playerView != null) {
            playerView.setPlayer(player);
        }
    }

    /**
     * Stops the playback of the video.
     *
     * @see #play(LiveStream)
     */
    public void stop() {

        // Only stops; the player object and its listeners remain until release or the next play.
        if (player != null) {
            player.stop();
        }
    }

    public void setPlayerStateListener(PlayerStateListener playerStateListener) {
        eventAdapter.setPlayerStateListener(playerStateListener);
    }

    public void setPlayerErrorListener(PlayerErrorListener playerErrorListener) {
        eventAdapter.setPlayerErrorListener(playerErrorListener);
    }

    public void setPlayerMediaSizeListener(PlayerMediaSizeListener playerMediaSizeListener) {
        eventAdapter.setPlayerMediaSizeListener(playerMediaSizeListener);
    }

    /**
     * Releases allocated resources.
     *
     * @see #stop()
     */
    public void release() {

        // With no player the whole method does nothing, so a view set before any play survives a
        // release.
        if (player != null) {

            player.removeListener(eventAdapter);
            player.release();

            if (enableLogging) {
                player.removeListener(eventLogger);
            }

            player.removeVideoListener(eventAdapter);
            player = null;
            // A PlayerView must be set again before the next play to be attached.
            playerView = null;
            trackSelector = null;
            // Resetting to 0 makes the next play start without a bitrate limit.
            maxBitrate = 0;
        }
    }

    public void setPlayerView(@Nullable PlayerView playerView) {
        this.playerView = playerView;
    }

    /**
     * Sets a new bitrate limitation.<br>
     * Only applied and remembered if a {@code trackSelector} is already initialized,
     * i.e. after {@link #play(LiveStream)} has been called.
     * <p>
     * Passing a value below or equal to 0 means 'no limit'.
     *
     * @param maxBitrate max. video bitrate in bits/second for video playback or <= 0 for no limit
     */
    public void setBitrateLimit(int maxBitrate) {

        // Maps every non-positive value, e.g. 0 or -500, to -1 before it reaches the selector.
        if (maxBitrate <= 0) {
            maxBitrate = -1;
        }

        // Example: setBitrateLimit(2000000) then play() plays without a limit, while play() then
        // setBitrateLimit(2000000) limits this play and later ones until release.
        if (trackSelector != null) {
            // buildUpon starts from the current parameters, so language preferences already set
            // survive the bitrate change.
            final DefaultTrackSelector.ParametersBuilder builder = trackSelector.getParameters().buildUpon();
            builder.setMaxVideoBitrate(maxBitrate);
            trackSelector.setParameters(builder);

            this.maxBitrate = maxBitrate;
        }
    }

    /**
     * @param trackType type, e.g. {@link C#TRACK_TYPE_AUDIO}/{@link C#TRACK_TYPE_TEXT}
     * @param mimeFilter format based filter
     * @return available tracks matching the filter
     */
    @NonNull
    private Set<String> filterAvailableTracks(int trackType, @NonNull Predicate<Format> mimeFilter) {

        // Yields an empty set when there is no selector, when mapped track info is still null
        // because tracks are not known yet, or when no renderer has the requested type. Only the
        // first renderer of that type is inspected; all its track groups are flattened, each
        // format filtered by MIME and language, and duplicates collapse, e.g. two English
        // renditions at different bitrates give one "en".
        return Optional
                .ofNullable(trackSelector)
                .map(DefaultTrackSelector::getCurrentMappedTrackInfo)
                .flatMap((MappingTrackSelector.MappedTrackInfo mappedTrackInfo) -> IntStreams.range(0, mappedTrackInfo.getRendererCount())
                        .filter((rendererIndex) -> mappedTrackInfo.getRendererType(rendererIndex) == trackType)
                        .mapToObj(mappedTrackInfo::getTrackGroups)
                        .findFirst())
                .map((TrackGroupArray trackInfos) -> IntStreams.range(0, trackInfos.length)
                        .mapToObj(trackInfos::get)
                        .flatMap((TrackGroup trackGroup) -> IntStreams.range(0, trackGroup.length)
                                .mapToObj(trackGroup::getFormat)
                                .filter(mimeFilter)
                                .map((Format format) -> format.language)
                                .filter(this::filterTrackLanguage)))
                .map((Stream<String> s) -> s.collect(Collectors.toSet()))
                .orElse(Collections.emptySet());
    }

    @Nullable
    private String getSelectedTrack(@NonNull Predicate<Format> formatFilter) {

        // Walks the current selection of every renderer, skipping null entries for renderers with
        // nothing selected, and checks all formats in each selection, not only the one playing;
        // the first format passing both checks gives the language, or null when there is no player
        // or no match.
        return Optional
                .ofNullable(player)
                .map(SimpleExoPlayer::getCurrentTrackSelections)
                .flatMap((TrackSelectionArray trackSelectionArray) -> IntStreams.range(0, trackSelectionArray.length)
                        .mapToObj(trackSelectionArray::get)
                        .filter(Objects::nonNull)
                        .flatMap((TrackSelection trackSelection) -> IntStreams.range(0, trackSelection.length())
                                .mapToObj(trackSelection::getFormat))
                        .filter(formatFilter)
                        .map((Format track) -> track.language)
                        .filter(this::filterTrackLanguage)
                        .findFirst())
                .orElse(null);
    }

    private boolean filterTrackLanguage(@Nullable String trackLanguage) {
        // Rejects null, empty and a lone hyphen, e.g. "en" passes and "-" does not.
        return !TextUtils.isEmpty(trackLanguage) && !TRACK_LANGUAGE_FILTER.matcher(trackLanguage).matches();
    }

    @NonNull
    public Set<String> getAvailableSubtitles() {
        // A text track qualifies only with a non-null language and a TTML sample MIME type.
        return filterAvailableTracks(C.TRACK_TYPE_TEXT, (Format format) -> format.sampleMimeType != null && format.language != null && MIME_SUBTITLES.matcher(format.sampleMimeType).matches());
    }

    @Nullable
    public String getSelectedSubtitle() {
        return getSelectedTrack((Format format) -> format.sampleMimeType != null && MIME_SUBTITLES.matcher(format.sampleMimeType).matches());
    }

    public void setActiveSubtitle(@Nullable String trackLanguage) {

        if (trackSelector != null) {
            final DefaultTrackSelector.ParametersBuilder builder = trackSelector.getParameters().buildUpon();
            // Stores only a language preference on the current selector, so the next play, which
            // builds a new selector, loses it.
            builder.setPreferredTextLanguage(trackLanguage);
            trackSelector.setParameters(builder);
        }
    }

    @NonNull
    public Set<String> getAvailableAudioTracks() {
        // Audio tracks are matched on their container MIME type, so any audio/mp4 rendition
        // qualifies whatever codec it carries.
        return filterAvailableTracks(C.TRACK_TYPE_AUDIO, (Format format) -> format.containerMimeType != null && MIME_AUDIO_TRACKS.matcher(format.containerMimeType).matches());
    }

    @Nullable
    public String getSelectedAudioTrack() {
        return getSelectedTrack((Format format) -> format.containerMimeType != null && MIME_AUDIO_TRACKS.matcher(format.containerMimeType).matches());
    }

    public void setActiveAudioTrack(@Nullable String trackLanguage) {

        if (trackSelector != null) {
            final DefaultTrackSelector.ParametersBuilder builder = trackSelector.getParameters().buildUpon();
            // Like subtitles, this preference lives only on the current selector and is not kept
            // across play.
            builder.setPreferredAudioLanguage(trackLanguage);
            trackSelector.setParameters(builder);
        }
    }
}
