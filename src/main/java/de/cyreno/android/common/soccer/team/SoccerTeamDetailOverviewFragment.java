/*
 * Shows a soccer team's overview as one vertical RecyclerView list, filled from three independent
 * loads: upcoming games, latest news and the competition tables that include the team. loadData
 * subscribes to the three futures held by the base class. Each result becomes list items through
 * its own display method on the UI executor, and a combined future decides whether an error is
 * shown. The class is also the ads manager's adapter, inserting and removing an AdItem row when
 * asked. list, loadingUi and team must be set before init runs, and initInterstitial must create
 * the click listeners before any item that uses them is built.
 */
package de.cyreno.android.common.soccer.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.NewsItem;
import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.decoration.CardBannerAdDecoration;
import de.cyreno.android.common.ads.mobile.native_ads.NativeAdCardRenderer;
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager;
import de.cyreno.android.common.ads.mobile.ui.AdsAdapter;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.databinding.FragmentRecyclerViewBinding;
import de.cyreno.android.common.helper.Futures;
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil;
import de.cyreno.android.common.soccer.competitions.CompetitionDetailActivity_;
import de.cyreno.android.common.soccer.detail.OnSoccerDetailItemClickedListener;
import de.cyreno.android.common.soccer.ui.list_items.AdItem;
import de.cyreno.android.common.soccer.ui.list_items.GroupLinkItem;
import de.cyreno.android.common.soccer.ui.list_items.NewsContentItem;
import de.cyreno.android.common.soccer.ui.list_items.NextGamesPagerItem;
import de.cyreno.android.common.soccer.ui.list_items.TableLinkItem;
import de.cyreno.android.common.tracking.ScreensKt;
import de.cyreno.android.common.tracking.TrackingALCKt;
import de.cyreno.android.common.ui.activities.ToolbarTitleSetter;
import de.cyreno.android.common.ui.data.LoadingUI;
import de.tv.android.tracking.TrackingEvent;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.util.Optional;
import java8.util.concurrent.CompletableFuture;
import java8.util.function.Consumer;
import java8.util.stream.Collectors;
import java8.util.stream.IntStreams;
import java8.util.stream.RefStreams;
import java8.util.stream.StreamSupport;

public class SoccerTeamDetailOverviewFragment extends TeamOverviewFragmentData implements ToolbarTitleSetter, AdsAdapter {

    RecyclerView list;

    LoadingUI loadingUi;

    private SoccerTeamDetailOverviewAdapter adapter;

    /**
     * Completes after all three display steps have settled; kept so onDestroy can cancel the
     * pending error check.
     */
    private CompletableFuture<?> loadingIndicatorFuture;

    /**
     * Handed to each AdItem created in requestAdSlots; null until the ads manager calls
     * setAdsCallback.
     */
    @Nullable
    private Callback adsCallback;

    AMLAdsManager adsManager;

    DebugOverrideUtil debugOverrideUtil;

