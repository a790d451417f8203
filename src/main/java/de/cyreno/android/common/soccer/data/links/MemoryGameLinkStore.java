/*
 * Places MemorySegmentedDataStore over the given data source for game links, passing it the fixed
 * value 12.
 */
package de.cyreno.android.common.soccer.data.links;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.SoccerGameLink;
import de.cyreno.android.common.data.segmented.MemorySegmentedDataStore;
import de.cyreno.android.common.data.segmented.SegmentedDataStore;

class MemoryGameLinkStore extends MemorySegmentedDataStore<SoccerGameLink, GameLinkSegment, GameLinkItemInfo> {

    public MemoryGameLinkStore(@NonNull SegmentedDataStore<SoccerGameLink, GameLinkSegment, GameLinkItemInfo> dataSource) {
        super(12, dataSource);
    }
}
