/*
 * Holds the team and the data sources for the team overview, and defines three lazily started
 * loads. These are the next games with their teams and TV broadcasts, the team's latest news, and
 * the competitions whose team lists contain this team. setupLoaders must run before any lazy
 * reference is read and before onDestroy, which cancels all three. The subclass consumes the
 * futures and turns their results into list items.
 */
package de.cyreno.android.common.soccer.team;

import androidx.fragment.app.Fragment;

import de.cyreno.android.api.models.NewsItem;
import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerTeam;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.epg.data.BroadcastsLoader;
import de.cyreno.android.common.epg.data.ChannelBroadcastContainer;
import de.cyreno.android.common.epg.data.ChannelsLoader;
import de.cyreno.android.common.helper.Futures;
import de.cyreno.android.common.helper.LazyReference;
import de.cyreno.android.common.soccer.data.TvDataLoader;
import de.cyreno.android.common.soccer.data.competition.CompetitionsLoader;
import de.cyreno.android.common.soccer.data.game.GamesLoader;
import de.cyreno.android.common.soccer.data.team.GameTeamsContainer;
import de.cyreno.android.common.soccer.data.team.TeamsLoader;
import de.cyreno.android.common.soccer.news.TeamNewsLoader;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.Lists;
import java8.util.Maps;
import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;
import java8.util.stream.Collectors;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

abstract class TeamOverviewFragmentData extends Fragment {

    /**
     * Read by every load; must be set before a lazy reference is first resolved.
     */
    SoccerTeam team;

    CFApi api;

    TeamsLoader teamsLoader;

    GamesLoader gamesLoader;

    CompetitionsLoader competitionsLoader;


    TvDataLoader tvDataLoader;

    ChannelsLoader channelsLoader;

    BroadcastsLoader broadcastsLoader;

    TeamNewsLoader teamNewsLoader;


    /**
     * Each wraps a supplier, so its load starts only when the reference is first resolved; the
     * subclass's loadData is what reads them.
     */
    LazyReference<CompletableFuture<Collection<GameTeamsBroadcastContainer>>> nextGamesFuture;
    LazyReference<CompletableFuture<List<NewsItem>>> newsFuture;
    LazyReference<CompletableFuture<Map<SoccerCompetition, ? extends Collection<SoccerCompetitionTeam>>>> tableFuture;


    protected void setupLoaders() {
        nextGamesFuture = new LazyReference<>(this::loadNextGames);
        newsFuture = new LazyReference<>(this::loadNews);
        tableFuture = new LazyReference<>(this::loadTableData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels whatever each reference currently holds; setupLoaders must have run, or the
        // references are null.
        Futures.cancel(nextGamesFuture.state(), newsFuture.state(), tableFuture.state());
    }

    /**
     * Keeps the five earliest games by start time, then loads TV data for them and the competition
     * team of every participating team. Each game is paired with its teams and next TV stream.
     * Results are collected into a set, so the sorted order is not kept. Example: games between
     * teams 1-2 and 2-3 request ids "1", "2" and "3", each once.
     */
    private CompletableFuture<Collection<GameTeamsBroadcastContainer>> loadNextGames() {
        return gamesLoader.getNextGames(team)
                .thenApply(games -> StreamSupport.stream(games)
                        .sorted((game1, game2) -> game1.getStarttime().compareTo(game2.getStarttime()))
                        .limit(5)
                        .collect(Collectors.toList()))
                .thenCompose(games -> {
                    //load all games required data (TeamsCompetitions and TVData)

                    //load required data to get Games (teams & tv stream)
                    final Stream<String> neededTeamIds = StreamSupport.stream(games)
                            .map(soccerGame -> Lists.of(soccerGame.getTeamAId(), soccerGame.getTeamBId()))
                            .flatMap(StreamSupport::stream)
                            .distinct()
                            .map(String::valueOf);

                    tvDataLoader.setBroadcastAdapter(broadcastsLoader::getSingleBroadcast);
                    tvDataLoader.setChannelAdapter(channelsLoader::getChannel);
                    // Team data is fetched only after TV data has loaded, because the second step
                    // is composed onto the first.
                    return tvDataLoader.loadTvData(games)
                            .thenCompose(tvData ->
                                    Futures.parallelBatch(neededTeamIds, teamsLoader::getCompetitionTeam)
                                            .thenApply(competitionTeams ->
                                                    StreamSupport.stream(games)
                                                            .map(soccerGame -> {
                                                                final GameTeamsContainer gameTeams = GameTeamsContainer.create(competitionTeams, soccerGame);
                                                                final ChannelBroadcastContainer broadcastContainer = tvData.getNextTvStream(soccerGame);
                                                                return new GameTeamsBroadcastContainer(gameTeams, broadcastContainer);
                                                            })
                                                            .filter(Objects::nonNull) //remove invalid results
                                                            .collect(Collectors.toSet())
                                            )
                            );
                });
    }

    /**
     * Copies the loader's result into a list without adding or removing items.
     */
    private CompletableFuture<List<NewsItem>> loadNews() {
        return teamNewsLoader.getLatestNews(team)
                .thenApply(newsItems -> StreamSupport.stream(newsItems).collect(Collectors.toList()));
    }

    /**
     * Fetches every app competition and loads each one's team list in parallel as a one-entry map.
     * It keeps only entries whose list contains a team with this team's id and merges them into
     * one HashMap. Example: competitions A and B where only A lists the team yield {A: teams of
     * A}. If none list it, the result is an empty map and no table items are shown.
     */
    private CompletableFuture<Map<SoccerCompetition, ? extends Collection<SoccerCompetitionTeam>>> loadTableData() {
        return competitionsLoader.getAppCompetitions()
                .thenCompose(competitions -> //load all teams into one stream
                        Futures.parallelBatch(competitions, competition ->
                                teamsLoader.getCompetitionTeams(competition)
                                        .thenApply(competitionTeams ->
                                                Maps.of(competition, competitionTeams)))
                )
                .thenApply(competitions ->
                        StreamSupport.stream(competitions) //filter to remove non-relevant competitions
                                .filter(entry ->
                                        StreamSupport.stream(entry.values())
                                                .flatMap(StreamSupport::stream)
                                                .filter(data -> data.getTeamId().equals(team.getId()))
                                                .findFirst()
                                                .isPresent()
                                )
                                .reduce(new HashMap<>(),
                                        (result, mapping) -> {
                                            result.putAll(mapping);
                                            return result;
                                        }));
    }
}
