/*
 * Entry point for soccer settings. init builds a chain of stores (user account over device
 * preferences over an empty store), and every method forwards to that chain. Changes of the chosen
 * team are announced on a class-wide event bus.
 */
package de.cyreno.android.common.soccer.settings;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.common.user.ActingUser;

import java.util.Collection;

import org.greenrobot.eventbus.EventBus;

public class SoccerSettings {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class OnMyTeamChangedEvent {
        String oldTeamId;
        String myTeamId;

        public OnMyTeamChangedEvent(String oldTeamId, String myTeamId) {
            this.myTeamId = myTeamId;
            this.oldTeamId = oldTeamId;
        }

        public String getMyTeamId() {
            return myTeamId;
        }
    }

    ActingUser actingUser;
    Context context;

    private SoccerSettingsStore store;

    protected void init() {
        // actingUser and context must both be set before this runs, since both go into the chain.
        this.store = new UserSoccerSettingsStore(actingUser, new DeviceSoccerSettingsStore(context, new EmptySoccerSettingsStore()));
    }

    public void setExcludedCompetitionIds(@NonNull Collection<Integer> competitionIds) {
        store.setExcludedCompetitionIds(competitionIds);
    }

    public boolean isExcludedCompetition(@NonNull SoccerCompetition competition) {
        return store.isExcludedCompetition(competition);
    }

    @Nullable public String getMyTeamId() {
        return store.getMyTeamId();
    }

    public void setMyTeamId(@Nullable String teamId) {
        // The old id is read before the write so the event can carry both ids. The event is posted
        // whenever the old id was null, including null to null; otherwise it is posted only when
        // the id differs.
        String oldTeamId = store.getMyTeamId();
        store.setMyTeamId(teamId);

        if ((oldTeamId == null) || (!oldTeamId.equals(teamId))) {
            EVENT_BUS.post(new OnMyTeamChangedEvent(oldTeamId, teamId));
        }
    }
}
