/*
 * Holds TV information for games: links from games to channels and broadcasts, plus broadcasts and
 * channels indexed by id. add merges another instance into this one in place and returns this, so
 * each month's data can be folded into one object. Stream lookups start from a game's links, drop
 * links whose channel is not known, and pair the channel with its broadcast when the link names
 * one.
 */
package de.cyreno.android.common.soccer.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.api.models.SoccerGameLink;
import de.cyreno.android.common.epg.data.ChannelBroadcastContainer;
import de.cyreno.android.common.soccer.data.links.IndexedGameLinks;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import java8.util.Objects;
import java8.util.function.Functions;
import java8.util.stream.Collectors;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;
import lombok.val;

public class SoccerTvData {
    private final IndexedGameLinks gameLinks;
    private final HashMap<String, Broadcast> broadcastMap;
    private final HashMap<String, Channel> channelMap;

    public SoccerTvData() {
        gameLinks = new IndexedGameLinks();
        broadcastMap = new HashMap<>();
        channelMap = new HashMap<>();
    }

    public SoccerTvData(Collection<SoccerGameLink> links, Collection<Broadcast> broadcasts, Collection<Channel> channels) {
        gameLinks = new IndexedGameLinks(links);
        // Null entries are dropped before indexing by id. The results are wrapped in new HashMaps
        // so that later add calls can write into them.
        broadcastMap = new HashMap<>(StreamSupport.stream(broadcasts).filter(Objects::nonNull).collect(Collectors.toMap(Broadcast::getId, Functions.identity())));
        channelMap = new HashMap<>(StreamSupport.stream(channels).filter(Objects::nonNull).collect(Collectors.toMap(Channel::getId, Functions.identity())));
    }

    public IndexedGameLinks getGameLinks() {
        return gameLinks;
    }

    public Map<String, Broadcast> getBroadcastMap() {
        return broadcastMap;
    }

    public Map<String, Channel> getChannelMap() {
        return channelMap;
    }

    public SoccerTvData add(SoccerTvData data) {
        // Entries from the incoming data replace existing ones with the same id.
        broadcastMap.putAll(data.getBroadcastMap());
        channelMap.putAll(data.getChannelMap());
        gameLinks.addGameLinks(data.getGameLinks().getAll());
        return this;
    }

    @NonNull
    public Collection<ChannelBroadcastContainer> getTvStreams(@NonNull SoccerGame game) {
        // Collecting into a set merges containers that compare equal.
        return getTvStreamsInternal(game).collect(Collectors.toSet());
    }

    @Nullable
    public ChannelBroadcastContainer getNextTvStream(@NonNull SoccerGame game) {
        // Uses the containers' natural ordering to pick the first one. Returns null when none of
        // the game's links point to a known channel.
        return getTvStreamsInternal(game).sorted().findFirst().orElse(null);
    }

    private Stream<ChannelBroadcastContainer> getTvStreamsInternal(@NonNull SoccerGame game) {
        return StreamSupport.stream(gameLinks.forGameId(game.getId()))
                .filter(link -> channelMap.containsKey(link.getChannelId()))
                .map(link -> {
                    val broadcastId = link.getBroadcastId();
                    val channel = channelMap.get(link.getChannelId());
                    // A link without a broadcast id gives a channel-only container. A broadcast id
                    // missing from the map gives a container with a null broadcast.
                    return broadcastId == null ? new ChannelBroadcastContainer(channel) : new ChannelBroadcastContainer(channel, broadcastMap.get(broadcastId));
                });
    }
}
