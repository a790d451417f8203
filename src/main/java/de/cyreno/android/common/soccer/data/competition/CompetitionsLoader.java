/*
 * Supplies the soccer competitions held by the data repositories, keeping only the visible ones,
 * and also the subset enabled for this app's id. init() must run after context is set and before
 * any query, because it fetches the repository that the queries read.
 */
package de.cyreno.android.common.soccer.data.competition;

import android.content.Context;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.app.RepositoriesKt;
import de.cyreno.android.common.helper.ResultFlowToFutureKt;
import de.tv.android.data.soccer.repository.SoccerCompetitionRepository;

import java.util.Collection;

import java8.util.concurrent.CompletableFuture;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class CompetitionsLoader {

    CFApi api;

    Context context;

    String appId;

    private SoccerCompetitionRepository repository;

    protected void init() {
        this.repository = RepositoriesKt.getDataRepositories(context).getSoccerCompetitions();
    }

    public CompletableFuture<? extends Collection<SoccerCompetition>> getCompetitions() {
        // resultFlowToFuture is given a predicate that accepts only non-empty data.
        return ResultFlowToFutureKt.resultFlowToFuture(repository.getAll(), data -> !data.isEmpty())
            .thenApply(competitions -> StreamSupport.stream(competitions)
                .filter(SoccerCompetition::isVisible)
                .collect(Collectors.toList()));
    }

    public CompletableFuture<? extends Collection<SoccerCompetition>> getAppCompetitions() {
        return getCompetitions()
                .thenApply(competitions -> StreamSupport.stream(competitions)
                        .filter(competition -> competition.getInApps().contains(appId))
                        .collect(Collectors.toSet()));
    }
}
