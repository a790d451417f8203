/*
 * Places a highlights card for a game in the sorted recycler list, at the position given by the
 * order passed to the superclass. On each bind, the view factory reads the game and both teams
 * from the GameTeamsContainer and hands them to the card's layout. Because compareContents returns
 * false, the card is rebound on every list update.
 */
package de.cyreno.android.common.soccer.detail;

import androidx.annotation.NonNull;

import de.cyreno.android.common.soccer.data.team.GameTeamsContainer;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.SoccerHighlightsCardBinding;
import de.cyreno.android.common.ui.recycler_view.BindingViewHolderFactory;
import de.cyreno.android.common.ui.recycler_view.SortedItem;
import de.cyreno.android.common.ui.recycler_view.SortedPositionItem;

class HighlightsItem extends SortedPositionItem<HighlightsItem.ViewFactory> {

	private final GameTeamsContainer gameData;

	HighlightsItem(@NonNull GameTeamsContainer gameData, int order) {
		super(order);
		this.gameData = gameData;
	}

	@Override
	public int getViewType() {
		return R.id.view_type_soccer_game_highlights_card;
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

	static class ViewFactory extends BindingViewHolderFactory<SoccerHighlightsCardBinding, HighlightsItem> {
		ViewFactory() {
			// Values are read from the container at bind time, so a rebind reflects whatever the
			// container then holds.
			super(R.layout.soccer_highlights_card, HighlightsItem.class, (binding, item) -> {
				binding.setGame(item.gameData.getGame());
				binding.setTeamA(item.gameData.getTeamA());
				binding.setTeamB(item.gameData.getTeamB());
			});
		}
	}
}
