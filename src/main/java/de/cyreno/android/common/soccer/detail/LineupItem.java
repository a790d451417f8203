/*
 * Shows a lineup card for a game in the sorted recycler list. Unlike the highlights card, the
 * whole GameTeamsContainer goes to the layout as one binding variable, and the layout reads the
 * game and teams from it. Because compareContents returns false, the card is rebound on every
 * update.
 */
package de.cyreno.android.common.soccer.detail;

import androidx.annotation.NonNull;

import de.cyreno.android.common.soccer.data.team.GameTeamsContainer;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.SoccerLineupCardBinding;
import de.cyreno.android.common.ui.recycler_view.BindingViewHolderFactory;
import de.cyreno.android.common.ui.recycler_view.SortedItem;
import de.cyreno.android.common.ui.recycler_view.SortedPositionItem;

class LineupItem extends SortedPositionItem<LineupItem.ViewFactory> {

	private final GameTeamsContainer gameData;

	LineupItem(int order, @NonNull GameTeamsContainer gameData) {
		super(order);

		this.gameData = gameData;
	}

	@Override
	public int getViewType() {
		return R.id.view_type_soccer_game_lineup_card;
	}

	@Override
	public ViewFactory getViewHolderFactory() {
		return new ViewFactory();
	}

	@Override
	public boolean compareContents(@NonNull SortedItem other) {
		// always rebind
		return false;
	}

	static class ViewFactory extends BindingViewHolderFactory<SoccerLineupCardBinding, LineupItem> {
		ViewFactory() {
			super(R.layout.soccer_lineup_card, LineupItem.class, (binding, item) ->
					binding.setGameData(item.gameData));
		}
	}
}
