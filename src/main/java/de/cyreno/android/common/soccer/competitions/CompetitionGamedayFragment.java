/*
 * Shows a competition's games grouped by gameday in a list that starts with one gameday and grows
 * toward earlier or later gamedays as the user scrolls. doLoadData first resolves the competition,
 * then fetches teams and the first gameday together, then TV data for the months those games fall
 * in. The result is stored in fields that displayData hands to the adapter. loadStartData and
 * loadEndData chain on initialDataLoad, fetch the neighbouring gameday and, on the UI executor,
 * widen the lowestGameday..largestGameday range and append games. Paginate's completion flags stop
 * paging once gameday 1 or the competition's gameday count is loaded.
 */
package de.cyreno.android.common.soccer.competitions;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager;
import de.cyreno.android.common.epg.data.BroadcastsLoader;
import de.cyreno.android.common.epg.data.ChannelsLoader;
import de.cyreno.android.common.helper.Futures;
import de.cyreno.android.common.soccer.data.SoccerTvData;
import de.cyreno.android.common.soccer.data.TvDataLoader;
import de.cyreno.android.common.soccer.data.competition.CompetitionsLoader;
import de.cyreno.android.common.soccer.data.gameday.GamedayLoader;
import de.cyreno.android.common.soccer.data.team.TeamsLoader;
import de.cyreno.android.common.soccer.ui.SoccerScheduleScrollDateListener;
import de.cyreno.android.common.ui.fragments.RecyclerViewFragment;
import de.cyreno.android.common.ui.pagination.Paginate;
import de.cyreno.android.common.ui.pagination.PaginationConfig;
import de.cyreno.android.common.ui.recycler_view.TopSnappingLinearLayoutManager;
import de.cyreno.android.common.ui.util.DimensionConverter;
import de.cyreno.android.common.ui.util.item_decorators.SpacingDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import java8.util.IntSummaryStatistics;
import java8.util.Optional;
import java8.util.concurrent.CompletableFuture;
import java8.util.function.Consumer;
import java8.util.function.Functions;
import java8.util.stream.Collectors;

import org.joda.time.DateTime;

import static java8.util.stream.StreamSupport.stream;

public class CompetitionGamedayFragment extends RecyclerViewFragment {

    /**
     * View references assigned by onViewChanged in CompetitionGamedayFragment_ and cleared in its
     * onDestroyView.
     */
    Button          btnTop;
    RecyclerView    list;

    /**
     * Filled from fragment arguments. initialGameday <= 0 means load gameday 1 and position the
     * list at today's date instead of at a gameday header.
     */
    SoccerCompetition   competition;
    int                 competitionId;
    int                 initialGameday;

    CompetitionsLoader    competitionsLoader;
    GamedayLoader         gamedayLoader;
    BroadcastsLoader      broadcastsLoader;
    ChannelsLoader        channelsLoader;
    TeamsLoader           teamsLoader;
    TvDataLoader          tvDataLoader;
    AMLAdsManager         adsManager;


    private CompetitionGamedayAdapter           adapter;

    /**
     * Teams of the competition keyed by team id.
     */
    private Map<String, SoccerCompetitionTeam>  teams;
    /**
     * Merged TV data for every loaded gameday. It is null while a load is running.
     */
    protected SoccerTvData                      tvData;
    private ArrayList<SoccerGame>               games;

    private Paginate paginate;
    /**
     * Every pagination load chains on this future, so none runs before competition and tvData are
     * set.
     */
    private CompletableFuture<?> initialDataLoad;

    /**
     * Inclusive range of gamedays currently held in games and the adapter.
     */
    private int lowestGameday;
    private int largestGameday;


    @Override
    protected int getBindingLayoutId() {
        return R.layout.fragment_soccer_gamedays;
    }

    @Override
    protected void setup() {
        super.setup();

        // Lets tvDataLoader resolve broadcasts and channels through the EPG loaders.
        tvDataLoader.setBroadcastAdapter(broadcastsLoader::getSingleBroadcast);
        tvDataLoader.setChannelAdapter(channelsLoader::getChannel);
        
        // The ads manager is given a constant interval of 2.
        adsManager.setAdIntervalSupplier(() -> 2);
    }

