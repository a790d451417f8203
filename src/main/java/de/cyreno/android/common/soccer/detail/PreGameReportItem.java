/*
 * Shows a pre-game report card for a game. It binds the game plus a formatter that turns the
 * kickoff time into text. That text joins a relative day name, or a formatted date as the
 * fallback, with a formatted time, all built from localized format resources.
 */
package de.cyreno.android.common.soccer.detail;

import android.content.Context;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.SoccerPregameReportBinding;
import de.cyreno.android.common.helper.DateUtil;
import de.cyreno.android.common.ui.recycler_view.BindingViewHolderFactory;
import de.cyreno.android.common.ui.recycler_view.SortedItem;
import de.cyreno.android.common.ui.recycler_view.SortedPositionItem;

class PreGameReportItem extends SortedPositionItem<PreGameReportItem.ViewFactory> {

	private final SoccerGame game;

	PreGameReportItem(int order, @NonNull SoccerGame game) {
		super(order);
		this.game = game;
	}

	@Override
	public int getViewType() {
		return R.id.view_type_soccer_game_pregame_report;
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

	static class ViewFactory extends BindingViewHolderFactory<SoccerPregameReportBinding, PreGameReportItem> {

		static String getKickoffText(Context context, SoccerGame game) {
			// Both the time and the fallback day text are formatted from the same start time. The
			// fallback is computed up front and handed to DateUtil.getRelativeDayName along with
			// the start time. The final string gets the day and then the time as its format
			// arguments.
			final String time = DateUtil.toLocalString(game.getStarttime(), context.getString(R.string.soccer_kickoff_date_format));
			final String fallbackName = DateUtil.toLocalString(game.getStarttime(), context.getString(R.string.soccer_kickoff_day_fallback_format));
			final String dayName = DateUtil.getRelativeDayName(context, game.getStarttime(), fallbackName);
			return context.getString(R.string.soccer_kickoff_date_text, dayName, time);
		}

		ViewFactory() {
			super(R.layout.soccer_pregame_report, PreGameReportItem.class, (df, item) -> {
				df.setGame(item.game);
				// The formatter ignores its lambda argument and always formats item.game, using
				// the context of the bound root view.
				df.setKickoffFormatter(game -> getKickoffText(df.getRoot().getContext(), item.game));
			});
		}
	}
}
