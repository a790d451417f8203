// Stand-in for the app's HTTP backend, which can't be had here: the soccer routes. Competitions,
// teams, games, TV links, ticker messages and news come from the data file (sections
// soccer_competitions, soccer_teams, soccer_games, soccer_conference_shows, soccer_ticker,
// soccer_news); times are given there relative to now and computed at each call, so the games
// stay around now. Check-ins and the favourite team are kept in memory.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Rules: a game's kickoff is five minutes past the current quarter hour plus its kickoff_minutes (so
 * that no kickoff falls on the start of a day, in any time zone). Its period follows
 * from the minutes since kickoff (first half 0-45, half time 45-60, second half 60-105, then full
 * time), and only the events whose minute of play has come count (score, goals, cards,
 * substitutions, ticker messages). A team's id in a competition (the games' team_A_id) is the
 * competition id times 100 plus the team id. The table counts the games at full time: 3 points a
 * win, 1 a draw; places by points, goal difference, goals, name (per group in a cup). News are
 * published minutes_ago before now.
 */
final class SoccerRoutes {
    private static final int HALF = 45, BREAK = 15;
    private final StubBackend backend;
    private final Map<String, Map<String, String>> votes = new ConcurrentHashMap<>(); // show id -> user id -> team id or "neutral"

    private SoccerRoutes(StubBackend backend) {
        this.backend = backend;
    }

    static void register(StubBackend backend) {
        SoccerRoutes soccer = new SoccerRoutes(backend);
        backend.route("GET 1/soccer/competitions", c -> soccer.competitions(Instant.now()));
        backend.route("GET 1.2/soccer/games", c -> soccer.games(c, Instant.now()));
        backend.route("GET 1.2/soccer/games/{id}", c -> StubBackend.found(soccer.game(c.require("id"), Instant.now()), "game"));
        backend.route("GET 1.2/soccer/teams/{id}/nextgames", c -> soccer.nextGames(c.require("id"), Instant.now()));
        backend.route("GET 1.1/soccer/teams/{id}", c -> StubBackend.found(soccer.team(c.require("id")), "team"));
        backend.route("GET 1.1/soccer/competitionteams/{id}", c -> StubBackend.found(soccer.competitionTeam(c.require("id"), Instant.now()), "team"));
        backend.route("GET api/soccer/teams", c -> soccer.competitionTeams(c.require("competition"), Instant.now()));
        backend.route("GET 1/soccer/gamelinks", c -> soccer.gameLinks(c, Instant.now()));
        backend.route("GET 1/soccer/conferencetickershows", c -> StubBackend.found(soccer.conferenceShow(c.require("game_id")), "show"));
        backend.route("GET 1/community/tickercomments", c -> soccer.tickerMessages(c, Instant.now()));
        backend.route("GET 1.2/soccer/newsitems", c -> soccer.news(c, Instant.now()));
        backend.route("GET api/soccer/checkin", soccer::checkin);
    }

    private JsonNode section(String name) {
        return backend.data.section(name);
    }

    private String format(Instant instant) {
        return backend.data.format(instant);
    }

    // ---- competitions and teams ----

    private ArrayNode competitions(Instant now) {
        ArrayNode list = backend.json.createArrayNode();
        for (JsonNode c : section("soccer_competitions")) list.add(competition(c, now));
        return list;
    }

    /** The competition without its team list, with the times of its earliest and latest game. */
    private ObjectNode competition(JsonNode data, Instant now) {
        ObjectNode competition = ((ObjectNode) data.deepCopy()).without("teams");
        Instant earliest = null, latest = null;
        for (JsonNode g : section("soccer_games")) {
            if (g.path("competition_id").asInt() != data.path("id").asInt()) continue;
            Instant kickoff = kickoff(g, now);
            if (earliest == null || kickoff.isBefore(earliest)) earliest = kickoff;
            if (latest == null || kickoff.isAfter(latest)) latest = kickoff;
        }
        competition.put("earliest_game_at", format(earliest == null ? now : earliest));
        return competition.put("latest_game_at", format(latest == null ? now : latest));
    }

    private JsonNode competitionData(int id) {
        for (JsonNode c : section("soccer_competitions")) {
            if (c.path("id").asInt() == id) return c;
        }
        return null;
    }

    private JsonNode teamData(String id) {
        for (JsonNode t : section("soccer_teams")) {
            if (t.path("id").asText().equals(id)) return t;
        }
        return null;
    }

    private ObjectNode team(String id) {
        JsonNode team = teamData(id);
        return team == null ? null : ((ObjectNode) team.deepCopy()).put("updated_at", format(Instant.EPOCH));
    }

