/*
 * Builds the EPG channel list. Each channel row holds a channel icon and a pager over that
 * channel's broadcasts, and in-house ad cards may be placed among the rows. setData replaces all
 * rows and keeps the shared broadcast map, current time and lifecycle owner that every bind reads.
 * distributeEpgTime moves all pagers to a new time by posting one event per channel on the EPG
 * event bus, delayed by distance from the sender row so the change spreads as a wave. The ad
 * delegate callbacks keep at most one in-house ad item in the list.
 */
package de.cyreno.android.common.epg.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.EpgInHouseAdViewBinding;
import de.cyreno.android.common.epg.ui.EpgEvents;
import de.cyreno.android.common.epg.ui.views.EpgBroadcastsPager;
import de.cyreno.android.common.in_house_ads.InHouseAd;
import de.cyreno.android.common.in_house_ads.InHouseAdDelegate;
import de.cyreno.android.common.ui.recycler_view.BindingViewHolderFactory;
import de.cyreno.android.common.ui.recycler_view.HeterogeneousArrayRecyclerViewAdapter;
import de.cyreno.android.common.ui.recycler_view.RecyclerViewItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import java8.util.function.BiConsumer;
import java8.util.function.Consumer;

import org.androidannotations.annotations.EBean;
import org.joda.time.DateTime;

/**
 * List of the EPG screen: one row per channel (channel icon and a pager through its broadcasts),
 * plus the mobile ad items the MobileAdDelegate inserts and at most one in-house ad card.
 */
