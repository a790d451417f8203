/*
 * Shows the EPG list: for each of the user's channels, the broadcasts around a shared EPG time.
 * doLoadData fetches the channel list and resets epgData when that list changes. updateEpgData
 * then picks, per channel, which time windows are missing, and loadChannelData merges the loaded
 * broadcasts into epgData and posts EpgDataChange. EpgTimeRequest and EpgTimeDrag events move the
 * time, update the toolbar title and pass the time on to the adapter. Login changes clear the list
 * and reload it. epgData is a concurrent map because updateEpgData can run off the main thread.
 */
package de.cyreno.android.common.epg.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.decoration.BannerAdDecoration;
import de.cyreno.android.common.ads.mobile.native_ads.NativeAdRenderer;
import de.cyreno.android.common.ads.mobile.ui.MobileAdDelegate;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.cast.controller.OnCreateCastMenuKt;
import de.cyreno.android.common.data.preloader.DataPreloadHelper;
import de.cyreno.android.common.databinding.FragmentEpgListBinding;
import de.cyreno.android.common.epg.data.BroadcastsLoader;
import de.cyreno.android.common.epg.data.ChannelsLoader;
import de.cyreno.android.common.epg.data.EpgInitialDataPackage;
import de.cyreno.android.common.epg.ui.EpgEvents;
import de.cyreno.android.common.epg.ui.EpgUtils;
import de.cyreno.android.common.epg.ui.activities.EpgChannelDetailActivity_;
import de.cyreno.android.common.epg.ui.adapter.EpgChannelAdapter;
import de.cyreno.android.common.epg.ui.detail.EpgDetailActivity_;
import de.cyreno.android.common.helper.Futures;
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil;
import de.cyreno.android.common.in_house_ads.InHouseAdDelegate;
import de.cyreno.android.common.tracking.ScreensKt;
import de.cyreno.android.common.tracking.TrackingALCKt;
import de.cyreno.android.common.ui.util.DimensionConverter;
import de.cyreno.android.common.ui.util.item_decorators.SpacingDecoration;
import de.cyreno.android.common.user.ActingUser;
import de.tv.android.tracking.TrackingEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import java8.util.Objects;
import java8.util.Optional;
import java8.util.concurrent.CompletableFuture;

import org.androidannotations.api.UiThreadExecutor;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.Minutes;
import org.joda.time.base.AbstractInterval;

public class EpgFragment extends EpgPickerFragment {

    EpgChannelAdapter listAdapter;

    BroadcastsLoader broadcastsLoader;

    ChannelsLoader channelsLoader;

    EpgUtils epgUtils;

    ActingUser actingUser;

    MobileAdDelegate mobileAdDelegate;

    DataPreloadHelper dataPreloadHelper;

    DebugOverrideUtil debugOverrideUtil;

    /**
     * Login state seen last; when it differs from the current state, onResume and the user-data
     * event clear the list and reload it.
     */
    private boolean userLoginState;

    boolean iap_ad_show_in_epg;

    private InHouseAdDelegate inHouseAdDelegate;