    private static int competitionTeamId(int competitionId, String teamId) {
        return competitionId * 100 + Integer.parseInt(teamId);
    }

    /** The teams of a competition with their table, in table order (an unknown competition has none). */
    private ArrayNode competitionTeams(String competitionId, Instant now) {
        ArrayNode list = backend.json.createArrayNode();
        JsonNode competition;
        try {
            competition = competitionData(Integer.parseInt(competitionId));
        } catch (NumberFormatException e) {
            competition = null;
        }
        if (competition == null) return list;
        int id = competition.path("id").asInt();
        Map<String, ObjectNode> rows = new LinkedHashMap<>();
        for (JsonNode entry : competition.path("teams")) {
            String teamId = entry.path("team_id").asText();
            ObjectNode row = ((ObjectNode) teamData(teamId).deepCopy()).without("id");
            row.put("id", String.valueOf(competitionTeamId(id, teamId))).put("team_id", teamId).put("competition", String.valueOf(id))
                    .put("group", entry.path("group").asText("")).put("games_played", 0).put("points", 0).put("goals_shot", 0).put("goals_got", 0)
                    .put("is_playing", false).put("updated_at", format(Instant.EPOCH));
            rows.put(row.path("id").asText(), row);
        }
        for (JsonNode g : section("soccer_games")) {
            if (g.path("competition_id").asInt() != id) continue;
            ObjectNode game = game(g, now);
            ObjectNode a = rows.get(game.path("team_A_id").asText()), b = rows.get(game.path("team_B_id").asText());
            if (a == null || b == null) continue;
            if (isRunning(game.path("period").asText())) {
                a.put("is_playing", true);
                b.put("is_playing", true);
            }
            if (!"FullTime".equals(game.path("period").asText())) continue;
            count(a, game.path("team_A_score").asInt(), game.path("team_B_score").asInt(), game.path("updated_at").asText());
            count(b, game.path("team_B_score").asInt(), game.path("team_A_score").asInt(), game.path("updated_at").asText());
        }
        List<ObjectNode> table = new ArrayList<>(rows.values());
        table.sort(Comparator.<ObjectNode, String>comparing(t -> t.path("group").asText())
                .thenComparing(t -> -t.path("points").asInt())
                .thenComparing(t -> -(t.path("goals_shot").asInt() - t.path("goals_got").asInt()))
                .thenComparing(t -> -t.path("goals_shot").asInt())
                .thenComparing(t -> t.path("name").asText()));
        String group = null;
        int position = 0;
        for (ObjectNode row : table) {
            position = row.path("group").asText().equals(group) ? position + 1 : 1;
            group = row.path("group").asText();
            list.add(row.put("position", position));
        }
        return list;
    }

    private static void count(ObjectNode row, int goals, int against, String updatedAt) {
        row.put("games_played", row.path("games_played").asInt() + 1)
                .put("points", row.path("points").asInt() + (goals > against ? 3 : goals == against ? 1 : 0))
                .put("goals_shot", row.path("goals_shot").asInt() + goals)
                .put("goals_got", row.path("goals_got").asInt() + against);
        if (updatedAt.compareTo(row.path("updated_at").asText()) > 0) row.put("updated_at", updatedAt);
    }

    private ObjectNode competitionTeam(String id, Instant now) {
        try {
            for (JsonNode t : competitionTeams(String.valueOf(Integer.parseInt(id) / 100), now)) {
                if (t.path("id").asText().equals(id)) return (ObjectNode) t;
            }
        } catch (NumberFormatException e) {
            // no such team
        }
        return null;
    }

    // ---- games ----

    /** Five minutes past the current quarter hour plus the game's kickoff_minutes. */
    private Instant kickoff(JsonNode game, Instant now) {
        Instant quarter = now.truncatedTo(ChronoUnit.HOURS).plus(now.atZone(backend.data.zone).getMinute() / 15 * 15L, ChronoUnit.MINUTES);
        return quarter.plus(5 + game.path("kickoff_minutes").asLong(), ChronoUnit.MINUTES);
    }

    /** The minute of play at now: negative before kickoff, 45 during half time, at most 90 + the break. */
    private static long minuteOfPlay(long minutesSinceKickoff) {
        if (minutesSinceKickoff < HALF) return minutesSinceKickoff;
        if (minutesSinceKickoff < HALF + BREAK) return HALF;
        return minutesSinceKickoff - BREAK;
    }