    @NonNull
    @Override
    public CompletableFuture<?> doLoadData() {
        // Reopens both paging directions for a reload. The flags are closed again below once the
        // new bounds are known.
        paginate.setStartDataComplete(false);
        paginate.setEndDataComplete(false);

        // Nulling games keeps isDataAvailable false until the new chain finishes.
        tvData = null;
        teams = null;
        games = null;

        // Teams and the first gameday both need the competition, so they start after it and run
        // concurrently through thenCombine. For example, initialGameday 0 requests gameday 1. If
        // the games report gamedays 1..1, lowest and largest become 1 and start paging is closed.
        this.initialDataLoad = loadCompetition().thenCompose(competition ->
                loadTeams(competition).thenCombine(loadGameday(competition, initialGameday <= 0 ? 1 : initialGameday), (teams, gamesCollection) -> {
                    this.teams = teams;
                    this.games = new ArrayList<>(gamesCollection);

                    if (initialGameday > 0) {
                        this.lowestGameday = initialGameday;
                        this.largestGameday = initialGameday;
                    } else {
                        // An empty result leaves both bounds at their previous values.
                        if (!gamesCollection.isEmpty()) {
                            final IntSummaryStatistics gamedayStats = stream(gamesCollection).mapToInt(SoccerGame::getGameday).summaryStatistics();
                            this.lowestGameday = gamedayStats.getMin();
                            this.largestGameday = gamedayStats.getMax();
                        }
                    }

                    if (this.lowestGameday == 1) {
                        paginate.setStartDataComplete(true);
                    }
                    // Example: with a gameday count of 34 and initialGameday 34, end paging is
                    // closed at once. this.competition is set by loadCompetition earlier in the
                    // chain.
                    if (this.largestGameday == this.competition.getGamedayCount()) {
                        paginate.setEndDataComplete(true);
                    }

                    return gamesCollection;
                })
        ).thenCompose(games ->
                loadTvData(games)
        ).thenAccept(tvData ->
                this.tvData = tvData
        );

        return this.initialDataLoad;
    }

    private CompletableFuture<?> loadStartData() {
        // The target is fixed at call time. For example, lowestGameday 5 loads gameday 4 even if
        // the bounds change before the future runs.
        final int loadGameday = this.lowestGameday - 1;

        return this.initialDataLoad.thenCompose(voidD ->
                loadGameday(this.competition, loadGameday)
        ).thenCompose(games ->
                loadTvData(games).thenAcceptAsync(tvData -> {
                    // Reaching gameday 1 or below closes start paging.
                    if (loadGameday <= 1) {
                        paginate.setStartDataComplete(true);
                    }

                    this.lowestGameday = loadGameday;

                    this.tvData.add(tvData);

                    this.games.addAll(games);
                    this.adapter.addGames(games);

                    // Notifies the ads manager after new game items are in the adapter.
                    this.adsManager.needsAds();
                }, Futures::uiExecutor)
        );
    }

    private CompletableFuture<?> loadEndData() {
        final int loadGameday = this.largestGameday + 1;

        return this.initialDataLoad.thenCompose(voidD ->
                loadGameday(this.competition, loadGameday)
        ).thenCompose(games ->
                loadTvData(games).thenAcceptAsync(tvData -> {
                    // Reaching the last gameday closes end paging. For example, with 34 gamedays,
                    // loading 34 stops further end loads.
                    if (loadGameday >= competition.getGamedayCount()) {
                        paginate.setEndDataComplete(true);
                    }

                    this.largestGameday = loadGameday;

                    this.tvData.add(tvData);

                    this.games.addAll(games);
                    this.adapter.addGames(games);

                    this.adsManager.needsAds();
                }, Futures::uiExecutor)
        );
    }

    private CompletableFuture<SoccerCompetition> loadCompetition() {
        // A competition passed as an argument skips the network lookup entirely.
        final SoccerCompetition competition = this.competition;

        if (competition != null) {
            return CompletableFuture.completedFuture(competition);
        } else {
            // Looks the competition up by competitionId. No match throws, which completes the
            // returned future exceptionally and fails the whole load.
            return competitionsLoader.getCompetitions()
                    .thenApply(competitions ->
                            stream(competitions)
                                    .filter(c -> c.getId() == competitionId)
                                    .findFirst()
                                    .orElse(null))
                    .thenApply(c -> {
                        if (c == null) {
                            throw new IllegalArgumentException("unknown competition with id " + competitionId);
                        }
                        this.competition = c;
                        return c;
                    });
        }
    }

    private CompletableFuture<Map<String, SoccerCompetitionTeam>> loadTeams(SoccerCompetition competition) {
        // Duplicate team ids make toMap throw, which fails the future.
        return teamsLoader.getCompetitionTeams(competition).thenApply(list -> stream(list).collect(Collectors.toMap(SoccerCompetitionTeam::getId, Functions.identity())));
    }

    private CompletableFuture<? extends Collection<SoccerGame>> loadGameday(SoccerCompetition competition, int gameday) {
        return gamedayLoader.getGames(competition, gameday);
    }

    private CompletableFuture<SoccerTvData> loadTvData(Collection<SoccerGame> games) {
        // Each start time is reduced to the first day of its month. Games on March 3 and March 20
        // therefore share one TV data request.
        final Set<DateTime> dates = stream(games).map(g -> g.getStarttime().withTimeAtStartOfDay().withDayOfMonth(1)).distinct().collect(Collectors.toSet());
        if (dates.isEmpty()) {
            return CompletableFuture.completedFuture(new SoccerTvData());
        }

        // One tvDataLoader request per month runs through Futures.parallelBatch, and the results
        // are folded together with SoccerTvData::add. The competition id comes from the field, not
        // from the games.
        return Futures.parallelBatch(dates, date ->
                tvDataLoader.loadTvData(date, Collections.singleton(competition.getId())))
                .thenApply(tvDataBatch ->
                        stream(tvDataBatch)
                                .reduce(SoccerTvData::add)
                                .orElse(new SoccerTvData())
                );
    }


