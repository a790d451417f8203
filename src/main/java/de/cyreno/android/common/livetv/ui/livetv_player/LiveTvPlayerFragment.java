/*
 * Runs one chain per channel change: wait for the permission map, check that the channel is
 * playable, pick a player whose stream type fits, request the stream, play the pre-rolls, then
 * play. Each run is tied to a StreamContext; every asynchronous step checks whether its context
 * was cancelled, and switchContext and stopPlayback cancel the current one, so a late answer for
 * an earlier channel is ignored. Kept choices reach the player through the view model: playStream
 * loads them into it and the observers push them into the active adapter. Every error ends in one
 * dialog whose retry restarts the failed channel.
 */
package de.cyreno.android.common.livetv.ui.livetv_player;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.LiveStream;
import de.cyreno.android.api.models.LiveTvPermission;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.config.AdConfig;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil;
import de.cyreno.android.common.iap.ui.info.IAPInfoSheetActivity_;
import de.cyreno.android.common.iap.ui.upgrades.IapUpgradesActivity_;
import de.cyreno.android.common.livetv.data.LiveTvData_;
import de.cyreno.android.common.livetv.settings.AudioTrackSetting;
import de.cyreno.android.common.livetv.settings.QualityLimitSetting;
import de.cyreno.android.common.livetv.settings.StreamSettingsPreferences;
import de.cyreno.android.common.livetv.settings.StreamSettingsPreferences_;
import de.cyreno.android.common.livetv.settings.SubtitleTrackSetting;
import de.cyreno.android.common.livetv.ui.LiveStreamState;
import de.cyreno.android.common.livetv.ui.player.DashPlayerAdapter;
import de.cyreno.android.common.livetv.ui.player.HlsPlayerAdapter;
import de.cyreno.android.common.livetv.ui.player.PlayerAdapter;
import de.cyreno.android.common.ui.error.UIException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.androidannotations.api.UiThreadExecutor;

/**
 * Plays the channel the live-TV screen has selected ({@link LiveTvPlayerViewModel#getCurrentChannel()}):
 * asks the backend for the stream of a type the device can render, lets the ad handler play the
 * pre-rolls the stream requires (and the consent or purchase sheets it may need), then plays the
 * stream with the track and quality choices kept for it, and keeps the view model's stream state
 * and track lists up to date. A channel that is not playable leads to the purchase sheet instead.
 */
public class LiveTvPlayerFragment extends Fragment implements LiveTvSessionHandler.OnSessionEventsListener {

    /**
     * Task id under which the generated subclass delays {@link #pollTrackInfo()}.
     */
    private static final String POLL_TRACK_INFO_TASK = "de.cyreno.android.common.livetv.ui.livetv_player.LiveTvPlayerFragment#PollSubtitles";

    // beans
    CFApi api;
    DebugOverrideUtil debugOverrideUtil;
    LiveTvSessionHandler liveTvSessionHandler;
    LiveTvTrackingHandler liveTvTrackingHandler;
    AdConfig adConfig;

    // instance state
    long lastAdDisplayTime;
    /**
     * Written together with lastAdDisplayTime each time pre-rolls finish; this class only writes
     * them.
     */
    String lastAdDisplayChannelId;

    private LiveTvPlayerViewModel viewModel;
    /**
     * Created with the activity; its listeners call back into this fragment.
     */
    private LiveTvAdHandler adHandler;

    /**
     * Tried in list order: the first adapter that can render one of the channel's types is used.
     */
    private final List<PlayerAdapter> playerAdapters = Arrays.asList(new HlsPlayerAdapter(), new DashPlayerAdapter());
    @Nullable
    private PlayerAdapter activePlayer;
    @Nullable
    private FrameLayout playerContainer;

    @Nullable
    private StreamContext currentContext;
    @Nullable
    private AlertDialog errorDialog;

