/*
 * Base for settings layers that wrap another store. Each method here only forwards to the wrapped
 * store, so a subclass overrides just the calls it changes and calls super to keep passing them
 * inward.
 */
package de.cyreno.android.common.soccer.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.SoccerCompetition;

import java.util.Collection;

abstract class SoccerSettingsStoreDecorator implements SoccerSettingsStore {
    /**
     * The next store inward; it is set once and never replaced.
     */
    @NonNull
    private final SoccerSettingsStore store;

    SoccerSettingsStoreDecorator(@NonNull SoccerSettingsStore store) {
        this.store = store;
    }

    @Override public void setExcludedCompetitionIds(@NonNull Collection<Integer> competitionIds) {
        this.store.setExcludedCompetitionIds(competitionIds);
    }

    @Override public boolean isExcludedCompetition(@NonNull SoccerCompetition competition) {
        return this.store.isExcludedCompetition(competition);
    }

    @Override public long updatedAt() {
        return this.store.updatedAt();
    }

    @Nullable @Override public String getMyTeamId() {
        return this.store.getMyTeamId();
    }

    @Override public void setMyTeamId(@Nullable String teamId) {
        this.store.setMyTeamId(teamId);
    }
}
