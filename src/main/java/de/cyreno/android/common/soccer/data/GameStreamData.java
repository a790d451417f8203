package de.cyreno.android.common.soccer.data;

import androidx.annotation.Nullable;

import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerGame;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import java8.util.stream.StreamSupport;
import lombok.Getter;

import org.joda.time.DateTime;
import org.joda.time.Interval;

/**
 * Holds the competitions and teams for a game stream, the games loaded so far, and the span of
 * months that have been loaded.
 */
@Getter
public class GameStreamData {
    private final Collection<SoccerCompetition> competitions;
    private final Map<String, SoccerCompetitionTeam> teamMap;
    private final List<SoccerGame> games;
    private final Interval competitionInterval;
    @Nullable
    private Interval gameDataInterval;

    public GameStreamData(Collection<SoccerCompetition> competitions, Map<String, SoccerCompetitionTeam> teamMap) {
        this.competitions = competitions;
        this.teamMap = teamMap;
        this.games = new ArrayList<>();
        // Months run from the first day of the month of the earliest game to the first day after
        // the month of the latest game; the end is exclusive. Example: games from 15 Mar to 20 May
        // give 1 Mar to 1 Jun.
        this.gameDataInterval = null;

        // determine the combined interval that includes all competitions
        competitionInterval = StreamSupport.stream(competitions)
                .map(c -> new Interval(
                        c.getEarliestGameAt().withTimeAtStartOfDay().withDayOfMonth(1),
                        // the next month's first day is not included in the interval.
                        c.getLatestGameAt().withTimeAtStartOfDay().withDayOfMonth(1).plusMonths(1)))
               .reduce((a, b) -> new Interval(
                       a.getStart().isBefore(b.getStart()) ? a.getStart() : b.getStart(),
                       a.getEnd().isAfter(b.getEnd()) ? a.getEnd() : b.getEnd()))
               .orElseGet(() -> new Interval(DateTime.now(), DateTime.now()));
    }

    /**
     * Adds games to GameData and updates the gameDataInterval if the new games are loaded for a
     * month which was not previously loaded.
     *
     * @param newGames the new game data for the new month
     * @param month    the month for which the new games were loaded
     */
    public void addGames(Collection<SoccerGame> newGames, DateTime month) {
        // Games are appended without any check for duplicates, so adding the same month twice
        // stores its games twice.
        games.addAll(newGames);
        if (gameDataInterval == null) {
            // This interval spans month starts, so a single month is a zero-length interval.
            gameDataInterval = new Interval(month, month);

        } else if (month.isBefore(gameDataInterval.getStart())) {
            gameDataInterval = gameDataInterval.withStart(month);

        } else if (month.isAfter(gameDataInterval.getEnd())) {
            gameDataInterval = gameDataInterval.withEnd(month);
        }
    }
}
