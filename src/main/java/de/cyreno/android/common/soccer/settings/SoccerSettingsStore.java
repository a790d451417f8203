/*
 * Contract shared by every settings layer: excluded competitions, the chosen team id and the time,
 * in milliseconds, of the last change.
 */
package de.cyreno.android.common.soccer.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.SoccerCompetition;

import java.util.Collection;

public interface SoccerSettingsStore {
    void setExcludedCompetitionIds(@NonNull Collection<Integer> competitionIds);

    boolean isExcludedCompetition(@NonNull SoccerCompetition competition);

    long updatedAt();

    @Nullable String getMyTeamId();
    void setMyTeamId(@Nullable String teamId);
}