    @Override
    protected void doInitViews() {
        adapter = new CompetitionGamedayAdapter(this);

        list.setLayoutManager(new TopSnappingLinearLayoutManager(list.getContext(), RecyclerView.VERTICAL, false));
        list.addItemDecoration(new SpacingDecoration(RecyclerView.VERTICAL, DimensionConverter.dpToPx(1)));
        list.setAdapter(adapter);

        // Paginate calls loadStartData or loadEndData for the top and bottom of the list,
        // configured with 5 for each direction.
        paginate = new Paginate(list, new PaginationConfig.Builder()
                .enableStartPagination(5, this::loadStartData)
                .enableEndPagination(5, this::loadEndData)
                .build());

        // The bottom button exists only when the host is a CompetitionDetailActivity. Otherwise
        // btnDate is null and no listener is attached to it.
        final View btnDate = Optional.ofNullable(getActivity())
                .filter(a -> a instanceof CompetitionDetailActivity)
                .map(a -> ((CompetitionDetailActivity) a).btnBottom)
                .orElse(null);
        list.addOnScrollListener(new SoccerScheduleScrollDateListener(null, this.btnTop, btnDate));

        // Both buttons smoothly scroll to the first item dated today or later.
        this.btnTop.setOnClickListener(v -> {
            scrollToTime(DateTime.now().withTimeAtStartOfDay(), true);
        });
        if (btnDate != null) {
            btnDate.setOnClickListener(v -> {
                scrollToTime(DateTime.now().withTimeAtStartOfDay(), true);
            });
        }

        // Gives the ads manager the adapter it inserts ads into.
        adsManager.setAdsAdapter(adapter);
    }

    @Override
    public boolean isDataAvailable() {
        // Requires both the games and a finished initial chain, since pagination reads fields that
        // the chain sets.
        return this.games != null && this.initialDataLoad.isDone();
    }

    @Override
    public boolean isDataOutdated() {
        // Data is never reported stale, and doUpdateData just reruns the full load.
        return false;
    }

    @Override
    @NonNull
    public CompletableFuture<?> doUpdateData() {
        return doLoadData();
    }

    @Override
    public void clearUi() {
        adapter.clearItems();
    }

    @Override
    public void displayData() {
        adapter.setInitialData(competition, teams, tvData);
        adapter.addGames(games);

        // Positions the list at the requested gameday's header, or at the first item on or after
        // today, before paging checks positions.
        if (initialGameday > 0) {
            scrollToGameDay(initialGameday, false);
        } else {
            scrollToTime(DateTime.now(), false);
        }
        // Runs after the initial scroll so pagination evaluates the final position.
        paginate.checkItemPositions();

        adsManager.needsAds();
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
    public void onStop() {
        super.onStop();
        // Cancels pending pagination work while the fragment is stopped.
        paginate.cancel();
        adsManager.onStop();
    }

    /**
     * Scans linearly for the first item dated on or after the start of the given day. For example,
     * with today being Wednesday and items on Tuesday and Thursday, it scrolls to Thursday. With
     * no such item it scrolls to the last item.
     */
    private void scrollToTime(DateTime time, boolean smooth) {
        if (adapter.getItemCount() == 0) {
            return;
        }

        time = time.withTimeAtStartOfDay();

        final Consumer<Integer> scroll = smooth ? list::smoothScrollToPosition : list::scrollToPosition;
        for (int i=0; i<adapter.getItemCount(); i++) {
            final CompetitionGamedayAdapter.GamedayItem item = adapter.getItem(i);
            if (time.isEqual(item.date) || time.isBefore(item.date)) {
                scroll.accept(i);
                return;
            }
        }

        // Scroll to last item if there is none on or after the given date
        scroll.accept(adapter.getItemCount() - 1);
    }

    /**
     * Looks for the header item of the gameday. If none is found, it clamps to the loaded range:
     * with gamedays 10..12 loaded, asking for 3 scrolls to the top and asking for 20 scrolls to
     * the bottom.
     */
    private void scrollToGameDay(int gameday, boolean smooth) {
        if (adapter.getItemCount() == 0) {
            return;
        }

        final Consumer<Integer> scroll = smooth ? list::smoothScrollToPosition : list::scrollToPosition;
        for (int i=0; i<adapter.getItemCount(); i++) {
            CompetitionGamedayAdapter.GamedayItem item = adapter.getItem(i);
            if (item instanceof CompetitionGamedayAdapter.HeaderItem && ((CompetitionGamedayAdapter.HeaderItem) item).gameday == gameday) {
                scroll.accept(i);
                return;
            }
        }

        final CompetitionGamedayAdapter.GamedayItem firstItem = adapter.getItem(0);
        if (gameday < firstItem.gameday) {
            scroll.accept(0);
        } else {
            scroll.accept(adapter.getItemCount() - 1);
        }
    }
}
