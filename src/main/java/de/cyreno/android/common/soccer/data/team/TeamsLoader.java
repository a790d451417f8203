/*
 * Loads competition teams, as CompletableFutures, from the competition team repository that the
 * context supplies. The teams of a competition come from a partition keyed by competition id. A
 * single team is fetched through fetchSingleCompetitionTeam. The context must be set before
 * init(), and init() must run before any fetch, because both repository fields stay null until
 * then.
 */
package de.cyreno.android.common.soccer.data.team;

import android.content.Context;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.app.RepositoriesKt;
import de.cyreno.android.common.helper.ResultFlowToFutureKt;
import de.tv.android.data.soccer.data.SoccerCompetitionTeamPartitionInfo;
import de.tv.android.data.soccer.repository.SoccerCompetitionTeamRepository;
import de.tv.android.data.soccer.repository.SoccerTeamRepository;

import java.util.Collection;

import java8.util.concurrent.CompletableFuture;

public class TeamsLoader {

    Context context;

    CFApi api;

    private SoccerCompetitionTeamRepository competitionTeamRepository;
    private SoccerTeamRepository teamRepository;

    protected void init() {
        competitionTeamRepository = RepositoriesKt.getDataRepositories(context).getSoccerCompetitionTeams();
        teamRepository = RepositoriesKt.getDataRepositories(context).getSoccerTeams();
    }

    public CompletableFuture<? extends Collection<SoccerCompetitionTeam>> getCompetitionTeams(String competitionId) {
        // Passes the repository result together with a predicate that holds only for a non-empty
        // list; getGames in GamedayLoader passes no such predicate.
        return ResultFlowToFutureKt.resultFlowToFuture(
                competitionTeamRepository.getItems(new SoccerCompetitionTeamPartitionInfo(competitionId)),
                list -> !list.isEmpty());
    }

    public CompletableFuture<? extends Collection<SoccerCompetitionTeam>> getCompetitionTeams(SoccerCompetition competition) {
        // Converts the competition id with String.valueOf, so both overloads build the partition
        // from the same string id.
        return getCompetitionTeams(String.valueOf(competition.getId()));
    }

    @NonNull
    public CompletableFuture<SoccerCompetitionTeam> getCompetitionTeam(String teamId) {
        return KompatKt.fetchSingleCompetitionTeam(teamId, competitionTeamRepository);
    }

}
