/*
 * Fetches game links in three ways: by month through a layered store, and by day or by game
 * directly from the API. api must be set before init(), and init() must run before the month
 * lookup. init() builds the chain MemoryGameLinkStore over ApiGameLinkStore over an empty store.
 */
package de.cyreno.android.common.soccer.data.links;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.api.models.SoccerGameLink;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.data.segmented.EmptySegmentedDataStore;
import de.cyreno.android.common.data.segmented.SegmentedDataStore;

import java.util.Collection;

import java8.util.concurrent.CompletableFuture;

import org.joda.time.DateTime;

public class GameLinksLoader {

    CFApi api;

    private GameLinkItemInfo itemInfo;
    private SegmentedDataStore<SoccerGameLink, GameLinkSegment, GameLinkItemInfo> linkStore;

    protected void init() {
        itemInfo = new GameLinkItemInfo();

        SegmentedDataStore<SoccerGameLink, GameLinkSegment, GameLinkItemInfo> emptyStore = new EmptySegmentedDataStore<>();
        // ApiGameLinkStore's getData never reads the empty store it wraps; every month query
        // reaches the API through api.methods().
        SegmentedDataStore<SoccerGameLink, GameLinkSegment, GameLinkItemInfo> apiStore = new ApiGameLinkStore(emptyStore, api.methods());
        this.linkStore = new MemoryGameLinkStore(apiStore);
    }

    public CompletableFuture<? extends Collection<SoccerGameLink>> getGameLinks(DateTime dateTime) {
        // Any moment within one month yields the same segment id, so all requests for that month
        // share a segment.
        GameLinkSegment segmentInfo = new GameLinkSegment(dateTime);
        return linkStore.getData(segmentInfo, itemInfo);
    }

    public CompletableFuture<? extends Collection<SoccerGameLink>> getGameLinksForDay(DateTime dateTime) {
        // The day is formatted as year, month and day. This key is separate from the year-month
        // segment id.
        return api.methods().getGameLinksForDay(dateTime.toString("yyyy-MM-dd"));
    }

    public CompletableFuture<? extends Collection<SoccerGameLink>> getGameLinks(@NonNull SoccerGame game) {
        return api.methods().getGameLinksForGame(game.getId());
    }

}
