package de.cyreno.android.common.soccer.news;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.NewsItem;
import de.cyreno.android.api.models.SoccerCompetition;
import de.cyreno.android.common.api.connector.CFApi;

import java.util.List;

import java8.util.concurrent.CompletableFuture;

/**
 * Loads the news of one competition, either the latest or bounded by a reference item, through a
 * NewsLoader keyed by competition.
 */
public class CompetitionNewsLoader
{
	/**
	 * Keyed by competition. Each request uses the competition's id.
	 */
	private NewsLoader<SoccerCompetition> competitionNewsLoader;

	/**
	 * Must be called before any getter, because until then the loader field is null.
	 */
	void initNewsLoader(CFApi cfApi)
	{
		// Unbounded, "till"-bounded and "from"-bounded requests, all for the given competition. The competition
		// must be non-null, since getId() is called on it.
		competitionNewsLoader = new NewsLoader<>(competition -> cfApi.methods().getCompetitionNews(String.valueOf(competition.getId()), null, null),
			(competition, till) -> cfApi.methods().getCompetitionNews(String.valueOf(competition.getId()), null, till),
			(competition, from) -> cfApi.methods().getCompetitionNews(String.valueOf(competition.getId()), from, null));
	}

	/**
	 * Only the competition's id reaches the request, so two competition objects with the same id
	 * get the same news.
	 */
	public CompletableFuture<List<NewsItem>> getLatestNews(@NonNull SoccerCompetition competition)
	{
		return competitionNewsLoader.getLatestNews(competition);
	}

	/**
	 * Both competition and reference item must be non-null.
	 */
	public CompletableFuture<List<NewsItem>> getNewsBefore(@NonNull SoccerCompetition competition, @NonNull NewsItem newsItem)
	{
		return competitionNewsLoader.getNewsBefore(competition, newsItem);
	}

	public CompletableFuture<List<NewsItem>> getNewsSince(@NonNull SoccerCompetition competition, @NonNull NewsItem newsItem)
	{
		return competitionNewsLoader.getNewsSince(competition, newsItem);
	}
}