    /**
     * One attempt to play one channel. A newer attempt makes all results of older ones stale.
     */
    protected static class StreamContext {
        @NonNull
        final Channel channel;
        @Nullable
        final LiveTvPermission permission;
        @Nullable
        final String streamType;
        @Nullable
        final PlayerAdapter player;
        /**
         * volatile because the stream answer may be handled on another thread, which reads this
         * flag.
         */
        private volatile boolean cancelled = false;

        StreamContext(@NonNull final Channel channel, @Nullable final LiveTvPermission permission,
                      @Nullable final String streamType, @Nullable final PlayerAdapter player) {
            this.channel = channel;
            this.permission = permission;
            this.streamType = streamType;
            this.player = player;
        }

        void cancel() {
            cancelled = true;
        }

        boolean isCancelled() {
            return cancelled;
        }
    }

    /**
     * Runs after the beans and the saved state are in place.
     */
    protected void onInject() {
        // Set here because the session handler exists only once injection is done.
        liveTvSessionHandler.setOnSessionEventsListener(this);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity-scoped, so the controls, selection and status fragments share this state.
        viewModel = new ViewModelProvider(requireActivity()).get(LiveTvPlayerViewModel.class);

        adHandler = new LiveTvAdHandler((AppCompatActivity) requireActivity());
        // No fill and an expired session both stop playback and show the ad-break dialog; they
        // differ only in the isNoFill flag.
        adHandler.setOnNoFillListener(() -> {
            onAdBreak(true);
            return Unit.INSTANCE;
        });
        adHandler.setOnSessionExpiredListener(() -> {
            onAdBreak(false);
            return Unit.INSTANCE;
        });
        adHandler.setOnNoConsentListener(() -> {
            // Without consent the free channel cannot be played.
            stopPlayback(LiveStreamState.STOPPED);
            return Unit.INSTANCE;
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // A bare container into which the active adapter adds its own view.
        playerContainer = new FrameLayout(inflater.getContext());
        playerContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return playerContainer;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every adapter gets the listeners up front, so switching adapters needs no re-wiring.
        for (PlayerAdapter player : playerAdapters) {
            player.setLiveStreamStateListener(this::onLiveStreamStateChanged);
            player.setErrorListener(this::onPlayerError);
        }

        // Observing also delivers the channel already held, so a recreated view starts playing it
        // again.
        viewModel.getCurrentChannel().observe(getViewLifecycleOwner(), this::startChannel);
        viewModel.getPlayerTranslation().observe(getViewLifecycleOwner(), translation -> {
            if (playerContainer != null && translation != null) {
                playerContainer.setTranslationX(translation);
            }
        });
        // Choices are applied only to the active adapter; a new adapter receives them when
        // playStream sets the kept values again.
        viewModel.getPreferredSubtitle().observe(getViewLifecycleOwner(), code -> {
            if (activePlayer != null) {
                activePlayer.setActiveSubtitle(code);
            }
        });
        viewModel.getPreferredAudioTrack().observe(getViewLifecycleOwner(), code -> {
            if (activePlayer != null) {
                activePlayer.setActiveAudioTrack(code);
            }
        });
        viewModel.getPreferredMaxBitrate().observe(getViewLifecycleOwner(), maxBitrate -> {
            // A null limit is skipped; playStream sets 0 when no limit is kept.
            if (activePlayer != null && maxBitrate != null) {
                activePlayer.setMaxBitrate(maxBitrate);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Also cancels the current context, so answers arriving after the view is gone are
        // dropped.
        stopPlayback(LiveStreamState.STOPPED);
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
        // Cleared so that startChannel, playStream and the poll, which check it, do nothing
        // without a view.
        playerContainer = null;
        super.onDestroyView();
    }

    /**
     * Starts playing a channel: picks the player for one of the stream types the channel offers
     * and requests the stream.
     */
    private void startChannel(@Nullable final Channel channel) {
        if (channel == null || playerContainer == null) {
            return;
        }

        final LiveData<Map<String, LiveTvPermission>> permissionData = LiveTvData_.getInstance_(requireContext()).getPermissionData();
        final Map<String, LiveTvPermission> permissions = permissionData.getValue();
        if (permissions == null) {
            // The permissions tell the stream types and whether the channel plays: they come first.
            permissionData.observe(getViewLifecycleOwner(), new Observer<Map<String, LiveTvPermission>>() {
                @Override
                public void onChanged(final Map<String, LiveTvPermission> loaded) {
                    if (loaded != null) {
                        // Removes itself after the first loaded map and restarts with the channel
                        // selected by then, which may differ from the one first passed in.
                        permissionData.removeObserver(this);
                        startChannel(viewModel.getCurrentChannel().getValue());
                    }
                }
            });
            return;
        }
        final LiveTvPermission permission = permissions.get(channel.getId());
        // A channel without an entry in the map is not treated as locked; it goes on with no
        // stream types.
        if (permission != null && !LiveTvPermission.State.PLAYABLE.equals(permission.getState())) {
            // A locked channel never plays: the plan that unlocks it is offered instead.
            stopPlayback(LiveStreamState.STOPPED);
            NavigationKt.navigate(requireActivity(), new IntentNavigationTarget(
                    IAPInfoSheetActivity_.intent(requireActivity()).redirectChannel(channel).get()));
            return;
        }
        // A missing permission or missing type list gives an empty list.
        final List<String> streamTypes = permission == null || permission.getStreamTypes() == null
                ? Collections.emptyList() : Arrays.asList(permission.getStreamTypes());

        PlayerAdapter player = null;
        String streamType = null;
        for (PlayerAdapter candidate : playerAdapters) {
            // Gives the stream type the adapter would use, or null; when no adapter fits,
            // streamType is still null after the loop.
            streamType = candidate.canRenderStreamTypes(streamTypes);
            if (streamType != null) {
                player = candidate;
                break;
            }
        }

        // The context is switched even without a player, so the older attempt is cancelled before
        // the error shows.
        final StreamContext streamContext = new StreamContext(channel, permission, streamType, player);
        switchContext(streamContext);

        if (player == null) {
            viewModel.setLiveStreamState(LiveStreamState.ERROR);
            displayError(LiveTvErrorInfo.of(requireContext(), R.string.livetv_error_title, R.string.livetv_stream_unsupported_message, false));
            return;
        }

        requestStream(streamContext);
    }

    private void switchContext(@NonNull final StreamContext streamContext) {
        if (currentContext != null) {
            currentContext.cancel();
        }
        // An adapter that is reused for the new stream keeps running; playStream hands it the new
        // stream.
        if (activePlayer != null && activePlayer != streamContext.player) {
            activePlayer.stopPlayback();
            activePlayer.destroyPlayerView();
            activePlayer = null;
        }
        currentContext = streamContext;
    }

    private void requestStream(@NonNull final StreamContext streamContext) {
        viewModel.setLiveStreamState(LiveStreamState.PLAYBACK_REQUESTED);

        // A running session is handed over to the new stream.
        final String sessionId = liveTvSessionHandler.stopLocalTracking();
        // The time is sent in seconds; the callback checks its own context first, so an answer for
        // a channel that was left meanwhile does nothing.
        api.methods().getLiveStream(streamContext.channel.getId(), streamContext.streamType, sessionId, System.currentTimeMillis() / 1000)
                .whenComplete((stream, error) -> {
                    if (streamContext.isCancelled()) {
                        return;
                    }
                    if (error != null) {
                        viewModel.setLiveStreamState(LiveStreamState.ERROR);
                        displayError(error);
                    } else if (stream == null || stream.getLiveStreamUrl() == null) {
                        viewModel.setLiveStreamState(LiveStreamState.ERROR);
                        displayError(LiveTvErrorInfo.of(requireContext(), R.string.livetv_error_title, R.string.livetv_error_empty, true));
                    } else {
                        playAd(streamContext, stream, false);
                    }
                });
    }

    /**
     * Plays the pre-rolls the stream asks for, then the stream itself.
     *
     * @param calledFromError the stream is played again after an error: its pre-rolls were already
     *                        shown
     */
    protected void playAd(@NonNull final StreamContext streamContext, @NonNull final LiveStream ad, final boolean calledFromError) {
        // Skips when the attempt was replaced or the fragment is detached while the stream request
        // ran.
        if (streamContext.isCancelled() || !isAdded()) {
            return;
        }

        // Without a permission entry no pre-rolls are requested; a replay after an error skips
        // them as well.
        if (calledFromError || streamContext.permission == null) {
            playStream(streamContext, ad);
            return;
        }

        viewModel.setLiveStreamState(LiveStreamState.AD_REQUESTED);
        // Playback starts from the handler's completion callback, which also records when and for
        // which channel ads were shown.
        adHandler.playAdsForChannel(ad, streamContext.permission, () -> {
            lastAdDisplayTime = System.currentTimeMillis();
            lastAdDisplayChannelId = streamContext.channel.getId();
            playStream(streamContext, ad);
            return Unit.INSTANCE;
        });
    }

    protected void playStream(@NonNull final StreamContext streamContext, @NonNull final LiveStream stream) {
        // A null container means the view is gone; a null player was already turned into an error
        // in startChannel.
        if (streamContext.isCancelled() || playerContainer == null || streamContext.player == null) {
            return;
        }

        final PlayerAdapter player = streamContext.player;
        // A view is created only when the adapter changes; the same adapter keeps its view for the
        // next stream.
        if (activePlayer != player) {
            playerContainer.removeAllViews();
            player.createPlayerView(playerContainer, requireContext());
            activePlayer = player;
        }

        // The session handler learns the new channel and stream before playback starts.
        liveTvSessionHandler.setCurrentChannel(streamContext.channel, stream);
        player.playChannelStream(stream);

        // Each stream gets a new player: the choices kept for the channel, and the quality limit
        // of all channels, reach it through the view model's observers.
        final StreamSettingsPreferences preferences = StreamSettingsPreferences_.getInstance_(requireContext());
        final String channelId = streamContext.channel.getId();
        viewModel.setPreferredAudioTrack(preferences.getSetting(new AudioTrackSetting(channelId)).getValue());
        viewModel.setPreferredSubtitle(preferences.getSetting(new SubtitleTrackSetting(channelId)).getValue());
        final Integer maxKbps = preferences.getSetting(new QualityLimitSetting()).getValue();
        // Kept kbps become bits per second, e.g. 2000 kbps gives 2,000,000; with nothing kept the
        // limit is 0.
        viewModel.setBitrateLimit(maxKbps == null ? 0 : maxKbps * 1000);
        // One polling loop per player: a loop still waiting from the previous stream is dropped.
        UiThreadExecutor.cancelAll(POLL_TRACK_INFO_TASK);
        pollTrackInfo();
    }

    private void onLiveStreamStateChanged(@NonNull final LiveStreamState state) {
        viewModel.setLiveStreamState(state);
    }

    private void onPlayerError(@NonNull final Exception e) {
        viewModel.setLiveStreamState(LiveStreamState.ERROR);
        displayError(e);
    }

    /**
     * Copies the player's track lists and choices into the view model; the generated subclass
     * runs it every second.
     */
    protected void pollTrackInfo() {
        // Read once so the whole poll works on the same adapter.
        final PlayerAdapter player = activePlayer;
        if (player == null || playerContainer == null) {
            return;
        }

        viewModel.setAvailableSubtitles(player.getAvailableSubtitles());
        viewModel.setSelectedSubtitle(player.getSelectedSubtitle());
        viewModel.setAvailableAudioTracks(player.getAvailableAudioTracks());
        viewModel.setSelectedAudioTrack(player.getSelectedAudioTrack());

        // Calls itself, and each call is scheduled under POLL_TRACK_INFO_TASK; the loop ends when
        // the adapter or the view is gone, or when that task is cancelled.
        pollTrackInfo();
    }

    private void stopPlayback(@NonNull final LiveStreamState state) {
        // The poll is cancelled first so no later poll reads an adapter being torn down.
        UiThreadExecutor.cancelAll(POLL_TRACK_INFO_TASK);
        if (currentContext != null) {
            currentContext.cancel();
        }
        if (activePlayer != null) {
            activePlayer.stopPlayback();
            activePlayer.destroyPlayerView();
            activePlayer = null;
        }
        // The state is set last, after the adapter is gone.
        viewModel.setLiveStreamState(state);
    }

    /**
     * Too few ads filled, or the ad-funded session ran out: the user may go on with ads, buy an
     * upgrade or leave.
     */
    private void onAdBreak(final boolean isNoFill) {
        // Playback stops before the dialog, so no stream keeps running behind it.
        stopPlayback(LiveStreamState.STOPPED);
        if (!isAdded()) {
            return;
        }
        LiveTvAdBreakDialog.Companion.show(isNoFill, getParentFragmentManager(), userAction -> {
            switch (userAction) {
                case CONTINUE_WITH_ADS:
                    // Restarts the whole chain, with a new stream request and new pre-rolls.
                    startChannel(viewModel.getCurrentChannel().getValue());
                    break;
                case CONTINUE_WITH_PURCHASE:
                    NavigationKt.navigate(requireActivity(), new IntentNavigationTarget(IapUpgradesActivity_.intent(requireActivity()).get()));
                    break;
                case CLOSE:
                // Any other action closes the screen.
                default:
                    finishActivity();
                    break;
            }
            return Unit.INSTANCE;
        });
    }

    private void finishActivity() {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    // session events

    @Override
    public void onSessionIdChanged() {
        // The account plays live TV on another device now.
        stopPlayback(LiveStreamState.ERROR);
        // Retry starts the channel of the current context again.
        displayError(LiveTvErrorInfo.of(requireContext(), R.string.livetv_error_parallel_streams_title, R.string.livetv_error_parallel_streams, true));
    }

    @Override
    public void onSessionResponseFailed() {
        stopPlayback(LiveStreamState.ERROR);
        displayError(LiveTvErrorInfo.of(requireContext(), R.string.livetv_error_connection_failed_title, R.string.livetv_error_connection_failed, true));
    }

    // errors

    protected void displayError(final LiveTvErrorInfo errorInfo) {
        if (!isAdded()) {
            return;
        }
        // Captured now so retry restarts the channel that failed, even if currentContext changes
        // before the tap.
        final StreamContext failedContext = currentContext;
        displayErrorDialog(errorInfo.getMessage(),
                errorInfo.isRetryable() ? getString(R.string.livetv_error_retry) : null,
                errorInfo.isRetryable() && failedContext != null ? () -> startChannel(failedContext.channel) : null);
    }

    protected void displayError(final Throwable e) {
        if (!isAdded()) {
            return;
        }
        // The failure is turned into a displayable message, with the generic text passed as the
        // fallback.
        final UIException uiException = UIException.normalize(requireContext(), e, getString(R.string.livetv_error_generic));
        displayError(LiveTvErrorInfo.generic(requireContext(), uiException.getMessage()));
    }

    protected void displayError(final String errorMessage) {
        if (!isAdded()) {
            return;
        }
        // A null message falls back to the generic text in LiveTvErrorInfo.generic.
        displayError(LiveTvErrorInfo.generic(requireContext(), errorMessage));
    }

    protected void displayErrorDialog(final String errorMessage, @Nullable final String retryButton, @Nullable final Runnable retryFunc) {
        if (!isAdded()) {
            return;
        }
        // Only one dialog shows: the older one is dismissed first.
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        // Cancel, the back key and a tap outside all close the activity; only retry keeps it open.
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.livetv_error_title)
                .setMessage(errorMessage)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> finishActivity())
                .setOnCancelListener(dialog -> finishActivity());
        // The retry button is added only when both its label and its action exist.
        if (retryButton != null && retryFunc != null) {
            builder.setPositiveButton(retryButton, (dialog, which) -> retryFunc.run());
        }
        // Kept so the next error or onDestroyView can dismiss it.
        errorDialog = builder.show();
    }
}
