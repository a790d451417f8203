/*
 * Shows the Tipps tab as one mixed list, rebuilt from scratch by displayData whenever data arrives
 * or the Tipps/Top 10 switch changes. Data comes from a preload cache or the highlights loader and
 * is kept in one field. An in-house ad, when the delegate supplies one, is held separately and
 * reinserted after every rebuild. Cards share one click path into the detail screen. The fields
 * are filled from outside and setup must run before the view exists, because setup wires the
 * switch to displayData.
 */
package de.cyreno.android.common.epg.ui.fragments;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.Show;
import de.cyreno.android.common.BR;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.cast.controller.OnCreateCastMenuKt;
import de.cyreno.android.common.data.preloader.DataPreloadHelper;
import de.cyreno.android.common.databinding.EpgHighlightsSwitchBinding;
import de.cyreno.android.common.databinding.EpgTippsInHouseAdCardBinding;
import de.cyreno.android.common.epg.data.ShowBroadcastContainer;
import de.cyreno.android.common.epg.ui.detail.EpgDetailActivity_;
import de.cyreno.android.common.epg.ui.highlights.EpgHighlightsData;
import de.cyreno.android.common.epg.ui.highlights.EpgHighlightsDataLoader;
import de.cyreno.android.common.epg.ui.highlights.HighlightsContentView;
import de.cyreno.android.common.epg.ui.highlights.OnItemClickListener;
import de.cyreno.android.common.in_house_ads.InHouseAd;
import de.cyreno.android.common.in_house_ads.InHouseAdDelegate;
import de.cyreno.android.common.livetv.LiveStreamUtils;
import de.cyreno.android.common.tracking.ScreensKt;
import de.cyreno.android.common.tracking.TrackingALCKt;
import de.cyreno.android.common.ui.activities.ToolbarTitleSetter;
import de.cyreno.android.common.ui.fragments.RecyclerViewFragment;
import de.cyreno.android.common.ui.recycler_view.BindingViewHolderFactory;
import de.cyreno.android.common.ui.recycler_view.HeterogeneousArrayRecyclerViewAdapter;
import de.cyreno.android.common.ui.recycler_view.RecyclerViewItem;
import de.cyreno.android.common.ui.util.DimensionConverter;
import de.tv.android.tracking.TrackingEvent;

import java8.util.concurrent.CompletableFuture;

import org.joda.time.DateTime;

/**
 * The Tipps tab: today's hero broadcasts and editor tips, or the top 10 shows, switched at the top
 * of the list. A tap opens the broadcast or show.
 */
public class EpgTippsFragment extends RecyclerViewFragment implements ToolbarTitleSetter, InHouseAdDelegate.Callback {

    // beans
    EpgHighlightsDataLoader dataLoader;
    /**
     * Handed to hero and tip cards for their bindings.
     */
    LiveStreamUtils liveStreamUtils;
    /**
     * Supplies data loaded ahead of time, so the screen can skip its own fetch.
     */
    DataPreloadHelper dataPreloadHelper;

    // resources
    boolean iap_ad_show_in_tips;
    /**
     * When true, the cast button is added to the options menu.
     */
    boolean cast_icon_epg;

    // views
    RecyclerView list;

    /**
     * Null until loaded or taken from the preload cache; displayData shows nothing but an empty
     * list while it is null.
     */
    @Nullable
    private EpgHighlightsData data;
    /**
     * Kept so displayData can reinsert the ad after clearing the adapter.
     */
    @Nullable
    private InHouseAd inHouseAd;

    /**
     * Starts on TIPS; the switch card writes to it, and each change rebuilds the list.
     */
    private final ObservableField<HighlightsContentView> selection = new ObservableField<>(HighlightsContentView.TIPS);
    private final HeterogeneousArrayRecyclerViewAdapter<RecyclerViewItem> adapter = new HeterogeneousArrayRecyclerViewAdapter<>();

    /**
     * Method reference, so hero and Top 10 cards open the detail screen with whatever show,
     * broadcast and channel they pass.
     */
    private final OnItemClickListener onItemClickListener = this::openDetail;

