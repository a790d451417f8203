/*
 * Supplies the game links of one month segment directly from the remote API, and serves as the
 * data source beneath MemoryGameLinkStore in GameLinksLoader.
 */
package de.cyreno.android.common.soccer.data.links;

import androidx.annotation.NonNull;

import de.cyreno.android.api.CyrenoApi;
import de.cyreno.android.api.models.SoccerGameLink;
import de.cyreno.android.common.data.segmented.SegmentedDataStore;
import de.cyreno.android.common.data.segmented.SegmentedDataStoreDecorator;

import java.util.Collection;

import java8.util.concurrent.CompletableFuture;

class ApiGameLinkStore extends SegmentedDataStoreDecorator<SoccerGameLink, GameLinkSegment, GameLinkItemInfo> {

    private final CyrenoApi api;

    public ApiGameLinkStore(@NonNull SegmentedDataStore<SoccerGameLink, GameLinkSegment, GameLinkItemInfo> store,
                            CyrenoApi api) {
        super(store);

        this.api = api;
    }

    @NonNull
    @Override
    public CompletableFuture<? extends Collection<SoccerGameLink>> getData(@NonNull GameLinkSegment segmentInfo, @NonNull GameLinkItemInfo itemInfo) {
        // The result comes from the API call alone: neither the wrapped store nor itemInfo is
        // read. The segment's year-month string is passed as the query key.
        return this.api.getGameLinks(segmentInfo.getSegmentId());
    }
}
