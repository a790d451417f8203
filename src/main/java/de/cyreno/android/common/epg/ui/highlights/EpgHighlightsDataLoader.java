/*
 * Loads the highlights asynchronously in three steps. The tips for the current time and the top-10
 * list load side by side. Once both finish, the channel list is fetched and all three are combined
 * into one EpgHighlightsData. The three collaborator fields must be set before fetchData is
 * called; EpgHighlightsDataLoader_ fills them on construction.
 */
package de.cyreno.android.common.epg.ui.highlights;

import de.cyreno.android.api.models.BroadcastTipps;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.epg.data.ChannelsLoader;
import de.cyreno.android.common.epg.data.ShowBroadcastContainer;
import de.cyreno.android.common.epg.data.TippsLoader;
import de.cyreno.android.common.helper.Futures;

import java.util.List;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;
import java8.util.function.Functions;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;

public class EpgHighlightsDataLoader {
    CFApi api;
    ChannelsLoader channelsLoader;
    TippsLoader tippsLoader;

    public CompletableFuture<EpgHighlightsData> fetchData() {
        DateTime now = DateTime.now();
        // fetchTop10 is started at once, so it runs alongside the tips request. fetchChannels
        // itself returns a future, which gives a nested future that thenCompose(identity)
        // flattens. A failure in any step completes the result exceptionally.
        return tippsLoader.getTips(now).thenCombine(fetchTop10(), this::fetchChannels)
                .thenCompose(Functions.identity());
    }

    private CompletableFuture<List<ShowBroadcastContainer>> fetchTop10() {
        // Each top-10 entry gets its own getShow request through Futures.parallelBatch. An entry
        // whose show loads as null maps to null and is filtered out afterwards, so the list can be
        // shorter than the top-10 response.
        return api.methods().getEpgTop10()
                .thenCompose(top10 -> Futures.parallelBatch(top10, show -> api.methods().getShow(show.getShowId())
                        .thenApply(loadedShow -> loadedShow == null ? null : ShowBroadcastContainer.create(loadedShow, show.getBroadcast()))))
                .thenApply(results -> StreamSupport.stream(results).filter(Objects::nonNull).collect(Collectors.toList()));
    }

    private CompletableFuture<EpgHighlightsData> fetchChannels(BroadcastTipps tips, List<ShowBroadcastContainer> top10) {
        // toMap fails the future if two channels share an id. Tip wrappers without a broadcast are
        // dropped from both heroes and tips.
        return channelsLoader.getEpgChannels()
                .thenApply(channels -> StreamSupport.stream(channels).collect(Collectors.toMap(Channel::getId, Functions.identity())))
                .thenApply(channelMap -> new EpgHighlightsData(
                        StreamSupport.stream(tips.getHeroes()).map(BroadcastTipps.Wrapper::getBroadcast).filter(Objects::nonNull).collect(Collectors.toList()),
                        StreamSupport.stream(tips.getTvTipps()).map(BroadcastTipps.Wrapper::getBroadcast).filter(Objects::nonNull).collect(Collectors.toList()),
                        top10,
                        channelMap
                ));
    }
}