    private static String period(long minutesSinceKickoff) {
        if (minutesSinceKickoff < 0) return "PreMatch";
        if (minutesSinceKickoff < HALF) return "FirstHalf";
        if (minutesSinceKickoff < HALF + BREAK) return "HalfTime";
        if (minutesSinceKickoff < 2 * HALF + BREAK) return "SecondHalf";
        return "FullTime";
    }

    private static boolean isRunning(String period) {
        return period.equals("FirstHalf") || period.equals("HalfTime") || period.equals("SecondHalf");
    }

    private ObjectNode game(JsonNode g, Instant now) {
        Instant kickoff = kickoff(g, now);
        long since = ChronoUnit.MINUTES.between(kickoff, now), minute = minuteOfPlay(since);
        int competition = g.path("competition_id").asInt();
        ObjectNode game = backend.json.createObjectNode();
        game.put("id", g.path("id").asLong()).put("season_id", 1).put("show_id", g.path("show_id").asText())
                .put("competition", String.valueOf(competition)).put("opta_competition_id", String.valueOf(competition))
                .put("external_id", "game-" + g.path("id").asText()).put("round_type", g.path("round_type").asText(""))
                .put("team_A_id", competitionTeamId(competition, g.path("team_A").asText()))
                .put("team_B_id", competitionTeamId(competition, g.path("team_B").asText()))
                .put("gameday", g.path("gameday").asInt()).put("starttime", format(kickoff))
                .put("period", period(since)).put("referee", g.path("referee").asText(""))
                .put("venue_name", g.path("venue_name").asText("")).put("venue_city", g.path("venue_city").asText(""))
                .put("venue_capacity", g.path("venue_capacity").asInt()).put("venue_attendance", since >= 0 ? g.path("venue_attendance").asInt() : 0)
                .put("has_live_ticker", g.path("has_live_ticker").asBoolean()).put("has_conference_ticker", g.path("has_conference_ticker").asBoolean())
                .put("score_suffix", "");
        ObjectNode goals = game.putObject("goals"), cards = game.putObject("cards"), substitutions = game.putObject("substitutions");
        int[] score = new int[2];
        for (String side : new String[] {"A", "B"}) {
            goals.putArray("team_" + side);
            cards.putArray("team_" + side);
            substitutions.putArray("team_" + side);
        }
        for (JsonNode goal : g.path("goals")) {
            if (goal.path("minute").asLong() > minute || since < 0) continue;
            String side = goal.path("team").asText();
            score[side.equals("A") ? 0 : 1]++;
            ((ArrayNode) goals.get("team_" + side)).addObject().put("period", eventPeriod(goal)).put("player", goal.path("player").asText())
                    .put("score", score[0] + ":" + score[1]).put("time", goal.path("minute").asText()).put("type", goal.path("type").asText("Goal"));
        }
        for (JsonNode card : g.path("cards")) {
            if (card.path("minute").asLong() > minute || since < 0) continue;
            ((ArrayNode) cards.get("team_" + card.path("team").asText())).addObject().put("period", eventPeriod(card))
                    .put("card_type", card.path("card_type").asText()).put("card", card.path("card").asText())
                    .put("player", card.path("player").asText()).put("reason", card.path("reason").asText("")).put("time", card.path("minute").asText());
        }
        for (JsonNode sub : g.path("substitutions")) {
            if (sub.path("minute").asLong() > minute || since < 0) continue;
            ((ArrayNode) substitutions.get("team_" + sub.path("team").asText())).addObject().put("reason", sub.path("reason").asText("Tactical"))
                    .put("player_out", sub.path("player_out").asText()).put("player_in", sub.path("player_in").asText()).put("time", sub.path("minute").asText());
        }
        game.put("team_A_score", score[0]).put("team_B_score", score[1]);
        game.set("lineup", g.path("lineup").isMissingNode() ? backend.json.createObjectNode() : g.get("lineup").deepCopy());
        game.putObject("penalty_shootout");
        int[] checkins = {g.path("pro_team_A_checkins").asInt(), g.path("pro_team_B_checkins").asInt(), g.path("neutral_checkins").asInt()};
        for (String vote : votes.getOrDefault(g.path("show_id").asText(), new HashMap<>()).values()) {
            checkins[vote.equals(game.path("team_A_id").asText()) ? 0 : vote.equals(game.path("team_B_id").asText()) ? 1 : 2]++;
        }
        game.put("pro_team_A_checkins", checkins[0]).put("pro_team_B_checkins", checkins[1]).put("neutral_checkins", checkins[2]);
        // Changes with each minute of play (and each check-in), else stays at the kickoff's day before.
        Instant updated = since < 0 ? kickoff.minus(1, ChronoUnit.DAYS) : kickoff.plus(Math.min(since, 2 * HALF + BREAK), ChronoUnit.MINUTES);
        return game.put("updated_at", format(updated.plusSeconds(votes.getOrDefault(g.path("show_id").asText(), new HashMap<>()).size())));
    }

