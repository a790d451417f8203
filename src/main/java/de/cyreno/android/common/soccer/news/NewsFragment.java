/*
 * Runs a soccer news list whose source depends on which filter is set: a team, a game, a
 * competition, or none. setupContentAdapter turns that filter into one ContentAdapter, and the
 * paging and polling calls inherited from NewsStreamFragment all go through it to the matching
 * loader. Loaded items build up in one set, and the whole set is handed to NewsAdapter each time
 * it is shown. The adapter must be chosen before any load starts, and initRecyclerView must create
 * NewsAdapter before initAdsManager passes it to the ads manager.
 */
package de.cyreno.android.common.soccer.news;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.NewsItem;
import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.api.models.SoccerTeam;
import de.cyreno.android.common.R;
import de.cyreno.android.common.ads.mobile.decoration.GridCardBannerAdDecoration;
import de.cyreno.android.common.ads.mobile.native_ads.NativeAdCardRenderer;
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager;
import de.cyreno.android.common.tracking.ScreensKt;
import de.cyreno.android.common.tracking.TrackingALCKt;
import de.cyreno.android.common.ui.activities.ToolbarTitleSetter;
import de.cyreno.android.common.ui.util.DimensionConverter;
import de.cyreno.android.common.ui.util.item_decorators.SpacingDecoration;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import java8.util.Optional;
import java8.util.concurrent.CompletableFuture;

