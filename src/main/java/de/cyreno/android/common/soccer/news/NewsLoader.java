/*
 * Gives one loading interface over three fetch functions for a filter of type T. A caller passes a
 * news item as the anchor; the loader takes that item's publish time and passes it, with the
 * filter, to the matching fetcher. The results come back as a future list of items.
 */
package de.cyreno.android.common.soccer.news;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.NewsItem;

import java.util.List;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.BiFunction;
import java8.util.function.Function;

import org.joda.time.DateTime;

class NewsLoader<T> {

    /**
     * Fetches the newest items for a filter, used for the first page.
     */
    @NonNull
    private final Function<T, CompletableFuture<List<NewsItem>>> latestNewsFetcher;
    /**
     * Both of these take the filter and a publish time from getPublishedAt of the anchor item.
     */
    @NonNull
    private final BiFunction<T, DateTime, CompletableFuture<List<NewsItem>>> beforeNewsFetcher;
    @NonNull
    private final BiFunction<T, DateTime, CompletableFuture<List<NewsItem>>> sinceNewsFetcher;

    protected NewsLoader(@NonNull Function<T, CompletableFuture<List<NewsItem>>> latestNewsFetcher,
                         @NonNull BiFunction<T, DateTime, CompletableFuture<List<NewsItem>>> beforeNewsFetcher,
                         @NonNull BiFunction<T, DateTime, CompletableFuture<List<NewsItem>>> sinceNewsFetcher) {
        this.latestNewsFetcher = latestNewsFetcher;
        this.beforeNewsFetcher = beforeNewsFetcher;
        this.sinceNewsFetcher = sinceNewsFetcher;
    }

    CompletableFuture<List<NewsItem>> getLatestNews(T filter) {
        return latestNewsFetcher.apply(filter);
    }

    CompletableFuture<List<NewsItem>> getNewsBefore(T filter, NewsItem oldestNews) {
        // Only the item's publish time is used, so items that share a timestamp give the same page
        // boundary.
        return beforeNewsFetcher.apply(filter, oldestNews.getPublishedAt());
    }

    CompletableFuture<List<NewsItem>> getNewsSince(T filter, NewsItem newestNews) {
        return sinceNewsFetcher.apply(filter, newestNews.getPublishedAt());
    }
}
