/*
 * Stand-in for a class of the bundled ad SDK (com.zalnenor) that the first commit lacks: written
 * from its callers, with only the members they use. The SDK stand-in answers every ad request with
 * "no fill" and shows no ad.
 */
package com.zalnenor.android.min;

import java.util.concurrent.ConcurrentHashMap;

/** The placements by key; none is registered while no ad is filled. */
public final class PlacementRegistry {

    private static final PlacementRegistry INSTANCE = new PlacementRegistry();

    private final ConcurrentHashMap<String, Placement> placements = new ConcurrentHashMap<>();

    public static PlacementRegistry getInstance() {
        return INSTANCE;
    }

    /** Null for a null or unknown key. */
    public Placement get(String key) {
        return key == null ? null : placements.get(key);
    }

    public void put(String key, Placement placement) {
        placements.put(key, placement);
    }
}
