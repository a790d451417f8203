/*
 * Drives a month-by-month game list. setup wires up the recycler view, the consumer of loaded
 * games, the broadcast and channel lookups, and a paginator that loads earlier months at the start
 * and later months at the end. doLoadData, which needs setup first, loads competitions, then
 * teams, then one starting month of games plus TV data, and stores them in gameStreamData and
 * tvData. Each page load waits for that initial future, fetches the month just outside the loaded
 * range, merges games and TV data in, and passes the games to the consumer on the UI executor.
 * Subclasses can change the starting month, the competition filter and the completion checks.
 */
package de.cyreno.android.common.soccer.data;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.epg.data.BroadcastsLoader;
import de.cyreno.android.common.epg.data.ChannelsLoader;
import de.cyreno.android.common.helper.Futures;
import de.cyreno.android.common.helper.LazyReference;
import de.cyreno.android.common.soccer.data.competition.CompetitionsLoader;
import de.cyreno.android.common.ui.pagination.Paginate;
import de.cyreno.android.common.ui.pagination.PaginationConfig;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import java8.util.Optional;
import java8.util.concurrent.CompletableFuture;
import java8.util.function.Consumer;
import java8.util.function.Functions;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import lombok.val;

import org.androidannotations.annotations.Bean;
import org.joda.time.DateTime;

public class GameStreamDelegate {
    @Bean
    protected GameStreamDataLoader dataLoader;
    @Bean
    protected CompetitionsLoader competitionsLoader;
    @Bean
    protected ChannelsLoader channelsLoader;
    @Bean
    protected BroadcastsLoader broadcastsLoader;

    protected RecyclerView list;
    protected Paginate paginate;

    protected GameStreamData gameStreamData;
    protected SoccerTvData tvData;

    private Collection<SoccerCompetition> competitions;
    private CompletableFuture<?> initialDataLoad;
    private Consumer<Collection<SoccerGame>> gameConsumer;

    public GameStreamDelegate() {
    }

    public void onStart() {
    }

    /**
     * paginate is only created in setup, so onStop must not run before setup.
     */
    public void onStop() {
        paginate.cancel();
    }

    public void setup(@NonNull RecyclerView list, @NonNull Consumer<Collection<SoccerGame>> gameConsumer) {
        this.list = list;
        this.gameConsumer = gameConsumer;

        val channelsCache = new ChannelsCache();
        // Broadcasts are looked up one at a time through the broadcasts loader. Channels go
        // through a cache that fetches the whole channel list once.
        dataLoader.setBroadcastAdapter(broadcastsLoader::getSingleBroadcast);
        dataLoader.setChannelAdapter(channelsCache::getChannel);

        paginate = new Paginate(list, new PaginationConfig.Builder()
                .enableStartPagination(3, this::loadStartData)
                .enableEndPagination(5, this::loadEndData)
                .build());
    }

    public CompletableFuture<?> doLoadData() {
        // Both completion flags and both data fields are reset, so isDataAvailable reports false
        // until the new load finishes.
        paginate.setStartDataComplete(false);
        paginate.setEndDataComplete(false);
        gameStreamData = null;
        tvData = null;

        // load data for all competitions
        initialDataLoad = loadCompetitions()
                .thenCompose(dataLoader::loadTeamData)
                .thenCompose(data -> {
                    // The month's games and TV data load in parallel. A failed TV load is replaced
                    // by an empty SoccerTvData so it cannot fail the chain, and both fields are
                    // assigned together only once both parts finish.
                    val competitionInterval = data.getCompetitionInterval();
                    // use the initial month if it lies inside the competition range.
                    // otherwise use the end of the range if the competitions are already over,
                    // or the start of the range if they have not begun yet.
                    val now = getInitialMonth();
                    // With a competition range starting at month A and ending exclusively at the
                    // first day of month B, a current month inside the range is used as is. A
                    // current month before A yields A, and one at or after B yields B, the month
                    // after the latest game.
                    val month = competitionInterval.contains(now) ? now :
                            competitionInterval.getStart().isBefore(now) ? competitionInterval.getEnd() : competitionInterval.getStart();

                    // now load that month's games and tv data
                    return dataLoader.loadGames(data, month)
                            .thenApply(games -> { data.addGames(games, month); return data; })
                            .thenCombine(dataLoader.loadTvData(month, StreamSupport.stream(data.getCompetitions()).map(SoccerCompetition::getId).collect(Collectors.toSet())).exceptionally(ex -> new SoccerTvData()),
                                    (gamesAdded, tv) -> { gameStreamData = gamesAdded; tvData = tv; return null; });
                });

        // The stored future is also what every page load waits on. If the competition, team or
        // game load fails, both this future and later page loads complete exceptionally.
        return initialDataLoad;
    }

