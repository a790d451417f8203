/*
 * Classifies a table row as a top or bottom team and, within those, as sitting in a top or bottom
 * relegation band.
 */
package de.cyreno.android.common.soccer.util;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.SoccerCompetitionTeam;

public interface RelegationStrategy {
	boolean isTopTeam(@NonNull SoccerCompetitionTeam team);

	boolean isTopRelegationTeam(@NonNull SoccerCompetitionTeam team);

	boolean isBottomTeam(@NonNull SoccerCompetitionTeam team);

	boolean isBottomRelegationTeam(@NonNull SoccerCompetitionTeam team);
}
