// Stand-in for the app's HTTP backend, which can't be had here: the live TV routes. The permissions
// of a device (or its logged-in user) per live TV channel follow from the data file's "livetv"
// section and the running subscriptions: a channel of a bought plan plays in its pro stream types,
// a free-tier channel in its free ones (with the pre-rolls the section names, at least one where
// the channel's free tier asks for consent), any other one is
// purchasable only. A stream is handed out only for a playable channel, as the URL of a manifest
// that this server serves under a token of its own; live TV sessions are kept per account or device.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class LiveTvRoutes {
    static final int LIVE_STREAM_UNAVAILABLE = 13, LIVE_STREAM_USER_LOCK = 15;

    private final StubBackend backend;
    private final JsonNode section;
    private final Map<String, String[]> streams = new ConcurrentHashMap<>(); // token -> channel id, stream type
    private final Map<String, String> sessionOwners = new ConcurrentHashMap<>(); // session id -> owner
    private final Map<String, String> currentSessions = new ConcurrentHashMap<>(); // owner -> its running session

    private LiveTvRoutes(StubBackend backend) {
        this.backend = backend;
        this.section = backend.data.section("livetv");
    }

    static void register(StubBackend backend) {
        LiveTvRoutes livetv = new LiveTvRoutes(backend);
        backend.route("GET 1.1/livetv/channels", c -> {
            ArrayNode list = backend.json.createArrayNode();
            for (JsonNode channel : backend.data.channels()) {
                ObjectNode permission = livetv.permission(c, channel);
                if (permission != null) list.add(permission);
            }
            return list;
        });
        backend.route("POST 1/livetv/channelstreams", livetv::stream);
        backend.route("GET livetv/streams/{id}", livetv::manifest);
        backend.route("GET 1/livetv/playerqualityoptions", c -> livetv.section.path("quality_options").deepCopy());
        backend.route("POST api/tracking/livetv_sessions", livetv::session);
    }

    /** LiveTvPermission of the caller for a live TV channel, or null for a channel without live TV. */
    private ObjectNode permission(StubBackend.Call call, JsonNode channel) {
        if (!channel.path("livetv").asBoolean()) return null;
        String id = channel.path("id").asText();
        Set<String> owned = new HashSet<>();
        backend.subscriptions(call).forEach(s -> owned.add(s.path("plan_id").asText()));
        ObjectNode permission = backend.json.createObjectNode().put("channel_id", id);
        ArrayNode plans = permission.putArray("required_plan_ids");
        boolean purchased = false;
        for (JsonNode plan : backend.data.list("iap_plans")) {
            for (JsonNode included : plan.path("channels_included")) {
                if (included.asText().equals(id)) {
                    plans.add(plan.path("id").asText());
                    purchased |= owned.contains(plan.path("id").asText());
                }
            }
        }
        JsonNode freetier = section.path("freetier").path(id);
        boolean free = !purchased && freetier.isObject();
        permission.put("purchased", purchased).put("freetier", free).put("freetier_paywall", free && freetier.path("paywall").asBoolean());
        permission.put("state", purchased || free ? "playable" : "purchasable");
        permission.set("stream_types", channel.path(purchased ? "live_pro_stream_types" : "live_stream_types").deepCopy());
        return permission.put("drm_required", channel.path("live_has_drm").asBoolean()).put("cookies_required", false);
    }

    /** LiveStream of a playable channel in one of its stream types: the manifest URL and the pre-rolls of its tier. */
    private JsonNode stream(StubBackend.Call call) {
        String channelId = call.require("channel_id"), type = call.require("stream_type");
        call.require("device_uuid");
        call.require("timestamp");
        JsonNode channel = null;
        for (JsonNode c : backend.data.channels()) {
            if (c.path("id").asText().equals(channelId)) channel = c;
        }
        ObjectNode permission = channel == null ? null : permission(call, channel);
        if (permission == null) {
            throw new StubBackend.ApiError(404, LIVE_STREAM_UNAVAILABLE, "no live stream for " + channelId, "Dieser Livestream ist gerade nicht verfügbar.");
        }
        if (!"playable".equals(permission.path("state").asText())) {
            throw new StubBackend.ApiError(403, LIVE_STREAM_USER_LOCK, "channel " + channelId + " is locked", "Dieser Sender ist für dich nicht freigeschaltet.");
        }
        boolean offered = false;
        for (JsonNode t : permission.path("stream_types")) offered |= t.asText().equals(type);
        if (!offered) throw new StubBackend.ApiError(400, StubBackend.VALIDATION_FAILED, "stream type " + type + " not offered for " + channelId, null);

        String token = UUID.randomUUID().toString().replace("-", "");
        streams.put(token, new String[] {channelId, type});
        boolean purchased = permission.path("purchased").asBoolean(), gated = permission.path("freetier_paywall").asBoolean();
        JsonNode tier = purchased ? backend.json.createObjectNode() : section.path("freetier").path(channelId);
        ObjectNode stream = backend.json.createObjectNode()
                .put("live_stream_url", "http://localhost:" + backend.getPort() + "/livetv/streams/" + token + (type.equals("dash") ? ".mpd" : ".m3u8"))
                .putNull("license_server_url")
                .put("stream_profile", purchased ? "high" : "low")
                .put("monitor_session", true);
        for (String field : new String[] {"prerolls_start", "prerolls_switch", "prerolls_required_start", "prerolls_required_switch", "max_session_length", "min_session_length"}) {
            // The app asks a pay-walled free-tier channel's consent only before a pre-roll, so such a
            // channel has at least one on a start and on a switch, whatever the data file says.
            boolean preroll = field.equals("prerolls_start") || field.equals("prerolls_switch");
            stream.put(field, gated && preroll ? Math.max(1, tier.path(field).asInt()) : tier.path(field).asInt());
        }
        return stream.put("show_preroll_ad", stream.path("prerolls_start").asInt() > 0);
    }

    /** The manifest of a handed-out stream: an HLS master playlist or a live DASH MPD with the section's tracks. */
    private JsonNode manifest(StubBackend.Call call) {
        String name = call.require("id");
        String[] stream = streams.get(name.replaceFirst("\\.(m3u8|mpd)$", ""));
        if (stream == null) throw new StubBackend.ApiError(404, LIVE_STREAM_UNAVAILABLE, "unknown stream " + name, null);
        StringBuilder text = new StringBuilder();
        if (stream[1].equals("dash")) {
            text.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"dynamic\" ")
                    .append("profiles=\"urn:mpeg:dash:profile:isoff-live:2011\" minBufferTime=\"PT2S\">\n<Period id=\"").append(stream[0]).append("\">\n");
            text.append("<AdaptationSet contentType=\"video\" mimeType=\"video/mp4\">\n");
            for (JsonNode v : section.path("video")) {
                text.append("<Representation id=\"v").append(v.path("bandwidth").asInt()).append("\" bandwidth=\"").append(v.path("bandwidth").asInt())
                        .append("\" width=\"").append(v.path("width").asInt()).append("\" height=\"").append(v.path("height").asInt()).append("\" codecs=\"avc1.4d401f\"/>\n");
            }
            text.append("</AdaptationSet>\n");
            for (JsonNode lang : section.path("audio")) {
                text.append("<AdaptationSet contentType=\"audio\" mimeType=\"audio/mp4\" lang=\"").append(lang.asText())
                        .append("\">\n<Representation id=\"a-").append(lang.asText()).append("\" bandwidth=\"128000\" codecs=\"mp4a.40.2\"/>\n</AdaptationSet>\n");
            }
            for (JsonNode lang : section.path("subtitles")) {
                text.append("<AdaptationSet contentType=\"text\" mimeType=\"application/ttml+xml\" lang=\"").append(lang.asText())
                        .append("\">\n<Representation id=\"t-").append(lang.asText()).append("\" bandwidth=\"1000\"/>\n</AdaptationSet>\n");
            }
            return StubBackend.raw("application/dash+xml", text.append("</Period>\n</MPD>\n").toString());
        }
        text.append("#EXTM3U\n#EXT-X-VERSION:4\n");
        for (JsonNode lang : section.path("audio")) {
            text.append("#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"audio\",LANGUAGE=\"").append(lang.asText()).append("\",NAME=\"").append(lang.asText())
                    .append("\",URI=\"audio_").append(lang.asText()).append(".m3u8\"\n");
        }
        for (JsonNode lang : section.path("subtitles")) {
            text.append("#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subs\",LANGUAGE=\"").append(lang.asText()).append("\",NAME=\"").append(lang.asText())
                    .append("\",URI=\"subs_").append(lang.asText()).append(".m3u8\"\n");
        }
        for (JsonNode v : section.path("video")) {
            text.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(v.path("bandwidth").asInt()).append(",RESOLUTION=").append(v.path("width").asInt())
                    .append('x').append(v.path("height").asInt()).append(",AUDIO=\"audio\",SUBTITLES=\"subs\"\nvideo_").append(v.path("bandwidth").asInt()).append(".m3u8\n");
        }
        return StubBackend.raw("application/vnd.apple.mpegurl", text.toString());
    }

    /**
     * Live TV sessions, one running per account (or device, logged out): "start" opens a new one, which
     * takes over from the one before; "ping" answers the owner's running session, so a ping of a
     * session that was taken over answers another id; "stop" ends it.
     */
    private JsonNode session(StubBackend.Call call) {
        String owner = backend.userId(call) != null ? "user " + backend.userId(call) : "device " + call.require("device_uuid");
        String action = call.require("action"), id;
        switch (action) {
            case "start":
                id = UUID.randomUUID().toString();
                sessionOwners.put(id, owner);
                currentSessions.put(owner, id);
                break;
            case "ping":
                known(call.require("session_id"), owner);
                id = currentSessions.get(owner);
                if (id == null) throw new StubBackend.ApiError(404, StubBackend.UNKNOWN, "no running session", null);
                break;
            case "stop":
                id = known(call.require("session_id"), owner);
                currentSessions.remove(owner, id);
                break;
            default:
                throw new StubBackend.ApiError(400, StubBackend.VALIDATION_FAILED, "unknown action " + action, null);
        }
        return backend.json.createObjectNode().set("session", backend.json.createObjectNode().put("id", id));
    }

    private String known(String sessionId, String owner) {
        if (!owner.equals(sessionOwners.get(sessionId))) throw new StubBackend.ApiError(404, StubBackend.UNKNOWN, "unknown session " + sessionId, null);
        return sessionId;
    }
}