    @NonNull
    protected DateTime getInitialMonth() {
        return DateTime.now().withTimeAtStartOfDay().withDayOfMonth(1);
    }

    protected CompletableFuture<Collection<SoccerCompetition>> loadCompetitions() {
        // The unfiltered list is saved before filterCompetitions narrows which competitions are
        // loaded.
        return competitionsLoader
                .getAppCompetitions()
                .thenApply(Futures.sideEffect(competitions -> this.competitions = competitions))
                .thenApply(this::filterCompetitions);
    }

    /**
     * Allows implementing classes to filter out certain competitions that should not be shown.
     *
     * @param competitions the full list of competitions
     * @return the filtered list of competitions
     */
    protected Collection<SoccerCompetition> filterCompetitions(Collection<SoccerCompetition> competitions) {
        return competitions;
    }

    /**
     * Determines whether the cached data is outdated.
     *
     * @return whether the current data is outdated
     */
    public boolean isDataOutdated() {
        return false;
    }

    public boolean isDataAvailable() {
        // initialDataLoad is null until doLoadData runs. The null check on gameStreamData comes
        // first, so this returns false instead of failing.
        return gameStreamData != null && initialDataLoad.isDone();
    }

    private CompletableFuture<?> loadStartData() {
        // Chaining on the initial future means a page request made during the first load waits for
        // it rather than reading a null gameStreamData.
        return initialDataLoad.thenCompose(o -> {
            // determine the next month that we should load games for (if any) (relative to the current month range)
            val month = Optional.ofNullable(gameStreamData.getGameDataInterval())
                    .map(i -> i.getStart().minusMonths(1))
                    .orElseGet(() -> DateTime.now().withDayOfMonth(1).withTimeAtStartOfDay());

            // The loaded range only grows through addGames in getGamesForMonth, so repeated start
            // loads step back one month each. For example, a range of March to March requests
            // February, after which the range starts at February.
            return getGamesForMonth(month)
                    .thenAcceptAsync(games -> {
                        if (isStartDataComplete(month))
                            paginate.setStartDataComplete(true);
                        gameConsumer.accept(games);
                    }, Futures::uiExecutor);
        });
    }

    protected boolean isStartDataComplete(DateTime month) {
        // Start data is complete when the month before the one just loaded lies outside the
        // competition range. For example, if the range starts in August and August was just
        // loaded, July is not contained, so the start flag is set.
        return !gameStreamData.getCompetitionInterval().contains(month.minusMonths(1));
    }

    private CompletableFuture<?> loadEndData() {
        return initialDataLoad.thenCompose(o -> {
            // determine the next month that we should load games for (if any) (relative to the current month range)
            val month = Optional.ofNullable(gameStreamData.getGameDataInterval())
                    .map(i -> i.getEnd().plusMonths(1))
                    .orElseGet(() -> DateTime.now().withDayOfMonth(1).withTimeAtStartOfDay());

            // Each end load requests the month after the range end, so repeated calls step forward
            // one month at a time.
            return getGamesForMonth(month)
                    .thenAcceptAsync(games -> {
                        if (isEndDataComplete(month))
                            paginate.setEndDataComplete(true);
                        gameConsumer.accept(games);
                    }, Futures::uiExecutor);
        });
    }

    protected boolean isEndDataComplete(DateTime month) {
        // The competition range's end is exclusive. If it ends on the first of June and May was
        // just loaded, the first of June is not contained, so end data is marked complete.
        return !gameStreamData.getCompetitionInterval().contains(month.plusMonths(1));
    }

    private CompletableFuture<List<SoccerGame>> getGamesForMonth(DateTime month) {
        // Games are added to gameStreamData, and TV data is merged into the existing tvData,
        // before the games reach the consumer. As in the initial load, a TV failure becomes empty
        // TV data.
        return dataLoader.loadGames(gameStreamData, month)
                .thenCombine(dataLoader.loadTvData(month, StreamSupport.stream(gameStreamData.getCompetitions()).map(SoccerCompetition::getId).collect(Collectors.toSet())).exceptionally(ex -> new SoccerTvData()), (games, tv) -> {
                    gameStreamData.addGames(games, month);
                    tvData.add(tv);
                    return games;
                });
    }

    /**
     * The channel list is requested lazily on the first getChannel call, and every later lookup
     * reuses the same future map. An id that is not in the list resolves to null.
     */
    private class ChannelsCache {
        private final LazyReference<CompletableFuture<Map<String, Channel>>> channels =
                new LazyReference<>(() -> channelsLoader.getEpgChannels()
                        .thenApply(channels -> StreamSupport.stream(channels).collect(Collectors.toMap(Channel::getId, Functions.identity()))));

        CompletableFuture<Channel> getChannel(String id) {
            return channels.get().thenApply(channels -> channels.get(id));
        }
    }
}