    /**
     * Stays null until channels are first loaded or taken from preloaded data; onResume loads
     * whenever it is still null.
     */
    private List<Channel> channels;
    /**
     * Maps each channel to its broadcasts, sorted by Broadcast's natural ordering because merged
     * lists pass through a TreeSet.
     */
    private final ConcurrentMap<Channel, List<Broadcast>> epgData = new ConcurrentHashMap<>();
    /**
     * Holds the latest request per channel id, so a new load for that channel cancels the one
     * still running.
     */
    private final Map<String, CompletableFuture<?>> channelDataRequest = new HashMap<>();
    /**
     * Sender of the last EpgTimeRequest; drag events reuse it when they redistribute the time.
     */
    private Channel pendingTimeDistributionSender;

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentEpgListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_epg_list, container, false);
        binding.setLoadingSoft(updating);
        binding.setEpgTime(epgTime);
        return binding.getRoot();
    }

    protected void init() {
        userLoginState = actingUser.isLoggedIn();
        // The broadcast opens its detail screen, and the channel opens its channel screen with the
        // epgTime current at click time.
        listAdapter.setOnBroadcastClickListener((broadcast, channel) -> NavigationKt.navigate(requireActivity(), new IntentNavigationTarget(EpgDetailActivity_.intent(requireActivity()).broadcast(broadcast).channel(channel).get())));
        listAdapter.setOnChannelClickListener(channel -> NavigationKt.navigate(requireActivity(), new IntentNavigationTarget(EpgChannelDetailActivity_.intent(requireActivity()).channel(channel).epgTimeMillis(epgTime.getMillis()).get())));
    }

    @Override
    protected void doInitViews() {
        super.doInitViews();
        // Created per view, with the view's lifecycle owner, so it is rebuilt whenever the view is
        // recreated.
        inHouseAdDelegate = new InHouseAdDelegate(requireActivity(), getViewLifecycleOwner(), null);

        mobileAdDelegate.setNativeAdRenderer(new EpgChannelNativeAdRenderer());
        mobileAdDelegate.setVideoBannerDecoration(new EpgChannelVideoBannerDecoration());

        SpacingDecoration listDecoration = new SpacingDecoration(RecyclerView.VERTICAL, DimensionConverter.dpToPx(4));
        // The 4dp spacing is also placed before the first item.
        listDecoration.setAddStartSpacing(true);
        list.addItemDecoration(listDecoration);

        updateToolbarTitle(epgTime);
    }

    @Override
    public @NonNull
    CompletableFuture<?> doLoadData() {
        // Objects.equals compares the lists element by element. If the channels are unchanged, the
        // loaded data is kept and the current time is re-posted as an EpgTimeRequest with a null
        // sender. If they changed, every channel starts with an empty list, so updateEpgData
        // requests the window epgTime ±5h for each one.
        return channelsLoader.getEpgUserChannels().thenAccept(channels -> {
            if (!Objects.equals(channels, this.channels)) {
                this.channels = channels;
                epgData.clear();
                for (Channel channel : this.channels) {
                    epgData.put(channel, new ArrayList<>());
                }
                updateEpgData();
            } else {
                EpgEvents.EVENT_BUS.post(new EpgEvents.EpgTimeRequest(epgTime, null));
            }
        });
    }

    @Override
    public @NonNull
    CompletableFuture<?> doUpdateData() {
        // An update is a full reload; unchanged channels go down the cheap re-post path.
        return doLoadData();
    }

    @Override
    public void clearUi() {
        listAdapter.clearItems();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected RecyclerView.Adapter getListAdapter() {
        return listAdapter;
    }

    @Override
    public void displayData() {
        // Until some channel exists in epgData, nothing is shown and no ads are set up.
        if (!epgData.isEmpty()) {
            this.mobileAdDelegate.configure(new MobileAdDelegate.DefaultCallback(), list, 5);
            listAdapter.setData(channels, epgData, epgTime, getViewLifecycleOwner());
            this.mobileAdDelegate.loadAdPlacements();
            if (iap_ad_show_in_epg) {
                // The in-house ad callback goes to the adapter only when the iap_ad_show_in_epg
                // resource flag is on.
                inHouseAdDelegate.setCallback(listAdapter);
            }
        }
    }

    /**
     * Reusing preloaded data
     *
     * @return true if data is available
     */
    @Override
    public boolean isDataAvailable() {
        // Preloaded data, if any, replaces the current channels and broadcasts, so a later
        // displayData can show them without a network load.
        EpgInitialDataPackage data = dataPreloadHelper.getPreloadedData(getActivity(), EpgInitialDataPackage.class);
        if (data != null) {
            epgData.clear();
            this.channels = data.getChannels();
            this.epgData.putAll(data.getBroadcastData());
        }

        // Data counts as available only if at least one channel is present and the parent's check
        // also passes.
        return !epgData.isEmpty() && super.isDataAvailable();
    }

    private void updateToolbarTitle(DateTime epgTime) {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(epgUtils.getEpgTimeText(epgTime));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so user-data events sent while stopped are
        // missed. onResume compares the login state again to catch such a change.
        ActingUser.EVENT_BUS.register(this);
        mobileAdDelegate.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when the login state changed while this fragment was not listening, or when no
        // channels were ever loaded.
        if (userLoginState != actingUser.isLoggedIn() || channels == null) {
            userLoginState = actingUser.isLoggedIn();
            clearUi();
            dataController.loadData();
        }

        mobileAdDelegate.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            TrackingEvent event = ScreensKt.createScreenViewEvent(this);
            if (event != null) {
                TrackingALCKt.sendEvent(event);
            }
        }
    }

    @Override
    public void onStop() {
        ActingUser.EVENT_BUS.unregister(this);
        mobileAdDelegate.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mobileAdDelegate.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EpgEvents.EpgTimeRequest event) {
        // The time is stored first, because updateEpgData and the later steps read the field
        // epgTime.
        epgTime = event.getEpgTime();
        updateEpgData();
        requestTimeDistribution(event.getSender());
        updateToolbarTitle(epgTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EpgEvents.EpgTimeDrag event) {
        // A drag changes only the title, to the dragged time, and reschedules distribution of the
        // stored epgTime. epgTime itself changes only on an EpgTimeRequest.
        delayTimeDistribution();
        updateToolbarTitle(event.getCurrentTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActingUser.UserDataChangedEvent event) {
        // Reacts only when the login state actually flips, so other user-data changes do not
        // reload the list.
        if (userLoginState != event.getActingUser().isLoggedIn()) {
            userLoginState = event.getActingUser().isLoggedIn();

            clearUi();
            dataController.loadData();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The cast menu is added only when the cast_icon_epg resource flag is set.
        if (getResources().getBoolean(R.bool.cast_icon_epg)) {
            OnCreateCastMenuKt.onCreateCastMenu(requireActivity(), menu, inflater);
        }
    }

    /**
     * For each channel, adds up to three hours on a side of the known data when epgTime has two or
     * fewer broadcasts on that side. Example: with 10 broadcasts and epgTime at index 1,
     * itemsAtFront is 1 and itemsAtBack is 8, so only the three hours before the first start are
     * loaded. When epgTime falls outside the known data, or there is none, the window epgTime ±5h
     * is loaded instead.
     */
    protected void updateEpgData() {
        for (Channel channel : epgData.keySet()) {
            List<Broadcast> data = epgData.get(channel);

            // check EPG interval
            AbstractInterval dataInterval = epgUtils.getDataInterval(data, Minutes.ONE);
            List<Interval> loadIntervals = new ArrayList<>();
            if (dataInterval != null && dataInterval.contains(epgTime)) {
                int idxEpgTime = epgUtils.getIndexForTime(data, epgTime);
                // The clamps to zero keep a negative index from getIndexForTime out of the counts.
                int itemsAtFront = Math.max(idxEpgTime, 0);
                int itemsAtBack = Math.max(data.size() - idxEpgTime - 1, 0);

                if (itemsAtFront <= 2) {
                    Broadcast broadcast = data.get(0);
                    Interval was = new Interval(broadcast.getStarttime().minusHours(3), broadcast.getStarttime());
                    // Get the three hours before the first known broadcast
                    loadIntervals.add(was);
                }

                if (itemsAtBack <= 2) {
                    Broadcast broadcast = data.get(data.size() - 1);
                    Interval then = new Interval(broadcast.getEndtime(), broadcast.getEndtime().plusHours(3));
                    loadIntervals.add(then);
                }

            } else {
                Interval startInterval = new Interval(epgTime.minusHours(5), epgTime.plusHours(5));
                loadIntervals.add(startInterval);
            }

            // A channel with more than two broadcasts on each side of epgTime needs no load.
            if (!loadIntervals.isEmpty()) {
                loadChannelData(channel, loadIntervals);
            }
        }
    }

    private void loadChannelData(final Channel channel, final List<Interval> intervals) {

        String channelId = channel.getId();

        // cancel old request
        Optional.ofNullable(channelDataRequest.get(channelId)).ifPresent(future -> future.cancel(true));

        // Each interval is paired with its broadcasts so the merge step can check that interval
        // against the data already held.
        CompletableFuture<?> future = Futures.parallelBatch(intervals, (interval) -> broadcastsLoader.getBroadcasts(channel, interval).thenApply(broadcasts -> new Pair<>(interval, broadcasts)))
                .thenAccept(intervalList -> {
                    Set<Broadcast> newData = new TreeSet<>();
                    // The interval covered by the existing data is taken at merge time; it is null
                    // when the channel has no broadcasts.
                    Interval epgInterval = epgUtils.getDataInterval(epgData.get(channel));
                    boolean hasOverlap = false;
                    // Combine the loaded broadcasts
                    for (Pair<Interval, Set<Broadcast>> pair : intervalList) {
                        Interval interval = pair.first;
                        Set<Broadcast> broadcasts = pair.second;
                        // Reassigned for each pair, so the value left after the loop decides the
                        // merge.
                        hasOverlap = epgInterval != null && (epgInterval.overlaps(interval) || epgInterval.abuts(interval));
                        newData.addAll(broadcasts);
                    }

                    // Add existing if there is an overlap
                    if (hasOverlap) {
                        // Existing broadcasts are kept only next to an overlapping or touching
                        // interval; otherwise the new window replaces them. The TreeSet drops
                        // duplicates and keeps the order sorted.
                        newData.addAll(epgData.get(channel));
                    }

                    // A new list is stored, so a list already handed to the adapter is never
                    // changed in place.
                    epgData.put(channel, new ArrayList<>(newData));
                    EpgEvents.EVENT_BUS.post(new EpgEvents.EpgDataChange(channel));
                });

        // Stored under the channel id so the next loadChannelData for this channel can cancel it.
        channelDataRequest.put(channelId, future);

    }

    private void requestTimeDistribution(Channel sender) {
        pendingTimeDistributionSender = sender;
        delayTimeDistribution();
    }

    // drops a pending wave animation before scheduling the next one
    private void delayTimeDistribution() {
        // The id matches the delayed task that EpgFragment_ schedules in distributeEpgTime. Quick
        // time events therefore cancel the waiting wave and only the last one runs.
        UiThreadExecutor.cancelAll("EpgFragment#WaveAnimation");
        distributeEpgTime(pendingTimeDistributionSender);
    }

    protected void distributeEpgTime(@Nullable Channel sender) {
        listAdapter.distributeEpgTime(epgTime, sender);
    }

    @Override
    public String getToolbarTitle(Context context) {
        return context.getString(R.string.lbl_epg);
    }

    private static class EpgChannelVideoBannerDecoration implements BannerAdDecoration {
        @Override
        public @NonNull
        ViewGroup decorateAdView(@NonNull final ViewGroup adView) {
            // Inflates the EPG banner layout into adView and returns its inner container, which
            // will hold the ad.
            View view = LayoutInflater.from(adView.getContext()).inflate(R.layout.video_banner_epg_channel, adView, true);
            return view.findViewById(R.id.container);
        }
    }

    /**
     * Adds no methods of its own beyond what NativeAdRenderer provides.
     */
    private static class EpgChannelNativeAdRenderer implements NativeAdRenderer {
    }

}
