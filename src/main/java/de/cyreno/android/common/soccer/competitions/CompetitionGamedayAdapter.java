/*
 * Shows a competition's schedule as one sorted list. It holds a header row for each game day, a
 * row for each game with its teams and next TV broadcast, and ad rows spread every few game days.
 * Callers pass the competition, teams and TV data through setInitialData and then feed games
 * through addGames. addGames groups the games by game day, merges each day's header with any
 * earlier header for the same number, and hands the header and game items to the sorted base
 * adapter. Ordering comes from the items' compareTo methods: game day first, then header, then
 * games by start time, then ads last.
 */
package de.cyreno.android.common.soccer.competitions;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import de.cyreno.android.common.soccer.data.team.GameTeamsContainer;
import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.ui.AdsAdapter;
import de.cyreno.android.common.ads.mobile.ui.AdsAdapterItemViewHolder;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.databinding.SoccerGameItemBinding;
import de.cyreno.android.common.databinding.SoccerGamedayHeaderBinding;
import de.cyreno.android.common.epg.data.ChannelBroadcastContainer;
import de.cyreno.android.common.soccer.data.SoccerTvData;
import de.cyreno.android.common.soccer.ui.SoccerScheduleScrollDateListener;
import de.cyreno.android.common.soccer.util.SoccerDeeplinkHelper_;
import de.cyreno.android.common.ui.recycler_view.BindingBaseViewHolder;
import de.cyreno.android.common.ui.recycler_view.RecyclerViewItem;
import de.cyreno.android.common.ui.recycler_view.SortedItem;
import de.cyreno.android.common.ui.recycler_view.SortedRecyclerViewAdapter;
import de.cyreno.android.common.ui.recycler_view.ViewHolderFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.lang.Integers;
import java8.util.IntSummaryStatistics;
import java8.util.Optional;
import java8.util.function.BinaryOperators;
import java8.util.stream.Collectors;
import java8.util.stream.IntStreams;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;

public class CompetitionGamedayAdapter extends SortedRecyclerViewAdapter<CompetitionGamedayAdapter.GamedayItem> implements SoccerScheduleScrollDateListener.ItemAdapter, AdsAdapter {

    private final LifecycleOwner lifecycleOwner;

    /**
     * Holds one header per game-day number, so a later batch of games for the same day widens that
     * header's date range instead of starting a new one.
     */
    private final SparseArray<HeaderItem> headerItems = new SparseArray<>();

    /**
     * Keyed by team id as a string; createGameItem looks up both teams here, and an id that is not
     * in the map gives a null team.
     */
    private Map<String, SoccerCompetitionTeam> teamMap;

    private SoccerCompetition competition;
    /**
     * Null until setInitialData runs, and createGameItem dereferences it, so setInitialData must
     * come before addGames.
     */
    private SoccerTvData tvData;

    /**
     * Counts removeAdSlots calls; ad view holders read it through a supplier, so they see the
     * count at the time they ask, not the count when they were built.
     */
    private int adsRemovalCount = 0;

    @Nullable
    private Callback adsCallback;

