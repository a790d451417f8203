/*
 * Extends the parent search provider with EPG results. getQueryResults waits for four things: the
 * parent's items, the EPG channel list, and the API show and broadcast searches. It then appends
 * up to four sections to the parent's items: running broadcasts, channels whose name matches,
 * shows, and the other broadcasts. Each section starts with a header item, and each item carries
 * an increasing ord. getItemViewType maps each item class to a view-type id, onCreateViewHolder
 * inflates the matching data-binding layout, and onBindViewHolder fills it and sets a click
 * action. Anything this class doesn't recognise at these steps is passed to the superclass.
 */
package de.cyreno.android.common.epg.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.Show;
import de.cyreno.android.common.R;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.databinding.ItemSearchResultBroadcastBinding;
import de.cyreno.android.common.databinding.ItemSearchResultBroadcastLiveBinding;
import de.cyreno.android.common.databinding.ItemSearchResultChannelBinding;
import de.cyreno.android.common.databinding.ItemSearchResultShowBinding;
import de.cyreno.android.common.epg.ui.activities.EpgChannelDetailActivity_;
import de.cyreno.android.common.epg.ui.detail.EpgDetailActivity_;
import de.cyreno.android.common.helper.Futures;
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil;
import de.cyreno.android.common.livetv.LiveStreamUtils;
import de.cyreno.android.common.search.SearchResultItem;
import de.cyreno.android.common.search.SearchResultItemHeader;
import de.cyreno.android.common.search.SearchResultsProviderDecorator;
import de.cyreno.android.common.ui.util.view_holder.BoundViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import java8.util.concurrent.CompletableFuture;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;

public class EpgSearchResultsProvider extends SearchResultsProviderDecorator {
    /**
     * Each id comes from its own getViewTypeId call. onCreateViewHolder tests them with == in
     * turn, so if two were equal, the earlier branch would always win.
     */
    private static final int VIEW_TYPE_SHOW = SearchResultsProviderDecorator.getViewTypeId();
    private static final int VIEW_TYPE_BROADCAST = SearchResultsProviderDecorator.getViewTypeId();
    private static final int VIEW_TYPE_BROADCAST_LIVE = SearchResultsProviderDecorator.getViewTypeId();
    private static final int VIEW_TYPE_CHANNEL = SearchResultsProviderDecorator.getViewTypeId();


    /**
     * Accumulator passed along the thenCombine chain. Each stage builds a new instance that copies
     * three lists and replaces one. The first stage fills shows and broadcasts with empty lists
     * until their searches arrive.
     */
    private static class SearchResults {
        private final List<SearchResultItem>    parentItems;
        private final List<Channel>             channels;
        private final List<Show>                shows;
        private final List<Broadcast>           broadcasts;


        private SearchResults(final List<SearchResultItem> parentItems, final List<Channel> channels, final List<Show> shows, final List<Broadcast> broadcasts) {
            this.parentItems = parentItems;
            this.channels = channels;
            this.shows = shows;
            this.broadcasts = broadcasts;
        }


        private List<SearchResultItem> getParentItems() {
            return this.parentItems;
        }


        private List<Channel> getChannels() {
            return this.channels;
        }


        private List<Show> getShows() {
            return this.shows;
        }


        public List<Broadcast> getBroadcasts() {
            return this.broadcasts;
        }
    }


    private static class ChannelResultViewHolder extends BoundViewHolder<ItemSearchResultChannelBinding> {
        public ChannelResultViewHolder(final ItemSearchResultChannelBinding binding) {
            super(binding);
        }
    }


    private static class LiveBroadcastResultViewHolder extends BoundViewHolder<ItemSearchResultBroadcastLiveBinding> {
        public LiveBroadcastResultViewHolder(final ItemSearchResultBroadcastLiveBinding binding) {
            super(binding);
        }
    }


    private static class BroadcastResultViewHolder extends BoundViewHolder<ItemSearchResultBroadcastBinding> {
        public BroadcastResultViewHolder(final ItemSearchResultBroadcastBinding binding) {
            super(binding);
        }
    }


    private static class ShowResultViewHolder extends BoundViewHolder<ItemSearchResultShowBinding> {
        public ShowResultViewHolder(final ItemSearchResultShowBinding binding) {
            super(binding);
        }
    }


