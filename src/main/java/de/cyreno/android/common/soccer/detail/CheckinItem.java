/*
 * Presents the check-in card for one soccer game in a sorted recycler list: before the game the
 * user picks a favoured team, and afterwards the card summarises that pick against the score.
 * Three derived observables (results visibility, share visibility, title) depend on the shared
 * checkedInTeamId, so whenever that int changes the bound layout re-reads them. The view factory
 * binds the game, the teams and these observables, and passes radio-group changes made by a press
 * to onTeamSelectedListener as a team id. The item itself never writes checkedInTeamId; whoever
 * owns that observable has to update it.
 */
package de.cyreno.android.common.soccer.detail;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import de.cyreno.android.common.soccer.data.team.GameTeamsContainer;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.SoccerCheckinCardBinding;
import de.cyreno.android.common.ui.recycler_view.BindingViewHolderFactory;
import de.cyreno.android.common.ui.recycler_view.SortedItem;
import de.cyreno.android.common.ui.recycler_view.SortedPositionItem;

import java8.util.function.Consumer;

class CheckinItem extends SortedPositionItem<CheckinItem.ViewFactory> {

	private final SoccerGame game;
	private final GameTeamsContainer teams;
	/**
	 * Selected team id shared with the caller, read as -1 for no check-in, 0 for undecided and
	 * otherwise a team id.
	 */
	private final ObservableInt checkedInTeamId;
	private final Runnable onShareClickListener;
	private final Consumer<Integer> onTeamSelectedListener;

	private final ObservableBoolean showResults; // if true show results, if false show checkin ui
	private final ObservableBoolean showShareButton;
	private final ObservableField<String> title;

	CheckinItem(int order, @NonNull Context context, @NonNull GameTeamsContainer teams, @NonNull ObservableInt checkedInTeamId, @NonNull Runnable onShareClickListener, @NonNull Consumer<Integer> onTeamSelectedListener) {
		super(order);

		this.game = teams.getGame();
		this.teams = teams;
		this.checkedInTeamId = checkedInTeamId;
		this.onShareClickListener = onShareClickListener;
		this.onTeamSelectedListener = onTeamSelectedListener;

		// Passing checkedInTeamId as a dependency makes this observable notify whenever the id
		// changes, and get() is recomputed on every read rather than stored. Example: for an
		// upcoming game with id 0, 0 != -1, so results are shown.
		showResults = new ObservableBoolean(checkedInTeamId) {
			@Override
			public boolean get() {
				return CheckinItem.this.isPastGame()
						|| CheckinItem.this.checkedInTeamId.get() != -1;
			}
		};

		// Share is offered only while the game is not over and there is any check-in, including
		// undecided (0).
		showShareButton = new ObservableBoolean(checkedInTeamId) {
			@Override
			public boolean get() {
				return !CheckinItem.this.isPastGame()
						&& CheckinItem.this.checkedInTeamId.get() != -1;
			}
		};

		title = new ObservableField<String>(checkedInTeamId) {
			@Override
			public String get() {
				return CheckinItem.this.getTitle(context, CheckinItem.this.checkedInTeamId.get());
			}
		};
	}

	/**
	 * A game counts as past only when its start time has passed and it is not flagged running, so
	 * both a future game and a running game give false.
	 */
	private boolean isPastGame() {
		return game.getStarttime().isBeforeNow() && !game.isRunning();
	}

	/**
	 * Chooses the string from two things: whether the game is past, and the id. For a past game,
	 * scoreDiff is A minus B, negated when the pick is not team A. Example: score 1–3 with team B
	 * picked gives (1-3)*-1 = 2 > 0, which is the win text.
	 */
	private String getTitle(Context context, int checkedInTeamId) {
		if (isPastGame()) {
			if (checkedInTeamId == 0) {
				// 0 means undecided
				return context.getString(R.string.soccer_checkin_undecided_complete);
			} else if (checkedInTeamId == -1) {
				return context.getString(R.string.soccer_checkin_none_complete);
			} else {
				// Any id other than team A's id, including one that matches neither team, resolves
				// to team B.
				final String teamName = (checkedInTeamId == game.getTeamAId() ? teams.getTeamA() : teams.getTeamB()).getName();
				final int scoreDiff = (game.getTeamAScore() - game.getTeamBScore()) * (checkedInTeamId == game.getTeamAId() ? 1 : -1);
				if (scoreDiff == 0) {
					return context.getString(R.string.soccer_checkin_favoring_draw, teamName);
				} else if (scoreDiff > 0) {
					return context.getString(R.string.soccer_checkin_favoring_win, teamName);
				} else {
					return context.getString(R.string.soccer_checkin_favoring_loss, teamName);
				}
			}

		} else {
			if (checkedInTeamId == 0) {
				return context.getString(R.string.soccer_checkin_undecided);
			} else if (checkedInTeamId == -1) {
				return context.getString(R.string.soccer_checkin_cta);
			} else {
				final String teamName = (checkedInTeamId == game.getTeamAId() ? teams.getTeamA() : teams.getTeamB()).getName();
				return context.getString(R.string.soccer_checkin_favoring, teamName);
			}
		}
	}

	@Override
	public int getViewType() {
		return R.id.view_type_soccer_game_checkin_card;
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

	static class ViewFactory extends BindingViewHolderFactory<SoccerCheckinCardBinding, CheckinItem> {
		ViewFactory() {
			super(R.layout.soccer_checkin_card, CheckinItem.class, (binding, item) -> {
				binding.setGame(item.game);
				binding.setTeamA(item.teams.getTeamA());
				binding.setTeamB(item.teams.getTeamB());
				binding.setResultsVisible(item.showResults);
				binding.setShareVisible(item.showShareButton);
				binding.setTitle(item.title);
				binding.setSelectedTeamId(item.checkedInTeamId);
				binding.setOnShareClickListener(v -> item.onShareClickListener.run());
				binding.setOnCheckinListener((group, checkedId) -> {
					final View child = group.findViewById(checkedId);
					// A cleared group (checkedId -1) finds no child, and checks not caused by the
					// user's press are ignored, so setting the selection from code does not call
					// onTeamSelectedListener.
					if (child == null || !child.isPressed())
						return;

					// 0 when neither team is selected (undecided)
					int selectedTeamId = 0;
					if (checkedId == R.id.teamAName) {
						selectedTeamId = item.game.getTeamAId();
					} else if (checkedId == R.id.teamBName) {
						selectedTeamId = item.game.getTeamBId();
					}

					item.onTeamSelectedListener.accept(selectedTeamId);
				});
			});
		}
	}
}
