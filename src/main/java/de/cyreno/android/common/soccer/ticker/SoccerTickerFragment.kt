/*
 * Shows the live ticker of one soccer game as a paged comment stream. The game, both teams and the
 * conference flag must go in through create, which stores them as arguments. The lazy properties
 * read them back on first use. A view model built from the game and the flag supplies the paged
 * flow of TickerItems, which this fragment hands out together with a fresh SoccerTickerAdapter.
 * After the inherited view is created, the empty-state text is filled with the team names and the
 * kickoff date and time.
 */
package de.cyreno.android.common.soccer.ticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter

import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.cyreno.android.api.models.SoccerGame
import de.cyreno.android.common.R
import de.cyreno.android.common.comments.stream.CommentStreamFragment2
import de.cyreno.android.common.databinding.ItemLiveTickerBinding
import de.cyreno.android.common.helper.DateUtil
import de.cyreno.android.common.helper.getParcelableCompat
import de.cyreno.android.common.ui.list.IntervalConfig
import de.cyreno.android.common.ui.util.item_decorators.SpacingDecoration
import de.cyreno.android.common.ui.util.view_holder.BoundViewHolder
import de.tv.android.util.px

import kotlinx.coroutines.flow.Flow

class SoccerTickerFragment : CommentStreamFragment2<TickerItem, BoundViewHolder<ItemLiveTickerBinding>>() {
	
	companion object {
		
		@JvmStatic
		fun create(game: SoccerGame, teamA: SoccerCompetitionTeam, teamB: SoccerCompetitionTeam, useConferenceTicker: Boolean = false) = SoccerTickerFragment().apply {
			arguments = Bundle().apply {
				putParcelable("game", game)
				putParcelable("teamA", teamA)
				putParcelable("teamB", teamB)
				putBoolean("use_conference_ticker", useConferenceTicker)
			}
		}
		
	}
	
	/**
	 * Fails with an exception on first access if the fragment was not created through create, or
	 * if its arguments were replaced.
	 */
	private val game: SoccerGame by lazy { arguments?.getParcelableCompat("game", SoccerGame::class.java)   ?: throw UnsupportedOperationException("no argument 'game' found") }
	/**
	 * Falls back to false when the fragment has no arguments at all.
	 */
	private val useConferenceTicker by lazy { arguments?.getBoolean("use_conference_ticker") ?: false }
	private val teamA by lazy { arguments?.getParcelableCompat("teamA", SoccerCompetitionTeam::class.java) ?: throw UnsupportedOperationException("no argument 'teamA' found") }
	private val teamB by lazy { arguments?.getParcelableCompat("teamB", SoccerCompetitionTeam::class.java) ?: throw UnsupportedOperationException("no argument 'teamB' found") }
	
	/**
	 * The factory needs the activity's application, so first access must happen while the fragment
	 * is attached.
	 */
	private val tickerViewModel: SoccerTickerViewModel by viewModels { SoccerTickerViewModel.Factory(requireActivity().application, game, useConferenceTicker) }
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return super.onCreateView(inflater, container, savedInstanceState)
			.also {
				// Uses the conference empty message when the flag is set and the normal one
				// otherwise. In both cases the arguments are team A, team B, the start date and
				// the start time, with the date and time formatted by patterns taken from
				// resources.
				layout.lblEmpty.text = getString(
					(R.string.soccer_conference_ticker_empty
						.takeIf { useConferenceTicker }
						?: R.string.soccer_ticker_empty), 
					teamA.name, 
					teamB.name, 
					DateUtil.toLocalString(game.starttime, getString(R.string.soccer_ticker_empty_date_format)),
					DateUtil.toLocalString(game.starttime, getString(R.string.soccer_ticker_empty_time_format))
				)
	
				layout.list.addItemDecoration(SpacingDecoration(1, 1.px))
			}
	}
	
	override fun getAdIntervalConfig(): IntervalConfig = IntervalConfig(15, 15, 1)
	
	override fun getPagingDataFlow(): Flow<PagingData<TickerItem>> = tickerViewModel.tickerFlow
	
	override fun createPagingAdapter(): PagingDataAdapter<TickerItem, BoundViewHolder<ItemLiveTickerBinding>> {
		// Returns a new adapter on each call; it does not reuse a shared instance.
		return SoccerTickerAdapter()
	}
}
