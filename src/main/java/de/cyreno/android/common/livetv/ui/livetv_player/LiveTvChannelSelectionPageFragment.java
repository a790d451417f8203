/*
 * Shows one channel as a page of the live TV player, decides which parts of the page are visible,
 * and decides when this channel should start playing. init builds three MediatorLiveData flags for
 * the description, the broadcast image and the channel info, and onViewCreated hands them to the
 * data binding. Each flag is recomputed from shared player state whenever that state changes. Play
 * is requested by a tap or by the end of the progress circle's spin animation, and both paths go
 * through requestPlay, which makes this page's channel current on the activity-scoped view model.
 * channel, permission and broadcastsLoader must be set before init, and init must run before
 * onViewCreated, which reads the view model, the mediators and the broadcast that init creates.
 */
package de.cyreno.android.common.livetv.ui.livetv_player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.LiveTvPermission;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.cast.CastConnectionProvider;
import de.cyreno.android.common.databinding.FragmentLiveStreamChannelPageBinding;
import de.cyreno.android.common.epg.data.BroadcastsLoader;
import de.cyreno.android.common.epg.data.CurrentChannelBroadcast;
import de.cyreno.android.common.helper.Booleans;
import de.cyreno.android.common.iap.ui.info.IAPInfoSheetActivity_;
import de.cyreno.android.common.livetv.ui.LiveStreamState;
import de.cyreno.android.common.tracking.TrackingALCKt;
import de.cyreno.android.common.tracking.events.ActionEvent;
import de.tv.android.cast.CastConnection;
import de.tv.android.cast.CastDevice;

import java8.util.function.Functions;

import org.androidannotations.api.UiThreadExecutor;

@SuppressWarnings("NullableProblems")
public class LiveTvChannelSelectionPageFragment extends Fragment
{
    /**
     * Channel shown on this page, set from fragment arguments or saved state before init runs.
     */
    Channel channel;
    /**
     * Its state decides channelLocked in init.
     */
    LiveTvPermission permission;
    BroadcastsLoader broadcastsLoader;

    /**
     * Guards requestPlay so the current channel is set at most once, until onActivePage clears the
     * flag.
     */
    private boolean didRequestPlay = false;
    private GestureDetector gestureDetector;

    private LiveTvPlayerViewModel baseViewModel;
    private CastConnection castConnection;
    private CurrentChannelBroadcast currentChannelBroadcast;
    /**
     * True for any permission state other than "playable", including a null state, because the
     * literal is compared against it.
     */
    private boolean channelLocked;
    private FragmentLiveStreamChannelPageBinding binding;
    /**
     * The three mediators are driven by init and observed through the binding, whose lifecycle
     * owner is this fragment.
     */
    private MediatorLiveData<Boolean> descriptionVisible;
    private MediatorLiveData<Boolean> broadcastImageVisible;
    private MediatorLiveData<Boolean> channelInfoVisible;
    /**
     * Mapped from the view model's current channel, so it is true only while that channel equals
     * this page's channel.
     */
    private LiveData<Boolean> isCurrentChannel;
    private ImageLoader imageViewLoader;

