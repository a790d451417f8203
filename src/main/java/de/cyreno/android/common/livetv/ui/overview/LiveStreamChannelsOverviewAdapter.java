/*
 * RecyclerView adapter for the live stream channel grid that mixes three kinds of item: channel
 * cards, mobile ad slots and an in-house ad card. setData refills the list with one card per
 * channel, each holding that channel's broadcast LiveData and the given LifecycleOwner.
 * requestAdSlots inserts ad items at row-aligned positions and removeAdSlots drops them;
 * createInHouseAd and removeInHouseAd manage the in-house card. The attached RecyclerView is kept
 * only to read the grid's span count. Click listeners and shortcut support are read when a card is
 * bound, so they only reach cards bound after they are set.
 */
package de.cyreno.android.common.livetv.ui.overview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AdsAdapter;
import de.cyreno.android.common.ads.mobile.ui.AdsAdapterItemViewHolder;
import de.cyreno.android.common.databinding.LivestreamChannelCardBinding;
import de.cyreno.android.common.databinding.LivestreamChannelsSubscriptionAdCardBinding;
import de.cyreno.android.common.in_house_ads.InHouseAd;
import de.cyreno.android.common.in_house_ads.InHouseAdDelegate;
import de.cyreno.android.common.livetv.data.LiveTvChannels;
import de.cyreno.android.common.ui.recycler_view.BindingViewHolderFactory;
import de.cyreno.android.common.ui.recycler_view.HeterogeneousArrayRecyclerViewAdapter;
import de.cyreno.android.common.ui.recycler_view.RecyclerViewItem;
import de.cyreno.android.common.ui.recycler_view.ViewHolderFactory;
import de.cyreno.android.common.ui.util.DimensionConverter;

import java.util.Collection;

import java8.util.Optional;
import java8.util.function.BiConsumer;
import java8.util.function.Consumer;
import java8.util.function.Function;

