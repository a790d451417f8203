/*
 * Records which team the user checked in for at a soccer game. setCheckin validates the team and
 * calls the check-in API for the game's show. Once that call completes, it stores the team id in
 * private preferences keyed by the game id. getCheckinTeam reads that stored id back as an already
 * completed future, with no network call.
 */
package de.cyreno.android.common.soccer.checkin;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.api.connector.CFApi;

import java8.util.concurrent.CompletableFuture;

@EBean
public class SoccerCheckinManager {

	@RootContext
	Context     context;

	@Bean
	CFApi       api;

	private SharedPreferences getPreferences() {
		return context.getSharedPreferences("SoccerCheckinManager", Context.MODE_PRIVATE);
	}

	@NonNull
	public CompletableFuture<Integer> getCheckinTeam (@NonNull SoccerGame game) {
		// Returns -1 when nothing is stored for this game, and 0 when the check-in was made
		// without a team.
		int teamId = getPreferences().getInt(String.valueOf(game.getId()), -1);
		return CompletableFuture.completedFuture(teamId);
	}

	@NonNull
	public CompletableFuture<?> setCheckin (@NonNull SoccerGame game, int teamId) {
		// Team 0 is accepted and means a check-in without a team; any other id must be one of the
		// game's two teams, so with teams 7 and 9, id 8 fails here before any API call.
		if (teamId != 0 && teamId != game.getTeamAId() && teamId != game.getTeamBId()) {
			return CompletableFuture.failedFuture(new IllegalArgumentException("invalid team id " + teamId));
		}

		CompletableFuture<?> future = teamId == 0
			? api.methods().createCheckin(game.getShowId())
			: api.methods().createCheckin(game.getShowId(), teamId);
		// The id is stored only if the API future completes normally; if the call fails, the
		// returned future fails as well and the stored team stays unchanged.
		return future.thenRun(
			() -> getPreferences().edit().putInt(String.valueOf(game.getId()), teamId).apply()
		);
	}
}
