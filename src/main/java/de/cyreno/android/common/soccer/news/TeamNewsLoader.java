/*
 * Loads news for one team through a NewsLoader keyed by SoccerTeam, passing the team's id to
 * getTeamNews. initNewsLoader must run before any getter, otherwise teamNewsLoader is null.
 */
package de.cyreno.android.common.soccer.news;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.NewsItem;
import de.cyreno.android.api.models.SoccerTeam;
import de.cyreno.android.common.api.connector.CFApi;

import java.util.List;

import java8.util.concurrent.CompletableFuture;

public class TeamNewsLoader
{
	private NewsLoader<SoccerTeam> teamNewsLoader;

	void initNewsLoader(CFApi cfApi)
	{
		// Each fetcher calls team.getId(), so a null team fails when a fetcher runs; from goes in
		// as the second argument and till as the third.
		teamNewsLoader = new NewsLoader<>(team -> cfApi.methods().getTeamNews(team.getId(), null, null),
			(team, till) -> cfApi.methods().getTeamNews(team.getId(), null, till),
			(team, from) -> cfApi.methods().getTeamNews(team.getId(), from, null));
	}

	public CompletableFuture<List<NewsItem>> getLatestNews(@NonNull SoccerTeam team)
	{
		return teamNewsLoader.getLatestNews(team);
	}

	public CompletableFuture<List<NewsItem>> getNewsBefore(@NonNull SoccerTeam team, @NonNull NewsItem newsItem)
	{
		return teamNewsLoader.getNewsBefore(team, newsItem);
	}

	public CompletableFuture<List<NewsItem>> getNewsSince(@NonNull SoccerTeam team, @NonNull NewsItem newsItem)
	{
		return teamNewsLoader.getNewsSince(team, newsItem);
	}
}
