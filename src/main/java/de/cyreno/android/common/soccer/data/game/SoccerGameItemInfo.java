/*
 * Keys a soccer game for the segmented store. Its segment id comes from the competition and the
 * start time's year and month, and its item id from the numeric id, so game 123 gives "123".
 */
package de.cyreno.android.common.soccer.data.game;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.data.segmented.ItemInfo;

class SoccerGameItemInfo implements ItemInfo<SoccerGame> {

    @Override
    @NonNull
    public String getSegmentId(SoccerGame soccerGame) {
        return SoccerGameSegment.createSegmentId(soccerGame.getCompetition(), soccerGame.getStarttime());
    }

    @Override
    @NonNull
    public String getItemId(SoccerGame soccerGame) {
        return String.valueOf(soccerGame.getId());
    }
}
