/*
 * Gathers and shapes the data of an EPG detail page. setData takes the broadcast, channel and show
 * the page was opened with. setAndLoadData also loads the full broadcast, then the show if it is
 * still missing, and then trivia, the show's next broadcasts and the linked soccer games in
 * parallel, with each result stored in its own field. The getters build the title, header images
 * and list rows from whatever those fields hold at the time of the call, so calling them again
 * after loading gives the fuller page.
 */
package de.cyreno.android.common.epg.ui.detail;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import de.cyreno.android.api.CyrenoApi;
import de.cyreno.android.api.models.Broadcast;
import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.NewsEntry;
import de.cyreno.android.api.models.Persons;
import de.cyreno.android.api.models.Show;
import de.cyreno.android.api.models.SoccerGameLink;
import de.cyreno.android.common.R;
import de.cyreno.android.common.api.connector.CFApi;
import de.cyreno.android.common.app.IntentNavigationTarget;
import de.cyreno.android.common.app.NavigationKt;
import de.cyreno.android.common.epg.data.ChannelsLoader;
import de.cyreno.android.common.epg.ui.detail.sub_pages.EpgTriviaActivity_;
import de.cyreno.android.common.soccer.data.game.GamesLoader;
import de.cyreno.android.common.soccer.data.links.GameLinksLoader;
import de.cyreno.android.common.soccer.data.team.GameTeamsContainer;
import de.cyreno.android.common.soccer.data.team.TeamsLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.concurrent.CompletableFuture;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.joda.time.DateTime;

/**
 * Content of a broadcast or show detail page: loads what the page shows beyond the broadcast,
 * channel and show it was opened with (the show, its trivia, its next broadcasts, the soccer games
 * the broadcast shows) and turns it
 * into the rows of the detail list, the header images and the title.
 */
@EBean
public class DataContentAdapter {

	/**
	 * How far ahead the next broadcasts of the show are looked up.
	 */
	private static final int NEXT_BROADCASTS_DAYS = 14;

	/**
	 * Injected by the annotation framework; the context is used for strings and navigation.
	 */
	@RootContext
	Context context;

	@Bean
	CFApi cfApi;

	@Bean
	ChannelsLoader channelsLoader;

	@Bean
	GameLinksLoader gameLinksLoader;

	@Bean
	GamesLoader gamesLoader;

	@Bean
	TeamsLoader teamsLoader;

	@Nullable
	private Broadcast broadcast;
	@Nullable
	private Channel channel;
	@Nullable
	private Show show;

	/**
	 * Start empty, never null; each loader stores an empty list when its load fails.
	 */
	@NonNull
	private List<NewsEntry> trivia = Collections.emptyList();
	@NonNull
	private List<Pair<Broadcast, Channel>> nextBroadcasts = Collections.emptyList();
	@NonNull
	private List<GameTeamsContainer> soccerGames = Collections.emptyList();

	/**
	 * Read only by getListAdapterData.
	 */
	private boolean adsEnabled = false;

	/**
	 * Takes what is known without loading anything.
	 */
	public void setData(@Nullable final Broadcast broadcast, @Nullable final Channel channel, @Nullable final Show show) {
		this.broadcast = broadcast;
		this.channel = channel;
		this.show = show;
	}

	/**
	 * Takes what is known and loads the rest. Parts that fail to load are left out; only a failure
	 * to load the broadcast or show itself fails the future.
	 */
	@NonNull
	public CompletableFuture<?> setAndLoadData(@Nullable final Broadcast broadcast, @Nullable final Channel channel, @Nullable final Show show) {
		setData(broadcast, channel, show);
		trivia = Collections.emptyList();
		nextBroadcasts = Collections.emptyList();
		// Cleared before loading so rows from an earlier page are not shown while the new data
		// loads.
		soccerGames = Collections.emptyList();

		final CyrenoApi api = cfApi.methods();

		// The broadcast of a list holds no persons and no full description: it is loaded again.
		final CompletableFuture<Broadcast> broadcastFuture = broadcast == null
				? CompletableFuture.completedFuture(null)
				: api.getBroadcast(broadcast.getId());

		// The steps run in order: the full broadcast first, then the show if still unknown, then
		// the remaining loads, which need the show id.
		return broadcastFuture
				.thenCompose(fullBroadcast -> {
					// Null only when no broadcast was given; the one passed in is then kept.
					if (fullBroadcast != null) {
						this.broadcast = fullBroadcast;
					}
					// The reloaded broadcast may carry the show id that the passed one lacked.
					final String showId = getShowId();
					if (this.show == null && showId != null) {
						// Unlike the other loads this one has no handle, so a failure here fails
						// the returned future.
						return api.getShow(showId).thenAccept(loadedShow -> this.show = loadedShow);
					}
					return CompletableFuture.<Void>completedFuture(null);
				})
				.thenCompose(ignored -> {
					final String showId = getShowId();
					// Without a show id only the soccer games can be looked up.
					if (showId == null) {
						return loadSoccerGames();
					}
					// Each part swallows its own errors, so allOf completes normally even when
					// some of them fail.
					return CompletableFuture.allOf(loadTrivia(api, showId), loadNextBroadcasts(api, showId), loadSoccerGames());
				});
	}