    @Override
    protected void setup() {
        super.setup();
        setHasOptionsMenu(true);
        // Any change of the selection, from the radio group in the switch card, triggers a full
        // rebuild of the list.
        selection.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                displayData();
            }
        });
    }

    @Override
    protected void doInitViews() {
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        // The delegate reports back through createInHouseAd and removeInHouseAd; when the flag is
        // false no ad is ever added.
        if (iap_ad_show_in_tips) {
            new InHouseAdDelegate(requireActivity(), getViewLifecycleOwner(), this);
        }
    }

    // data

    @Override
    public boolean isDataAvailable() {
        // Takes preloaded data only once, while the fragment is attached; later calls keep the
        // stored value.
        if (data == null && getActivity() != null) {
            data = dataPreloadHelper.getPreloadedData(getActivity(), EpgHighlightsData.class);
        }
        return data != null;
    }

    @Override
    public boolean isDataOutdated() {
        // The loaded highlights are never reported as stale.
        return false;
    }

    @NonNull
    @Override
    public CompletableFuture<?> doLoadData() {
        // Stores the result as a side effect; the returned future completes with no value once
        // data is set.
        return dataLoader.fetchData().thenAccept(loaded -> data = loaded);
    }

    @NonNull
    @Override
    public CompletableFuture<?> doUpdateData() {
        // An update reloads everything, exactly like the first load.
        return doLoadData();
    }

    @Override
    public void clearUi() {
        adapter.clearItems();
    }

    @Override
    public void displayData() {
        // Clears first so that repeated calls, such as one per switch change, never add cards
        // twice.
        adapter.clearItems();
        if (data == null) {
            return;
        }

        // The switch card always sits at index 0, which the ad's default slot relies on.
        adapter.addItem(new SwitchItem());

        // One shared time for all cards of a rebuild, so every card judges live or past against
        // the same moment.
        final DateTime now = DateTime.now();
        if (selection.get() == HighlightsContentView.TOP10) {
            // Ranks start at 1, so the first container is shown as number 1.
            int position = 1;
            for (ShowBroadcastContainer container : data.getTop10()) {
                final Broadcast broadcast = container.getBroadcast();
                // A show without a broadcast gets no channel; a channel id missing from the map
                // also gives null.
                final Channel channel = broadcast == null ? null : data.getChannelMap().get(broadcast.getChannelId());
                adapter.addItem(new Top10Item(position++, container.getShow(), broadcast, channel));
            }
        } else {
            // Heroes come before tips, so the first card after the switch is a hero whenever there
            // is one.
            for (Broadcast hero : data.getHeroes()) {
                adapter.addItem(new HeroItem(hero, data.getChannelMap().get(hero.getChannelId()), now));
            }
            for (Broadcast tip : data.getTips()) {
                adapter.addItem(new TippItem(tip, data.getChannelMap().get(tip.getChannelId()), now));
            }
        }

        // The rebuild removed the ad card, so a held ad is put back.
        if (inHouseAd != null) {
            addInHouseAdItem(inHouseAd);
        }
    }

    /**
     * Any of show, broadcast and channel may be null; they are passed as extras to the detail
     * activity.
     */
    private void openDetail(@Nullable final Show show, @Nullable final Broadcast broadcast, @Nullable final Channel channel) {
        NavigationKt.navigate(requireActivity(), new IntentNavigationTarget(EpgDetailActivity_.intent(requireActivity())
                .show(show)
                .broadcast(broadcast)
                .channel(channel)
                .get()));
    }

    // in-house ads

    @Override
    public void createInHouseAd(@NonNull final InHouseAd inHouseAd) {
        // Drops any ad held before, so the list ends up with only the new ad card.
        removeInHouseAd();
        this.inHouseAd = inHouseAd;
        addInHouseAdItem(inHouseAd);
    }

    @Override
    public void removeInHouseAd() {
        // Clearing the field keeps later rebuilds from bringing the ad back.
        inHouseAd = null;
        adapter.removeItems(InHouseAdItem.class);
    }

    private void addInHouseAdItem(@NonNull final InHouseAd ad) {
        // After the switch and the first card, unless the ad asks for another place.
        final Integer position = ad.getPositionOverride();
        // The slot is capped at the list size: with no override and five items the ad goes to
        // index 2, while with only the switch card present min(2, 1) gives 1 and the ad is
        // appended.
        adapter.addItem(Math.min(position == null ? 2 : position, adapter.getItemCount()), new InHouseAdItem(ad));
    }

    // screen

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible again after being hidden; a null event sends nothing.
        if (!hidden) {
            final TrackingEvent event = ScreensKt.createScreenViewEvent(this);
            if (event != null) {
                TrackingALCKt.sendEvent(event);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only the cast menu is added here; nothing is inflated when the flag is off.
        if (cast_icon_epg) {
            OnCreateCastMenuKt.onCreateCastMenu(requireActivity(), menu, inflater);
        }
    }

    @Override
    public String getToolbarTitle(final Context context) {
        return context.getString(R.string.epg_tipps_title);
    }

    // list items

    private class SwitchItem implements RecyclerViewItem<BindingViewHolderFactory<EpgHighlightsSwitchBinding, SwitchItem>> {
        @Override
        public int getViewType() {
            return R.layout.epg_highlights_switch;
        }

        @Override
        public BindingViewHolderFactory<EpgHighlightsSwitchBinding, SwitchItem> getViewHolderFactory() {
            // Each bind hands over the shared selection field, so the radio state reflects the
            // current tab, and a checked change maps the Top 10 button to TOP10 and any other id
            // to TIPS.
            return new BindingViewHolderFactory<>(R.layout.epg_highlights_switch, SwitchItem.class, (binding, item) -> {
                binding.setVariable(BR.selection, selection);
                binding.executePendingBindings();
                binding.radio.setOnCheckedChangeListener((group, checkedId) ->
                        selection.set(checkedId == binding.radioTop10.getId() ? HighlightsContentView.TOP10 : HighlightsContentView.TIPS));
            });
        }
    }

    /**
     * Card for a hero broadcast; its click goes through the shared listener.
     */
    private class HeroItem implements RecyclerViewItem<BindingViewHolderFactory<ViewDataBinding, HeroItem>> {
        final Broadcast broadcast;
        final Channel channel;
        final DateTime now;

        HeroItem(final Broadcast broadcast, final Channel channel, final DateTime now) {
            this.broadcast = broadcast;
            this.channel = channel;
            this.now = now;
        }

        @Override
        public int getViewType() {
            return R.layout.epg_hero_card;
        }

        @Override
        public BindingViewHolderFactory<ViewDataBinding, HeroItem> getViewHolderFactory() {
            return new BindingViewHolderFactory<>(R.layout.epg_hero_card, HeroItem.class, (binding, item) -> {
                binding.setVariable(BR.broadcast, item.broadcast);
                binding.setVariable(BR.channel, item.channel);
                binding.setVariable(BR.now, item.now);
                binding.setVariable(BR.utils, liveStreamUtils);
                binding.setVariable(BR.clickListener, onItemClickListener);
                binding.executePendingBindings();
            });
        }
    }

    private class TippItem implements RecyclerViewItem<BindingViewHolderFactory<ViewDataBinding, TippItem>> {
        final Broadcast broadcast;
        final Channel channel;
        final DateTime now;

        TippItem(final Broadcast broadcast, final Channel channel, final DateTime now) {
            this.broadcast = broadcast;
            this.channel = channel;
            this.now = now;
        }

        @Override
        public int getViewType() {
            // An id resource is used as the view type, kept apart from the other cards' layout
            // ids.
            return R.id.view_type_epg_tipps_item;
        }

        @Override
        public BindingViewHolderFactory<ViewDataBinding, TippItem> getViewHolderFactory() {
            return new BindingViewHolderFactory<>(R.layout.epg_tipps_card, TippItem.class, (binding, item) -> {
                binding.setVariable(BR.isHero, false);
                binding.setVariable(BR.broadcast, item.broadcast);
                binding.setVariable(BR.channel, item.channel);
                binding.setVariable(BR.now, item.now);
                binding.setVariable(BR.utils, liveStreamUtils);
                binding.executePendingBindings();
                // Tip cards open the detail screen without a show, only the broadcast and its
                // channel.
                binding.getRoot().setOnClickListener(v -> openDetail(null, item.broadcast, item.channel));
            });
        }
    }

    /**
     * A ranked Top 10 entry; broadcast and channel can be null when the show has no broadcast.
     */
    private class Top10Item implements RecyclerViewItem<BindingViewHolderFactory<ViewDataBinding, Top10Item>> {
        final int position;
        final Show show;
        final Broadcast broadcast;
        final Channel channel;

        Top10Item(final int position, final Show show, final Broadcast broadcast, final Channel channel) {
            this.position = position;
            this.show = show;
            this.broadcast = broadcast;
            this.channel = channel;
        }

        @Override
        public int getViewType() {
            return R.layout.epg_top10_card;
        }

        @Override
        public BindingViewHolderFactory<ViewDataBinding, Top10Item> getViewHolderFactory() {
            return new BindingViewHolderFactory<>(R.layout.epg_top10_card, Top10Item.class, (binding, item) -> {
                binding.setVariable(BR.position, item.position);
                binding.setVariable(BR.show, item.show);
                binding.setVariable(BR.broadcast, item.broadcast);
                binding.setVariable(BR.channel, item.channel);
                binding.setVariable(BR.clickListener, onItemClickListener);
                binding.executePendingBindings();
            });
        }
    }

    private class InHouseAdItem implements RecyclerViewItem<BindingViewHolderFactory<EpgTippsInHouseAdCardBinding, InHouseAdItem>> {
        @NonNull
        final InHouseAd ad;

        InHouseAdItem(@NonNull final InHouseAd ad) {
            this.ad = ad;
        }

        @Override
        public int getViewType() {
            // The ad's own id is the view type, so each ad gets its own view type in the adapter.
            return ad.getId();
        }

        @Override
        public BindingViewHolderFactory<EpgTippsInHouseAdCardBinding, InHouseAdItem> getViewHolderFactory() {
            return new BindingViewHolderFactory<>(R.layout.epg_tipps_in_house_ad_card, InHouseAdItem.class, (binding, item) -> {
                binding.setAd(item.ad);
                // The holder may be reused, so an earlier ad view is removed before the new one is
                // added.
                binding.container.removeAllViews();
                final View adView = item.ad.viewFactory(binding.container, getViewLifecycleOwner());
                // The ad view is expected to carry ConstraintLayout params; they are pinned to all
                // four parent edges with 16 dp above and below.
                final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) adView.getLayoutParams();
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topMargin = DimensionConverter.dpToPx(16);
                layoutParams.bottomMargin = DimensionConverter.dpToPx(16);
                adView.setLayoutParams(layoutParams);
                binding.container.addView(adView);
            });
        }
    }
}