    private static String eventPeriod(JsonNode event) {
        return event.path("minute").asInt() <= HALF ? "FirstHalf" : "SecondHalf";
    }

    private List<ObjectNode> gamesWhere(Instant now, Predicate<JsonNode> data, Predicate<ObjectNode> answer) {
        List<ObjectNode> list = new ArrayList<>();
        for (JsonNode g : section("soccer_games")) {
            if (!data.test(g)) continue;
            ObjectNode game = game(g, now);
            if (answer.test(game)) list.add(game);
        }
        list.sort(Comparator.comparing(game -> game.path("starttime").asText()));
        return list;
    }

    /** A competition's games of one month (month=yyyy-MM, by kickoff in the API zone) or of one gameday. */
    private ArrayNode games(StubBackend.Call c, Instant now) {
        String competition = c.require("competition_id"), month = c.params.get("month"), gameday = c.params.get("gameday");
        if (month == null && gameday == null) throw new StubBackend.ApiError(400, StubBackend.VALIDATION_FAILED, "month or gameday needed", null);
        return backend.json.createArrayNode().addAll(gamesWhere(now,
                g -> g.path("competition_id").asText().equals(competition) && (gameday == null || g.path("gameday").asText().equals(gameday)),
                game -> month == null || game.path("starttime").asText().startsWith(month + "-")));
    }

    private ObjectNode game(String id, Instant now) {
        List<ObjectNode> found = gamesWhere(now, g -> g.path("id").asText().equals(id), game -> true);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The games of a team (its own id) in any competition that are not over yet, by kickoff. */
    private ArrayNode nextGames(String teamId, Instant now) {
        return backend.json.createArrayNode().addAll(gamesWhere(now,
                g -> g.path("team_A").asText().equals(teamId) || g.path("team_B").asText().equals(teamId),
                game -> !"FullTime".equals(game.path("period").asText())));
    }

    // ---- TV links ----

    /** The TV links of the games (by their channels) of one month (yyyy-MM), one day (yyyy-MM-dd) or one game. */
    private ArrayNode gameLinks(StubBackend.Call c, Instant now) {
        String month = c.params.get("month"), day = c.params.get("day"), gameId = c.params.get("game_id");
        if (month == null && day == null && gameId == null) throw new StubBackend.ApiError(400, StubBackend.VALIDATION_FAILED, "month, day or game_id needed", null);
        ArrayNode list = backend.json.createArrayNode();
        for (JsonNode g : section("soccer_games")) {
            ZonedDateTime kickoff = kickoff(g, now).atZone(backend.data.zone);
            String start = format(kickoff.toInstant());
            if ((month != null && !start.startsWith(month + "-")) || (day != null && !kickoff.toLocalDate().toString().equals(day))
                    || (gameId != null && !g.path("id").asText().equals(gameId))) continue;
            int index = 0;
            for (JsonNode channel : g.path("channels")) {
                ObjectNode link = list.addObject().put("id", g.path("id").asInt() * 10 + index++).put("channel_id", channel.asText())
                        .put("game_id", g.path("id").asInt()).put("date", start).put("competition_id", g.path("competition_id").asInt());
                for (JsonNode b : backend.data.dayBroadcasts(channel.asText(), kickoff.toLocalDate())) {
                    if (b.path("starttime").asText().compareTo(start) <= 0 && b.path("endtime").asText().compareTo(start) > 0) link.put("broadcast_id", b.path("id").asText());
                }
            }
        }
        return list;
    }

    // ---- ticker ----

    /** The conference show of the game's gameday in its competition. */
    private JsonNode conferenceShow(String gameId) {
        for (JsonNode g : section("soccer_games")) {
            if (!g.path("id").asText().equals(gameId) || !g.path("has_conference_ticker").asBoolean()) continue;
            for (JsonNode show : section("soccer_conference_shows")) {
                if (show.path("competition_id").asInt() == g.path("competition_id").asInt() && show.path("gameday").asInt() == g.path("gameday").asInt()) {
                    return ((ObjectNode) show.deepCopy()).without(List.of("competition_id", "gameday"));
                }
            }
        }
        return null;
    }

    /**
     * The ticker messages of a show (a game's show, or a conference show with the game of each
     * message) that were written by now, newest first, after since and before before.
     */
    private ArrayNode tickerMessages(StubBackend.Call c, Instant now) {
        String showId = c.require("show_id");
        Instant since = instant(c, "since"), before = instant(c, "before");
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode m : section("soccer_ticker")) {
            if (!m.path("show_id").asText().equals(showId)) continue;
            JsonNode game = null;
            for (JsonNode g : section("soccer_games")) {
                if (g.path("id").asText().equals(m.path("game_id").asText())) game = g;
            }
            long minute = m.path("minute").asLong();
            Instant written = kickoff(game, now).plus(minute > HALF ? minute + BREAK : minute, ChronoUnit.MINUTES);
            if (written.isAfter(now) || (since != null && !written.isAfter(since)) || (before != null && !written.isBefore(before))) continue;
            ObjectNode message = backend.json.createObjectNode().put("id", m.path("id").asText()).put("show_id", showId)
                    .put("text", m.path("text").asText()).put("santaclass", "ticker").put("subclass", m.path("subclass").asText(""))
                    .put("created_at", format(written)).put("updated_at", format(written)).put("source", "ticker");
            message.putObject("extra").put("time", String.valueOf(minute)).put("title", m.path("title").asText(""));
            message.putObject("user").put("screen_name", "Ticker");
            found.add(message);
        }
        found.sort(Comparator.comparing((ObjectNode m) -> m.path("created_at").asText()).reversed());
        return backend.json.createArrayNode().addAll(found);
    }

