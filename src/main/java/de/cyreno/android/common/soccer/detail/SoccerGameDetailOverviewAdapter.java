/*
 * Sorted recycler adapter for the overview cards, declaring SortedPositionItem as the base class
 * of the items it sorts.
 */
package de.cyreno.android.common.soccer.detail;

import de.cyreno.android.common.ui.recycler_view.SortedPositionItem;
import de.cyreno.android.common.ui.recycler_view.SortedRecyclerViewAdapter;

public class SoccerGameDetailOverviewAdapter extends SortedRecyclerViewAdapter<SortedPositionItem> {

	@Override
	protected Class<SortedPositionItem> getItemBaseClass() {
		return SortedPositionItem.class;
	}
}
