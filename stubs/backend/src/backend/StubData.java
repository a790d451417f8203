// Stand-in for the app's HTTP backend, which can't be had here: this part reads the data file
// (channels with day schedules, shows, users, app config) and computes the JSON answers from it.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class StubData {
    /** Wire format of every date-time, read by the app's DateTimeDeserializer in the API zone. */
    static final DateTimeFormatter WIRE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final JsonNodeFactory NODES = JsonNodeFactory.instance;
    private static final String[] BROADCAST_FIELDS_FROM_SHOW = {"description", "category", "charakter", "country", "year"};

    final ZoneId zone;
    final Duration sessionLength;
    private final int searchDays;
    private final JsonNode appConfig;
    private final Map<String, JsonNode> channels = new LinkedHashMap<>();
    private final Map<String, JsonNode> shows = new LinkedHashMap<>();
    private final List<JsonNode> users = new ArrayList<>();

    private StubData(JsonNode root) {
        JsonNode settings = root.path("settings");
        zone = ZoneId.of(settings.path("time_zone").asText("Europe/Berlin"));
        sessionLength = Duration.ofDays(settings.path("session_days").asInt(30));
        searchDays = settings.path("search_days").asInt(7);
        appConfig = root.path("app_config");
        for (JsonNode s : root.path("shows")) shows.put(s.path("id").asText(), s);
        for (JsonNode u : root.path("users")) users.add(u);
        for (JsonNode c : root.path("channels")) {
            String id = c.path("id").asText();
            // The app splits "channel-day" segment ids at the first '-', and broadcast ids use '_'.
            if (!id.matches("[A-Za-z0-9]+")) throw new IllegalStateException("channel id must be alphanumeric: " + id);
            int minute = 0;
            for (JsonNode slot : c.path("schedule")) {
                if (!shows.containsKey(slot.path("show_id").asText())) throw new IllegalStateException("unknown show in " + id + ": " + slot);
                if (LocalTime.parse(slot.path("start").asText()).toSecondOfDay() / 60 != minute) throw new IllegalStateException("schedule of " + id + " has a gap or overlap at " + slot);
                minute += slot.path("duration").asInt();
            }
            if (minute != 24 * 60) throw new IllegalStateException("schedule of " + id + " must cover 00:00-24:00");
            channels.put(id, c);
        }
    }

    static StubData load(Path file) {
        try {
            return new StubData(new ObjectMapper().readTree(file.toFile()));
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read backend data " + file, e);
        }
    }

    String format(Instant instant) {
        return WIRE.format(instant.atZone(zone));
    }

    JsonNode appConfig() {
        return appConfig.deepCopy();
    }

    ArrayNode channels() {
        ArrayNode list = NODES.arrayNode();
        for (JsonNode c : channels.values()) list.add(((ObjectNode) c.deepCopy()).without("schedule"));
        return list;
    }

    JsonNode show(String id) {
        JsonNode show = shows.get(id);
        return show == null ? null : show.deepCopy();
    }

    /** A channel's broadcasts on one day in the API zone; an unknown channel has none. */
    ArrayNode dayBroadcasts(String channelId, LocalDate day) {
        ArrayNode list = NODES.arrayNode();
        JsonNode channel = channels.get(channelId);
        if (channel != null) {
            for (int slot = 0; slot < channel.path("schedule").size(); slot++) list.add(broadcast(channel, day, slot));
        }
        return list;
    }

    /** Broadcast ids are "channel_yyyyMMdd_slot", so the broadcast is computed back from its id. */
    JsonNode broadcast(String id) {
        String[] parts = id.split("_");
        if (parts.length != 3 || !parts[2].matches("\\d{1,3}")) return null;
        JsonNode channel = channels.get(parts[0]);
        int slot = Integer.parseInt(parts[2]);
        if (channel == null || slot >= channel.path("schedule").size()) return null;
        try {
            return broadcast(channel, LocalDate.parse(parts[1], DateTimeFormatter.BASIC_ISO_DATE), slot);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private ObjectNode broadcast(JsonNode channel, LocalDate day, int slot) {
        JsonNode s = channel.path("schedule").get(slot);
        JsonNode show = shows.get(s.path("show_id").asText());
        LocalDateTime localStart = day.atTime(LocalTime.parse(s.path("start").asText()));
        ZonedDateTime start = localStart.atZone(zone);
        ZonedDateTime end = localStart.plusMinutes(s.path("duration").asInt()).atZone(zone);
        ObjectNode b = NODES.objectNode();
        b.put("id", channel.path("id").asText() + "_" + day.format(DateTimeFormatter.BASIC_ISO_DATE) + "_" + slot);
        b.put("channel_id", channel.path("id").asText());
        b.put("channel_name", channel.path("name").asText());
        b.put("show_id", show.path("id").asText());
        b.put("title", s.path("title").asText(show.path("title").asText()));
        if (s.has("episode_title")) b.put("episode_title", s.path("episode_title").asText());
        b.put("starttime", WIRE.format(start));
        b.put("endtime", WIRE.format(end));
        b.put("duration", Duration.between(start, end).toMinutes());
        for (String field : BROADCAST_FIELDS_FROM_SHOW) {
            if (show.has(field)) b.set(field, show.get(field));
        }
        ArrayNode images = b.putArray("images");
        if (show.hasNonNull("image")) images.add(show.get("image").asText());
        b.put("is_tipp", s.path("tipp").asBoolean(false));
        b.put("is_hero", false);
        return b;
    }

    ArrayNode searchShows(String query) {
        ArrayNode list = NODES.arrayNode();
        if (query == null || query.trim().isEmpty()) return list;
        for (JsonNode show : shows.values()) {
            if (contains(show.path("title").asText(), query) || contains(show.path("title_original").asText(), query)) list.add(show.deepCopy());
        }
        return list;
    }

    /** Broadcasts not yet over, from now until the configured number of days ahead, by start time. */
    ArrayNode searchBroadcasts(String query, Instant now) {
        List<JsonNode> found = new ArrayList<>();
        if (query != null && !query.trim().isEmpty()) {
            LocalDate today = now.atZone(zone).toLocalDate();
            String nowText = format(now);
            for (int d = 0; d < searchDays; d++) {
                for (JsonNode channel : channels.values()) {
                    for (JsonNode b : dayBroadcasts(channel.path("id").asText(), today.plusDays(d))) {
                        if (b.path("endtime").asText().compareTo(nowText) > 0 && contains(b.path("title").asText(), query)) found.add(b);
                    }
                }
            }
        }
        found.sort((a, b) -> a.path("starttime").asText().compareTo(b.path("starttime").asText()));
        ArrayNode list = NODES.arrayNode();
        list.addAll(found.subList(0, Math.min(found.size(), 100)));
        return list;
    }

    /** The user with this email (any case) and exactly this password, or null. */
    JsonNode user(String email, String password) {
        for (JsonNode u : users) {
            if (u.path("email").asText().equalsIgnoreCase(email) && u.path("password").asText().equals(password)) return u;
        }
        return null;
    }

    ObjectNode userInfo(JsonNode user) {
        return ((ObjectNode) user.deepCopy()).without("password");
    }

    private static boolean contains(String text, String query) {
        return text.toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT));
    }
}