    protected void init()
    {
        this.imageViewLoader = ImageLoader.getInstance();
        // Broadcast data for this page's channel comes from broadcastsLoader; thenApply with the
        // identity function passes the loaded result through unchanged.
        this.currentChannelBroadcast = new CurrentChannelBroadcast(channel, (channel, interval) -> this.broadcastsLoader.getBroadcasts(channel, interval).thenApply(Functions.identity()));
        this.channelLocked = !"playable".equals(this.permission.getState());

        // create ViewModel and observe state
        this.castConnection = CastConnectionProvider.INSTANCE.getInstance(requireActivity());
        // Scoped to the activity, so every page fragment of that activity shares one current
        // channel, stream state and UI visibility.
        this.baseViewModel = new ViewModelProvider(requireActivity()).get(LiveTvPlayerViewModel.class);
        this.isCurrentChannel = Transformations.map(this.baseViewModel.getCurrentChannel(), channel -> this.channel.equals(channel));
        {
            this.descriptionVisible = new MediatorLiveData<>();
            // Every source ignores the value it emits and re-reads all four inputs, so the result
            // reflects the latest value of each input, whichever one changed.
            this.descriptionVisible.addSource(this.baseViewModel.getLiveStreamState(), state -> this.isDescriptionVisible(this.baseViewModel.getLiveStreamState(), this.isCurrentChannel, this.baseViewModel.getPlayerUiVisible(), this.castConnection.getCastDevice()));
            this.descriptionVisible.addSource(this.baseViewModel.getPlayerUiVisible(), visible -> this.isDescriptionVisible(this.baseViewModel.getLiveStreamState(), this.isCurrentChannel, this.baseViewModel.getPlayerUiVisible(), this.castConnection.getCastDevice()));
            this.descriptionVisible.addSource(this.isCurrentChannel, current -> this.isDescriptionVisible(this.baseViewModel.getLiveStreamState(), this.isCurrentChannel, this.baseViewModel.getPlayerUiVisible(), this.castConnection.getCastDevice()));
            this.descriptionVisible.addSource(this.castConnection.getCastDevice(), device -> this.isDescriptionVisible(this.baseViewModel.getLiveStreamState(), this.isCurrentChannel, this.baseViewModel.getPlayerUiVisible(), this.castConnection.getCastDevice()));
        }
        {
            this.broadcastImageVisible = new MediatorLiveData<>();
            // Player UI visibility is not an input here, so toggling the UI never changes the
            // broadcast image.
            this.broadcastImageVisible.addSource(this.baseViewModel.getLiveStreamState(), state -> this.isBroadcastImageVisible(baseViewModel.getLiveStreamState(), this.isCurrentChannel, this.castConnection.getCastDevice()));
            this.broadcastImageVisible.addSource(this.isCurrentChannel, current -> this.isBroadcastImageVisible(baseViewModel.getLiveStreamState(), this.isCurrentChannel, this.castConnection.getCastDevice()));
            this.broadcastImageVisible.addSource(this.castConnection.getCastDevice(), device -> this.isBroadcastImageVisible(baseViewModel.getLiveStreamState(), this.isCurrentChannel, this.castConnection.getCastDevice()));
        }
        {
            this.channelInfoVisible = new MediatorLiveData<>();
            this.channelInfoVisible.addSource(this.baseViewModel.getLiveStreamState(), state -> this.isChannelInfoVisible(baseViewModel.getLiveStreamState(), this.isCurrentChannel, this.castConnection.getCastDevice()));
            this.channelInfoVisible.addSource(this.isCurrentChannel, current -> this.isChannelInfoVisible(baseViewModel.getLiveStreamState(), this.isCurrentChannel, this.castConnection.getCastDevice()));
            this.channelInfoVisible.addSource(this.castConnection.getCastDevice(), device -> this.isChannelInfoVisible(baseViewModel.getLiveStreamState(), this.isCurrentChannel, this.castConnection.getCastDevice()));
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // The binding is kept for onViewCreated, the touch handlers and the progress circle calls.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_stream_channel_page, container, false);
        return this.binding.getRoot();
    }

    // handle UI state

    private void isDescriptionVisible(final LiveData<LiveStreamState> streamState, final LiveData<Boolean> isCurrentChannel, final LiveData<Boolean> playerUiState, final LiveData<CastDevice> currentCastDevice)
    {
        // Casting wins over everything else, then ERROR, then the current-channel rule. Example:
        // not casting, this channel current, state PLAYBACK_REQUESTED and UI hidden gives true,
        // because the state is not PLAYING.
        final LiveStreamState state = streamState.getValue();
        final boolean isCurrent = Booleans.unbox(isCurrentChannel.getValue());
        final boolean isUiVisible = Booleans.unbox(playerUiState.getValue());
        // Casting is detected only by a non-null cast device value.
        final boolean isCasting = currentCastDevice.getValue() != null;
        if (isCasting)
        {
            // casting: always visible
            this.descriptionVisible.setValue(true);
        } else if (state == LiveStreamState.ERROR)
        {
            // error: never visible
            this.descriptionVisible.setValue(false);
        } else if (isCurrent)
        {
            // playing: show only when ui is visible too
            this.descriptionVisible.setValue(state != LiveStreamState.PLAYING || isUiVisible);
        } else
        {
            // not playing: always visible
            this.descriptionVisible.setValue(true);
        }
    }

    private void isBroadcastImageVisible(final LiveData<LiveStreamState> streamState, final LiveData<Boolean> isCurrentChannel, final LiveData<CastDevice> currentCastDevice)
    {
        // Hides the image only when not casting and either the shared stream is in ERROR or this
        // page is current. Example: not casting, state ERROR, page not current gives isPlaying
        // true, so the image is hidden even on a page that is not playing.
        final LiveStreamState state = streamState.getValue();
        final boolean isCurrent = Booleans.unbox(isCurrentChannel.getValue());
        final boolean isCasting = currentCastDevice.getValue() != null;
        final boolean isPlaying = state == LiveStreamState.ERROR || isCurrent;
        if (!isCasting && isPlaying)
        {
            this.broadcastImageVisible.setValue(false);
        } else
        {
            this.broadcastImageVisible.setValue(true);
        }
    }

    private void isChannelInfoVisible(final LiveData<LiveStreamState> streamState, final LiveData<Boolean> isCurrentChannel, final LiveData<CastDevice> currentCastDevice)
    {
        // Same rule as the broadcast image, so channel info and broadcast image always get equal
        // values, each through its own mediator.
        final LiveStreamState state = streamState.getValue();
        final boolean isCurrent = Booleans.unbox(isCurrentChannel.getValue());
        final boolean isCasting = currentCastDevice.getValue() != null;
        final boolean isPlaying = state == LiveStreamState.ERROR || isCurrent;
        if (!isCasting && isPlaying)
        {
            this.channelInfoVisible.setValue(false);
        } else
        {
            this.channelInfoVisible.setValue(true);
        }
    }

    void onActivePage()
    {
        // Returns early until onCreate has completed, because channelLocked and the view model are
        // only set up in init.
        if (!this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED))
        {
            return;
        }
        // Clearing the guard lets this page request play again each time it becomes active.
        this.didRequestPlay = false;
        if (!this.channelLocked)
        {
            this.startAutoPlayTimeout();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Observed with the view lifecycle owner, so the observer goes away with the view and is
        // not added twice when the view is recreated.
        this.baseViewModel.getLiveStreamState().observe(this.getViewLifecycleOwner(), this::onLifeStreamStateChanged);

        // binding
        this.binding.setLifecycleOwner(this);
        // Setting the fragment as lifecycle owner just above is what makes the binding observe the
        // three mediators and so activates them.
        this.binding.setChannel(this.channel);
        this.binding.setBroadcast(this.currentChannelBroadcast);
        this.binding.setPermission(this.permission);
        this.binding.setChannelInfoVisible(this.channelInfoVisible);
        this.binding.setDescriptionVisible(this.descriptionVisible);
        this.binding.setBroadcastImageVisible(this.broadcastImageVisible);
        this.imageViewLoader.displayImage(this.channel.getBestAvailableImage(Channel.CHANNEL_IMAGE_SIZE.LARGE), this.binding.channelImageView);

        // gesture handling
        this.gestureDetector = new GestureDetector(this.getActivity(), new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onDown(final MotionEvent e)
            {
                // Returning true from onDown is required for GestureDetector to report the
                // following single tap.
                binding.progressCircle.reverse();
                return true;
            }

            @Override
            public boolean onSingleTapUp(final MotionEvent e)
            {
                // A locked channel never plays from a tap; it sends a tracking event and opens the
                // purchase info sheet for this channel.
                if (channelLocked)
                {
                    // channel locked: redirect
                    TrackingALCKt.sendEvent(new ActionEvent(R.array.livetv_player_channel_locked_click));
                    final Intent intent = IAPInfoSheetActivity_.intent(requireActivity())
                                                               .redirectChannel(channel)
                                                               .get();
                    NavigationKt.navigate(requireActivity(), new IntentNavigationTarget(intent));
                    return true;
                }

                // On the current channel a tap flips the player UI. Any pending hide is cancelled
                // first, and a new one is scheduled only when the UI became visible.
                if (Booleans.unbox(isCurrentChannel.getValue()))
                {
                    // this channel is currently active, tap will toggle ui
                    final boolean visible = toggleInfoVisibility();
                    cancelAutoHideTimeout();
                    if (visible)
                    {
                        startAutoHideTimeout();
                    }
                    return true;

                }
                else if (!didRequestPlay)
                {
                    // Not current and no play requested yet: the tap plays at once instead of
                    // waiting for the spin to end.
                    binding.progressCircle.reset();
                    requestPlay();
                    return true;
                }
                // Reached only after play was already requested, which leaves the touch listener
                // below with an unhandled ACTION_UP.
                return false;
            }
        });
        // An ACTION_UP that the detector does not handle, such as the end of a scroll, triggers
        // the same locked-channel redirect as a tap, or restarts the auto-play spin on a playable
        // channel, but only while no play was requested.
        this.binding.root.setOnTouchListener((v, event) -> {
            final boolean retVal = gestureDetector.onTouchEvent(event);
            if (!retVal && event.getActionMasked() == MotionEvent.ACTION_UP)
            {
                if (!this.didRequestPlay)
                {
                    if (this.channelLocked)
                    {
                        // channel locked: redirect
                        TrackingALCKt.sendEvent(new ActionEvent(R.array.livetv_player_channel_locked_click));
                        final Intent intent = IAPInfoSheetActivity_.intent(requireActivity())
                                                                   .redirectChannel(channel)
                                                                   .get();
                        NavigationKt.navigate(requireActivity(), new IntentNavigationTarget(intent));
                    } else
                    {
                        this.startAutoPlayTimeout();
                    }
                }
            }
            return retVal;
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The circle is reset on every resume, so it shows no progress left over from before the
        // pause.
        binding.progressCircle.reset();
    }

    private void onLifeStreamStateChanged(final LiveStreamState state)
    {
        // hide ui once this channel is playing
        if (state == LiveStreamState.PLAYING && Booleans.unbox(this.isCurrentChannel.getValue()))
        {
            toggleInfoVisibility(false);
        }

        // reset on error
        if (state == LiveStreamState.ERROR)
        {
            // On error the pending auto-hide is dropped, so the UI is not hidden after a failed
            // start.
            binding.progressCircle.reset();
            this.cancelAutoHideTimeout();
        }
        if (state == LiveStreamState.PLAYBACK_REQUESTED)
        {
            binding.progressCircle.reset();
        }
    }

    @Override
    public void onStop()
    {
        // The pending hide is cancelled so it cannot run while the fragment is stopped.
        this.cancelAutoHideTimeout();
        super.onStop();
    }

    public Channel getChannel()
    {
        return channel;
    }

    private void startAutoPlayTimeout()
    {
        // When the spin animation ends, play is requested; if a tap already requested play, the
        // didRequestPlay guard makes this a no-op.
        binding.progressCircle.spin(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(final Animator animation)
            {
                Log.d("player", "request play from page");
                requestPlay();
            }
        });
    }

    // delayed by the generated subclass
    protected void startAutoHideTimeout()
    {
        // Hides the player UI at once; the delayed call scheduled by the subclass reaches this
        // body.
        toggleInfoVisibility(false);
    }

    private void cancelAutoHideTimeout()
    {
        // This id must equal the one used when the subclass schedules the hide, or the cancel has
        // no effect.
        UiThreadExecutor.cancelAll("LiveStreamChannelPageFragment#hideUiTask");
    }

    private boolean toggleInfoVisibility()
    {
        // Flips the shared visibility and returns the new value. Example: currently true gives
        // false, and the tap handler then skips startAutoHideTimeout.
        final boolean visible = !Booleans.unbox(baseViewModel.getPlayerUiVisible().getValue());
        toggleInfoVisibility(visible);
        return visible;
    }

    private void toggleInfoVisibility(final boolean visible)
    {
        this.baseViewModel.setPlayerUiVisible(visible);
    }

    private void requestPlay()
    {
        if (!this.didRequestPlay)
        {
            this.didRequestPlay = true;
            // Setting the current channel on the shared view model updates isCurrentChannel on
            // every page of the activity.
            this.baseViewModel.setCurrentChannel(channel);
        }
    }

}