public class NewsFragment
        extends NewsStreamFragment
        implements ToolbarTitleSetter {

    /**
     * Every item loaded so far, from the initial load, paging and polling. Being a set, an item
     * already held is added again only if equals/hashCode treat it as new.
     */
    private Set<NewsItem> news = new HashSet<>();

    private NewsAdapter adapter;
    /**
     * These four loaders are handed in from outside. Only the one matching the chosen adapter is
     * used.
     */
    CompetitionNewsLoader competitionNewsLoader;
    GameNewsLoader gameNewsLoader;
    SoccerNewsLoader soccerNewsLoader;
    TeamNewsLoader teamNewsLoader;
    /**
     * The three filters are optional. If several are set, setupContentAdapter picks only one of
     * them.
     */
    @Nullable
    SoccerCompetition competition;
    @Nullable
    SoccerGame game;
    @Nullable
    SoccerTeam team;
    ContentAdapter contentAdapter;

    /**
     * Priority is team, then game, then competition, then no filter. For example, with both a game
     * and a competition set, only the game's news loads. It must run before getInitialNews, or
     * contentAdapter is null.
     */
    protected void setupContentAdapter() {
        if (team != null) {
            contentAdapter = new TeamContentAdapter(team);
        } else if (game != null) {
            contentAdapter = new GameContentAdapter(game);
        } else if (competition != null) {
            contentAdapter = new CompetitionContentAdapter(competition);
        } else {
            contentAdapter = new FallbackContentAdapter();
        }
    }

    protected void init() {
        // Vertical, top-to-bottom list with fixed spacing between cards.
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        list.addItemDecoration(new SpacingDecoration(1));

        // The 16 dp is converted to pixels so the top and bottom padding match on every screen
        // density.
        final int padding = DimensionConverter.dpToPx(16);
        list.setPadding(0, padding, 0, padding);
        // With clipping off, cards scroll through the padding area instead of being cut off at the
        // padded edge.
        list.setClipToPadding(false);
    }

    @Override
    protected CompletableFuture<List<NewsItem>> getInitialNews() {
        return contentAdapter.getInitialNews();
    }

    @Override
    protected CompletableFuture<List<NewsItem>> getNewsBefore(@NonNull NewsItem newestNews) {
        return contentAdapter.getNewsBefore(newestNews);
    }

    @Override
    protected CompletableFuture<List<NewsItem>> getNewsSince(@NonNull NewsItem newestNews) {
        return contentAdapter.getNewsSince(newestNews);
    }

    @Override
    protected void addNews(@NonNull final List<NewsItem> newData, final boolean displayData) {
        // Merges before displaying, so the adapter always gets the full set rather than just the
        // new page. With displayData false, which is the initial load, the items are only stored
        // until displayData() runs.
        news.addAll(newData);
        if (displayData) {
            adapter.setData(news);
        }
        super.addNews(newData, displayData);
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        // The adapter is kept in a field because addNews, displayData, clearUi and initAdsManager
        // all use it, so this method must run before those.
        recyclerView.setAdapter(adapter = new NewsAdapter(getActivity()));
    }

    @Override
    protected void initAdsManager(AMLAdsManager adsManager) {
        // The interval is a fixed 5 and the NewsAdapter created in initRecyclerView receives the
        // ads.
        adsManager.setAdIntervalSupplier(() -> 5);
        adsManager.setAdsAdapter(adapter);
        adsManager.setVideoBannerDecoration(new GridCardBannerAdDecoration());
        adsManager.setNativeAdRenderer(new NativeAdCardRenderer());
    }

    @Override
    public boolean isDataAvailable() {
        // Data counts as available once any item is stored, wherever it came from.
        return !news.isEmpty();
    }

    @Override
    public void clearUi() {
        adapter.clearItems();
    }

    @Override
    public void displayData() {
        adapter.setData(news);
        // An empty result after loading shows the filter's own empty message in the loading UI
        // instead of a blank list.
        if (news.isEmpty()) {
            loadingUi.onError(contentAdapter.getEmptyMessage(), false);
        }

        super.displayData();
    }

    @Override
    public String getToolbarTitle(Context context) {
        String base = context.getString(R.string.lbl_soccer_news);

        // contentAdapter may still be null if the title is requested early, and game or fallback
        // adapters return a null title. In both cases only the base label is shown; otherwise base
        // B and filter F give "B: F".
        return Optional.ofNullable(contentAdapter)
                .map(ContentAdapter::getFilterTitle)
                .map(filter -> String.format(Locale.getDefault(), "%s: %s", base, filter))
                .orElse(base);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A screen-view event is sent only when the fragment becomes visible, and only if one
        // could be created.
        if (!hidden) {
            Optional.ofNullable(ScreensKt.createScreenViewEvent(this))
                    .ifPresent(TrackingALCKt::sendEvent);
        }
    }

    @Override
    protected int getPollingInterval() {
        // New news is polled every 30000 ms, which is 30 seconds.
        return 30000;
    }

    /**
     * Loads news for one team and uses the team's name as the title suffix.
     */
    private class TeamContentAdapter implements ContentAdapter {

        private final SoccerTeam team;

        private TeamContentAdapter(SoccerTeam team) {
            this.team = team;
        }

        @Override
        public CompletableFuture<List<NewsItem>> getInitialNews() {
            return teamNewsLoader.getLatestNews(team);
        }

        @Override
        public CompletableFuture<List<NewsItem>> getNewsBefore(@NonNull NewsItem newestNews) {
            return teamNewsLoader.getNewsBefore(team, newestNews);
        }

        @Override
        public CompletableFuture<List<NewsItem>> getNewsSince(@NonNull NewsItem newestNews) {
            return teamNewsLoader.getNewsSince(team, newestNews);
        }

        @Override
        public String getEmptyMessage() {
            return getString(R.string.soccer_news_empty_team);
        }

        @Nullable
        @Override
        public String getFilterTitle() {
            return team.getName();
        }
    }

    /**
     * Loads news for one game and adds no title suffix.
     */
    private class GameContentAdapter implements ContentAdapter {

        private final SoccerGame game;

        private GameContentAdapter(SoccerGame game) {
            this.game = game;
        }

        @Override
        public CompletableFuture<List<NewsItem>> getInitialNews() {
            return gameNewsLoader.getLatestNews(game);
        }

        @Override
        public CompletableFuture<List<NewsItem>> getNewsBefore(@NonNull NewsItem newestNews) {
            return gameNewsLoader.getNewsBefore(game, newestNews);
        }

        @Override
        public CompletableFuture<List<NewsItem>> getNewsSince(@NonNull NewsItem newestNews) {
            return gameNewsLoader.getNewsSince(game, newestNews);
        }

        @Override
        public String getEmptyMessage() {
            return getString(R.string.soccer_news_empty_game);
        }

        @Nullable
        @Override
        public String getFilterTitle() {
            return null;
        }
    }

    /**
     * Loads news for one competition and uses its name as the title suffix.
     */
    private class CompetitionContentAdapter implements ContentAdapter {

        private final SoccerCompetition competition;

        private CompetitionContentAdapter(SoccerCompetition competition) {
            this.competition = competition;
        }

        @Override
        public CompletableFuture<List<NewsItem>> getInitialNews() {
            return competitionNewsLoader.getLatestNews(competition);
        }

        @Override
        public CompletableFuture<List<NewsItem>> getNewsBefore(@NonNull NewsItem newestNews) {
            return competitionNewsLoader.getNewsBefore(competition, newestNews);
        }

        @Override
        public CompletableFuture<List<NewsItem>> getNewsSince(@NonNull NewsItem newestNews) {
            return competitionNewsLoader.getNewsSince(competition, newestNews);
        }

        @Override
        public String getEmptyMessage() {
            return getString(R.string.soccer_news_empty_game);
        }

        @Nullable
        @Override
        public String getFilterTitle() {
            return competition.getCompetitionName();
        }
    }

    /**
     * Unfiltered soccer news: the loader calls take no filter argument and there is no title
     * suffix.
     */
    private class FallbackContentAdapter implements ContentAdapter {

        @Override
        public CompletableFuture<List<NewsItem>> getInitialNews() {
            return soccerNewsLoader.getLatestNews();
        }

        @Override
        public CompletableFuture<List<NewsItem>> getNewsBefore(@NonNull NewsItem newestNews) {
            return soccerNewsLoader.getNewsBefore(newestNews);
        }

        @Override
        public CompletableFuture<List<NewsItem>> getNewsSince(@NonNull NewsItem newestNews) {
            return soccerNewsLoader.getNewsSince(newestNews);
        }

        @Override
        public String getEmptyMessage() {
            return getString(R.string.soccer_news_empty);
        }

        @Nullable
        @Override
        public String getFilterTitle() {
            return null;
        }
    }

    /**
     * The strategy each filter type implements. The "before" and "since" calls take an item whose
     * publish time marks where paging starts.
     */
    interface ContentAdapter {

        CompletableFuture<List<NewsItem>> getInitialNews();

        CompletableFuture<List<NewsItem>> getNewsBefore(@NonNull NewsItem newestNews);

        CompletableFuture<List<NewsItem>> getNewsSince(@NonNull NewsItem newestNews);

        String getEmptyMessage();

        @Nullable
        String getFilterTitle();
    }
}
