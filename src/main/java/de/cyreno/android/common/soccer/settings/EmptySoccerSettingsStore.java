/*
 * Innermost store of the chain: it keeps nothing, ignores every setter and answers with no
 * exclusions, an update time of 0 and no team id, so outer stores can always delegate to it.
 */
package de.cyreno.android.common.soccer.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.SoccerCompetition;

import java.util.Collection;

class EmptySoccerSettingsStore implements SoccerSettingsStore {
    @Override public void setExcludedCompetitionIds(@NonNull Collection<Integer> competitionIds) {
    }

    @Override public boolean isExcludedCompetition(@NonNull SoccerCompetition competition) {
        return false;
    }

    @Override public long updatedAt() {
        return 0;
    }

    @Nullable @Override public String getMyTeamId() {
        return null;
    }

    @Override public void setMyTeamId(@Nullable String teamId) {
    }
}
