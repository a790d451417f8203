/*
 * Shows the overview tab of a soccer game detail screen as a RecyclerView list of items:
 * highlights, lineup, pre-game report, check-in, table, live TV link, news and ad slots, each
 * created with a numeric id such as 10, 15 or 20. create stores the game and both teams in the
 * argument bundle, which initialData reads to show the first items in onCreateView. Coroutines
 * started in onViewCreated on the view lifecycle then push later data into the display methods. A
 * check-in click goes through the check-in manager and then saves adjusted vote counts to the
 * games repository. The fragment is also the AdsAdapter that the ads manager calls to add or
 * remove ad items.
 */
package de.cyreno.android.common.soccer.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.UiThread
import androidx.annotation.WorkerThread
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import de.cyreno.android.common.soccer.data.team.GameTeamsContainer
import de.cyreno.android.api.models.NewsItem
import de.cyreno.android.api.models.SoccerCompetition
import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.cyreno.android.api.models.SoccerGame
import de.cyreno.android.common.R
import de.cyreno.android.common.ads.mobile.decoration.CardBannerAdDecoration
import de.cyreno.android.common.ads.mobile.native_ads.NativeAdCardRenderer
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager
import de.cyreno.android.common.ads.mobile.ui.AdsAdapter
import de.cyreno.android.common.app.AppSettings
import de.cyreno.android.common.app.IntentNavigationTarget
import de.cyreno.android.common.app.dataRepositories
import de.cyreno.android.common.app.navigate
import de.cyreno.android.common.databinding.FragmentSoccerGameDetailOverviewBinding
import de.cyreno.android.common.epg.data.ChannelBroadcastContainer
import de.cyreno.android.common.epg.ui.activities.EpgChannelDetailActivity_
import de.cyreno.android.common.helper.debug_override.DebugOverrideUtil
import de.cyreno.android.common.livetv.LiveStreamUtils
import de.cyreno.android.common.soccer.checkin.SoccerCheckinManager
import de.cyreno.android.common.soccer.competitions.CompetitionDetailActivity_
import de.cyreno.android.common.soccer.ui.list_items.AdItem
import de.cyreno.android.common.soccer.ui.list_items.NewsContentItem
import de.cyreno.android.common.soccer.ui.list_items.TableLinkItem
import de.cyreno.android.common.ui.recycler_view.SortedPositionItem
import de.cyreno.android.common.user.ActingUser
import de.cyreno.android.common.user.ui.login.AuthActivity_

import kotlinx.coroutines.launch

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.joda.time.DateTime

@EFragment
open class SoccerGameDetailOverviewFragment : Fragment(), AdsAdapter
{
	// Holds the three inputs of the table item so that a new emission can be compared with the
	// previous one.
	class TableData(
			val game: SoccerGame,
			val competition: SoccerCompetition,
			val teams: Collection<SoccerCompetitionTeam>
	) {
		/**
		 * The list always holds the game's timestamp, so reduce never sees an empty list, even
		 * with no teams; for update times 5, 3 and 8 the result is 3.
		 */
		val lessRecentUpdate: DateTime = (listOf(game.updatedAt) + teams.map { it.updatedAt }).reduce { d1, d2 -> if (d1 <= d2) d1 else d2 }

		// table data is only compared by the oldest update time of the game and its teams
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			// Because of the exact class check, a subclass instance never equals a TableData.
			if (javaClass != other?.javaClass) return false

			other as TableData

			// Only this timestamp takes part; a change to competition alone does not count.
			if (lessRecentUpdate != other.lessRecentUpdate) return false

			return true
		}

		/**
		 * Built from the same single field as equals, so equal instances get equal hash codes.
		 */
		override fun hashCode(): Int = lessRecentUpdate.hashCode()

