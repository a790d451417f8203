// Stand-in for the app's HTTP backend, which can't be had here: the comment routes. A show's
// comments (the data file's, written the given minutes before the backend started, then those
// posted since) are paged newest first; logged-in users post comments and replies and report
// comments for one of the data file's reasons. Posted comments and reports are kept in memory.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class CommentRoutes {
    /** Comments in one answer. */
    private static final int PAGE = 20;
    private final StubBackend backend;
    private final List<ObjectNode> comments = new ArrayList<>(); // oldest first; user_id in place of the user
    private final Set<String> reports = ConcurrentHashMap.newKeySet(); // "user comment"

    private CommentRoutes(StubBackend backend) {
        this.backend = backend;
        Instant start = Instant.now();
        List<ObjectNode> seeded = new ArrayList<>();
        for (JsonNode c : backend.data.section("comments")) {
            ObjectNode comment = ((ObjectNode) c.deepCopy()).put("created_at", backend.data.format(start.minusSeconds(60L * c.path("minutes_ago").asLong())));
            comment.remove("minutes_ago");
            seeded.add(comment);
        }
        seeded.sort((a, b) -> a.path("created_at").asText().compareTo(b.path("created_at").asText()));
        comments.addAll(seeded);
    }

    static void register(StubBackend backend) {
        CommentRoutes routes = new CommentRoutes(backend);
        backend.route("GET 1/community/comments", routes::page);
        backend.route("POST 1/community/comments", routes::post);
        backend.route("POST 1/community/commentreports", routes::report);
        backend.route("GET 1/community/commentreportreasons", c -> backend.data.list("comment_report_reasons"));
    }

    /** The newest comments of the show written after since and before before (each when given). */
    private synchronized JsonNode page(StubBackend.Call c) {
        String show = c.require("show_id"), since = time(c, "since"), before = time(c, "before");
        ArrayNode page = backend.json.createArrayNode();
        for (int i = comments.size() - 1; i >= 0 && page.size() < PAGE; i--) {
            ObjectNode comment = comments.get(i);
            String created = comment.path("created_at").asText();
            if (comment.path("show_id").asText().equals(show) && (since == null || created.compareTo(since) > 0)
                    && (before == null || created.compareTo(before) < 0)) {
                page.add(answer(comment));
            }
        }
        return page;
    }

    /** A new comment of the logged-in user, a reply when parent_id names a comment of the show. */
    private synchronized JsonNode post(StubBackend.Call c) throws Exception {
        JsonNode user = backend.session(c, true).user;
        String show = c.require("show_id"), text = c.require("text").trim(), parent = c.params.get("parent_id");
        if (text.isEmpty()) throw new StubBackend.ApiError(200, StubBackend.VALIDATION_FAILED, "empty text", null);
        ObjectNode comment = backend.json.createObjectNode().put("id", "c" + (comments.size() + 1)).put("show_id", show)
                .put("user_id", user.path("id").asText()).put("text", text).put("created_at", backend.data.format(Instant.now()));
        if (parent != null && !parent.isEmpty()) {
            ObjectNode target = StubBackend.found(find(parent), "comment");
            if (!target.path("show_id").asText().equals(show)) throw new StubBackend.ApiError(200, StubBackend.VALIDATION_FAILED, "parent of another show", null);
            target.put("reply_count", target.path("reply_count").asInt() + 1);
            comment.put("in_reply_to_id", parent);
        }
        comment.set("related_users", c.params.containsKey("related_users") ? backend.json.readTree(c.params.get("related_users")) : backend.json.createArrayNode());
        comments.add(comment);
        return answer(comment);
    }

    /** Keeps the logged-in user's report of a comment, once, for a known reason. */
    private JsonNode report(StubBackend.Call c) {
        JsonNode user = backend.session(c, true).user;
        String id = c.require("comment_id"), reason = c.require("reason_id");
        synchronized (this) {
            StubBackend.found(find(id), "comment");
        }
        boolean known = false;
        for (JsonNode r : backend.data.section("comment_report_reasons")) known |= r.path("id").asText().equals(reason);
        if (!known) throw new StubBackend.ApiError(200, StubBackend.VALIDATION_FAILED, "unknown reason " + reason, null);
        reports.add(user.path("id").asText() + " " + id);
        return backend.json.createObjectNode();
    }

    private ObjectNode find(String id) {
        for (ObjectNode comment : comments) {
            if (comment.path("id").asText().equals(id)) return comment;
        }
        return null;
    }

    /** Comment model: the kept fields, with the author (CommentUser) as the user is now. */
    private JsonNode answer(ObjectNode comment) {
        ObjectNode answer = comment.deepCopy();
        String userId = answer.remove("user_id").asText();
        JsonNode user = backend.data.userById(userId);
        answer.putObject("user").put("user_id", userId).put("screen_name", user == null ? "" : user.path("screen_name").asText())
                .put("image", user == null ? "" : user.path("avatar").asText()).put("source", "CC");
        answer.put("updated_at", answer.path("created_at").asText()).put("app", "epg-android");
        return answer;
    }

    /** A time parameter as the app sends it (ISO 8601 with offset), in the wire format; null when not given. */
    private String time(StubBackend.Call c, String name) {
        String value = c.params.get(name);
        if (value == null || value.isEmpty()) return null;
        try {
            return backend.data.format(OffsetDateTime.parse(value).toInstant());
        } catch (DateTimeParseException e) {
            try {
                return backend.data.format(LocalDateTime.parse(value, StubData.WIRE).atZone(backend.data.zone).toInstant());
            } catch (DateTimeParseException e2) {
                throw new StubBackend.ApiError(400, StubBackend.VALIDATION_FAILED, name + " is no date-time", null);
            }
        }
    }
}
