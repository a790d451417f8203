/*
 * Serves soccer games straight from the Cyreno API while wrapping another segmented store. Both
 * overridden lookups call the API and consult neither the wrapped store nor itemInfo. A segment
 * maps to one request made with its competition id and month string, and a single game is fetched
 * by its id.
 */
package de.cyreno.android.common.soccer.data.game;

import androidx.annotation.NonNull;

import de.cyreno.android.api.CyrenoApi;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.data.segmented.SegmentedDataStore;
import de.cyreno.android.common.data.segmented.SegmentedDataStoreDecorator;

import java.util.Collection;

import java8.util.concurrent.CompletableFuture;

class ApiGameStore extends SegmentedDataStoreDecorator<SoccerGame, SoccerGameSegment, SoccerGameItemInfo> {

    private final CyrenoApi api;

    public ApiGameStore(@NonNull SegmentedDataStore<SoccerGame, SoccerGameSegment, SoccerGameItemInfo> store,
                        @NonNull CyrenoApi api) {
        super(store);
        this.api = api;
    }

    @Override
    @NonNull
    public CompletableFuture<? extends Collection<SoccerGame>> getData(@NonNull SoccerGameSegment segment, @NonNull SoccerGameItemInfo itemInfo) {
        return api.getSoccerGames(segment.getCompetitionId(), segment.getMonth());
    }

    @Override
    @NonNull
    public CompletableFuture<SoccerGame> getItem(String id, SoccerGameItemInfo itemInfo) {
        return api.getSoccerGame(id);
    }
}
