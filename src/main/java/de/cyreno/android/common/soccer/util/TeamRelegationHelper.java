/*
 * Decides how table rows are highlighted. It picks a strategy from the competition type once, at
 * construction, and forwards all four queries to it. Leagues get top and bottom zones with
 * relegation bands, and group cups get only top and bottom zones. Any other type gets no
 * highlighting. All cutoffs are fixed when the helper is built, from the competition's counts and
 * the size of the team collection.
 */
package de.cyreno.android.common.soccer.util;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerCompetitionTeam;

import java.util.Collection;

public class TeamRelegationHelper implements RelegationStrategy {
	private final RelegationStrategy delegate;

	public TeamRelegationHelper(@NonNull final SoccerCompetition competition, @NonNull final Collection<SoccerCompetitionTeam> allTeams) {
		// The switch compares exact strings, and a null type throws a NullPointerException.
		switch (competition.getCompetitionType()) {
			case "group_cup":
				delegate = new GroupCupStrategy(competition, allTeams);
				break;

			case "league":
				delegate = new LeagueStrategy(competition, allTeams);
				break;

			default:
				delegate = new FallbackStrategy();
		}

	}

	@Override
	public boolean isTopTeam(@NonNull SoccerCompetitionTeam team) {
		return delegate.isTopTeam(team);
	}

	@Override
	public boolean isTopRelegationTeam(@NonNull SoccerCompetitionTeam team) {
		return delegate.isTopRelegationTeam(team);
	}

	@Override
	public boolean isBottomTeam(@NonNull SoccerCompetitionTeam team) {
		return delegate.isBottomTeam(team);
	}

	@Override
	public boolean isBottomRelegationTeam(@NonNull SoccerCompetitionTeam team) {
		return delegate.isBottomRelegationTeam(team);
	}

	private static class LeagueStrategy implements RelegationStrategy {
		private final int topTeamCutoff;
		private final int topRelegationTeamCutoff;
		private final int bottomTeamCutoff;
		private final int bottomRelegationTeamCutoff;

		LeagueStrategy(@NonNull final SoccerCompetition competition, @NonNull final Collection<SoccerCompetitionTeam> allTeams) {
			final int teamsCount = allTeams.size();

			// Example with 18 teams and counts top 4, top relegation 2, bottom 2, bottom
			// relegation 1: the cutoffs are 4, 6, 17 and 16.
			topTeamCutoff = competition.getTopTeamCount();
			topRelegationTeamCutoff = topTeamCutoff + competition.getTopTeamRelegationCount();

			// The +1 makes this the first bottom position, so 18 teams with a bottom count of 2
			// give 17.
			bottomTeamCutoff = teamsCount - competition.getBottomTeamCount() + 1;
			bottomRelegationTeamCutoff = bottomTeamCutoff - competition.getBottomTeamRelegationCount();
		}

		@Override
		public boolean isTopTeam(@NonNull SoccerCompetitionTeam team) {
			// Includes the top relegation band, so with the example cutoffs positions 1 to 6 count
			// as top and 5 to 6 form the band.
			return team.getPosition() <= topRelegationTeamCutoff;
		}

		@Override
		public boolean isTopRelegationTeam(@NonNull SoccerCompetitionTeam team) {
			return team.getPosition() > topTeamCutoff && team.getPosition() <= topRelegationTeamCutoff;
		}

		@Override
		public boolean isBottomTeam(@NonNull SoccerCompetitionTeam team) {
			// Includes the bottom relegation band, so with the example cutoffs positions 16 to 18
			// count as bottom and only 16 is in the band.
			return team.getPosition() >= bottomRelegationTeamCutoff;
		}

		@Override
		public boolean isBottomRelegationTeam(@NonNull SoccerCompetitionTeam team) {
			return team.getPosition() >= bottomRelegationTeamCutoff && team.getPosition() < bottomTeamCutoff;
		}
	}

	private static class GroupCupStrategy implements RelegationStrategy {
		private final int topTeamCutoff;
		private final int bottomTeamCutoff;

		GroupCupStrategy(@NonNull final SoccerCompetition competition, @NonNull final Collection<SoccerCompetitionTeam> allTeams) {
			final int teamsCount = allTeams.size();
			topTeamCutoff = competition.getTopTeamCount();
			// A 4-team group with a bottom count of 1 gives cutoff 4. A bottom count of 0 gives
			// cutoff 5, which no position reaches.
			bottomTeamCutoff = teamsCount - competition.getBottomTeamCount() + 1;
		}

		@Override
		public boolean isTopTeam(@NonNull SoccerCompetitionTeam team) {
			return team.getPosition() <= topTeamCutoff;
		}

		@Override
		public boolean isTopRelegationTeam(@NonNull SoccerCompetitionTeam team) {
			// Group cups have no relegation bands.
			return false;
		}

		@Override
		public boolean isBottomTeam(@NonNull SoccerCompetitionTeam team) {
			return team.getPosition() >= bottomTeamCutoff;
		}

		@Override
		public boolean isBottomRelegationTeam(@NonNull SoccerCompetitionTeam team) {
			return false;
		}
	}

	/**
	 * Used for competition types without a strategy, so no row is highlighted.
	 */
	private static class FallbackStrategy implements RelegationStrategy {
		@Override
		public boolean isTopTeam(@NonNull SoccerCompetitionTeam team) {
			return false;
		}

		@Override
		public boolean isTopRelegationTeam(@NonNull SoccerCompetitionTeam team) {
			return false;
		}

		@Override
		public boolean isBottomTeam(@NonNull SoccerCompetitionTeam team) {
			return false;
		}

		@Override
		public boolean isBottomRelegationTeam(@NonNull SoccerCompetitionTeam team) {
			return false;
		}
	}
}
