/*
 * Gives access to soccer games through the game repository: by competition and month, by team, or
 * one game by id with optional forced refreshes. Each repository result is turned into a
 * CompletableFuture. init() needs api and context set first, and it also builds an API-backed
 * segmented store over an empty store.
 */
package de.cyreno.android.common.soccer.data.game;

import android.content.Context;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.api.models.SoccerTeam;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.app.RepositoriesKt;
import de.cyreno.android.common.data.segmented.EmptySegmentedDataStore;
import de.cyreno.android.common.data.segmented.SegmentedDataStore;
import de.cyreno.android.common.helper.ResultFlowToFutureKt;
import de.tv.android.data.soccer.repository.SoccerGameRepository;

import java.util.Collection;

import java8.util.concurrent.CompletableFuture;

import org.joda.time.DateTime;

@Deprecated
public class GamesLoader {

    CFApi api;

    Context context;

    private SegmentedDataStore<SoccerGame, SoccerGameSegment, SoccerGameItemInfo> gamesStore;

    private SoccerGameItemInfo itemInfo;

    private SoccerGameRepository repository;

    protected void init() {
        itemInfo = new SoccerGameItemInfo();
        EmptySegmentedDataStore<SoccerGame, SoccerGameSegment, SoccerGameItemInfo> emptyDataStore = new EmptySegmentedDataStore<>();
        // api.methods() is called here, so api must be assigned before init runs.
        gamesStore = new ApiGameStore(emptyDataStore, api.methods());
        this.repository = RepositoriesKt.getDataRepositories(context).getSoccerGames();
    }

    public CompletableFuture<? extends Collection<SoccerGame>> getGames(SoccerCompetition competition, DateTime month) {
        return ResultFlowToFutureKt.resultFlowToFuture(repository.getGames(competition, month));
    }

    public CompletableFuture<? extends Collection<SoccerGame>> getNextGames(@NonNull SoccerTeam team) {
        return ResultFlowToFutureKt.resultFlowToFuture(repository.getGames(team));
    }

    @NonNull
    public CompletableFuture<SoccerGame> getGame(String gameId) {
        // The shorter overloads pass false for every omitted refresh flag.
        return getGame(gameId, false);
    }

    @NonNull
    public CompletableFuture<SoccerGame> getGame(String gameId, boolean forceUpdate) {
        return getGame(gameId, forceUpdate, false);

    }

    @NonNull
    public CompletableFuture<SoccerGame> getGame(String gameId, boolean forceUpdate, boolean forceReviewUpdate) {
        final long gameIdL;
        // Ids are parsed to long before reaching the repository, so "42" becomes 42. Null, "abc",
        // " 42" or a value beyond Long.MAX_VALUE throw NumberFormatException, which is returned as
        // a failed future instead of being thrown to the caller.
        try {
            gameIdL = Long.parseLong(gameId);
        } catch (NumberFormatException e) {
            return CompletableFuture.failedFuture(e);
        }

        return ResultFlowToFutureKt.resultFlowToFuture(repository.getGame(gameIdL, forceUpdate, forceReviewUpdate));
    }
}