class LiveStreamChannelsOverviewAdapter
        extends HeterogeneousArrayRecyclerViewAdapter<RecyclerViewItem>
        implements AdsAdapter, InHouseAdDelegate.Callback {

    /**
     * Must be set before setup runs, since setup queries shortcut pin support with it.
     */
    Context                         context;

    @Nullable
    private Consumer<Channel>                      onChannelClickListener;

    @Nullable
    private Consumer<Channel>                      onShortcutClickListener;

    @Nullable
    private BiConsumer<Channel, Broadcast> onBroadcastClickListener;

    /**
     * Computed once in setup and not rechecked afterwards.
     */
    private boolean                                isShortcutSupported = false;
    private LifecycleOwner                         lifecycleOwner;
    @Nullable
    private RecyclerView                           recyclerView;
    @Nullable
    private AdsAdapter.Callback                    adsCallback;
    /**
     * Counts removeAdSlots calls. Ad view holders get a supplier of this field, so they read the
     * count at the moment they ask, not at creation.
     */
    private int                                    adsRemovalCounter   = 0;

    protected void setup() {
        this.isShortcutSupported = ShortcutManagerCompat.isRequestPinShortcutSupported(context);
    }

    public void setData(@NonNull Collection<LiveTvChannels.LiveTvChannel> channelsData, @NonNull Function<Channel, LiveData<Broadcast>> currentBroadcastProvider, @NonNull LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        clearItems();
        for (LiveTvChannels.LiveTvChannel channelData : channelsData) {
            // currentBroadcastProvider is called once per channel, and cards are added in the
            // input order.
            addItem(new ChannelItem(channelData.getChannel(), currentBroadcastProvider.apply(channelData.getChannel()), lifecycleOwner));
        }
    }

    public void setOnChannelClickListener(@Nullable Consumer<Channel> onChannelClickListener) {
        this.onChannelClickListener = onChannelClickListener;
    }

    public void setOnShortcutClickListener(@Nullable Consumer<Channel> onShortcutClickListener) {
        this.onShortcutClickListener = onShortcutClickListener;
    }

    public void setOnBroadcastClickListener(@Nullable BiConsumer<Channel, Broadcast> onBroadcastClickListener) {
        this.onBroadcastClickListener = onBroadcastClickListener;
    }

    @Override
    public void requestAdSlots(int interval) {
        // Don't add ad items if already one is present
        if (getItemStream().filter(item -> item instanceof AdItem).count() > 0) {
            return;
        }

        final int itemCount = getItemCount();
        // Don't add at all if list is empty
        if (itemCount == 0) return;

        final int spanCount = getSpanCount();
        final int firstItem = Math.min(itemCount, 2);
        // Rounds firstItem up to the next multiple of spanCount, adding a full row when it already
        // is one: with firstItem 2, span 3 gives 3, span 2 gives 4 and span 1 gives 3, so the
        // first ad starts a row.
        final int itemSkip  = firstItem + (spanCount - (firstItem % spanCount));
        // Uses the same rounding for the step: interval 5 with span 2 gives 6, and interval 6 with
        // span 3 gives 9. Because the result is at least spanCount, the step is never zero for
        // interval 0.
        final int itemCountWithSpan  = interval + (spanCount - (interval % spanCount));

        // getItemCount is read again on each pass, so every inserted ad raises the bound, and the
        // step includes the ad itself. With 10 channels, span 2 and interval 5, ads go in at 4
        // (count 11) and 10 (count 12), and the loop stops at 16.
        for (int i = itemSkip; i <= getItemCount(); i += itemCountWithSpan)
            addItem(i, new AdItem());
    }

    @Override
    public void setAdsCallback(@Nullable AdsAdapter.Callback adsCallback) {
        this.adsCallback = adsCallback;
    }

    class AdItem implements RecyclerViewItem {
        @Override
        public int getViewType() {
            // Every ad slot shares this one view type.
            return R.id.view_type_default_mobile_ad;
        }

        @Override
        public ViewHolderFactory getViewHolderFactory() {
            return parent -> new AdsAdapterItemViewHolder(
                    parent, adsCallback, () -> adsRemovalCounter);
        }
    }

    @Override
    public void removeAdSlots() {
        removeItems(AdItem.class);
        adsRemovalCounter++;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    private int getSpanCount() {
        // Falls back to 1 when no RecyclerView is attached or its layout manager is not a
        // GridLayoutManager, so the ad positions are then computed as for a single column.
        return Optional.ofNullable(recyclerView)
                .map(rv -> (rv.getLayoutManager() instanceof GridLayoutManager) ? (GridLayoutManager)rv.getLayoutManager() : null)
                .map(GridLayoutManager::getSpanCount)
                .orElse(1);
    }

    @Override
    public void removeInHouseAd() {
        removeItems(InHouseAdCardItem.class);
    }

    @Override
    public void createInHouseAd(InHouseAd inHouseAd) {
        removeInHouseAd();
        // Any existing card is removed first, so the new one replaces it. The position is the
        // override, or 1 when there is none, capped at the item count: an empty list gives 0, and
        // an override of 7 with 3 items appends at 3.
        addItem(Math.min((inHouseAd.getPositionOverride() == null) ? 1 : inHouseAd.getPositionOverride(), getItemCount()), new InHouseAdCardItem(inHouseAd));
    }

    private class ChannelItem implements RecyclerViewItem<BindingViewHolderFactory<LivestreamChannelCardBinding, ChannelItem>> {
        private final Channel                             channel;
        private final LiveData<Broadcast> broadcast;
        private final LifecycleOwner lifecycleOwner;

        private ChannelItem(Channel channel, LiveData<Broadcast> broadcast, LifecycleOwner lifecycleOwner) {
            this.channel = channel;
            this.broadcast = broadcast;
            this.lifecycleOwner = lifecycleOwner;
        }

        @Override
        public int getViewType() {
            return R.id.view_type_livestream_channel_card;
        }

        @Override
        public BindingViewHolderFactory<LivestreamChannelCardBinding, ChannelItem> getViewHolderFactory() {
            return new BindingViewHolderFactory<>(R.layout.livestream_channel_card, ChannelItem.class,
                    (viewHolder, item) -> {
                        viewHolder.setLifecycleOwner(item.lifecycleOwner);
                        viewHolder.setChannel(item.channel);
                        viewHolder.setBroadcast(item.broadcast);
                        viewHolder.setIsShortcutSupported(LiveStreamChannelsOverviewAdapter.this.isShortcutSupported);
                        viewHolder.setOnChannelClickListener(LiveStreamChannelsOverviewAdapter.this.onChannelClickListener);
                        viewHolder.setOnBroadcastClickListener(LiveStreamChannelsOverviewAdapter.this.onBroadcastClickListener);
                        viewHolder.setOnShortcutClickListener(LiveStreamChannelsOverviewAdapter.this.onShortcutClickListener);
                    });
        }
    }

    private class InHouseAdCardItem implements RecyclerViewItem<BindingViewHolderFactory<LivestreamChannelsSubscriptionAdCardBinding, InHouseAdCardItem>> {
        
        @NonNull
        private final InHouseAd inHouseAd;

        InHouseAdCardItem(@NonNull InHouseAd inHouseAd) {
            this.inHouseAd = inHouseAd;
        }
        
        @Override
        public int getViewType() {
            // The view type comes from the ad's id, so RecyclerView reuses a holder only for cards
            // with the same id.
            return this.inHouseAd.getId();
        }
        
        @Override
        public BindingViewHolderFactory<LivestreamChannelsSubscriptionAdCardBinding, InHouseAdCardItem> getViewHolderFactory() {
            return new BindingViewHolderFactory<>(R.layout.livestream_channels_subscription_ad_card, InHouseAdCardItem.class,
                    (binding, item) -> {
                        // Bind data to views
                        binding.setAd(item.inHouseAd);
                        // In a one-column layout the spacer's dimension ratio is cleared, so the
                        // card is no longer held to a fixed aspect ratio.
                        if (binding.card.getContext().getResources().getInteger(R.integer.cardColumnCount) == 1) {
                            final ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) binding.space.getLayoutParams());
                            layoutParams.dimensionRatio = null;
                            binding.space.setLayoutParams(layoutParams);
                        }
                        
                        // Get the view from the ad and constrain it to all edges of the container
                        final View adView = item.inHouseAd.viewFactory(binding.container, LiveStreamChannelsOverviewAdapter.this.lifecycleOwner);
                        // The ad view must already carry ConstraintLayout.LayoutParams, or this
                        // cast throws ClassCastException.
                        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) adView.getLayoutParams();
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        // The 16 dp margins are converted to pixels for the current display.
                        layoutParams.topMargin = DimensionConverter.dpToPx(16);
                        layoutParams.bottomMargin = DimensionConverter.dpToPx(16);
                        adView.setLayoutParams(layoutParams);
                        
                        // Add ad view to the card container
                        binding.container.addView(adView);
                    });
        }
    }
}
