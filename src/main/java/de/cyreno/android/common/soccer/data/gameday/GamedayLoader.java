/*
 * Loads the games of one competition matchday from the soccer game repository that the context
 * supplies, and turns the repository result into a CompletableFuture. The context must be set
 * before init() runs, and init() must run before getGames, because the repository field stays null
 * until then.
 */
package de.cyreno.android.common.soccer.data.gameday;

import android.content.Context;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.app.RepositoriesKt;
import de.cyreno.android.common.helper.ResultFlowToFutureKt;
import de.tv.android.data.soccer.repository.SoccerGameRepository;

import java.util.Collection;

import java8.util.concurrent.CompletableFuture;

public class GamedayLoader {

    Context context;

    CFApi api;

    private SoccerGameRepository repository;

    protected void init() {
        repository = RepositoriesKt.getDataRepositories(context).getSoccerGames();
    }

    public CompletableFuture<? extends Collection<SoccerGame>> getGames(SoccerCompetition competition, int mdNo) {
        return ResultFlowToFutureKt.resultFlowToFuture(repository.getGames(competition, mdNo));
    }

}
