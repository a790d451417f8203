/*
 * Holds a set of game links and indexes them by game id, channel id and broadcast id as they are
 * added. Each add updates every index first and then the full set. forGameId reads only the game
 * index. Adding and game lookup are synchronized on the instance.
 */
package de.cyreno.android.common.soccer.data.links;

import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.SoccerGameLink;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class IndexedGameLinks {

    private final HashMap<String, Set<SoccerGameLink>> broadcastIndex = new HashMap<>();
    private final HashMap<String, Set<SoccerGameLink>> channelIndex = new HashMap<>();
    private final LongSparseArray<Set<SoccerGameLink>> gameIndex = new LongSparseArray<>();
    private final Collection<SoccerGameLink> soccerGameLinks = new HashSet<>();

    public IndexedGameLinks() {
    }

    /**
     * Starts empty and then indexes the given links. A null collection throws in the loop.
     */
    public IndexedGameLinks(Collection<SoccerGameLink> soccerGameLinks) {
        this();
        addGameLinks(soccerGameLinks);
    }

    public synchronized void addGameLinks(Collection<SoccerGameLink> soccerGameLinks) {
        // Links that are equal fall into one entry in each set, so adding the same link twice
        // leaves every index as it was.
        for (SoccerGameLink soccerGameLink : soccerGameLinks) {
            addGameIndex(soccerGameLink);
            addChannelIndex(soccerGameLink);
            addBroadcastIndex(soccerGameLink);
        }
        this.soccerGameLinks.addAll(soccerGameLinks);
    }

    private void addGameIndex(SoccerGameLink soccerGameLink) {
        long gameId = soccerGameLink.getGameId();

        // The bucket is created on first use. For example, two links with game id 7 end up in one
        // shared set.
        Set<SoccerGameLink> soccerGameLinks = this.gameIndex.get(gameId);
        if (soccerGameLinks == null) {
            soccerGameLinks = new HashSet<>();
            this.gameIndex.put(gameId, soccerGameLinks);
        }

        soccerGameLinks.add(soccerGameLink);
    }

    private void addBroadcastIndex(SoccerGameLink soccerGameLink) {
        String broadcastId = soccerGameLink.getBroadcastId();

        if (!this.broadcastIndex.containsKey(broadcastId)) {
            this.broadcastIndex.put(broadcastId, new HashSet<>());
        }

        this.broadcastIndex.get(broadcastId).add(soccerGameLink);
    }

    private void addChannelIndex(SoccerGameLink soccerGameLink) {
        String channelId = soccerGameLink.getChannelId();
        if (!this.channelIndex.containsKey(channelId)) {
            this.channelIndex.put(channelId, new HashSet<>());
        }

        this.channelIndex.get(channelId).add(soccerGameLink);
    }

    @NonNull
    public synchronized Set<SoccerGameLink> forGameId(long gameId) {
        // For a known game this returns the live set held in the index, so changing that set
        // changes the index. For an unknown id it returns a new empty set that is not stored.
        return this.gameIndex.get(gameId, new HashSet<>());
    }

    @NonNull
    public Collection<SoccerGameLink> getAll() {
        return this.soccerGameLinks;
    }
}
