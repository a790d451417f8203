/*
 * Builds a day-sorted soccer schedule list for a RecyclerView from games, competitions, teams and
 * TV data, and mixes in ad slots and conversion banners. setInitialData fills the competition and
 * team lookups first. addGames then drops games whose competition or teams are unknown, groups the
 * rest by day and competition, and adds a date header, a competition header and game items for
 * each group. The sorted base adapter orders every item with compareItem (day, then competition
 * position, then exact time), so items can be added in any order. Ad, app conversion and footer
 * items land in their slots only because they carry shifted times and positions that sort them
 * there.
 */
package de.cyreno.android.common.soccer.schedule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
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
import de.cyreno.android.common.databinding.SoccerCompetitionHeaderBinding;
import de.cyreno.android.common.databinding.SoccerDateTitleBinding;
import de.cyreno.android.common.databinding.SoccerGameItemBinding;
import de.cyreno.android.common.epg.data.ChannelBroadcastContainer;
import de.cyreno.android.common.helper.LazyReference;
import de.cyreno.android.common.soccer.data.GameStreamData;
import de.cyreno.android.common.soccer.data.SoccerTvData;
import de.cyreno.android.common.soccer.ui.SoccerScheduleScrollDateListener;
import de.cyreno.android.common.soccer.util.SoccerDeeplinkHelper_;
import de.cyreno.android.common.ui.recycler_view.BaseViewHolder;
import de.cyreno.android.common.ui.recycler_view.BindingBaseViewHolder;
import de.cyreno.android.common.ui.recycler_view.RecyclerViewItem;
import de.cyreno.android.common.ui.recycler_view.SortedItem;
import de.cyreno.android.common.ui.recycler_view.SortedRecyclerViewAdapter;
import de.cyreno.android.common.ui.recycler_view.ViewHolderFactory;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.util.Comparators;
import java8.util.IntSummaryStatistics;
import java8.util.Optional;
import java8.util.function.Consumer;
import java8.util.stream.Collectors;
import java8.util.stream.IntStreams;
import java8.util.stream.Stream;

import org.joda.time.DateTime;

import static de.cyreno.android.common.app.NavigationKt.navigate;
import static java.util.Collections.emptyList;
import static java8.util.function.Functions.identity;
import static java8.util.stream.Collectors.groupingBy;
import static java8.util.stream.Collectors.toMap;
import static java8.util.stream.StreamSupport.stream;

/**
 * Sorted adapter whose items all extend SoccerScheduleItem; it also answers scroll-date lookups
 * and takes ad slot requests through the two interfaces.
 */