    /**
     * Passed into table and group link items so that a tap opens the competition detail screen;
     * assigned in initInterstitial.
     */
    private Consumer<SoccerCompetition> onCompetitionClickListener;
    /**
     * Passed into the next-games pager item; navigates with whatever Intent that item supplies.
     */
    private Consumer<Intent> onGameClickListener;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final FragmentRecyclerViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false);
        // The soft-loading flag starts false, and nothing in this class changes it later.
        binding.setLoadingSoft(new ObservableBoolean(false));
        return binding.getRoot();
    }

    /**
     * Both listeners call requireActivity only when invoked, so a tap that arrives while the
     * fragment is detached throws instead of navigating.
     */
    protected void initInterstitial() {
        onCompetitionClickListener = competition -> NavigationKt.navigate(requireActivity(), new IntentNavigationTarget(CompetitionDetailActivity_.intent(requireActivity())
                .competition(competition)
                .get()));
        onGameClickListener = intent -> NavigationKt.navigate(requireActivity(), new IntentNavigationTarget(intent));
    }

    /**
     * Wires the reload button, the list and the toolbar title, starts loading, then configures the
     * ads manager. list, loadingUi and team must already be set, and the lazy loader references
     * must exist because loadData reads them.
     */
    protected void init() {

        loadingUi.setOnReloadClickListener(this::loadData);

        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.adapter = new SoccerTeamDetailOverviewAdapter();
        list.setAdapter(adapter);
        list.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            final ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(team.getName());
            }
        }

        loadData();

        adsManager.setAdIntervalSupplier(() -> 1);
        adsManager.setAdsAdapter(this);
        adsManager.setMediationId(getString(R.string.ad_mediation_game_detail));
        adsManager.setNativeAdRenderer(new NativeAdCardRenderer());
        adsManager.setVideoBannerDecoration(new CardBannerAdDecoration());
        adsManager.needsAds();
    }

    @Override
    public String getToolbarTitle(Context context) {
        return team.getName();
    }

    /**
     * Each of the three loads ends in a Boolean: true when its display step ran, otherwise the
     * result of Futures.isCanceled, so a cancelled load does not count as a failure. The reload
     * button calls this again and attaches new display steps to whatever futures the lazy
     * references return.
     */
    private void loadData() {
        Set<CompletableFuture<Boolean>> futureItems = RefStreams.of(
                nextGamesFuture.get().thenAcceptAsync(this::displayNextGames, Futures::uiExecutor),
                newsFuture.get().thenAcceptAsync(this::displayNewsAndVideos, Futures::uiExecutor),
                tableFuture.get().thenAcceptAsync(this::displayTables, Futures::uiExecutor))
                .map(it -> it.thenApply(t -> true)
                        .exceptionally(ex -> {
                            // Logging only; the returned flag decides whether this load counts
                            // toward success.
                            Log.w("TeamDetailOverview", "loadData: so sad!", ex);
                            return Futures.isCanceled(ex);
                        }))
                .collect(Collectors.toSet());

        // Waits for all three and ORs their flags, so the error appears only when none succeeded.
        // Example: games fail (false), news succeeds (true) and tables fail (false) give true and
        // no error. Three ordinary failures give false, and onError is called.
        loadingIndicatorFuture = CompletableFuture.allOf(futureItems.toArray(new CompletableFuture[futureItems.size()]))
                .thenApply(v -> StreamSupport.stream(futureItems)
                        .map(CompletableFuture::join)
                        .reduce((boolFlag1, boolFlag2) -> boolFlag1 || boolFlag2)
                        .orElse(false))
                .thenAcceptAsync(success -> {
                    if (!success) {
                        loadingUi.onError(getString(R.string.error_data_load), true);
                    }
                }, Futures::uiExecutor);
        // Turned on after the subscriptions exist; each display method turns it off again when its
        // own result arrives.
        loadingUi.setLoading(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        adsManager.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        adsManager.onResume();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            final TrackingEvent trackingEvent = ScreensKt.createScreenViewEvent(this);
            if (trackingEvent != null) TrackingALCKt.sendEvent(trackingEvent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        adsManager.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the pending error check; the base class's onDestroy, reached through super,
        // cancels the three loader futures.
        Futures.cancel(loadingIndicatorFuture);
    }

    /**
     * A null collection shows the load error at once, even if other loads later succeed; an empty
     * collection adds nothing.
     */
    private void displayNextGames(@Nullable Collection<GameTeamsBroadcastContainer> data) {
        loadingUi.setLoading(false);
        if (data == null) {
            loadingUi.onError(getString(R.string.error_data_load), true);
        } else if (data.size() > 0) { //don't show empty state
            adapter.addItem(new NextGamesPagerItem(10, getActivity(), data, onGameClickListener, team));
        }
    }

    /**
     * Adds one link item per competition whose type is league or group_cup; other types are
     * skipped without using a number. The counter advances even when the factory returns null.
     * Example: a league, then a competition of another type, then a group_cup give items numbered
     * 20 and 21. Entry order comes from the map, which the base class builds as a HashMap, so it
     * is not fixed.
     */
    private void displayTables(final Map<SoccerCompetition, ? extends Collection<SoccerCompetitionTeam>> competitionsTeamsMap) {
        loadingUi.setLoading(false);
        int i = 0;
        for (Map.Entry<SoccerCompetition, ? extends Collection<SoccerCompetitionTeam>> entry : competitionsTeamsMap.entrySet()) {
            switch (entry.getKey().getCompetitionType()) {
                case "league":
                    Optional.ofNullable(TableLinkItem.createTeamSnapshot(20 + i++, team,
                            entry.getKey(), entry.getValue(), onCompetitionClickListener))
                            .ifPresent(adapter::addItem);
                    break;
                case "group_cup":
                    Optional.ofNullable(GroupLinkItem.createForTeam(20 + i++, team,
                            entry.getKey(), entry.getValue(), onCompetitionClickListener))
                            .ifPresent(adapter::addItem);
                    break;
            }
        }
    }

    /**
     * A null or empty list, or a detached fragment, leaves the list unchanged; otherwise one news
     * item numbered 70 is added whose show-all action calls onShowAllNewsClicked.
     */
    private void displayNewsAndVideos(List<NewsItem> data) {
        loadingUi.setLoading(false);
        Optional.ofNullable(data)
                .ifPresent(items -> {
                    if (items.size() <= 0) { //don't show empty state
                        return;
                    }

                    Optional.ofNullable(getActivity())
                            .ifPresent(activity -> adapter.addItem(new NewsContentItem(70, activity, data,
                                    v -> onShowAllNewsClicked())));
                });
    }

    /**
     * Looks for an OnSoccerDetailItemClickedListener among the parent fragments first, then the
     * activity. If neither is one, it opens the team detail activity on its news tab. When the
     * fragment is detached nothing happens.
     */
    private void onShowAllNewsClicked() {
        final OnSoccerDetailItemClickedListener newsListener = RefStreams.iterate(getParentFragment(), fragment -> fragment != null && fragment.getParentFragment() != null, Fragment::getParentFragment)
                .filter(fragment -> fragment instanceof OnSoccerDetailItemClickedListener)
                .findFirst()
                .map(fragment -> (OnSoccerDetailItemClickedListener) fragment)
                .orElseGet(() -> getActivity() instanceof OnSoccerDetailItemClickedListener ? (OnSoccerDetailItemClickedListener) getActivity() : null);

        if (newsListener != null) {
            newsListener.onShowAllNewsSelected();
        } else if (getActivity() != null) { //open the team detail screen on its news tab
            final Intent intent = SoccerTeamDetailActivity_.intent(getActivity()).team(team).startOnNewsTab(true).get();
            NavigationKt.navigate(requireActivity(), new IntentNavigationTarget(intent));
        }
    }

    /**
     * Adds or updates a single ad row numbered 10 * numAds + 1. For example, one ad gives 11,
     * which lies between the next-games item (10) and the first table item (20).
     */
    @Override
    public void requestAdSlots(final int numAds) {
        adapter.updateItem(new AdItem(10 * numAds + 1, adsCallback), true);
    }

    @Override
    public void setAdsCallback(@Nullable final Callback callback) {
        adsCallback = callback;
    }

    /**
     * Scans items in adapter order and removes only the first AdItem found; with none present it
     * does nothing.
     */
    @Override
    public void removeAdSlots() {
        IntStreams.range(0, adapter.getItemCount())
                .mapToObj(adapter::getItem)
                .filter(item -> item instanceof AdItem)
                .findFirst()
                .ifPresent(adapter::removeItem);
    }
}