	@NonNull
	private CompletableFuture<Void> loadTrivia(@NonNull final CyrenoApi api, @NonNull final String showId) {
		return api.getNewsForShow(showId)
				.handle((entries, error) -> {
					trivia = entries == null ? Collections.emptyList() : entries;
					return null;
				});
	}

	@NonNull
	private CompletableFuture<Void> loadNextBroadcasts(@NonNull final CyrenoApi api, @NonNull final String showId) {
		final DateTime now = DateTime.now();
		// The time range goes to the API as ISO text, from now to 14 days ahead.
		return api.getNextBroadcasts(showId, now.toString(), now.plusDays(NEXT_BROADCASTS_DAYS).toString())
				.thenCompose(broadcasts -> channelsLoader.getChannels().thenApply(channels -> {
					final List<Pair<Broadcast, Channel>> result = new ArrayList<>();
					for (Broadcast next : broadcasts) {
						// The broadcast this page shows is not repeated in its own list.
						if (next.equals(this.broadcast)) {
							continue;
						}
						for (Channel nextChannel : channels) {
							// A broadcast whose channel is not in the channel list is dropped.
							if (nextChannel.getId().equals(next.getChannelId())) {
								result.add(new Pair<>(next, nextChannel));
								break;
							}
						}
					}
					return result;
				}))
				.handle((result, error) -> {
					// Covers a failure of either the broadcast or the channel load by leaving the
					// list empty.
					nextBroadcasts = result == null ? Collections.emptyList() : result;
					return null;
				});
	}

	/**
	 * The soccer games this broadcast shows, found through the day's game links.
	 */
	@NonNull
	private CompletableFuture<Void> loadSoccerGames() {
		// Copied into a local so the lambdas below keep matching against this broadcast.
		final Broadcast currentBroadcast = this.broadcast;
		if (currentBroadcast == null || currentBroadcast.getStarttime() == null) {
			return CompletableFuture.completedFuture(null);
		}
		return gameLinksLoader.getGameLinksForDay(currentBroadcast.getStarttime())
				.thenCompose(links -> {
					final List<CompletableFuture<GameTeamsContainer>> games = new ArrayList<>();
					for (SoccerGameLink link : links) {
						// Only the day's links that point at this broadcast lead to a game.
						if (currentBroadcast.getId().equals(link.getBroadcastId())) {
							// The game and its competition's teams load in parallel and are merged
							// into one container.
							games.add(gamesLoader.getGame(String.valueOf(link.getGameId()))
									.thenCombine(teamsLoader.getCompetitionTeams(String.valueOf(link.getCompetitionId())),
											(game, teams) -> GameTeamsContainer.create(teams, game)));
						}
					}
					// join does not block here because allOf has already completed; if any game
					// fails, allOf fails and the handle below stores an empty list.
					return CompletableFuture.allOf(games.toArray(new CompletableFuture[0])).thenApply(done -> {
						final List<GameTeamsContainer> result = new ArrayList<>();
						for (CompletableFuture<GameTeamsContainer> game : games) {
							final GameTeamsContainer container = game.join();
							// Drops null results and duplicates by equality, keeping the first of
							// each.
							if (container != null && !result.contains(container)) {
								result.add(container);
							}
						}
						return result;
					});
				})
				.handle((result, error) -> {
					soccerGames = result == null ? Collections.emptyList() : result;
					return null;
				});
	}

	@Nullable
	private String getShowId() {
		// The show's own id wins over the broadcast's; an empty broadcast show id counts as none.
		if (show != null) {
			return show.getId();
		}
		if (broadcast != null && !TextUtils.isEmpty(broadcast.getShowId())) {
			return broadcast.getShowId();
		}
		return null;
	}

	/**
	 * Switches the banner row of the list on or off; takes effect with the next
	 * {@link #getListAdapterData()}.
	 */
	public void enableAds(final boolean enabled) {
		this.adsEnabled = enabled;
	}

