/*
 * Gathers TV data for soccer games. Game links are loaded either for one day, optionally narrowed
 * to some competitions, or for a given set of games, and are then merged into a deduplicated set.
 * From those links, the distinct broadcast and channel ids are looked up through two optional
 * adapter functions. The links, broadcasts and channels are combined into one SoccerTvData. An
 * adapter left null yields an empty collection for its part, so callers still get the links
 * without that data.
 */
package de.cyreno.android.common.soccer.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.api.models.SoccerGameLink;
import de.cyreno.android.common.helper.Futures;
import de.cyreno.android.common.soccer.data.links.GameLinksLoader;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;
import java8.util.function.Function;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;

public class TvDataLoader {

    /**
     * Must be set from outside, for example by TvDataLoader_, before either load method runs,
     * since both dereference it without a null check.
     */
    GameLinksLoader gameLinksLoader;

    @Nullable
    private Function<String, CompletableFuture<Broadcast>> broadcastAdapter;

    @Nullable
    private Function<String, CompletableFuture<Channel>> channelAdapter;

    public void setBroadcastAdapter(@Nullable Function<String, CompletableFuture<Broadcast>> broadcastAdapter) {
        this.broadcastAdapter = broadcastAdapter;
    }

    public void setChannelAdapter(@Nullable Function<String, CompletableFuture<Channel>> channelAdapter) {
        this.channelAdapter = channelAdapter;
    }

    @NonNull
    public CompletableFuture<SoccerTvData> loadTvData(@NonNull DateTime day, @Nullable Collection<Integer> competitionIds) {
        // A null competitionIds keeps every link, while an empty collection keeps none. Both the
        // broadcast fetch and the channel fetch are started before thenCombine waits, so the two
        // lookups run side by side.
        return gameLinksLoader.getGameLinks(day)
                .thenApply(gameLinks -> StreamSupport.stream(gameLinks)
                        .filter(gameLink -> competitionIds == null || competitionIds.contains(gameLink.getCompetitionId()))
                        .collect(Collectors.toSet()))
                .thenCompose(gameLinks -> fetchBroadcasts(gameLinks)
                        .thenCombine(fetchChannels(gameLinks),
                                (broadcasts, channels) -> new SoccerTvData(gameLinks, broadcasts, channels)));
    }

    @NonNull
    public CompletableFuture<SoccerTvData> loadTvData(@NonNull Collection<SoccerGame> games) {
        // Each game's links are requested through Futures.parallelBatch. The per-game collections
        // are then flattened into one set, which drops duplicates by equals.
        return Futures.parallelBatch(games, gameLinksLoader::getGameLinks)
                .thenApply(gameLinks -> StreamSupport.stream(gameLinks)
                        .flatMap(StreamSupport::stream)
                        .collect(Collectors.toSet()))
                .thenCompose(gameLinks -> fetchBroadcasts(gameLinks)
                        .thenCombine(fetchChannels(gameLinks),
                                (broadcasts, channels) -> new SoccerTvData(gameLinks, broadcasts, channels)));
    }

    private CompletableFuture<Collection<Broadcast>> fetchBroadcasts(Collection<SoccerGameLink> gameLinks) {
        if (broadcastAdapter != null) {
            // Null and empty ids are dropped, and the set requests each id only once. Links
            // carrying the ids a, a and an empty one lead to a single lookup for a.
            Set<String> broadcastIds = StreamSupport.stream(gameLinks)
                    .map(SoccerGameLink::getBroadcastId)
                    .filter(id -> !TextUtils.isEmpty(id))
                    .collect(Collectors.toSet());
            // failed broadcast lookups are mapped to null and dropped
            return Futures.parallelBatch(broadcastIds, id -> broadcastAdapter.apply(id).exceptionally(e -> null))
                    .thenApply(broadcasts -> StreamSupport.stream(broadcasts)
                            .filter(Objects::nonNull)
                            .collect(Collectors.toList()));
        } else {
            return CompletableFuture.completedFuture(Collections.emptySet());
        }
    }

    private CompletableFuture<Collection<Channel>> fetchChannels(Collection<SoccerGameLink> gameLinks) {
        if (channelAdapter != null) {
            Set<String> channelIds = StreamSupport.stream(gameLinks)
                    .map(SoccerGameLink::getChannelId)
                    .filter(id -> !TextUtils.isEmpty(id))
                    .collect(Collectors.toSet());
            // Unlike broadcasts, channel lookups get no exceptionally handler here, so a failing
            // lookup is passed on however Futures.parallelBatch handles it.
            return Futures.parallelBatch(channelIds, channelAdapter);
        } else {
            return CompletableFuture.completedFuture(Collections.emptySet());
        }
    }
}
