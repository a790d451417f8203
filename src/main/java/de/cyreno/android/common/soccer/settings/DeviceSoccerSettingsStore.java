/*
 * Keeps soccer settings in the app's private shared preferences and layers them over a delegate
 * store. The constructor loads the excluded competition ids and the last update time once. Each
 * setter first passes the call on to the delegate, then updates the in-memory copy and writes the
 * preference file through editPreferences, which also stamps updatedAt. Reads of the team id go
 * straight to the preference file.
 */
package de.cyreno.android.common.soccer.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.common.helper.Optionals;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import java8.util.Optional;
import java8.util.function.Consumer;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

class DeviceSoccerSettingsStore extends SoccerSettingsStoreDecorator {
    @NonNull
    private final Context context;

    /**
     * Milliseconds of the last local write; 0 when nothing was ever stored.
     */
    private long updatedAt;
    private Set<Integer> excludedCompetitions;

    DeviceSoccerSettingsStore(@NonNull Context context, @NonNull SoccerSettingsStore delegate) {
        super(delegate);
        this.context = context;

        this.excludedCompetitions = new HashSet<>();

        SharedPreferences prefs = context.getSharedPreferences("soccer.settings.DeviceSoccerSettingsStore", Context.MODE_PRIVATE);
        this.updatedAt = prefs.getLong("updatedAt", 0);

        // Ids are stored as strings. Entries for which Optionals.parseInt yields an empty Optional
        // are dropped, so only numeric entries end up in the set.
        this.excludedCompetitions = StreamSupport.stream(prefs.getStringSet("competitions", new HashSet<>()))
                .map(Optionals::parseInt)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .collect(Collectors.toSet());
    }

    /**
     * Sets updatedAt to the current time before running the caller's edit, then writes that same
     * time under "updatedAt" in the same editor, so the stored stamp and the field agree.
     */
    private void editPreferences(Consumer<SharedPreferences.Editor> editSettings) {
        this.updatedAt = System.currentTimeMillis();
        final SharedPreferences.Editor edit = context.getSharedPreferences("soccer.settings.DeviceSoccerSettingsStore", Context.MODE_PRIVATE).edit();
        editSettings.accept(edit);
        edit.putLong("updatedAt", this.updatedAt).apply();
    }

    @Override public void setExcludedCompetitionIds(@NonNull Collection<Integer> competitionIds) {
        super.setExcludedCompetitionIds(competitionIds);
        this.excludedCompetitions = new HashSet<>(competitionIds);
        editPreferences(edit -> edit.putStringSet("competitions", StreamSupport.stream(this.excludedCompetitions).map(Object::toString).collect(Collectors.toSet())).apply());
    }

    @Override public boolean isExcludedCompetition(@NonNull SoccerCompetition competition) {
        // A competition counts as excluded if either the local set or the delegate lists it.
        return this.excludedCompetitions.contains(competition.getId()) || super.isExcludedCompetition(competition);
    }

    @Override public long updatedAt() {
        return this.updatedAt;
    }

    @Nullable
    @Override public String getMyTeamId() {
        // Read from the preference file on every call rather than cached. It is null when no team
        // was stored or after setMyTeamId(null) removed the key.
        return context.getSharedPreferences("soccer.settings.DeviceSoccerSettingsStore", Context.MODE_PRIVATE).getString("myTeam", null);
    }

    @Override public void setMyTeamId(@Nullable String teamId) {
        super.setMyTeamId(teamId);
        editPreferences(settings -> {
            if (teamId == null) {
                settings.remove("myTeam");
            } else {
                settings.putString("myTeam", teamId);
            }
        });
    }
}
