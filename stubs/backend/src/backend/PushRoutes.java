// Stand-in for the app's HTTP backend, which can't be had here: the push routes. A device is
// registered with its push token and gets an id; subscriptions of a device to a target (a game, a
// team, the top news) are kept in memory per device.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class PushRoutes {
    private final StubBackend backend;
    private final Map<String, String> tokens = new ConcurrentHashMap<>(); // device id -> token
    private final Map<String, Map<String, ObjectNode>> subscriptions = new ConcurrentHashMap<>(); // device id -> id -> subscription

    private PushRoutes(StubBackend backend) {
        this.backend = backend;
    }

    static void register(StubBackend backend) {
        PushRoutes push = new PushRoutes(backend);
        backend.route("POST api/notifications/push/v2/devices", c -> push.device(UUID.randomUUID().toString(), c.require("token")));
        backend.route("PUT api/notifications/push/v2/devices", c -> push.device(push.known(c.require("device_id")), c.require("token")));
        backend.route("POST api/notifications/push/v2/subscriptions", push::subscribe);
        backend.route("GET api/notifications/push/v2/subscriptions", c -> {
            ArrayNode list = backend.json.createArrayNode();
            push.of(push.known(c.require("device_id"))).values().forEach(list::add);
            return backend.json.createObjectNode().set("subscriptions", list);
        });
        backend.route("DELETE api/notifications/push/v2/subscriptions", c -> {
            ObjectNode removed = push.of(push.known(c.require("device_id"))).remove(c.require("subscription_id"));
            return backend.json.createObjectNode().set("subscription", StubBackend.found(removed, "subscription"));
        });
    }

    private JsonNode device(String id, String token) {
        tokens.put(id, token);
        return backend.json.createObjectNode().set("device", backend.json.createObjectNode().put("id", id));
    }

    private String known(String deviceId) {
        if (!tokens.containsKey(deviceId)) throw new StubBackend.ApiError(404, StubBackend.UNKNOWN, "unknown device " + deviceId, null);
        return deviceId;
    }

    private Map<String, ObjectNode> of(String deviceId) {
        return subscriptions.computeIfAbsent(deviceId, id -> new ConcurrentHashMap<>());
    }

    /** Subscribes the device to the target once; a second call answers the kept subscription. */
    private JsonNode subscribe(StubBackend.Call c) {
        String target = c.require("target_id"), type = c.require("target_type");
        Map<String, ObjectNode> own = of(known(c.require("device_id")));
        ObjectNode subscription = own.values().stream()
                .filter(s -> s.path("target_id").asText().equals(target) && s.path("target_type").asText().equals(type))
                .findFirst().orElseGet(() -> {
                    ObjectNode added = backend.json.createObjectNode().put("id", UUID.randomUUID().toString())
                            .put("target_id", target).put("target_type", type);
                    own.put(added.path("id").asText(), added);
                    return added;
                });
        return backend.json.createObjectNode().set("subscription", subscription);
    }
}