    CompetitionGamedayAdapter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        teamMap = new HashMap<>();
    }

    /**
     * Game items already built keep the teams and broadcasts they looked up when they were
     * created; only items added afterwards use the new data.
     */
    void setInitialData(SoccerCompetition competition, Map<String, SoccerCompetitionTeam> teamMap, SoccerTvData tvData) {
        this.competition = competition;
        this.teamMap = teamMap;
        this.tvData = tvData;
    }

    /**
     * Each game day in the batch is handled on its own. Example: games on game days 3, 3 and 4
     * give two GameDay objects, and the one for day 3 holds two games.
     */
    void addGames(Collection<SoccerGame> games) {
        // Group the games by game day and add each non-empty day
        StreamSupport.stream(
                StreamSupport.stream(games).collect(Collectors.groupingBy(SoccerGame::getGameday))
                        .entrySet())
                .filter((gameday) -> !gameday.getValue().isEmpty())
                .map((gameday) -> new GameDay(gameday.getKey(), gameday.getValue()))
                .forEach(this::addGameDay);

    }

    private void addGameDay(GameDay gameDay) {
        HeaderItem existing = headerItems.get(gameDay.number);
        HeaderItem item;

        // First batch for this number, so the header's dates come straight from these games.
        if (existing == null) {
            item = new HeaderItem(gameDay);
        } else {
            // A later batch for this number, so the new header keeps the earlier start and the
            // later end of both headers.
            item = new HeaderItem(gameDay, existing);
        }

        // Stores the new header so the next batch for this day merges with it.
        headerItems.put(gameDay.number, item);
        // The header's id is the game-day number, so the new header has the same id as any earlier
        // header for that day.
        updateItem(item, true);

        Set<GamedayItem> items = StreamSupport.stream(gameDay.games)
                .map(this::createGameItem)
                .collect(Collectors.toSet());

        updateItems(items, true);
    }

    @NonNull
    private GameItem createGameItem(SoccerGame game) {
        // Ids are turned into strings to match the map's keys; a null team is passed on to the
        // item as is.
        final SoccerCompetitionTeam teamA = teamMap.get(String.valueOf(game.getTeamAId()));
        final SoccerCompetitionTeam teamB = teamMap.get(String.valueOf(game.getTeamBId()));

        // A null container is handled by the Optional chain and leaves both broadcast and channel
        // null.
        ChannelBroadcastContainer container = tvData.getNextTvStream(game);
        Broadcast broadcast = Optional.ofNullable(container).map(ChannelBroadcastContainer::getBroadcast).orElse(null);
        Channel channel = Optional.ofNullable(container).map(ChannelBroadcastContainer::getChannel).orElse(null);

        return new GameItem(game, teamA, teamB, broadcast, channel);
    }

    @Override
    public void clearItems() {
        // Headers are dropped too, so games added after clearing don't merge with date ranges from
        // removed days.
        super.clearItems();
        headerItems.clear();
    }

    @Override
    protected Class<GamedayItem> getItemBaseClass() {
        return GamedayItem.class;
    }

    @Override
    public @Nullable DateTime getItemDate(int adapterPosition) {
        // Positions out of range, including -1, give null instead of throwing.
        return (adapterPosition >= 0 && adapterPosition < getItemCount()) ? getItem(adapterPosition).date : null;
    }

    // AdsAdapter

    @Override
    public void requestAdSlots(int adGameDaysInterval) {
        // With no items there are no game-day bounds to place ads within.
        if (getItemCount() == 0) {
            return;
        }

        // game days of the ad items already present
        IntSummaryStatistics adGameDayStats = IntStreams.range(0, getItemCount())
                .mapToObj(this::getItem)
                .filter(item -> item instanceof AdItem)
                .mapToInt(item -> item.gameday)
                .summaryStatistics();

        // Items sort by game day first, so the first and last items hold the smallest and largest
        // game days.
        int minGameDay = getItem(0).gameday;
        int maxGameDay = getItem(getItemCount() - 1).gameday;

        // Some game days are before the first ad, add new ads for all game days intervals before the first ad.
        if (adGameDayStats.getCount() > 0 && adGameDayStats.getMin() > minGameDay) {
            // Steps down from the first ad. Example: with interval 3, the first ad on day 7 and
            // the first game day 1, ads go to days 4 and 1.
            for (int n = adGameDayStats.getMin() - adGameDaysInterval; n >= minGameDay; n -= adGameDaysInterval) {
                // The ad is dated one minute after the day's last item so its date sits after
                // every game of that day. A stepped-to day with no items gets no ad.
                DateTime lastGameDate = getLastGameDate(n);
                if (lastGameDate != null) {
                    addItem(new AdItem(lastGameDate.plusMinutes(1), n));
                }
            }
        }

        // add ads after the last one for every interval until we have reached the max game day of the competition
        if (adGameDayStats.getCount() == 0 || adGameDayStats.getMax() < maxGameDay) {
            // With no ads yet, the first ad goes on the first game day; otherwise it goes one
            // interval past the last ad. Example: with interval 3, the last ad on day 7 and the
            // last game day 15, ads go to days 10 and 13.
            int firstGameday = adGameDayStats.getCount() == 0 ? minGameDay : adGameDayStats.getMax() + adGameDaysInterval;
            for (int n = firstGameday; n <= maxGameDay; n += adGameDaysInterval) {
                // Same dating rule as above: the ad is dated one minute after the day's latest
                // item.
                DateTime lastGameDate = getLastGameDate(n);
                if (lastGameDate != null) {
                    addItem(new AdItem(lastGameDate.plusMinutes(1), n));
                }
            }
        }
    }

    /**
     * Returns the latest date among all items of that game day, counting headers and ads too, and
     * null when no item has that game day. Headers carry the start of the day, so the day's games
     * or an existing ad decide the result.
     */
    private org.joda.time.DateTime getLastGameDate(int gameday) {
        return IntStreams.range(0, getItemCount())
                .mapToObj(this::getItem)
                .filter(i -> i.gameday == gameday)
                .map(i -> i.date)
                .reduce(BinaryOperators.maxBy(org.joda.time.DateTime::compareTo))
                .orElse(null);
    }

    /**
     * The ads are collected into a set first and only then removed, so the removals don't shift
     * the positions that are still being read.
     */
    @Override
    public void removeAdSlots() {
        // remove all our ad items.
        StreamSupport.stream(
                IntStreams.range(0, getItemCount())
                        .mapToObj(this::getItem)
                        .filter(i -> i instanceof AdItem)
                        .collect(Collectors.toSet()))
                .forEach(this::removeItem);

        // Incremented after the removal, so view holders that read the count through the supplier
        // see the change.
        adsRemovalCount++;
    }

    @Override
    public void setAdsCallback(@Nullable Callback adsCallback) {
        this.adsCallback = adsCallback;
    }

    /******************************************************************************************************************
     * Internal classes
     ******************************************************************************************************************/

    abstract class GamedayItem<F extends ViewHolderFactory> implements SortedItem<F> {
        /**
         * Used to order games within a day, to date ads, and as the value returned by getItemDate.
         */
        final DateTime date;
        /**
         * The first sort key for every kind of item.
         */
        final int gameday;

        GamedayItem(DateTime date, int gameday) {
            this.date = date;
            this.gameday = gameday;
        }

        @Override
        public int compareTo(@NonNull SortedItem sortedItem) {
            // Equal ids count as the same item. Otherwise only the game day decides here, and the
            // subclasses break ties within a day.
            return getItemId() == sortedItem.getItemId() ? 0 : Integers.compare(gameday, ((GamedayItem) sortedItem).gameday);
        }
    }

    class HeaderItem extends GamedayItem<HeaderViewFactory> {

        private final GameDay day;

        HeaderItem(GameDay day) {
            super(day.start, day.number);
            this.day = day;
        }

        HeaderItem(GameDay day, HeaderItem existing) {
            this(day);

            // Widens the range to cover both batches. Example: if the existing header spans the
            // 10th to the 12th and the new batch spans the 11th to the 14th, the result is the
            // 10th to the 14th.
            if (this.day.start.isAfter(existing.day.start)) this.day.start = existing.day.start;
            if (this.day.end.isBefore(existing.day.end)) this.day.end = existing.day.end;
        }

        @Override
        public boolean compareContents(@NonNull SortedItem sortedItem) {
            HeaderItem other = (HeaderItem) sortedItem;

            // The header counts as changed when its date range or game count changes; the count is
            // of this header's own batch only.
            return day.start.equals(other.day.start) &&
                    day.end.equals(other.day.end) &&
                    day.games.size() == other.day.games.size();
        }

        @Override
        public int getViewType() {
            return de.cyreno.android.common.R.id.view_type_soccer_gameday_title;
        }

        @Override
        public long getItemId() {
            // The game-day number is the id, so headers for the same day from different batches
            // are the same item.
            return day.number;
        }

        @Override
        public HeaderViewFactory getViewHolderFactory() {
            return new HeaderViewFactory();
        }

        @Override
        public int compareTo(@NonNull SortedItem sortedItem) {
            final int compared = super.compareTo(sortedItem);
            // Within one game day the header sorts before the games.
            return (compared == 0 && sortedItem instanceof GameItem) ? -1 : compared;
        }
    }

    class HeaderViewFactory implements ViewHolderFactory<HeaderViewHolder> {
        @Override
        public HeaderViewHolder createViewHolder(ViewGroup parent) {
            return new HeaderViewHolder(parent);
        }
    }

    class HeaderViewHolder extends BindingBaseViewHolder<SoccerGamedayHeaderBinding> {

        HeaderViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.soccer_gameday_header);
        }

        @Override
        protected void applyBinding(SoccerGamedayHeaderBinding binding, RecyclerViewItem item) {
            // Reads competition from the adapter at bind time, so the header shows whatever
            // setInitialData stored last.
            GameDay gameDay = ((HeaderItem) item).day;

            binding.setCompetition(competition);
            binding.setGameday(gameDay);
        }
    }

    class GameItem extends GamedayItem<GameItemFactory> {

        private final SoccerGame game;
        private final SoccerCompetitionTeam teamA;
        private final SoccerCompetitionTeam teamB;
        private final Broadcast broadcast;
        private final Channel channel;

        GameItem(SoccerGame game, SoccerCompetitionTeam teamA, SoccerCompetitionTeam teamB, Broadcast broadcast, Channel channel) {
            // Date and game day come from the game, so game items sort by day and then by start
            // time.
            super(game.getStarttime(), game.getGameday());

            this.game = game;
            this.teamA = teamA;
            this.teamB = teamB;
            this.broadcast = broadcast;
            this.channel = channel;
        }

        @Override
        public int getViewType() {
            return de.cyreno.android.common.R.id.view_type_soccer_schedule_game;
        }

        @Override
        public GameItemFactory getViewHolderFactory() {
            return new GameItemFactory();
        }

        @Override
        public boolean compareContents(@NonNull SortedItem sortedItem) {
            // Counts as unchanged unless the other game was updated later than this one, so a
            // newer updatedAt makes the row rebind.
            return (sortedItem instanceof GameItem) && !((GameItem) sortedItem).game.getUpdatedAt().isAfter(game.getUpdatedAt());
        }

        @Override
        public long getItemId() {
            // The game id is the item id, so a game that is added again has the same id as its
            // existing row.
            return game.getId();
        }

        @Override
        public int compareTo(@NonNull SortedItem sortedItem) {
            final int compared = super.compareTo(sortedItem);
            // Ties on game day are broken by date, which puts a day's games in order of start
            // time.
            return compared == 0 ? date.compareTo(((GamedayItem) sortedItem).date) : compared;
        }
    }

    class GameItemFactory implements ViewHolderFactory<GameViewHolder> {
        @Override
        public GameViewHolder createViewHolder(ViewGroup parent) {
            return new GameViewHolder(parent);
        }
    }

    class GameViewHolder extends BindingBaseViewHolder<SoccerGameItemBinding> {
        GameViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.soccer_game_item);
        }

        @Override
        protected void applyBinding(SoccerGameItemBinding binding, RecyclerViewItem item) {
            // Any other kind of item is left unbound.
            if (item instanceof GameItem) {
                final GameItem gameItem = ((GameItem) item);

                binding.setContainer(new GameTeamsContainer(gameItem.game, gameItem.teamA, gameItem.teamB));
                binding.setBroadcast(gameItem.broadcast);
                binding.setChannel(gameItem.channel);
                // Lets the binding observe lifecycle-aware data using the adapter's owner.
                binding.setLifecycleOwner(lifecycleOwner);

                // A click opens the game's detail screen through an intent built from the game and
                // both teams.
                binding.getRoot().setOnClickListener(v -> {
                    Context context = v.getContext();
                    Intent intent = SoccerDeeplinkHelper_.getInstance_(context)
                            .getGameDetailIntent(gameItem.game, gameItem.teamA, gameItem.teamB);
                    NavigationKt.navigate(context, new IntentNavigationTarget(intent));
                });
            }
        }
    }

    class AdItem extends GamedayItem {

        AdItem(DateTime dateTime, int gameday) {
            super(dateTime, gameday);
        }

        @Override
        public long getItemId() {
            // The id comes from the game day alone, so two ads for the same day share an id.
            return ("adItem " + gameday).hashCode();
        }

        @Override
        public int getViewType() {
            return de.cyreno.android.common.R.id.view_type_default_mobile_ad;
        }

        @Override
        public ViewHolderFactory getViewHolderFactory() {
            // The supplier reads adsRemovalCount each time it is called rather than copying its
            // value.
            return (parent -> new AdsAdapterItemViewHolder(parent, adsCallback, () -> adsRemovalCount));
        }

        @Override
        public boolean compareContents(@NonNull SortedItem sortedItem) {
            // Ads never count as changed content.
            return true;
        }

        @Override
        public int compareTo(@NonNull SortedItem sortedItem) {
            int diff = super.compareTo(sortedItem);
            return (diff == 0) ? 1 : diff; // Ad sorts AFTER games
        }
    }

    public class GameDay {

        private final int number;
        private final List<SoccerGame> games;

        private DateTime start, end;

        private GameDay(int number, List<SoccerGame> games) {
            this.number = number;
            // Games are sorted by start time so the first and last games give the day's range.
            this.games = StreamSupport.stream(games)
                    .sorted((first, second) -> first.getStarttime().compareTo(second.getStarttime()))
                    .collect(Collectors.toList());

            // Needs at least one game, and addGames filters out empty days. Both ends are cut to
            // the start of their day. Example: games on Saturday 15:30 and Sunday 17:30 give a
            // start of Saturday at the start of the day and an end of Sunday at the start of the
            // day.
            this.start = this.games.get(0).getStarttime().withTimeAtStartOfDay();
            this.end = this.games.get(games.size() - 1).getStarttime().withTimeAtStartOfDay();
        }

        public int getNumber() {
            return number;
        }

        public DateTime getStart() {
            return start;
        }

        public DateTime getEnd() {
            return end;
        }
    }
}
