/*
 * Loads the data behind the game stream in stages. loadTeamData fetches the teams of every
 * competition in parallel, merges them into one map keyed by team id, and wraps that map with the
 * competitions in a GameStreamData. loadGames then uses that object's competitions to fetch one
 * month's games per competition in parallel and flattens them into one list. TV data loading, and
 * the broadcast and channel lookup functions it uses, are passed straight through to the TV data
 * loader.
 */
package de.cyreno.android.common.soccer.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.helper.Futures;
import de.cyreno.android.common.soccer.data.game.GamesLoader;
import de.cyreno.android.common.soccer.data.team.TeamsLoader;

import java.util.Collection;
import java.util.List;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.Function;
import java8.util.function.Functions;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.joda.time.DateTime;

@EBean
public class GameStreamDataLoader {
    @Bean
    TeamsLoader teamsLoader;
    @Bean
    GamesLoader gamesLoader;
    @Bean
    TvDataLoader tvDataLoader;

    /**
     * Forwards the function that resolves a broadcast id to a future broadcast. Null is accepted
     * and forwarded as is.
     */
    public void setBroadcastAdapter(@Nullable Function<String, CompletableFuture<Broadcast>> adapter) {
        tvDataLoader.setBroadcastAdapter(adapter);
    }

    public void setChannelAdapter(@Nullable Function<String, CompletableFuture<Channel>> adapter) {
        tvDataLoader.setChannelAdapter(adapter);
    }

    @NonNull
    public CompletableFuture<GameStreamData> loadTeamData(Collection<SoccerCompetition> competitions) {
        // Each competition yields a batch of teams. The batches are flattened and indexed by team
        // id, with each team as its own value.
        return Futures.parallelBatch(competitions, teamsLoader::getCompetitionTeams)
                .thenApply(teamBatches -> StreamSupport.stream(teamBatches)
                        .flatMap(StreamSupport::stream)
                        .collect(Collectors.toMap(SoccerCompetitionTeam::getId, Functions.identity())))
                .thenApply(teamMap -> new GameStreamData(competitions, teamMap));
    }

    @NonNull
    public CompletableFuture<List<SoccerGame>> loadGames(GameStreamData gameStreamData, DateTime month) {
        // The same month is requested for every competition. The result is a plain list with no
        // merging into gameStreamData; callers do that through addGames.
        return Futures.parallelBatch(gameStreamData.getCompetitions(), c -> gamesLoader.getGames(c, month))
                .thenApply(gameBatches -> StreamSupport.stream(gameBatches)
                        .flatMap(StreamSupport::stream)
                        .collect(Collectors.toList()));
    }

    @NonNull
    public CompletableFuture<SoccerTvData> loadTvData(@NonNull DateTime month,
                                                      @Nullable Collection<Integer> competitionIds) {
        return tvDataLoader.loadTvData(month, competitionIds);
    }
}
