/*
 * Loads general soccer news through a NewsLoader keyed by Void, so every call passes null as the
 * key. initNewsLoader must run before any getter, otherwise gameNewsLoader is null.
 */
package de.cyreno.android.common.soccer.news;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.NewsItem;
import de.cyreno.android.common.api.connector.CFApi;

import java.util.List;

import java8.util.concurrent.CompletableFuture;

public class SoccerNewsLoader
{
	private NewsLoader<Void> gameNewsLoader;

	void initNewsLoader(CFApi cfApi)
	{
		// All three fetchers ignore the key: the first calls getSoccerNews with both arguments
		// null, the second passes till as the second argument, and the third passes from as the
		// first.
		gameNewsLoader = new NewsLoader<>(teamId -> cfApi.methods().getSoccerNews(null, null),
			(teamId, till) -> cfApi.methods().getSoccerNews(null, till),
			(teamId, from) -> cfApi.methods().getSoccerNews(from, null));
	}

	public CompletableFuture<List<NewsItem>> getLatestNews()
	{
		return gameNewsLoader.getLatestNews(null);
	}

	public CompletableFuture<List<NewsItem>> getNewsBefore(@NonNull NewsItem newsItem)
	{
		return gameNewsLoader.getNewsBefore(null, newsItem);
	}

	public CompletableFuture<List<NewsItem>> getNewsSince(@NonNull NewsItem newsItem)
	{
		return gameNewsLoader.getNewsSince(null, newsItem);
	}
}
