/*
 * Shows the live TV channels in a swipeable pager that follows the view model's current channel,
 * and moves the shared player view sideways while the user swipes. The view model's channel list
 * and current channel set the pager's data and position. A page selection updates frontChannel,
 * and the previous and next channels shown in the binding are derived from frontChannel. UI
 * visibility combines the player UI flag with the presence of a cast device. onCreate must run
 * before onViewCreated, because the view model and frontChannel are set up there.
 */
package de.cyreno.android.common.livetv.ui.livetv_player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.cast.CastConnectionProvider;
import de.cyreno.android.common.databinding.FragmentLiveTvChannelSelectionBinding;
import de.cyreno.android.common.helper.Booleans;
import de.cyreno.android.common.helper.live_data.CombiningLiveData;
import de.cyreno.android.common.livetv.data.LiveTvChannels;
import de.cyreno.android.common.ui.util.FollowPageOnPageChangeListener;
import de.cyreno.android.common.ui.util.OnFollowPageListener;
import de.tv.android.cast.CastConnection;
import de.tv.android.cast.CastDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import java8.util.Objects;
import java8.util.Optional;

public class LiveTvChannelSelectionFragment extends Fragment {
    private FragmentLiveTvChannelSelectionBinding binding;

    private LiveTvChannelSelectionAdapter adapter;

    /**
     * Index of the view model's current channel in the list, set by the observer in onViewCreated;
     * it stays 0 until a match is found.
     */
    private int currentChannelPosition;

    private CastConnection castConnection;
    private LiveTvPlayerViewModel viewModel;

    /**
     * Channel on the page now in front, which can differ from the playing channel while the user
     * browses. It is seeded from the current channel in onCreate.
     */
    private MutableLiveData<Channel> frontChannel;

    /**
     * Turns pager movement into player translations: the player follows the current channel's page
     * while it scrolls and, once scrolling stops, rests either on screen or one full pager width
     * to the side.
     */
    private class PlayerContainerPositionChanger extends FollowPageOnPageChangeListener implements OnFollowPageListener {
        boolean didChangePage = false;
        /**
         * Copies the position at construction. After that, only onPageSelected changes it, not
         * later updates to currentChannelPosition.
         */
        private int selectedPosition = currentChannelPosition;

        PlayerContainerPositionChanger() {
            // The width is read through a method reference, so every use gets the pager's measured
            // width at that moment.
            super(binding.channelPager::getMeasuredWidth);
            setOnFollowPageListener(this);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            // The page is only marked here; onActivePage waits until scrolling goes idle.
            didChangePage = true;
            selectedPosition = position;

            LiveTvChannelSelectionPageFragment selectedFragment = getPageFragment();
            frontChannel.setValue(selectedFragment.getChannel());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);

            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // A translation that is not set yet counts as 0.
                int currentTranslation = Optional.ofNullable(viewModel.getPlayerTranslation().getValue()).orElse(0);
                // Back on the current channel, the player returns to 0. On any other page it is
                // parked one full width off screen on the side it already leans toward, e.g. with
                // a width of 1080 a translation of -300 becomes -1080. A translation of exactly 0
                // is left as it is.
                if (selectedPosition == currentChannelPosition) {
                    viewModel.setPlayerTranslation(0);
                } else if (currentTranslation < 0) {
                    viewModel.setPlayerTranslation(-binding.channelPager.getMeasuredWidth());
                } else if (currentTranslation > 0) {
                    viewModel.setPlayerTranslation(binding.channelPager.getMeasuredWidth());
                }