@EBean
public class EpgChannelAdapter extends HeterogeneousArrayRecyclerViewAdapter<RecyclerViewItem>
        implements InHouseAdDelegate.Callback {

    /**
     * Delay between two neighbouring rows of the wave that moves the pagers to a new time.
     */
    private static final long WAVE_STEP_DELAY = 40L;

    /**
     * Passed on to each row's pager on bind; null leaves broadcast taps unhandled.
     */
    @Nullable
    private BiConsumer<Broadcast, Channel> onBroadcastClickListener;
    /**
     * Called from the channel icon's click listener; null makes the click do nothing.
     */
    @Nullable
    private Consumer<Channel> onChannelClickListener;

    /**
     * The channels in row order without ad items; distributeEpgTime uses their indices to compute
     * the wave delays.
     */
    private final List<Channel> channels = new ArrayList<>();
    /**
     * Shared with the caller; pagers take their broadcasts from it on each bind.
     */
    @Nullable
    private Map<Channel, List<Broadcast>> epgData;
    @Nullable
    private DateTime epgTime;
    @Nullable
    private LifecycleOwner lifecycleOwner;

    /**
     * Counter that tags each time change, so receivers can tell the newest wave from the one
     * before it.
     */
    private int animationGroup = 0;

    public void setOnBroadcastClickListener(@Nullable final BiConsumer<Broadcast, Channel> onBroadcastClickListener) {
        this.onBroadcastClickListener = onBroadcastClickListener;
    }

    public void setOnChannelClickListener(@Nullable final Consumer<Channel> onChannelClickListener) {
        this.onChannelClickListener = onChannelClickListener;
    }

    /**
     * Replaces all rows (ads included). The map is kept, not copied: the rows read the newest
     * per-channel lists from it when their data changes.
     */
    public void setData(@NonNull final List<Channel> channels, @NonNull final Map<Channel, List<Broadcast>> epgData,
                        @NonNull final DateTime epgTime, @NonNull final LifecycleOwner lifecycleOwner) {
        this.channels.clear();
        this.channels.addAll(channels);
        this.epgData = epgData;
        this.epgTime = epgTime;
        this.lifecycleOwner = lifecycleOwner;

        // Also removes any in-house ad, which the ad delegate has to create again.
        clearItems();
        for (Channel channel : channels) {
            addItem(new ChannelItem(channel));
        }
    }

    /**
     * Moves every channel's pager to the given time. The rows move one after another, starting at
     * the sender's row, whose pager is already there; without a sender all rows jump at once.
     */
    public void distributeEpgTime(@NonNull final DateTime epgTime, @Nullable final Channel sender) {
        // Stored first so rows bound later start at the new time.
        this.epgTime = epgTime;

        final int lastAnimationGroup = animationGroup;
        // Each call gets the next group number: going from 4 to 5 posts events tagged current 5
        // and last 4.
        final int currentAnimationGroup = ++animationGroup;
        // A sender that is not in the list gives -1 as well, so every row then moves at once.
        final int senderIndex = sender == null ? -1 : channels.indexOf(sender);

        for (int i = 0; i < channels.size(); i++) {
            final long delay;
            if (senderIndex == -1) {
                delay = 0;
            } else if (i == senderIndex) {
                delay = -1;
            } else {
                // With the sender at index 2, row 5 waits 3 * 40 = 120 ms and row 0 waits 80 ms,
                // while the sender's own row gets -1.
                delay = Math.abs(i - senderIndex) * WAVE_STEP_DELAY;
            }
            // Posted for every channel, whether its row is bound to a view or not.
            EpgEvents.EVENT_BUS.post(new EpgEvents.EpgPagerTimeRequest(epgTime, channels.get(i), delay,
                    currentAnimationGroup, lastAnimationGroup));
        }
    }

    @Override
    public void createInHouseAd(@NonNull final InHouseAd inHouseAd) {
        // At most one in-house ad; it goes to its own position or after the first row.
        removeInHouseAd();
        final Integer position = inHouseAd.getPositionOverride();
        // With no override the ad goes to position 1. An override past the end is clamped, so 10
        // with 4 rows becomes 4, and an empty list gives 0.
        addItem(Math.min(position == null ? 1 : position, getItemCount()), new InHouseAdItem(inHouseAd));
    }

    @Override
    public void removeInHouseAd() {
        // Removes every InHouseAdItem, so createInHouseAd always leaves exactly one.
        removeItems(InHouseAdItem.class);
    }

    private class ChannelItem implements RecyclerViewItem<BindingViewHolderFactory<ViewDataBinding, ChannelItem>> {
        @NonNull
        private final Channel channel;

        ChannelItem(@NonNull final Channel channel) {
            this.channel = channel;
        }

        @Override
        public int getViewType() {
            return R.id.view_type_epg_channel_item;
        }

        @Override
        public BindingViewHolderFactory<ViewDataBinding, ChannelItem> getViewHolderFactory() {
            return new BindingViewHolderFactory<>(R.layout.epg_channel_list_item, ChannelItem.class,
                    (binding, item) -> {
                        // Lets LiveData in the row layout follow the owner passed to setData,
                        // which is null before the first setData.
                        binding.setLifecycleOwner(lifecycleOwner);
                        binding.setVariable(BR.channel, item.channel);
                        binding.setVariable(BR.epgTime, epgTime);

                        // A missing icon or pager in the layout is skipped rather than failing the
                        // bind.
                        final View channelIcon = binding.getRoot().findViewById(R.id.channelIcon);
                        if (channelIcon != null) {
                            channelIcon.setOnClickListener(v -> {
                                if (onChannelClickListener != null) {
                                    onChannelClickListener.accept(item.channel);
                                }
                            });
                        }

                        final EpgBroadcastsPager pager = binding.getRoot().findViewById(R.id.viewPager);
                        if (pager != null) {
                            pager.setEpgTime(epgTime);
                            // Gets the whole map together with the channel, not only this
                            // channel's list.
                            pager.setData(item.channel, epgData);
                            pager.setOnBroadcastClickListener(onBroadcastClickListener);
                            // A recycled pager still shows the page of its former channel.
                            pager.requestTimeView(epgTime, false);
                        }
                        // Applies the variables at once so a recycled row never shows the old
                        // channel for a frame.
                        binding.executePendingBindings();
                    });
        }
    }

    private class InHouseAdItem implements RecyclerViewItem<BindingViewHolderFactory<EpgInHouseAdViewBinding, InHouseAdItem>> {
        @NonNull
        private final InHouseAd inHouseAd;

        InHouseAdItem(@NonNull final InHouseAd inHouseAd) {
            this.inHouseAd = inHouseAd;
        }

        @Override
        public int getViewType() {
            // Uses the ad's id as view type, so ads with different ids never share a view holder.
            return inHouseAd.getId();
        }

        @Override
        public BindingViewHolderFactory<EpgInHouseAdViewBinding, InHouseAdItem> getViewHolderFactory() {
            return new BindingViewHolderFactory<>(R.layout.epg_in_house_ad_view, InHouseAdItem.class,
                    (binding, item) -> {
                        binding.setInHouseAd(item.inHouseAd);
                        // A recycled card may still hold the view of an earlier ad.
                        binding.container.removeAllViews();
                        binding.container.addView(item.inHouseAd.viewFactory(binding.container, lifecycleOwner));
                    });
        }
    }
}
