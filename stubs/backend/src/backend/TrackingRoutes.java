// Stand-in for the app's HTTP backend, which can't be had here: the tracking route. A batch of app
// events is a JSON array, gzipped and Base64-encoded when "gzipped" is 1; its events are kept with
// the device that sent them, per port and JVM-wide like the call log, so a test can read them.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

public final class TrackingRoutes {
    private static final String EVENTS_MARK = "backend.stub.tracked.";

    private TrackingRoutes() {
    }

    static void register(StubBackend backend) {
        backend.route("POST 1/tracking/appevents", c -> {
            c.require("device_type");
            String events = c.require("events");
            JsonNode batch;
            switch (c.require("gzipped")) {
                case "0":
                    batch = backend.json.readTree(events);
                    break;
                case "1":
                    batch = backend.json.readTree(gunzip(events));
                    break;
                default:
                    throw new StubBackend.ApiError(400, StubBackend.VALIDATION_FAILED, "gzipped must be 0 or 1", null);
            }
            if (batch == null || !batch.isArray()) throw new StubBackend.ApiError(400, StubBackend.VALIDATION_FAILED, "events must be a JSON array", null);
            for (JsonNode event : batch) {
                if (!event.isObject() || event.path("name").asText().isEmpty() || event.path("id").asText().isEmpty() || event.path("session_uuid").asText().isEmpty()) {
                    throw new StubBackend.ApiError(400, StubBackend.VALIDATION_FAILED, "an event needs id, name and session_uuid", null);
                }
            }
            String device = c.require("device_uuid");
            List<String> kept = kept(backend.getPort());
            batch.forEach(event -> kept.add(((ObjectNode) event).put("device_uuid", device).toString()));
            return backend.json.createObjectNode();
        });
    }

    /** The events the backend was sent (each a JSON object: id, name, session_uuid, meta, created_at and the sender's device_uuid), oldest first. */
    public static List<String> events(StubBackend backend) {
        return new ArrayList<>(kept(backend.getPort()));
    }

    @SuppressWarnings("unchecked")
    private static List<String> kept(int port) {
        synchronized (System.getProperties()) {
            return (List<String>) System.getProperties().computeIfAbsent(EVENTS_MARK + port, k -> new CopyOnWriteArrayList<String>());
        }
    }

    private static String gunzip(String base64) {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            throw new StubBackend.ApiError(400, StubBackend.VALIDATION_FAILED, "events are not gzipped Base64: " + e.getMessage(), null);
        }
    }
}