	@NonNull
	public String getTitle() {
		// The broadcast title comes first, then the show title, then an empty string, never null.
		if (broadcast != null && !TextUtils.isEmpty(broadcast.getTitle())) {
			return broadcast.getTitle();
		}
		if (show != null && !TextUtils.isEmpty(show.getTitle())) {
			return show.getTitle();
		}
		return "";
	}

	@Nullable
	public String getTitleImage() {
		// The broadcast's best show image comes first, and the show image is used only when that
		// is empty.
		if (broadcast != null && !TextUtils.isEmpty(broadcast.getBestAvailableShowImage())) {
			return broadcast.getBestAvailableShowImage();
		}
		return show == null ? null : show.getImage();
	}

	/**
	 * The header images, the broadcast's own first. A new list each time; the caller may change
	 * it.
	 */
	@NonNull
	public List<String> getImages() {
		final List<String> images = new ArrayList<>();
		// Skips empty and repeated images while keeping the order they appear in.
		if (broadcast != null && broadcast.getImages() != null) {
			for (String image : broadcast.getImages()) {
				if (!TextUtils.isEmpty(image) && !images.contains(image)) {
					images.add(image);
				}
			}
		}
		if (show != null && !TextUtils.isEmpty(show.getImage()) && !images.contains(show.getImage())) {
			images.add(show.getImage());
		}
		return images;
	}

	/**
	 * The rows of the detail list for what is known at the moment.
	 */
	@NonNull
	public List<EpgDetailItemAdapter> getListAdapterData() {
		final List<EpgDetailItemAdapter> items = new ArrayList<>();

		// The title row always comes first, so the list is never empty.
		items.add(new ItemTitle(getTitle()));

		if (broadcast != null) {
			items.add(new ItemMetaInfo(broadcast, show));
			// The progress row depends on the clock at the time of this call and is not updated
			// later.
			if (broadcast.runsDuringTime(DateTime.now())) {
				items.add(new ItemBroadcastProgress(broadcast));
			}
		} else if (show != null) {
			items.add(new ItemMetaInfo(show));
		}

		if (channel != null) {
			items.add(new ItemChannelLink(channel, broadcast));
		}

		// The action buttons only appear when the show has a trailer.
		if (show != null && show.getTrailerUrls().length > 0) {
			items.add(new ItemActionButtons(show));
		}

		final String description = getDescription();
		if (!TextUtils.isEmpty(description)) {
			items.add(new ItemDescription(description));
		}

		// The banner sits right after the description, before the people and games rows.
		if (adsEnabled) {
			items.add(new ItemMobileAd(context.getString(R.string.ad_mediation_mobile_banner)));
		}

		// Persons come only from the broadcast, which is complete only after setAndLoadData.
		final Persons persons = broadcast == null ? null : broadcast.getPersons();
		if (persons != null) {
			if (persons.getActors() != null && !persons.getActors().isEmpty()) {
				items.add(new ItemPersonsPreview(show, broadcast, channel, persons, ItemPersonsPreview.PersonType.Actor));
			}
			if (persons.getOthers() != null && !persons.getOthers().isEmpty()) {
				items.add(new ItemPersonsPreview(show, broadcast, channel, persons, ItemPersonsPreview.PersonType.Participant));
			}
		}

		if (!soccerGames.isEmpty()) {
			items.add(new ItemSoccerGames(soccerGames, intent ->
					NavigationKt.navigate(context, new IntentNavigationTarget(intent))));
		}

		if (!trivia.isEmpty()) {
			items.add(new ItemTriviaPreview(show, broadcast, channel, trivia, (triviaShow, entries) ->
					NavigationKt.navigate(context, new IntentNavigationTarget(EpgTriviaActivity_.intent(context)
							.show(triviaShow)
							.trivia(entries.toArray(new NewsEntry[0]))
							.get()))));
		}

		if (!nextBroadcasts.isEmpty()) {
			items.add(new ItemNextBroadcastsScroller(nextBroadcasts, (nextBroadcast, nextChannel) ->
					NavigationKt.navigate(context, new IntentNavigationTarget(EpgDetailActivity_.intent(context)
							.broadcast(nextBroadcast)
							.channel(nextChannel)
							.get()))));
		}

		// The external links row closes the list whenever a channel or a show is known.
		if (channel != null || show != null) {
			items.add(new ItemExternalLinks(channel, show));
		}

		return items;
	}

	@Nullable
	private String getDescription() {
		// The broadcast description wins over the show's when it is not empty.
		if (broadcast != null && !TextUtils.isEmpty(broadcast.getDescription())) {
			return broadcast.getDescription();
		}
		return show == null ? null : show.getDescription();
	}
}
