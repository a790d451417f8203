/*
 * Drives a paged, self-refreshing news list on top of RecyclerViewFragment. doLoadData fetches the
 * first page and sorts it oldest first by publish time. It records the oldest and newest items,
 * which then act as cursors for paging in both directions through Paginate. Each paging call first
 * chains onto initialDataLoad, so it waits for the first page. While the fragment is resumed,
 * pollForNewNews calls loadNewerNews on a fixed interval. Subclasses supply the data calls and the
 * list and ads setup, and get new items through addNews.
 */
package de.cyreno.android.common.soccer.news;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.cyreno.android.api.models.NewsItem;
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager;
import de.cyreno.android.common.helper.Futures;
import de.cyreno.android.common.ui.fragments.RecyclerViewFragment;
import de.cyreno.android.common.ui.pagination.Paginate;
import de.cyreno.android.common.ui.pagination.PaginationConfig;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import java8.util.Optional;
import java8.util.concurrent.CompletableFuture;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public abstract class NewsStreamFragment
        extends RecyclerViewFragment {

    protected RecyclerView list;
    private Paginate paginate;

    protected AMLAdsManager adsManager;

    /**
     * Paging cursors: the oldest item anchors loads of older news, the newest anchors polling and
     * loads of newer news. Both are null when nothing is loaded.
     */
    private NewsItem oldestNews;
    private NewsItem newestNews;

    /**
     * Paging and polling chain onto this future so they never run before the first page is in.
     */
    private CompletableFuture<?> initialDataLoad;
    private CompletableFuture<?> pollingFuture;

    protected abstract void initAdsManager(AMLAdsManager adsManager);

    protected abstract void initRecyclerView(RecyclerView recyclerView);

    protected abstract CompletableFuture<List<NewsItem>> getInitialNews();

    protected abstract CompletableFuture<List<NewsItem>> getNewsBefore(@NonNull NewsItem oldestNews);

    protected abstract CompletableFuture<List<NewsItem>> getNewsSince(@NonNull NewsItem newestNews);

    protected abstract int getPollingInterval();

    @Override
    protected void doInitViews() {
        this.initRecyclerView(list);
        this.initAdsManager(adsManager);

        this.paginate = new Paginate(list, new PaginationConfig.Builder()
                .enableStartPagination(5, this::loadNewerNews)
                .enableEndPagination(5, this::loadOlderNews)
                .build());
        // Both directions start open. They close only when a load returns no items.
        paginate.setEndDataComplete(false);
        paginate.setStartDataComplete(false);
    }

    @Override
    public boolean isDataOutdated() {
        return false;
    }

    @Override
    @NonNull
    public CompletableFuture<?> doLoadData() {
        final CompletableFuture<?>[] future = new CompletableFuture[1];
        future[0] = initialDataLoad = this.getInitialNews()
                .thenAccept(newsItems -> {
                    // Sorted ascending by publishedAt, so the first element is the oldest. For
                    // example, items at 10:00, 12:00 and 11:00 sort to 10, 11, 12, giving
                    // oldestNews 10:00 and newestNews 12:00.
                    final List<NewsItem> sortedNews = StreamSupport.stream(newsItems)
                            .sorted(this::compareNews)
                            .collect(Collectors.toList());

                    if (sortedNews.isEmpty()) {
                        oldestNews = null;
                        newestNews = null;
                    } else {
                        oldestNews = sortedNews.get(0);
                        newestNews = sortedNews.get(sortedNews.size() - 1);
                    }

                    // Passed with display off, so the items are only stored. displayData shows
                    // them afterwards.
                    addNews(sortedNews, false);

                });
        return future[0];
    }

    @NonNull
    private CompletableFuture<List<NewsItem>> emptyPaginationFallback() {
        // Used when there is no cursor, for example after an empty first page. It gives an empty
        // list, and an empty list marks that paging direction as complete.
        return CompletableFuture.completedFuture(Collections.emptyList());
    }

    private CompletableFuture<?> loadNewerNews() {
        return this.initialDataLoad.thenCompose(
                $ -> Optional.ofNullable(newestNews)
                        .map(this::getNewsSince)
                        .orElseGet(this::emptyPaginationFallback)
                        .thenApply(newsItems -> StreamSupport.stream(newsItems)
                                .sorted(this::compareNews)
                                .collect(Collectors.toList())
                        ).thenAcceptAsync(sortedNews -> {
                            // An empty page closes forward paging. A non-empty page reopens it and
                            // moves the cursor to the newest item received.
                            paginate.setStartDataComplete(sortedNews.isEmpty());
                            if (!sortedNews.isEmpty()) {
                                newestNews = sortedNews.get(sortedNews.size() - 1);
                                addNews(sortedNews, true);
                            }
                        }, Futures::uiExecutor)
        );
    }

    private CompletableFuture<?> loadOlderNews() {
        return this.initialDataLoad.thenCompose(
                $ -> Optional.ofNullable(oldestNews)
                        .map(this::getNewsBefore)
                        .orElseGet(this::emptyPaginationFallback)
                        .thenApply(list -> StreamSupport.stream(list)
                                .sorted(this::compareNews)
                                .collect(Collectors.toList())
                        )
                        .thenAcceptAsync(sortedNews -> {
                            // An empty page means there is no older news, so end paging stops.
                            // Otherwise the cursor moves to the oldest item of the page.
                            if (sortedNews.isEmpty()) {
                                paginate.setEndDataComplete(true);
                            } else {
                                oldestNews = sortedNews.get(0);
                                addNews(sortedNews, true);
                            }
                        }, Futures::uiExecutor)
        );
    }

    @NonNull
    @Override
    public CompletableFuture<?> doUpdateData() {
        // A refresh reloads the first page and resets both cursors from it.
        return doLoadData();
    }


    @Override
    @CallSuper
    public void displayData() {
        // Subclasses must call this after showing data so ad slots are requested.
        adsManager.needsAds();
    }

    @Override
    public void onStart() {
        super.onStart();
        adsManager.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        pollForNewNews();
        adsManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the polling started in onResume; onResume starts a fresh cycle.
        Futures.cancel(pollingFuture);
    }

    @Override
    public void onStop() {
        super.onStop();
        adsManager.onStop();
    }

    private void pollForNewNews() {
        // The next poll is scheduled only after the previous one finishes, success or failure, so
        // polls never overlap. For example, with a 30000 ms interval a load runs about every 30
        // seconds plus the load's own time.
        final CompletableFuture<?> future = pollingFuture =
                Futures.delay(getPollingInterval(), TimeUnit.MILLISECONDS, this::loadNewerNews);
        future.whenComplete(($, error) -> {
            // A cancelled future ends the loop; otherwise it schedules itself again.
            if (!future.isCancelled()) {
                pollForNewNews();
            }
        });
    }


    private int compareNews(NewsItem lhs, NewsItem rhs) {
        // Orders items ascending by publish time; every sort in this class relies on that order.
        return lhs.getPublishedAt().compareTo(rhs.getPublishedAt());
    }

    @CallSuper
    protected void addNews(@NonNull final List<NewsItem> newData, final boolean displayData) {
        // Only visible additions, from paging and polling, request new ads.
        if (displayData) {
            adsManager.needsAds();
        }
    }

}