    /**
     * The id hashes the class's simple name joined to the channel id. The same channel therefore
     * gets the same id across queries, but not the same id as a different item class with an equal
     * id string.
     */
    private static class ChannelResultItem extends SearchResultItem {
        Channel channel;
        private int ord;

        public ChannelResultItem(final Channel channel, final int ord) {
            this.channel = channel;
            this.ord = ord;
        }


        @Override
        protected int getId() {
            return (this.getClass().getSimpleName() + this.channel.getId()).hashCode();
        }


        @Override
        protected int getOrd() {
            return this.ord;
        }
    }


    /**
     * Adds no state; its only role is its type. getItemViewType uses the type to pick the live
     * layout, and getId uses it through getSimpleName, so a broadcast gets a different id here
     * than as a plain BroadcastResultItem.
     */
    private static class LiveBroadcastResultItem extends BroadcastResultItem {

        public LiveBroadcastResultItem(final Broadcast broadcast, final Channel channel, final int ord) {
            super(broadcast, channel, ord);
        }
    }


    /**
     * The channel comes from the channel map, and broadcasts are first filtered to channel ids
     * present in that map. So the channel is the EPG channel the broadcast airs on.
     */
    private static class BroadcastResultItem extends SearchResultItem {
        final Broadcast broadcast;
        Channel channel;
        final int ord;


        public BroadcastResultItem(final Broadcast broadcast, final Channel channel, final int ord) {
            this.broadcast = broadcast;
            this.channel = channel;
            this.ord = ord;
        }


        @Override
        protected int getId() {
            return (this.getClass().getSimpleName() + this.broadcast.getId()).hashCode();
        }


        @Override
        protected int getOrd() {
            return this.ord;
        }
    }


    private static class ShowResultItem extends SearchResultItem {
        private final Show show;
        private final int ord;

        public ShowResultItem(final Show show, final int ord) {
            this.show = show;
            this.ord = ord;
        }


        @Override
        protected int getId() {
            return (this.getClass().getSimpleName() + this.show.getId()).hashCode();
        }


        @Override
        protected int getOrd() {
            return this.ord;
        }
    }


    /**
     * These fields are package-visible and are not set here; EpgSearchResultsProvider_ assigns
     * them before use.
     */
    CFApi api;

    ChannelsLoader channelsLoader;

    Context context;

    DebugOverrideUtil debugOverrideUtil;

    LiveStreamUtils liveStreamUtils;


