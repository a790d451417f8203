package de.cyreno.android.common.soccer.news;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.NewsItem;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.api.connector.CFApi;

import java.util.List;

import java8.util.concurrent.CompletableFuture;

/**
 * Loads the news of one game, either the latest or bounded by a reference item, through a
 * NewsLoader keyed by game.
 */
public class GameNewsLoader
{
	/**
	 * Keyed by game. Each request uses the game's id.
	 */
	private NewsLoader<SoccerGame> gameNewsLoader;

	/**
	 * Must be called before any getter, because until then the loader field is null.
	 */
	void initNewsLoader(CFApi cfApi)
	{
		// Unbounded, "till"-bounded and "from"-bounded requests, all for the given game. The game
		// must be non-null, since getId() is called on it.
		gameNewsLoader = new NewsLoader<>(game -> cfApi.methods().getGameNews(String.valueOf(game.getId()), null, null),
			(game, till) -> cfApi.methods().getGameNews(String.valueOf(game.getId()), null, till),
			(game, from) -> cfApi.methods().getGameNews(String.valueOf(game.getId()), from, null));
	}

	/**
	 * Only the game's id reaches the request, so equal ids give the same news.
	 */
	public CompletableFuture<List<NewsItem>> getLatestNews(@NonNull SoccerGame game)
	{
		return gameNewsLoader.getLatestNews(game);
	}

	/**
	 * Both game and reference item must be non-null.
	 */
	public CompletableFuture<List<NewsItem>> getNewsBefore(@NonNull SoccerGame game, @NonNull NewsItem newsItem)
	{
		return gameNewsLoader.getNewsBefore(game, newsItem);
	}

	public CompletableFuture<List<NewsItem>> getNewsSince(@NonNull SoccerGame game, @NonNull NewsItem newsItem)
	{
		return gameNewsLoader.getNewsSince(game, newsItem);
	}
}
