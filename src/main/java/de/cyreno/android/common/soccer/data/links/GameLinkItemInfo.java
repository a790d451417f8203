/*
 * Maps a game link to the month segment id and item id that a segmented store files it under.
 */
package de.cyreno.android.common.soccer.data.links;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.SoccerGameLink;
import de.cyreno.android.common.data.segmented.ItemInfo;

class GameLinkItemInfo implements ItemInfo<SoccerGameLink> {

    @NonNull
    @Override
    public String getSegmentId(SoccerGameLink item) {
        // Uses the same formatter as GameLinkSegment, so a link lands in the segment that a
        // request for its date would build.
        return GameLinkSegment.createSegmentId(item.getDate());
    }

    @NonNull
    @Override
    public String getItemId(SoccerGameLink item) {
        return String.valueOf(item.getId());
    }

}
