/*
 * Sorted recycler adapter for the team overview, whose items are all handled as
 * SortedPositionItem, the base class it reports.
 */
package de.cyreno.android.common.soccer.team;

import de.cyreno.android.common.ui.recycler_view.SortedPositionItem;
import de.cyreno.android.common.ui.recycler_view.SortedRecyclerViewAdapter;

class SoccerTeamDetailOverviewAdapter extends SortedRecyclerViewAdapter<SortedPositionItem> {
    @Override protected Class<SortedPositionItem> getItemBaseClass() {
        return SortedPositionItem.class;
    }
}