		override fun toString(): String = "TableData(game=$game, competition=$competition, teams=$teams)"
	}

	// adapter and layout are assigned in onCreateView; reading them before the view exists throws.
	private lateinit var adapter: SoccerGameDetailOverviewAdapter
	private lateinit var layout: FragmentSoccerGameDetailOverviewBinding
	private var adsCallback: AdsAdapter.Callback? = null
	// Assigned anew in onViewCreated, so it starts at -1 for each new view; the check-in item and
	// the click handlers share this one observable.
	lateinit var checkedInTeamId: ObservableInt

	// Read only on first use; the double-bang calls throw if the fragment was not built through
	// create or a key is missing.
	private val initialData by lazy {
		GameTeamsContainer(
				arguments!!.getParcelable<SoccerGame>("game")!!,
				arguments!!.getParcelable<SoccerCompetitionTeam>("teamA")!!,
				arguments!!.getParcelable<SoccerCompetitionTeam>("teamB")!!
		)
	}
	@Bean                  lateinit var liveStreamUtils: LiveStreamUtils
	@Bean                  lateinit var appSettings: AppSettings
	@Bean                  lateinit var actingUser: ActingUser
	@Bean                  lateinit var checkinManager: SoccerCheckinManager
	                       // The view model is shared with the activity, so the factory and its
	                       // initial data are only used when the activity has no such view model
	                       // yet.
	                       internal val viewModel by activityViewModels<SoccerGameDetailViewModel> { SoccerGameDetailViewModel.Factory(requireActivity().application, initialData.game, initialData.teamA, initialData.teamB) }
	@Bean                  lateinit var adsManager: AMLAdsManager
	@Bean                  lateinit var debugOverrideUtil: DebugOverrideUtil

	// Keeps the binding in layout and returns its root view.
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
			FragmentSoccerGameDetailOverviewBinding.inflate(inflater, container, false).also { layout = it }
				.apply {
					list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
					adapter = SoccerGameDetailOverviewAdapter()
					// The observer is registered before the first items are added, so those
					// insertions are already handled.
					adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
						override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
							// keep the list scrolled to the top when items are inserted before the first one
							if (positionStart == 0) list.scrollToPosition(0)
						}
					})
					list.adapter = adapter
					// Child views of the list cannot take focus.
					list.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

					// immediately present items we already have, they are updated later when the data changes
					displayHighlights(initialData)
					displayLineup(initialData)
					displayPreGameReport(initialData)

					// The interval supplier is a constant 1.
					adsManager.setAdIntervalSupplier { 1 }
					adsManager.setAdsAdapter(this@SoccerGameDetailOverviewFragment)
					adsManager.setMediationId(getString(R.string.ad_mediation_game_detail))

					adsManager.setNativeAdRenderer(NativeAdCardRenderer())
					adsManager.setVideoBannerDecoration(CardBannerAdDecoration())
					// Called last, after the interval, adapter, mediation id, renderer and
					// decoration are set.
					adsManager.needsAds()
				}
				.root

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// checkedInTeamId is created below before any collector is launched, because
		// displayCheckins and the check-in handlers read it.
		super.onViewCreated(view, savedInstanceState)

		// initialize status fields
		checkedInTeamId = ObservableInt(-1)

		// different initialization parts
		viewLifecycleOwner.lifecycleScope.launch { GameDetailLifecycleCollector(this@SoccerGameDetailOverviewFragment).collect() }
		// Each collector runs in its own coroutine on the view lifecycle scope, so all stop when
		// the view is destroyed and one suspending collector does not hold up the others.
		viewLifecycleOwner.lifecycleScope.launch { launchUserGameCheckInCollection() }
		viewLifecycleOwner.lifecycleScope.launch { collectTvDataWhileStarted() }
		viewLifecycleOwner.lifecycleScope.launch { launchGameNewsCollection() }
		viewLifecycleOwner.lifecycleScope.launch { collectOverviewWhileStarted() }
	}

	@UiThread
	internal fun displayLiveTvLink(game: SoccerGame, liveTvChannels: Collection<ChannelBroadcastContainer>) {
		// Returns when detached, because the item and its click handler need the activity.
		if (activity == null) return

		// With no channels nothing is updated, so an item added earlier stays in the list.
		if (liveTvChannels.isNotEmpty()) {
			// The link is enabled when a live TV channel's broadcast runs at this moment, or when
			// any broadcast has already started and the game is not at full time.
			val linkEnabled = liveTvChannels.any { // condition to enable: a live tv broadcast is running right now
				val broadcast = it.broadcast
				it.channel.livetv && broadcast != null && broadcast.runsDuringTime(DateTime.now())
			} || liveTvChannels.mapNotNull { it.broadcast?.starttime }.any { // other condition to enable: soccer has not ended, but broadcast has started
				it.isBeforeNow && game.period != SoccerGame.Period.FullTime
			}
			// The id is 0 for an enabled link and 30 for a disabled one. Clicking a channel opens
			// its EPG detail at the game's start time.
			adapter.updateItem(LiveTvLinkItem(if (linkEnabled) 0 else 30, requireActivity(), game, liveStreamUtils, liveTvChannels, appSettings) { channel ->
				requireActivity().navigate(IntentNavigationTarget(EpgChannelDetailActivity_.intent(requireActivity()).channel(channel).epgTimeMillis(game.starttime.millis).get()))
			}, true)
		}
	}

	@UiThread
	internal fun displayNewsAndVideos(newsEntryList: List<NewsItem>?) {
		// Null and empty lists leave the list unchanged.
		if (newsEntryList == null || newsEntryList.isEmpty()) {
			return
		}

		// addItem replaces an item of the same position id (70), so repeated emissions keep a
		// single news item.
		adapter.addItem(NewsContentItem(70, activity!!, newsEntryList) {
			// A detached fragment, or an activity that is not an
			// OnSoccerDetailItemClickedListener, makes this line throw, and the catch below
			// ignores both cases.
			try {
				(activity as OnSoccerDetailItemClickedListener?)!!.onShowAllNewsSelected()
			} catch (e: Exception) {
				// the hosting activity does not handle the news selection
			}
		})
	}

	@UiThread
	internal fun displayTable(data: TableData) {
		// The id depends on the game state: 5 while running, 3 once started but not running, 4
		// before the start. When createTop4 returns null, the list is not changed.
		TableLinkItem.createTop4(if (data.game.isRunning) 5 else if (data.game.starttime.isBeforeNow) 3 else 4, data.competition, data.teams) { competition ->
			requireActivity().navigate(IntentNavigationTarget(CompetitionDetailActivity_.intent(requireActivity()).competition(competition).get()))
		}
				?.also { adapter.updateItem(it, true) }
	}

	/**
	 * Combines the inputs of the table item; null unless all three loaded successfully.
	 */
	internal fun combineOverviewInputs(
			game: Result<SoccerGame>,
			competition: Result<SoccerCompetition>,
			competitionTeams: Result<List<SoccerCompetitionTeam>>
	): TableData? = TableDataCombiner().combine(game, competition, competitionTeams)

	/**
	 * Shows the table item on the main thread.
	 */
	internal suspend fun renderOverview(data: TableData) = TableDataDisplayer(this).display(data)

	/**
	 * Shows the game's news like the news and videos list.
	 */
	@UiThread
	internal fun updateGameNews(gameNews: List<SoccerGameNews>) = showNewsAndVideos(gameNews.map { it.newsItem })

	@UiThread
	internal fun displayPreGameReport(gameData: GameTeamsContainer) {
		// Updated on every call, unlike highlights and lineup, which need data to be present.
		adapter.updateItem(PreGameReportItem(20, gameData.game), true)
	}

	@UiThread
	internal fun displayHighlights(gameData: GameTeamsContainer) {
		// Added only when the game has at least one shootout, card, substitution or goal entry;
		// otherwise any earlier highlights item is not removed.
		if (!gameData.game.penaltyShootout.isEmpty() || !gameData.game.cards.isEmpty() || !gameData.game.substitutions.isEmpty() || !gameData.game.goals.isEmpty()) {
			adapter.updateItem(HighlightsItem(gameData, 10), true)
		}
	}

	@UiThread
	internal fun displayLineup(gameData: GameTeamsContainer) {
		// Skipped when the lineup is empty, which also leaves an earlier lineup item in place.
		if (!gameData.game.lineup.isEmpty()) {
			adapter.updateItem(LineupItem(15, gameData), true)
		}
	}

	@UiThread
	internal fun displayCheckins(gameData: GameTeamsContainer, checkinTeamId: Int) {
		// don't show the checkin as long as one of the teams is only a generic placeholder
		if (activity == null || gameData.teamA.generic || gameData.teamB.generic) return
		// Setting the shared observable updates the selection that the item and the click handlers
		// read.
		checkedInTeamId.set(checkinTeamId)

		adapter.updateItem(CheckinItem(
				40, activity!!,
				gameData,
				checkedInTeamId, { onCheckinShareClicked(gameData) },
				{ teamId -> onCheckinTeamClicked(gameData.game, teamId) }
		), true)

	}

	@UiThread
	private fun onCheckinTeamClicked(game: SoccerGame, teamId: Int) {
		if (actingUser.isLoggedIn) {
			// Read before the request so that the vote update knows which earlier choice to take
			// back.
			val previousTeamId = checkedInTeamId.get()
			// After setCheckin completes, the selection is updated first and the saved game
			// second.
			checkinManager.setCheckin(game, teamId)
						  .thenRun { checkedInTeamId.set(teamId) }
						  .thenRun { updateGameWithCheckin(game, teamId, previousTeamId) }
		} else {
			// Without login, the selection is reset to -1, and a snackbar offers a login action.
			checkedInTeamId.set(-1)

			Snackbar.make(layout.list, R.string.soccer_checkin_login_required, Snackbar.LENGTH_LONG)
					.setAction(R.string.lbl_login) { requireActivity().navigate(IntentNavigationTarget(AuthActivity_.intent(this).get())) }
					.show()
		}
	}

	@UiThread
	private fun onCheckinShareClicked(gameData: GameTeamsContainer) {
		// Team ids are strings and the selection is an Int, so it is turned into a string first;
		// -1 or 0 matches neither team and gives the undecided text.
		val favouriteTeam = listOf(gameData.teamA, gameData.teamB).find { it.id == checkedInTeamId.get().toString() }
		val gameLinkTarget = getString(R.string.link_target_soccer_game)
		val shareText = if (favouriteTeam == null) {
			getString(R.string.soccer_checkin_share_undecided, gameData.teamA.name, gameData.teamB.name, gameLinkTarget)
		} else {
			getString(R.string.soccer_checkin_share_favoring, favouriteTeam.name, gameData.teamA.name, gameData.teamB.name, gameLinkTarget)
		}
		val sendIntent = Intent(Intent.ACTION_SEND).apply {
			putExtra(Intent.EXTRA_TEXT, shareText)
			type = "text/plain"
		}.let { Intent.createChooser(it, getString(R.string.lbl_share)) }

		requireActivity().navigate(IntentNavigationTarget(sendIntent))
	}

	@WorkerThread
	private fun updateGameWithCheckin(game: SoccerGame, teamId: Int, previousTeamId: Int) {
		// Moves the user's vote locally to match the check-in just saved: one more for teamId, one
		// less for the previous vote (-1 for none); 0 counts as neutral, e.g. a vote moved from
		// team A to neutral turns 5/4 into 4/5.
		fun change(id: Int) = (if (id == teamId) 1 else 0) - (if (id == previousTeamId) 1 else 0)
		val checkinsTeamA = game.proTeamACheckins + change(game.teamAId)
		val checkinsTeamB = game.proTeamBCheckins + change(game.teamBId)
		val checkinsUndecided = game.neutralCheckins + change(0)
		// The copy shadows the parameter and sets updatedAt to now, so the saved game is newer
		// than the one it replaces.
		val game = game.copy(
				proTeamACheckins = checkinsTeamA,
				proTeamBCheckins = checkinsTeamB,
				neutralCheckins = checkinsUndecided,
				updatedAt = DateTime.now()
		)
		// requireActivity throws if the fragment has been detached by the time this runs.
		requireActivity().dataRepositories.soccerGames.saveGame(game)
	}

	/**
	 * Implementation of [AdsAdapter]
	 */
	override fun requestAdSlots(desiredInterval: Int) {
		// The id is desiredInterval times 10 plus 1; for an interval of 1 that is 11, between
		// highlights (10) and lineup (15).
		adapter.updateItem(AdItem(desiredInterval * 10 + 1, adsCallback), true)
	}

	override fun setAdsCallback(adsCallback: AdsAdapter.Callback?) {
		// Kept so that ad items created later get the current callback; null is stored as given.
		this.adsCallback = adsCallback
	}

	override fun removeAdSlots() {
		// Each call removes only the first AdItem in adapter order; every item is cast to
		// SortedPositionItem on the way.
		adapter.let { adapter ->
			(0 until adapter.itemCount)
					.map { adapter.getItem(it) as SortedPositionItem }
					.firstOrNull { it is AdItem }
					?.also { adapter.removeItem(it) }
		}
	}

	companion object {
		/**
		 * Builds the generated fragment subclass and stores the game and both teams under the keys
		 * that initialData reads.
		 */
		fun create(soccerGame: SoccerGame, teamA: SoccerCompetitionTeam, teamB: SoccerCompetitionTeam): SoccerGameDetailOverviewFragment =
				SoccerGameDetailOverviewFragment_.builder().build().apply {
					arguments = Bundle().apply {
						putParcelable("game", soccerGame)
						putParcelable("teamA", teamA)
						putParcelable("teamB", teamB)
					}
				}
	}
}