    /** A time parameter as the app sends it (ISO with offset, or the wire format), or null. */
    private Instant instant(StubBackend.Call c, String name) {
        String value = c.params.get(name);
        if (value == null || value.isEmpty()) return null;
        try {
            return OffsetDateTime.parse(value).toInstant();
        } catch (DateTimeParseException e) {
            try {
                return LocalDateTime.parse(value, StubData.WIRE).atZone(backend.data.zone).toInstant();
            } catch (DateTimeParseException e2) {
                throw new StubBackend.ApiError(400, StubBackend.VALIDATION_FAILED, name + " is no time: " + value, null);
            }
        }
    }

    // ---- news ----

    /** News of a competition, team or game (or all), newest first, published by now, after since and before before. */
    private ArrayNode news(StubBackend.Call c, Instant now) {
        String[][] filters = {{"competition_id", "competitions"}, {"team_id", "teams"}, {"game_id", "games"}};
        Instant since = instant(c, "since"), before = instant(c, "before");
        List<ObjectNode> found = new ArrayList<>();
        next:
        for (JsonNode n : section("soccer_news")) {
            for (String[] filter : filters) {
                String value = c.params.get(filter[0]);
                if (value != null && !contains(n.path(filter[1]), value)) continue next;
            }
            Instant published = now.truncatedTo(ChronoUnit.MINUTES).minus(n.path("minutes_ago").asLong(), ChronoUnit.MINUTES);
            if ((since != null && !published.isAfter(since)) || (before != null && !published.isBefore(before))) continue;
            ObjectNode item = ((ObjectNode) n.deepCopy()).without(List.of("minutes_ago", "competitions", "teams", "games"));
            found.add(item.put("published_at", format(published)).put("updated_at", format(published)));
        }
        found.sort(Comparator.comparing((ObjectNode n) -> n.path("published_at").asText()).reversed());
        return backend.json.createArrayNode().addAll(found);
    }

    private static boolean contains(JsonNode list, String value) {
        for (JsonNode v : list) {
            if (v.asText().equals(value)) return true;
        }
        return false;
    }

    // ---- the user's check-in ----

    /** A logged-in user's vote (a team of the game, or neutral) for the game with this show id; a new vote replaces the old one. */
    private JsonNode checkin(StubBackend.Call c) {
        String userId = backend.session(c, true).user.path("id").asText();
        String showId = c.require("id"), vote = c.require("soccer_vote");
        for (JsonNode g : section("soccer_games")) {
            if (!g.path("show_id").asText().equals(showId)) continue;
            int competition = g.path("competition_id").asInt();
            if (!vote.equals("neutral") && !vote.equals(String.valueOf(competitionTeamId(competition, g.path("team_A").asText())))
                    && !vote.equals(String.valueOf(competitionTeamId(competition, g.path("team_B").asText())))) {
                throw new StubBackend.ApiError(400, StubBackend.VALIDATION_FAILED, "no team of the game: " + vote, null);
            }
            votes.computeIfAbsent(showId, id -> new ConcurrentHashMap<>()).put(userId, vote);
            return backend.json.createObjectNode();
        }
        throw new StubBackend.ApiError(404, StubBackend.UNKNOWN, "no game with show " + showId, null);
    }
}
