/*
 * Shows a competition's teams in a vertical CompetitionTableAdapter list with thin spacing between
 * rows. Each onDataUpdated from CompetitionTeamsFragment hands the new competition and teams to
 * the adapter, and no ads are involved.
 */
package de.cyreno.android.common.soccer.competitions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.cyreno.android.common.ui.util.item_decorators.SpacingDecoration
import de.tv.android.util.getPx

class CompetitionTableFragment : CompetitionTeamsFragment() {
	private lateinit var adapter: CompetitionTableAdapter

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// layout.list is used only after the superclass has built the view.
		val view = super.onCreateView(inflater, container, savedInstanceState)

		layout.list.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
		layout.list.addItemDecoration(SpacingDecoration(RecyclerView.VERTICAL, getPx(1)))

		adapter = CompetitionTableAdapter()
		layout.list.adapter = adapter

		return view
	}

	override fun onDataUpdated(data: CompetitionTeamsViewModel.Data) {
		// The competition and team list are always passed together from the same Data.
		adapter.setData(data.competition, data.teams)
	}

	class Factory : CompetitionTeamsFragment.Factory<CompetitionTableFragment>() {
		override fun instantiate(): CompetitionTableFragment {
			return CompetitionTableFragment()
		}
	}
}