    @Override
    public CompletableFuture<List<SearchResultItem>> getQueryResults(final String query) {

        // Each thenCombine stage completes only when both of its inputs have completed. If the
        // parent query, the channel load or either search completes exceptionally, the returned
        // future does too, and the thenApply step never runs.
        return super.getQueryResults(query)
                .thenCombine(this.channelsLoader.getEpgChannels(),
                        (items, channels) -> new SearchResults(items, channels, new ArrayList<>(), new ArrayList<>()))
                .thenCombine(this.api.methods().searchShows(query),
                        (results, shows) -> new SearchResults(results.getParentItems(), results.getChannels(), shows, results.getBroadcasts()))
                .thenCombine(this.api.methods().searchBroadcasts(query),
                        (results, broadcasts) -> new SearchResults(results.getParentItems(), results.getChannels(), results.getShows(), broadcasts))
                .thenApply(results -> {
                    // The parent's list is appended to and then returned, so the new sections
                    // always follow the parent items. add is called on it, so the parent must
                    // supply a mutable list.
                    final List<SearchResultItem> items = results.getParentItems();

                    // Pattern.quote makes the query match literally, so "a.b" only matches the
                    // text "a.b". Case is ignored and find() matches anywhere, so query "ard"
                    // matches a channel named "ARD alpha".
                    final Pattern queryPattern = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);

                    // The map holds every EPG channel, not only the matching ones. It is used to
                    // drop broadcasts on unknown channels and to attach a channel to each
                    // broadcast item. If two channels share an id, the later one wins.
                    final Map<String, Channel> channelMap = new HashMap<>();
                    final List<Channel> channels = new ArrayList<>();
                    for (final Channel channel : results.getChannels()) {
                        channelMap.put(channel.getId(), channel);
                        if (queryPattern.matcher(channel.getName()).find()) {
                            channels.add(channel);
                        }
                    }

                    List<Broadcast> broadcasts = results.getBroadcasts();
                    // Section ords start at 1000. Example with 2 live broadcasts and 3 matching
                    // channels: live header 1000, live items 1001 and 1002, channel header 1003,
                    // channels 1004 to 1006, then the show header at 1007. With no live section,
                    // the channel header takes 1000.
                    int ord = 1000;
                    if (!broadcasts.isEmpty()) {
                        // Keeps only broadcasts whose channel is in the map, ordered by
                        // Broadcast.COMPARE_STARTTIME. The live and regular sections both inherit
                        // this order.
                        broadcasts = StreamSupport.stream(broadcasts)
                                .filter(b -> channelMap.containsKey(b.getChannelId()))
                                .sorted(Broadcast.COMPARE_STARTTIME)
                                .collect(Collectors.toList());
                        // With live TV disabled, running broadcasts are not split out. They stay
                        // in the regular broadcasts section.
                        if (this.liveStreamUtils.isLiveTvEnabled()) {
                            // Captured once, so every broadcast is tested against the same
                            // instant.
                            final DateTime now = DateTime.now();
                            final List<Broadcast> liveBroadcasts = new ArrayList<>();

                            // Move currently running broadcasts into their own section
                            for (final Iterator<Broadcast> iterator = broadcasts.iterator(); iterator.hasNext(); ) {
                                final Broadcast checkBroadcast = iterator.next();

                                if (checkBroadcast.runsDuringTime(now)) {
                                    liveBroadcasts.add(checkBroadcast);
                                    // Removing the broadcast from the filtered list means a
                                    // running broadcast appears only in the live section, never
                                    // twice.
                                    iterator.remove();
                                }
                            }

                            if (!liveBroadcasts.isEmpty()) {
                                items.add(new SearchResultItemHeader(this.context.getString(R.string.search_title_live), 1000));
                                // The header took 1000, so the live items start right after it.
                                ord = 1001;

                                for (final Broadcast broadcast : liveBroadcasts) {
                                    items.add(new LiveBroadcastResultItem(broadcast, channelMap.get(broadcast.getChannelId()), ord));
                                    ord++;
                                }
                            }
                        }
                    }

                    // Only channels whose name matched the query are listed here; the map above
                    // still holds every channel.
                    if (!channels.isEmpty()) {
                        items.add(new SearchResultItemHeader(this.context.getString(R.string.search_title_channel), ord));
                        ord++;
                        for (final Channel channel : channels) {
                            items.add(new ChannelResultItem(channel, ord));
                            ord++;
                        }
                    }

                    final List<Show> shows = results.getShows();
                    if (!shows.isEmpty()) {
                        items.add(new SearchResultItemHeader(this.context.getString(R.string.search_title_show), ord));
                        ord++;
                        // ord advances together with i, so the shows keep the API's order with
                        // consecutive ords after their header.
                        for (int i = 0, size = shows.size(); i < size; i++, ord++) {
                            items.add(new ShowResultItem(shows.get(i), ord));
                        }
                    }

                    // The list can be empty here even though broadcasts were found, if all of them
                    // were moved to the live section. Then no header is added.
                    if (!broadcasts.isEmpty()) {
                        items.add(new SearchResultItemHeader(this.context.getString(R.string.search_title_broadcasts), ord));
                        ord++;
                        for (final Broadcast broadcast : broadcasts) {
                            items.add(new BroadcastResultItem(broadcast, channelMap.get(broadcast.getChannelId()), ord));
                            ord++;
                        }
                    }

                    return items;
                });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflation depends only on viewType; getItemViewType is what ties each item class to one
        // of these ids.
        if (viewType == VIEW_TYPE_SHOW) {
            return new ShowResultViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_search_result_show, parent, false));
        } else if (viewType == VIEW_TYPE_BROADCAST) {
            return new BroadcastResultViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_search_result_broadcast, parent, false));
        } else if (viewType == VIEW_TYPE_BROADCAST_LIVE) {
            return new LiveBroadcastResultViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_search_result_broadcast_live, parent, false));
        } else if (viewType == VIEW_TYPE_CHANNEL) {
            return new ChannelResultViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_search_result_channel, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public boolean onBindViewHolder(final RecyclerView.ViewHolder holder, final SearchResultItem item) {
        // Dispatch is by holder class, and the item is cast to the matching item class. This
        // relies on getItemViewType and onCreateViewHolder pairing them; a mismatched item throws
        // ClassCastException.
        if (holder instanceof EpgSearchResultsProvider.ShowResultViewHolder) {
            final Show show = ((ShowResultItem) item).show;
            final ShowResultViewHolder showHolder = (ShowResultViewHolder) holder;
            showHolder.getBinding().setShow(show);
            showHolder.getRootView().setOnClickListener(view -> NavigationKt.navigate(view.getContext(), new IntentNavigationTarget(EpgDetailActivity_.intent(view.getContext()).show(show).get())));
        } else if (holder instanceof BroadcastResultViewHolder) {
            final BroadcastResultItem broadcastItem = (BroadcastResultItem) item;
            final BroadcastResultViewHolder broadcastHolder = (BroadcastResultViewHolder) holder;
            broadcastHolder.getBinding().setBroadcast(broadcastItem.broadcast);
            broadcastHolder.getBinding().setChannel(broadcastItem.channel);
            broadcastHolder.getRootView().setOnClickListener(view -> NavigationKt.navigate(view.getContext(), new IntentNavigationTarget(EpgDetailActivity_.intent(view.getContext()).broadcast(broadcastItem.broadcast).channel(broadcastItem.channel).get())));

        } else if (holder instanceof LiveBroadcastResultViewHolder) {
            final LiveBroadcastResultItem broadcastItem = (LiveBroadcastResultItem) item;
            final LiveBroadcastResultViewHolder broadcastHolder = (LiveBroadcastResultViewHolder) holder;
            broadcastHolder.getBinding().setBroadcast(broadcastItem.broadcast);
            broadcastHolder.getBinding().setChannel(broadcastItem.channel);
            // The binding gets the time of binding. The value stays fixed until the view is bound
            // again.
            broadcastHolder.getBinding().setNow(DateTime.now());
            // On click, the player intent is requested asynchronously and navigation runs through
            // Futures::uiExecutor. If the intent future completes exceptionally, the accept step
            // is skipped and no navigation happens.
            broadcastHolder.getRootView().setOnClickListener(view ->
                    this.liveStreamUtils.requestPlayerIntent(view.getContext(), broadcastItem.channel)
                            .thenAcceptAsync(intent -> NavigationKt.navigate(view.getContext(), new IntentNavigationTarget(intent)), Futures::uiExecutor));
        } else if (holder instanceof EpgSearchResultsProvider.ChannelResultViewHolder) {
            final ChannelResultItem channelItem = (ChannelResultItem) item;
            final ChannelResultViewHolder channelHolder = (ChannelResultViewHolder) holder;
            channelHolder.getBinding().setChannel(channelItem.channel);
            // The detail screen gets the click time in millis, not the time the search ran.
            channelHolder.getRootView().setOnClickListener(view ->
                    NavigationKt.navigate(view.getContext(), new IntentNavigationTarget(EpgChannelDetailActivity_.intent(view.getContext()).channel(channelItem.channel).epgTimeMillis(DateTime.now().getMillis()).get())));
        } else {
            return super.onBindViewHolder(holder, item);
        }
        // Returns true for the four holder types handled here; for any other holder, it returns
        // whatever the superclass returns.
        return true;
    }


    @Override
    public int getItemViewType(final SearchResultItem item) {
        if (item instanceof ShowResultItem) {
            return VIEW_TYPE_SHOW;
        } else if (item instanceof LiveBroadcastResultItem) {
            return VIEW_TYPE_BROADCAST_LIVE;
        } else if (item instanceof BroadcastResultItem) {
            return VIEW_TYPE_BROADCAST;
        } else if (item instanceof ChannelResultItem) {
            return VIEW_TYPE_CHANNEL;
        } else {
            return super.getItemViewType(item);
        }
    }


    /**
     * The body is empty, so destroy does nothing here and the superclass's onDestroy is not
     * called.
     */
    @Override
    public void onDestroy(final @NonNull LifecycleOwner lifecycleOwner) {

    }
}