                if (didChangePage) {
                    LiveTvChannelSelectionPageFragment selectedFragment = getPageFragment();
                    selectedFragment.onActivePage();
                    didChangePage = false;
                }
            }
        }

        @NonNull
        private LiveTvChannelSelectionPageFragment getPageFragment() {
            // For a position that already has a page, instantiateItem returns that existing
            // fragment rather than a new one.
            return (LiveTvChannelSelectionPageFragment) adapter.instantiateItem(binding.channelPager, selectedPosition);
        }

        @Override
        public void onPositionChanged(int position, int positionOffsetPixels) {
            // The offset's sign picks the neighbor. E.g. with a width of 1080 and the current
            // channel at 3: position 3 with offset 200 gives 200; position 4 with offset 200 has
            // neighbor 3 and gives -880; position 2 with offset -200 has neighbor 3 and gives 880.
            int neighborPosition = (positionOffsetPixels > 0) ? position - 1 : position + 1;

            // At offset 0 the translation is left to the idle handler.
            if (positionOffsetPixels != 0) {
                if (position == currentChannelPosition) {
                    viewModel.setPlayerTranslation(positionOffsetPixels);
                } else if (neighborPosition == currentChannelPosition) {
                    if (neighborPosition < position) {
                        viewModel.setPlayerTranslation(-binding.channelPager.getMeasuredWidth() + positionOffsetPixels);
                    } else {
                        viewModel.setPlayerTranslation(binding.channelPager.getMeasuredWidth() + positionOffsetPixels);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.castConnection = CastConnectionProvider.INSTANCE.getInstance(requireActivity());
        // Scoped to the activity, so this fragment and the player share one view model.
        this.viewModel = new ViewModelProvider(requireActivity()).get(LiveTvPlayerViewModel.class);

        this.frontChannel = new MutableLiveData<>();
        this.frontChannel.setValue(viewModel.getCurrentChannel().getValue());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_tv_channel_selection, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child fragment manager makes the pages belong to this fragment.
        adapter = new LiveTvChannelSelectionAdapter(getChildFragmentManager());

        CombiningLiveData<Channel, Collection<LiveTvChannels.LiveTvChannel>, Pair<Channel, Channel>> channelData = new CombiningLiveData<>(
                frontChannel,
                viewModel.getLiveTvData(),
                (currentChannel, liveTvChannels) -> {
                    // Walks the list while remembering the last two channels; when the remembered
                    // last one equals the front channel, the element being visited is the next
                    // one. E.g. for [A,B,C] with front B the result is (A,C); with front A it is
                    // (null,B); with front C it is (B,null).
                    Channel lastChannel = null;
                    Channel previousChannel = null;
                    Channel nextChannel = null;

                    for (LiveTvChannels.LiveTvChannel liveTvChannel : liveTvChannels) {
                        Channel channel = liveTvChannel.getChannel();
                        if (currentChannel.equals(lastChannel)) {
                            nextChannel = channel;
                            break;
                        }
                        previousChannel = lastChannel;
                        lastChannel = channel;
                    }

                    return new Pair<>(previousChannel, nextChannel);
                });

        // Until both sources have values, the pair is null, and so are both neighbors.
        LiveData<Channel> liveTvPrevChannel = Transformations.map(channelData, channels -> channels == null ? null : channels.first);
        LiveData<Channel> liveTvNextChannel = Transformations.map(channelData, channels -> channels == null ? null : channels.second);

        // Keeps the pager on the view model's current channel whenever the list or the current
        // channel changes.
        new CombiningLiveData<>(
                viewModel.getLiveTvData(),
                viewModel.getCurrentChannel(),
                Pair::new)
                .observe(getViewLifecycleOwner(), liveTvAndCurrentChannel -> {
                    // Does nothing until both the list and the current channel are known.
                    if (liveTvAndCurrentChannel.first == null || liveTvAndCurrentChannel.second == null) {
                        return;
                    }

                    List<LiveTvChannels.LiveTvChannel> liveTvChannels = new ArrayList<>(liveTvAndCurrentChannel.first);
                    if (liveTvChannels.isEmpty()) {
                        // Nothing to show without channels
                        return;
                    }

                    // Lists are compared element by element, so an unchanged list does not rebuild
                    // the pages.
                    if (!Objects.equals(liveTvChannels, adapter.getData())) {
                        adapter.setData(liveTvChannels);
                    }

                    Channel currentChannel = liveTvAndCurrentChannel.second;
                    for (int i = 0; i < liveTvChannels.size(); i++) {
                        LiveTvChannels.LiveTvChannel channel = liveTvChannels.get(i);
                        if (channel.getChannel().equals(currentChannel)) {
                            currentChannelPosition = i;
                            // The player sits over the current channel's page, so its translation
                            // goes back to 0.
                            viewModel.setPlayerTranslation(0);

                            // A jump without animation; the page listener's onPageSelected then
                            // sets frontChannel. If the pager is already on that page,
                            // frontChannel is posted here instead.
                            if (binding.channelPager.getCurrentItem() != i) {
                                // Switch to the new current channel
                                binding.channelPager.setCurrentItem(i, false);

                            } else if (!Objects.equals(frontChannel.getValue(), channel.getChannel())) {
                                // If the page is still on the correct index, refresh the front channel
                                frontChannel.postValue(channel.getChannel());
                            }
                            // Stops at the first match; if the current channel is not in the list,
                            // the position and translation stay as they were.
                            break;
                        }
                    }
                });

        // Also hands every list update straight to the adapter, including empty lists, which the
        // observer above skips.
        viewModel.getLiveTvData().observe(getViewLifecycleOwner(), adapter::setData);

        // The UI shows while a cast device is connected or while the player UI flag is true.
        CombiningLiveData<Boolean, CastDevice, Boolean> viewModelCastDeviceCouplingContainer = new CombiningLiveData<Boolean, CastDevice, Boolean>(
                viewModel.getPlayerUiVisible(),
                castConnection.getCastDevice(),
                (playerUiVisible, castDevice) ->
                    castDevice != null || Booleans.unbox(playerUiVisible)
                ) {
            // Returns false for every pair of inputs, including nulls.
            @Override
            protected boolean skipSetValue(Boolean playerUiVisible, CastDevice castDevice) {
                return false;
            }
        };

        binding.channelPager.setAdapter(adapter);

        binding.setLifecycleOwner(this);
        binding.setUiVisible(viewModelCastDeviceCouplingContainer);
        binding.setPrevChannel(liveTvPrevChannel);
        binding.setNextChannel(liveTvNextChannel);
        // Added last, once the adapter and binding exist, because the listener reads the pager's
        // width and the adapter's pages.
        binding.channelPager.addOnPageChangeListener(new PlayerContainerPositionChanger());
    }
}