class SoccerScheduleAdapter extends SortedRecyclerViewAdapter<SoccerScheduleAdapter.SoccerScheduleItem> implements
        SoccerScheduleScrollDateListener.ItemAdapter, AdsAdapter {
    /**
     * Set via setAdsCallback; it may be null, so addGames notifies it through Optional, while each
     * ad view holder receives it as it is.
     */
    @Nullable
    private AdsAdapter.Callback adsCallback;
    /**
     * Raised by each removeAdSlots call; ad view holders read it through a supplier, so they see
     * the current count rather than the count when they were created.
     */
    private int adsRemovalCounter = 0;

    private static final Comparator<SoccerScheduleItem> compareItemDate;
    private static final Comparator<SoccerScheduleItem> compareItemDay;
    private static final Comparator<SoccerScheduleItem> compareItemCompetition;
    /**
     * Shared by every item's compareTo: calendar day first, then competitionPosition, then the
     * exact date.
     */
    private static final Comparator<SoccerScheduleItem> compareItem;

    static {
        compareItemDate = Comparators.comparing(i -> i.date);
        compareItemDay = Comparators.comparing(i -> i.day);
        compareItemCompetition = Comparators.comparingInt(i -> i.competitionPosition);
        // Example within one day: a DateHeaderItem (position MIN_VALUE) comes before every
        // competition, a CompetitionHeaderItem dated 00:00 comes before its own games, and an
        // AppConversionItem (position MAX_VALUE) comes after everything.
        compareItem = Comparators.thenComparing(compareItemDay, Comparators.thenComparing(compareItemCompetition,
                compareItemDate));
    }

    private final LifecycleOwner lifecycleOwner;
    /**
     * View holder factories, fetched through get() by the matching item types'
     * getViewHolderFactory.
     */
    private final LazyReference<DateHeaderItemFactory> dateHeaderItemFactory;
    private final LazyReference<CompetitionHeaderItemFactory> competitionHeaderItemFactory;
    private final LazyReference<GameItemFactory> gameItemFactory;

    /**
     * Keyed by competition id as a string, the same form in which SoccerGame.getCompetition() is
     * looked up; games whose key is missing are filtered out.
     */
    private Map<String, SoccerCompetition> competitionMap;
    /**
     * Keyed by team id as a string; a game is shown only when both of its team ids are present.
     */
    private Map<String, SoccerCompetitionTeam> teamMap;
    /**
     * Starts with empty lists so getNextTvStream can be called even before setInitialData supplies
     * real data.
     */
    SoccerTvData tvData;

    /**
     * Set by setInitialData; they decide whether addGames also adds app conversion banners and
     * footer items.
     */
    private boolean enableConversionBanner;
    private boolean enableConversionFooter;

    SoccerScheduleAdapter(final @NonNull LifecycleOwner lifecycleOwner) {
        super();

        this.lifecycleOwner = lifecycleOwner;
        this.dateHeaderItemFactory = new LazyReference<>(DateHeaderItemFactory::new);
        this.competitionHeaderItemFactory = new LazyReference<>(CompetitionHeaderItemFactory::new);
        this.gameItemFactory = new LazyReference<>(GameItemFactory::new);

        this.competitionMap = new HashMap<>();
        this.teamMap = new HashMap<>();

        this.tvData = new SoccerTvData(emptyList(), emptyList(), emptyList());
    }

    /**
     * Drops all items and both lookups; until setInitialData runs again, addGames filters out
     * every game because no competition or team is known. tvData and the conversion flags are
     * kept.
     */
    public void clear() {
        clearItems();

        this.competitionMap = new HashMap<>();
        this.teamMap = new HashMap<>();
    }

    /**
     * Clears the list, rebuilds the lookups and only then adds games, because createGameStream,
     * addGames and GameItem all read competitionMap and teamMap.
     */
    public void setInitialData(final GameStreamData gameStreamData, final SoccerTvData tvData, final boolean enableConversionBanner, final boolean enableConversionFooter) {
        this.enableConversionBanner = enableConversionBanner;
        this.enableConversionFooter = enableConversionFooter;
        clearItems();

        // Setup competitionMap & teamMap
        competitionMap = stream(gameStreamData.getCompetitions()).collect(toMap(item -> String.valueOf(item.getId()), identity()));
        teamMap = gameStreamData.getTeamMap();
        this.tvData = tvData;

        addGames(gameStreamData.getGames());
    }

    /**
     * The nested grouping maps are unordered, which is fine because the sorted adapter places each
     * item by compareTo. Example: games at 15:30 and 18:30 in competition X plus one at 20:45 in Y
     * on the same day give one date header, two competition headers and three game items.
     */
    void addGames(final Collection<SoccerGame> games) {
        // Map to items, group by date and competition and update adapter
        stream(createGameStream(games)
                .collect(groupingBy(
                        game -> game.getStarttime().withTimeAtStartOfDay(),
                        groupingBy(game -> competitionMap.get(game.getCompetition()))
                ))
                .entrySet()).forEach(entry -> addGameDates(entry.getKey(), entry.getValue()));

        // Notified once per call, after the games and before any conversion items are added.
        Optional.ofNullable(adsCallback).ifPresent(AdsAdapter.Callback::notifyDataSetChanged);

        // Conversion items are recomputed against the whole list after each batch, so a later call
        // continues from the last banner.
        if (enableConversionBanner) {
            addConversionViews();
        }
        if (enableConversionFooter) {
            addConversionFooter();
        }
    }

    /**
     * Keeps only games whose competition and both teams are known; this is what makes the
     * competitionMap and teamMap lookups in addGames, createGameItem and GameItem return non-null.
     */
    protected Stream<SoccerGame> createGameStream(final Collection<SoccerGame> games) {
        return stream(games)
                .filter(game -> competitionMap.containsKey(game.getCompetition()))
                .filter(game -> teamMap.containsKey(String.valueOf(game.getTeamAId())))
                .filter(game -> teamMap.containsKey(String.valueOf(game.getTeamBId())));
    }

    /**
     * One DateHeaderItem per day, followed by each competition's block; the date is already at the
     * start of the day.
     */
    private void addGameDates(final DateTime date, final Map<SoccerCompetition, List<SoccerGame>> competitionGameMap) {
        addItem(new DateHeaderItem(date));

        stream(competitionGameMap.entrySet()).forEach(entry -> addCompetitionGroup(date, entry.getKey(), entry.getValue()));
    }

    /**
     * groupingBy never creates an empty group, so get(0) always exists; the header takes the first
     * game's gameday, and its title is looked up by the number's string form and is null when the
     * competition has none.
     */
    private void addCompetitionGroup(final DateTime date, final SoccerCompetition competition, final List<SoccerGame> gamesOfCompetition) {
        final String gameday = Optional.ofNullable(competition.getGamedayTitles().get(String.valueOf(gamesOfCompetition.get(0).getGameday()))).orElse(null);
        final int gamedayNumber = gamesOfCompetition.get(0).getGameday();

        // The header carries the start-of-day date, so it sorts ahead of that competition's games
        // on the same day.
        addItem(new CompetitionHeaderItem(competition, gameday, gamedayNumber, date));

        addItems(stream(gamesOfCompetition)
                .map(this::createGameItem)
                .collect(Collectors.toList())
        );
    }

    /**
     * Teams are non-null thanks to createGameStream; when tvData has no stream for the game,
     * container is null and both broadcast and channel stay null.
     */
    @NonNull
    private GameItem createGameItem(final SoccerGame soccerGame) {
        final SoccerCompetitionTeam teamA = teamMap.get(String.valueOf(soccerGame.getTeamAId()));
        final SoccerCompetitionTeam teamB = teamMap.get(String.valueOf(soccerGame.getTeamBId()));
        final ChannelBroadcastContainer container = tvData.getNextTvStream(soccerGame);
        final Broadcast broadcast = Optional.ofNullable(container).map(ChannelBroadcastContainer::getBroadcast).orElse(null);
        final Channel channel = Optional.ofNullable(container).map(ChannelBroadcastContainer::getChannel).orElse(null);
        return new GameItem(soccerGame, teamA, teamB, broadcast, channel);
    }

    @Override
    protected Class<SoccerScheduleItem> getItemBaseClass() {
        return SoccerScheduleItem.class;
    }

    /**
     * Returns the exact date of the item at that position, or null for any position outside 0 to
     * itemCount-1.
     */
    @Nullable
    @Override
    public DateTime getItemDate(final int position) {
        if (position >= 0 && position < getItemCount()) {
            return getItem(position).date;
        }
        return null;
    }

    /**
     * Puts an AdItem after a game that ends a competition block, once enough games have passed
     * since the last ad. Existing ads stay where they are: the walk goes backwards from the first
     * ad to the top and forwards from the last ad to the end.
     */
    @Override
    public void requestAdSlots(final int adInterval) {
        // Determine upper and lower ending
        final int itemCount = getItemCount();
        // Min and max are the positions of the first and last existing AdItem; a count of 0 means
        // there are no ads yet.
        final IntSummaryStatistics wasteSummaryStatistics = IntStreams.range(0, itemCount).filter(position -> getItem(position) instanceof AdItem).summaryStatistics();
        // One-element arrays let the addWastePosition lambda update these values, because captured
        // locals must be effectively final.
        final int[] insertCounter = new int[1]; // Zähler für gewünschtes Ad-interval
        final DateTime[] lastDay = new DateTime[1]; // Datum des letzten Items zum bestimmen von notwendigen Header-Ads
        // Competition of the last placed ad; together with lastDay it keeps a second ad out of the
        // group that already had one.
        final int[] lastCompetitionPosition = new int[1];

        // Only GameItems count. An ad goes in when the counter has reached adInterval, the game's
        // day or competition differs from the last ad's, and the game closes its block. If the
        // first two conditions hold but the block goes on, nothing changes and the next game is
        // checked.
        final Consumer<Integer> addWastePosition = position -> {
            final SoccerScheduleItem item = getItem(position);
            if (item instanceof GameItem) {
                // Example, forward walk with adInterval 2 and the counter starting at 2, blocks
                // A=[g1,g2], B=[g3], C=[g4,g5,g6]: g1 is skipped since g2 follows, g2 gets an ad
                // and resets the counter, g3 and g4 raise it to 2, g5 does not end its block, and
                // g6 gets the next ad.
                if (insertCounter[0] >= adInterval && (!item.day.equals(lastDay[0]) || item.competitionPosition != lastCompetitionPosition[0])) {
                    // Check item after the current position to insert our waste after that position
                    final SoccerScheduleItem itemAfter = position == getItemCount() - 1 ? null : getItem(position + 1);
                    if (position == getItemCount() - 1 || itemAfter instanceof CompetitionHeaderItem || itemAfter instanceof DateHeaderItem) {
                        // The next item starts a new group
                        final GameItem gameItem = (GameItem) item;
                        final AdItem adItem = new AdItem(gameItem);
                        // The AdItem is dated 2 ms after its game and shares its day and
                        // competition, so it sorts right behind that game; a forward walk then
                        // meets it and ignores it as a non-game.
                        addItem(adItem);
                        Log.d("SoccerScheduleAdapter", "requestAdSlots: adding ad slot after " + gameItem.game.getShowId());

                        insertCounter[0] = 0;
                        lastDay[0] = item.day;
                        lastCompetitionPosition[0] = item.competitionPosition;
                    }
                } else {
                    insertCounter[0]++;
                }
            }
        };

        // Walk backwards from the first existing ad slot
        int position;
        // With no ads, position -1 skips the backward loop entirely; otherwise the walk starts at
        // the first ad with that ad's group as the last one used, so the block just above it
        // cannot take an ad straight away.
        if (wasteSummaryStatistics.getCount() == 0) { // we did not find existing ads
            position = -1;
            insertCounter[0] = 0;
            lastDay[0] = null;
            lastCompetitionPosition[0] = 0;
        } else {
            position = wasteSummaryStatistics.getMin();
            insertCounter[0] = 0;
            lastDay[0] = getItem(position).day;
            lastCompetitionPosition[0] = getItem(position).competitionPosition;
        }
        // An ad inserted after the current position does not shift lower positions, so counting
        // down stays correct.
        while (position >= 0) {
            addWastePosition.accept(position);
            position--;
        }

        // Walk forward from the last existing ad slot
        if (wasteSummaryStatistics.getCount() == 0) { // we did not find existing waste => Start from first position
            position = 0;
            insertCounter[0] = adInterval;
            lastDay[0] = null;
            lastCompetitionPosition[0] = -1;
        } else {
            // Otherwise the walk continues from the last ad and first needs adInterval games.
            position = wasteSummaryStatistics.getMax();
            insertCounter[0] = 0;
            lastDay[0] = getItem(position).day;
            lastCompetitionPosition[0] = getItem(position).competitionPosition;
        }
        // getItemCount() is read again on each round because inserted ads make the list longer.
        while (position < getItemCount()) {
            addWastePosition.accept(position);
            position++;
        }
    }

    @Override
    public void setAdsCallback(@Nullable final AdsAdapter.Callback callback) {
        this.adsCallback = callback;
    }

    /**
     * AdItems are collected into a set before anything is removed, so removals do not shift
     * positions while the scan is still running.
     */
    @Override
    public void removeAdSlots() {
        stream(IntStreams.range(0, getItemCount())
                .mapToObj(this::getItem)
                .filter(i -> i instanceof AdItem)
                .collect(Collectors.toSet()))
                .forEach(this::removeItem);

        // Als geändert markieren für die Ads, die bereits im Request hängen
        adsRemovalCounter++;
    }

    /**
     * Adds an AppConversionItem at the end of every third day, starting with the first day when
     * none exists yet, otherwise continuing after the last existing banner. Example with no
     * banners and days D1 to D5: the counter starts at 2, so D1 gets a banner, D2 and D3 raise the
     * counter to 2, D4 gets a banner and D5 raises it to 1.
     */
    private void addConversionViews() {
        // Needed because an empty list has no item 0 to read a date from.
        if (getItemCount() == 0) {
            return;
        }

        // Find waste
        final IntSummaryStatistics summaryStatistics = IntStreams.range(0, getItemCount())
                .filter(position -> getItem(position) instanceof AppConversionItem)
                .summaryStatistics();

        // find last date of our waste
        final DateTime lastDate = getItem(summaryStatistics.getCount() == 0 ? 0 : summaryStatistics.getMax()).date;

        // Start from last waste position
        int position = summaryStatistics.getCount() == 0 ? 0 : summaryStatistics.getMax();
        // A start of 2 lets the first date header qualify at once; 0 after an existing banner
        // means two more days must pass before the next one.
        int itemSinceConversionBanner = summaryStatistics.getCount() == 0 ? 2 : 0;

        while (position < getItemCount()) {
            final SoccerScheduleItem currentItem = getItem(position);
            // With no banner, lastDate is item 0's date, so the first header still qualifies; with
            // a banner, the scan already starts past the header of that banner's own day.
            if (currentItem instanceof DateHeaderItem && !currentItem.date.isBefore(lastDate)) {
                if (itemSinceConversionBanner >= 2) {
                    // The banner sorts at the end of that day, after the current position, so the
                    // walk passes it later; it is not a DateHeaderItem and does not count.
                    addItem(new AppConversionItem((DateHeaderItem) currentItem));
                    itemSinceConversionBanner = 0;
                } else {
                    itemSinceConversionBanner++;
                }
            }
            position++;
        }
    }

    /**
     * Adds one FFConversionItem per distinct day after a competition's latest game, so
     * competitions that end on the same day share a single item. Example: latest games at 15:30
     * and 20:30 on day D both map to the start of D+1 and give one item.
     */
    private void addConversionFooter() {
        if (getItemCount() == 0) {
            return;
        }

        final Set<SoccerScheduleItem> conversionItems = competitionMap.values().stream()
                .map(SoccerCompetition::getLatestGameAt)
                .map(date -> date.withTimeAtStartOfDay().plusDays(1))
                .distinct()
                .map(FFConversionItem::new)
                .collect(java.util.stream.Collectors.toSet());

        updateItems(conversionItems, true);
    }

    /**
     * A game row, sorted by its start time under its competition's position, with the game id as
     * its item id.
     */
    class GameItem extends SoccerScheduleItem<GameItemFactory> {

        private final SoccerGame game;
        private final SoccerCompetitionTeam teamA;
        private final SoccerCompetitionTeam teamB;
        private final Broadcast broadcast;
        private final Channel channel;

        GameItem(final SoccerGame game, final SoccerCompetitionTeam teamA, final SoccerCompetitionTeam teamB, final Broadcast broadcast, final Channel channel) {
            // The competitionMap lookup is non-null only for games that passed createGameStream; a
            // game outside the map would throw NullPointerException here.
            super(game.getStarttime(), competitionMap.get(game.getCompetition()).getPosition());

            this.game = game;
            this.teamA = teamA;
            this.teamB = teamB;

            this.broadcast = broadcast;
            this.channel = channel;
        }

        @Override
        public int getViewType() {
            return R.id.view_type_soccer_schedule_game;
        }

        @Override
        public GameItemFactory getViewHolderFactory() {
            return gameItemFactory.get();
        }

        /**
         * Counts as unchanged as long as the other item's updatedAt is not later than this one's;
         * a newer timestamp on the other side reports a change.
         */
        @Override
        public boolean compareContents(@NonNull final SortedItem other) {
            if (other instanceof GameItem) {
                return !((GameItem) other).game.getUpdatedAt().isAfter(game.getUpdatedAt());
            }
            return false;
        }

        @Override
        public long getItemId() {
            return game.getId();
        }
    }

    /**
     * Binds teams, game, broadcast and channel, and a click opens the game detail intent from the
     * deeplink helper.
     */
    class GameViewHolder extends BindingBaseViewHolder<SoccerGameItemBinding> {
        GameViewHolder(final ViewGroup parent) {
            super(parent, R.layout.soccer_game_item);
        }

        @Override
        protected void applyBinding(final SoccerGameItemBinding binding, final RecyclerViewItem item) {
            // Items of any other type leave the binding untouched.
            if (item instanceof GameItem) {
                final GameItem gameItem = (GameItem) item;
                binding.setContainer(new GameTeamsContainer(
                        gameItem.game,
                        gameItem.teamA,
                        gameItem.teamB));
                binding.setBroadcast(gameItem.broadcast);
                binding.setChannel(gameItem.channel);
                // Lets the binding observe LiveData only while the adapter's lifecycle owner is
                // active.
                binding.setLifecycleOwner(lifecycleOwner);
                binding.getRoot().setOnClickListener(v -> {
                    final Context context = v.getContext();
                    final Intent intent = SoccerDeeplinkHelper_.getInstance_(context).getGameDetailIntent(gameItem.game, gameItem.teamA, gameItem.teamB);
                    navigate(context, new IntentNavigationTarget(intent));
                });
            }
        }
    }

    class GameItemFactory implements ViewHolderFactory<GameViewHolder> {
        @Override
        public GameViewHolder createViewHolder(final ViewGroup parent) {
            return new GameViewHolder(parent);
        }
    }

    /**
     * Header row for one competition on one day; it carries the gameday title and number for its
     * link.
     */
    class CompetitionHeaderItem extends SoccerScheduleItem<CompetitionHeaderItemFactory> {

        private final SoccerCompetition competition;
        private final int gamedayNumber;
        private final String gameday;

        CompetitionHeaderItem(final SoccerCompetition competition, final String gameday, final int gamedayNumber, final DateTime date) {
            super(date, competition.getPosition());
            this.competition = competition;
            this.gameday = gameday;
            this.gamedayNumber = gamedayNumber;
        }

        @Override
        public int getViewType() {
            return R.id.view_type_soccer_schedule_competition;
        }

        @Override
        public CompetitionHeaderItemFactory getViewHolderFactory() {
            return competitionHeaderItemFactory.get();
        }

        @Override
        public boolean compareContents(@NonNull final SortedItem other) {
            if (other instanceof CompetitionHeaderItem) {
                final CompetitionHeaderItem otherCompetition = (CompetitionHeaderItem) other;
                // Only the competitions are compared; the gameday title and number are not.
                return competition.equals(otherCompetition.competition);
            }
            return false;
        }

        @Override
        public long getItemId() {
            // Example: a competition at position 3 on a day starting at millisecond M gets the id
            // M+3.
            return day.getMillis() + competition.getPosition();
        }
    }

    class CompetitionHeaderViewHolder extends BindingBaseViewHolder<SoccerCompetitionHeaderBinding> {
        CompetitionHeaderViewHolder(final ViewGroup parent) {
            super(parent, R.layout.soccer_competition_header);
        }

        @Override
        protected void applyBinding(final SoccerCompetitionHeaderBinding binding, final RecyclerViewItem item) {
            if (item instanceof CompetitionHeaderItem) {
                final CompetitionHeaderItem headerItem = (CompetitionHeaderItem) item;
                binding.setCompetition(headerItem.competition);
                binding.setGameday(headerItem.gameday);
                // A gameday number of 0 or less gets no link; the listener is cleared because a
                // recycled view would otherwise keep the link of an earlier header.
                if (headerItem.gamedayNumber > 0) {
                    binding.btnGameday.setOnClickListener(v -> {
                        final Context context = v.getContext();
                        navigate(context, new IntentNavigationTarget(SoccerDeeplinkHelper_.getInstance_(context).getCompetitionDetailIntent(headerItem.competition, headerItem
                                .gamedayNumber)));
                    });
                } else {
                    binding.btnGameday.setOnClickListener(null);
                }
            }
        }
    }

    class CompetitionHeaderItemFactory implements ViewHolderFactory<CompetitionHeaderViewHolder> {
        @Override
        public CompetitionHeaderViewHolder createViewHolder(final ViewGroup parent) {
            return new CompetitionHeaderViewHolder(parent);
        }
    }

    /**
     * Position MIN_VALUE puts the header before every other item of its day.
     */
    class DateHeaderItem extends SoccerScheduleItem<DateHeaderItemFactory> {
        DateHeaderItem(final DateTime date) {
            super(date, Integer.MIN_VALUE);
        }

        @Override
        public int getViewType() {
            return R.id.view_type_soccer_schedule_date;
        }

        @Override
        public DateHeaderItemFactory getViewHolderFactory() {
            return dateHeaderItemFactory.get();
        }

        @Override
        public boolean compareContents(@NonNull final SortedItem other) {
            if (other instanceof DateHeaderItem) {
                return date.equals(((SoccerScheduleItem) other).date);
            }
            return false;
        }

        @Override
        public long getItemId() {
            // The id is the start of the day in milliseconds.
            return day.getMillis();
        }

        public DateTime getDate() {
            return date;
        }
    }

    class DateHeaderViewHolder extends BindingBaseViewHolder<SoccerDateTitleBinding> {
        DateHeaderViewHolder(final ViewGroup parent) {
            super(parent, R.layout.soccer_date_title);
        }

        @Override
        protected void applyBinding(final SoccerDateTitleBinding binding, final RecyclerViewItem item) {
            // The cast relies on this view type being used only for date header items.
            binding.setDate(((DateHeaderItem) item).date);
        }
    }

    class DateHeaderItemFactory implements ViewHolderFactory<DateHeaderViewHolder> {
        @Override
        public DateHeaderViewHolder createViewHolder(final ViewGroup parent) {
            return new DateHeaderViewHolder(parent);
        }
    }

    /**
     * day is derived from date so items can be grouped by calendar day; anything that is not a
     * SoccerScheduleItem sorts after it, because compareTo returns -1.
     */
    abstract class SoccerScheduleItem<F extends ViewHolderFactory> implements SortedItem<F> {
        protected final DateTime date;
        protected final DateTime day;
        final int competitionPosition;

        SoccerScheduleItem(final DateTime date, final int competitionPosition) {
            this.date = date;
            this.day = date.withTimeAtStartOfDay();
            this.competitionPosition = competitionPosition;
        }

        @Override
        public int compareTo(@NonNull final SortedItem other) {
            if (other instanceof SoccerScheduleItem) {
                return compareItem.compare(this, (SoccerScheduleItem) other);
            }
            return -1;
        }
    }

    /**
     * Dated 1 ms after its date header and placed at position MAX_VALUE, so it sorts after every
     * game of that day and before the next day's header; that timestamp is also its id.
     */
    class AppConversionItem extends SoccerScheduleItem {
        AppConversionItem(final DateHeaderItem dateHeaderItem) {
            super(dateHeaderItem.date.plusMillis(1), Integer.MAX_VALUE);
        }

        @Override
        public long getItemId() {
            return date.getMillis();
        }

        @Override
        public int getViewType() {
            return R.id.view_type_app_conversion_banner;
        }

        /**
         * A new factory lambda on each call; a click opens the store URI only when some activity
         * can handle it, and otherwise does nothing.
         */
        @Override
        public ViewHolderFactory getViewHolderFactory() {
            return parent -> new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_conversion_view, parent, false)) {
                @Override
                public void onBind(@NonNull final RecyclerViewItem item) {
                    itemView.setOnClickListener(v -> {
                        final Context context = v.getContext();
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.store_publisher_uri)));
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            navigate(context, new IntentNavigationTarget(intent));
                        }
                    });
                }
            };
        }

        @Override
        public boolean compareContents(@NonNull final SortedItem other) {
            // Banners carry no data, so they never count as changed.
            return true;
        }
    }

    /**
     * Dated 2 ms after the game it follows, with the same competition position, so it sorts
     * directly behind that game.
     */
    class AdItem extends SoccerScheduleItem {
        AdItem(final GameItem before) {
            super(before.date.plusMillis(2), before.competitionPosition);
        }

        @Override
        public long getItemId() {
            return date.getMillis();
        }

        @Override
        public int getViewType() {
            return R.id.view_type_default_mobile_ad;
        }

        @Override
        public ViewHolderFactory getViewHolderFactory() {
            // The supplier reads adsRemovalCounter when the view holder calls it, not when the
            // holder is created.
            return parent -> new AdsAdapterItemViewHolder(parent, adsCallback, () -> adsRemovalCounter);
        }

        @Override
        public boolean compareContents(@NonNull final SortedItem other) {
            // Jedes Item kann als ungeändert betrachtet werden, da es sich immer um dasselbe Item handelt.
            return true;
        }
    }

    /**
     * Position 100 sorts it on its day after competitions with a lower position and before those
     * with a higher one; its date is the start of that day.
     */
    class FFConversionItem extends SoccerScheduleItem {
        FFConversionItem(final DateTime date) {
            super(date, 100);
        }

        @Override
        public long getItemId() {
            return date.getMillis();
        }

        @Override
        public int getViewType() {
            return R.id.view_type_ff_conversion_banner;
        }

        @Override
        public ViewHolderFactory getViewHolderFactory() {
            return parent -> new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ff_conversion_view, parent, false)) {
                @Override
                public void onBind(@NonNull final RecyclerViewItem item) {
                    itemView.setOnClickListener(v -> {
                        final Context context = v.getContext();
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.ff_conversion_deeplink)));
                        // Together these flags start the target in a new task and clear any
                        // existing task first.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            navigate(context, new IntentNavigationTarget(intent));
                        } else {
                            final Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.ff_conversion_target)));
                            if (fallbackIntent.resolveActivity(context.getPackageManager()) != null) {
                                navigate(context, new IntentNavigationTarget(fallbackIntent));
                            }
                        }
                    });
                }
            };
        }

        @Override
        public boolean compareContents(@NonNull final SortedItem other) {
            // Jedes Item kann als ungeändert betrachtet werden, da es sich immer um dasselbe Item handelt.
            return true;
        }
    }
}
