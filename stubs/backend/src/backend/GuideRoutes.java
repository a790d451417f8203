// Stand-in for the app's HTTP backend, which can't be had here: the routes of the broadcast and
// show pages. A show's news (its trivia) come from the data file's show_news section; a show's next
// broadcasts are computed from the channels' day schedules; a single broadcast carries its show's
// cast and crew from the show_persons section (the day lists don't).
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

final class GuideRoutes {
    private GuideRoutes() {
    }

    static void register(StubBackend backend) {
        StubData data = backend.data;
        backend.route("GET 1/tv/broadcasts", c -> {
            ObjectNode broadcast = (ObjectNode) StubBackend.found(data.broadcast(c.require("id")), "broadcast");
            JsonNode persons = data.section("show_persons").get(broadcast.path("show_id").asText());
            return persons == null ? broadcast : broadcast.set("persons", persons.deepCopy());
        });
        backend.route("GET restapi/news", c -> {
            ArrayNode news = backend.json.createArrayNode();
            for (JsonNode entry : data.section("show_news")) {
                if (entry.path("show_id").asText().equals(c.require("show_id"))) news.add(entry.deepCopy());
            }
            return news;
        });
        backend.route("GET restapi/broadcasts", c -> nextBroadcasts(backend, c.require("show"), time(c, "starttime"), time(c, "endtime")));
    }

    /** The show's broadcasts on all channels that start within the time span, by start time. */
    private static ArrayNode nextBroadcasts(StubBackend backend, String showId, OffsetDateTime from, OffsetDateTime to) {
        StubData data = backend.data;
        LocalDateTime start = from.atZoneSameInstant(data.zone).toLocalDateTime(), end = to.atZoneSameInstant(data.zone).toLocalDateTime();
        List<JsonNode> found = new ArrayList<>();
        for (LocalDate day = start.toLocalDate(); !day.isAfter(end.toLocalDate()); day = day.plusDays(1)) {
            for (JsonNode channel : data.channels()) {
                for (JsonNode b : data.dayBroadcasts(channel.path("id").asText(), day)) {
                    LocalDateTime startTime = LocalDateTime.parse(b.path("starttime").asText(), StubData.WIRE);
                    if (b.path("show_id").asText().equals(showId) && !startTime.isBefore(start) && startTime.isBefore(end)) found.add(b);
                }
            }
        }
        found.sort((a, b) -> a.path("starttime").asText().compareTo(b.path("starttime").asText()));
        return backend.json.createArrayNode().addAll(found);
    }

    private static OffsetDateTime time(StubBackend.Call call, String name) {
        try {
            return OffsetDateTime.parse(call.require(name));
        } catch (DateTimeParseException e) {
            throw new StubBackend.ApiError(400, StubBackend.VALIDATION_FAILED, name + " must be an ISO date-time with offset", null);
        }
    }
}
