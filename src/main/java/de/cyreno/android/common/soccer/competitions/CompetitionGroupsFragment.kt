/*
 * Lists a competition's groups with ads mixed in, reusing the team data that
 * CompetitionTeamsFragment delivers through onDataUpdated. onCreateView wires the list, a
 * CompetitionGroupAdapter and an AMLAdsManager obtained for the activity. Each data update refills
 * the adapter and then asks the manager for ads. The start, resume and stop callbacks are passed
 * on to the manager.
 */
package de.cyreno.android.common.soccer.competitions

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.cyreno.android.common.R
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager
import de.cyreno.android.common.ads.mobile.ui.AMLAdsManager_
import de.cyreno.android.common.ui.activities.ToolbarTitleSetter
import de.cyreno.android.common.ui.util.item_decorators.SpacingDecoration
import de.tv.android.util.getPx

open class CompetitionGroupsFragment : CompetitionTeamsFragment(), ToolbarTitleSetter {
	private lateinit var adapter: CompetitionGroupAdapter
	private lateinit var adsManager: AMLAdsManager

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = super.onCreateView(inflater, container, savedInstanceState)

		adsManager = AMLAdsManager_.getInstance_(requireActivity())
		adsManager.setAdIntervalSupplier { 3 }

		layout.list.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
		layout.list.addItemDecoration(AdSpacingDecoration())

		// With clipping off, rows scroll through the bottom padding instead of stopping short of
		// it.
		layout.list.clipToPadding = false
		layout.list.setPadding(0, 0, 0, getPx(32))

		adapter = CompetitionGroupAdapter()
		layout.list.adapter = adapter
		// adapter is lateinit, so it must be assigned above before it is handed to the ads
		// manager.
		adsManager.setAdsAdapter(adapter)

		return view
	}

	override fun getToolbarTitle(context: Context): String {
		return context.getString(R.string.lbl_soccer_groups)
	}

	override fun onDataUpdated(data: CompetitionTeamsViewModel.Data) {
		adapter.setData(data.competition, data.teams)
		// Ads are requested only after the new rows are in the adapter.
		adsManager.needsAds()
	}

	override fun onStart() {
		super.onStart()
		adsManager.onStart()
	}

	override fun onResume() {
		super.onResume()
		adsManager.onResume()
	}

	override fun onStop() {
		super.onStop()
		adsManager.onStop()
	}

	class Factory : CompetitionTeamsFragment.Factory<CompetitionGroupsFragment>() {
		override fun instantiate(): CompetitionGroupsFragment {
			return CompetitionGroupsFragment()
		}
	}

	/** Adds extra top spacing above ad items that follow the first position. */
	private inner class AdSpacingDecoration : SpacingDecoration(RecyclerView.VERTICAL, getPx(1)) {

		/**
		 * super fills outRect first and apply runs afterwards, so the top value set here replaces
		 * the base spacing.
		 */
		override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) = super.getItemOffsets(outRect, view, parent, state).apply {
			val itemPosition = parent.getChildAdapterPosition(view)
			// The range check skips position 0 and RecyclerView.NO_POSITION (-1) and keeps getItem
			// in bounds: an ad at position 4 gets getPx(16) on top, while one at position 0 keeps
			// the base spacing.
			if (itemPosition in 1 until adapter.itemCount && adapter.getItem(itemPosition) is CompetitionGroupAdapter.AdItem) {
				outRect.top = getPx(16)
			}
		}
	}
}
