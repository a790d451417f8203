// Stand-in for the app's HTTP backend, which can't be had here: this part reads the data file
// (channels with day schedules, shows, users, app config, IAP plans and products, consent purposes,
// ad tags, app screens) and computes the JSON answers from it; users registered since are kept with it.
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
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

final class StubData {
    /** Wire format of every date-time, read by the app's DateTimeDeserializer in the API zone. */
    static final DateTimeFormatter WIRE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final JsonNodeFactory NODES = JsonNodeFactory.instance;
    private static final String[] BROADCAST_FIELDS_FROM_SHOW = {"description", "category", "charakter", "country", "year"};

    final ZoneId zone;
    final Duration sessionLength;
    private final int searchDays;
    private final String primeTimeStart, primeTimeEnd;
    private final JsonNode root, appConfig;
    private final Map<String, JsonNode> channels = new LinkedHashMap<>();
    private final Map<String, JsonNode> shows = new LinkedHashMap<>();
    private final List<ObjectNode> users = new CopyOnWriteArrayList<>(); // the data file's, then the registered ones

    private StubData(JsonNode root) {
        JsonNode settings = root.path("settings");
        zone = ZoneId.of(settings.path("time_zone").asText("Europe/Berlin"));
        sessionLength = Duration.ofDays(settings.path("session_days").asInt(30));
        searchDays = settings.path("search_days").asInt(7);
        primeTimeStart = settings.path("prime_time_start").asText("20:00");
        primeTimeEnd = settings.path("prime_time_end").asText("23:00");
        this.root = root;
        appConfig = root.path("app_config");
        List<String> planIds = new ArrayList<>(), groupIds = new ArrayList<>();
        root.path("iap_plans").forEach(p -> planIds.add(p.path("id").asText()));
        root.path("app_screen_groups").forEach(g -> groupIds.add(g.path("id").asText()));
        for (JsonNode p : root.path("iap_products")) {
            if (!planIds.contains(p.path("plan_id").asText())) throw new IllegalStateException("product of an unknown plan: " + p);
        }
        for (JsonNode a : root.path("iap_ads")) {
            if (!planIds.contains(a.path("plan_id").asText())) throw new IllegalStateException("IAP ad of an unknown plan: " + a);
        }
        for (JsonNode s : root.path("app_screens")) {
            if (!groupIds.contains(s.path("group_id").asText())) throw new IllegalStateException("screen of an unknown group: " + s);
        }
        for (JsonNode s : root.path("shows")) shows.put(s.path("id").asText(), s);
        for (JsonNode u : root.path("users")) users.add((ObjectNode) u);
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

    /** The data file's section of this name, for the routes of a job area. */
    JsonNode section(String name) {
        return root.path(name);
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
        b.put("episode_title", s.path("episode_title").asText(""));
        b.put("starttime", WIRE.format(start));
        b.put("endtime", WIRE.format(end));
        b.put("duration", Duration.between(start, end).toMinutes());
        for (String field : BROADCAST_FIELDS_FROM_SHOW) {
            if (show.has(field)) b.set(field, show.get(field));
        }
        ArrayNode images = b.putArray("images");
        if (show.hasNonNull("image")) images.add(show.get("image").asText());
        b.put("is_tipp", s.path("tipp").asBoolean(false));
        b.put("is_hero", s.path("hero").asBoolean(false));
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

    ArrayNode searchBroadcasts(String query, Instant now) {
        if (query == null || query.trim().isEmpty()) return NODES.arrayNode();
        List<JsonNode> found = upcoming(now, b -> contains(b.path("title").asText(), query));
        return NODES.arrayNode().addAll(found.subList(0, Math.min(found.size(), 100)));
    }

    /** Broadcasts not yet over that pass the filter, from now until the configured number of days ahead, by start time. */
    private List<JsonNode> upcoming(Instant now, Predicate<JsonNode> filter) {
        List<JsonNode> found = new ArrayList<>();
        LocalDate today = now.atZone(zone).toLocalDate();
        String nowText = format(now);
        for (int d = 0; d < searchDays; d++) {
            for (JsonNode channel : channels.values()) {
                for (JsonNode b : dayBroadcasts(channel.path("id").asText(), today.plusDays(d))) {
                    if (b.path("endtime").asText().compareTo(nowText) > 0 && filter.test(b)) found.add(b);
                }
            }
        }
        found.sort((a, b) -> a.path("starttime").asText().compareTo(b.path("starttime").asText()));
        return found;
    }

    /** A day's tips: broadcasts of slots marked "hero" are heroes, the other ones marked "tipp" are TV tips. */
    ObjectNode tipps(LocalDate day) {
        ObjectNode tipps = NODES.objectNode();
        ArrayNode heroes = tipps.putArray("heroes"), tvTipps = tipps.putArray("tv_tipps");
        List<JsonNode> all = new ArrayList<>();
        for (String channelId : channels.keySet()) dayBroadcasts(channelId, day).forEach(all::add);
        all.sort((a, b) -> a.path("starttime").asText().compareTo(b.path("starttime").asText()));
        for (JsonNode b : all) {
            if (b.path("is_hero").asBoolean()) heroes.add(wrap(b));
            else if (b.path("is_tipp").asBoolean()) tvTipps.add(wrap(b));
        }
        return tipps;
    }

    /** The next 10 broadcasts starting in prime time (settings prime_time_start to prime_time_end) and not yet over. */
    ArrayNode top10(Instant now) {
        List<JsonNode> found = upcoming(now, b -> {
            String start = b.path("starttime").asText().substring(11, 16);
            return start.compareTo(primeTimeStart) >= 0 && start.compareTo(primeTimeEnd) < 0;
        });
        ArrayNode list = NODES.arrayNode();
        for (JsonNode b : found.subList(0, Math.min(found.size(), 10))) list.add(wrap(b));
        return list;
    }

    /** BroadcastTipps.Wrapper: the broadcast with its show id. */
    private static ObjectNode wrap(JsonNode broadcast) {
        ObjectNode wrapper = NODES.objectNode();
        wrapper.set("broadcast", broadcast);
        return wrapper.put("show_id", broadcast.path("show_id").asText());
    }

    /** A top-level array of the data file (iap_plans, iap_products, iap_ads, app_screen_groups), as it is. */
    ArrayNode list(String name) {
        return root.path(name).isArray() ? (ArrayNode) root.get(name).deepCopy() : NODES.arrayNode();
    }

    /** The app screens of one platform, or of all when none is named. */
    ArrayNode appScreens(String platform) {
        ArrayNode list = NODES.arrayNode();
        for (JsonNode s : root.path("app_screens")) {
            if (platform == null || platform.equals(s.path("platform").asText())) list.add(s.deepCopy());
        }
        return list;
    }

    /** A placement's ad tags, each stamped with the placement id; an unknown placement has none. */
    ArrayNode adTags(String placementId) {
        ArrayNode list = NODES.arrayNode();
        for (JsonNode tag : root.path("ad_placements").path(placementId)) list.add(((ObjectNode) tag.deepCopy()).put("placement_id", placementId));
        return list;
    }

    /** The IAP product with this Google Play product id (its external_id) or own id, or null. */
    JsonNode product(String id) {
        for (JsonNode p : root.path("iap_products")) {
            if (p.path("external_id").asText().equals(id) || p.path("id").asText().equals(id)) return p;
        }
        return null;
    }

    /**
     * Subscriptions from saved purchases (product_id, saved_at in epoch ms): each runs from its saving for its
     * product's duration in days; per plan the one running longest, and only those still running at now.
     */
    ArrayNode subscriptions(List<JsonNode> purchases, Instant now) {
        Map<String, ObjectNode> byPlan = new TreeMap<>();
        for (JsonNode purchase : purchases) {
            JsonNode product = product(purchase.path("product_id").asText());
            Instant bought = Instant.ofEpochMilli(purchase.path("saved_at").asLong());
            Instant expires = bought.plus(Duration.ofDays(product.path("duration").asInt()));
            String plan = product.path("plan_id").asText();
            ObjectNode kept = byPlan.get(plan);
            if (!expires.isAfter(now) || (kept != null && kept.path("expires_at").asText().compareTo(format(expires)) >= 0)) continue;
            ObjectNode s = NODES.objectNode().put("plan_id", plan).put("expires_at", format(expires))
                    .put("purchased_at", format(bought)).put("updated_at", format(bought)).put("product_type", product.path("product_type").asText());
            s.putArray("store_types").add(product.path("store_type").asText());
            s.putArray("product_types").add(product.path("product_type").asText());
            byPlan.put(plan, s);
        }
        return NODES.arrayNode().addAll(byPlan.values());
    }

    /**
     * Consent rule: the consent string must be an IAB TCF v2 TC string whose core segment (the part before
     * the first '.', base64url) gives consent to every purpose the data file lists for the mode under
     * consent.purposes; anything else, including unreadable strings, does not pass. Purchases don't enter
     * into it (the app skips its paywall for ad-free plans by itself). An unknown mode gives null.
     */
    ObjectNode consent(String consentString, String mode) {
        JsonNode required = root.path("consent").path("purposes").get(mode);
        if (required == null) return null;
        byte[] core;
        try {
            core = Base64.getUrlDecoder().decode(consentString.replaceFirst("\\..*", ""));
        } catch (IllegalArgumentException e) {
            core = new byte[0];
        }
        // Core segment bits: version (6) at 0, ..., purpose consents (24) at 152, purpose legitimate interests (24) at 176.
        int version = core.length >= 25 ? (core[0] & 0xff) >> 2 : 0;
        ObjectNode consent = NODES.objectNode();
        ArrayNode consents = consent.putArray("purpose_consents"), interests = consent.putArray("purpose_legitimate_interests");
        for (int purpose = 1; version == 2 && purpose <= 24; purpose++) {
            if (bit(core, 151 + purpose)) consents.add(purpose);
            if (bit(core, 175 + purpose)) interests.add(purpose);
        }
        boolean pass = version == 2;
        for (JsonNode purpose : required) pass &= contains(consents, purpose.asInt());
        consent.put("pass", pass).put("version", version);
        if (!pass) consent.set("error_messages", root.path("consent").path("error_messages").deepCopy());
        return consent;
    }

    private static boolean bit(byte[] bytes, int index) {
        return (bytes[index / 8] >> (7 - index % 8) & 1) == 1;
    }

    private static boolean contains(ArrayNode numbers, int number) {
        for (JsonNode n : numbers) {
            if (n.asInt() == number) return true;
        }
        return false;
    }

    /** The user with this email (any case) and exactly this password, or null. */
    JsonNode user(String email, String password) {
        ObjectNode u = user(email);
        return u != null && u.path("password").asText().equals(password) ? u : null;
    }

    /** The user with this email (any case), or null; changes to it are kept. */
    ObjectNode user(String email) {
        for (ObjectNode u : users) {
            if (u.path("email").asText().equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    /** The user with this id, or null. */
    JsonNode userById(String id) {
        for (ObjectNode u : users) {
            if (u.path("id").asText().equals(id)) return u;
        }
        return null;
    }

    /** Keeps a new user, giving it the id after the highest one. */
    synchronized ObjectNode addUser(ObjectNode user) {
        long id = 0;
        for (JsonNode u : users) id = Math.max(id, u.path("id").asLong());
        users.add(user.put("id", String.valueOf(id + 1)));
        return user;
    }

    ObjectNode userInfo(JsonNode user) {
        return ((ObjectNode) user.deepCopy()).without("password");
    }

    private static boolean contains(String text, String query) {
        return text.toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT));
    }
}
