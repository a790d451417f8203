/*
 * Shows a penalty shootout as rows of paired shots beneath a fixed content layout. init inflates
 * that content once, and setGame stores the game and rebuilds the rows. Each rebuild keeps child 0
 * and adds one data-bound row per shot index, with team A's shot and team B's shot side by side.
 */
package de.cyreno.android.common.soccer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.api.models.SoccerPenaltyShootoutShot;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.SoccerGamePenaltyItemBinding;

import java.util.List;

import java8.util.Objects;

public class SoccerPenaltyView extends LinearLayout {

	/**
	 * Last game passed to setGame, or null when none has been set or it was cleared.
	 */
	@Nullable
	private SoccerGame game;

	public SoccerPenaltyView(Context context) {
		super(context);
		init();
	}

	public SoccerPenaltyView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SoccerPenaltyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public SoccerPenaltyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		View.inflate(getContext(), R.layout.soccer_penalty_view_content, this);

		// Adds four placeholder rows so the layout editor preview has something to show; at
		// runtime only the content layout is inflated here.
		if(isInEditMode()) {
			View.inflate(getContext(), R.layout.soccer_game_penalty_item, this);
			View.inflate(getContext(), R.layout.soccer_game_penalty_item, this);
			View.inflate(getContext(), R.layout.soccer_game_penalty_item, this);
			View.inflate(getContext(), R.layout.soccer_game_penalty_item, this);
		}
	}

	public void setGame(@Nullable SoccerGame game) {
		// Skips the rebuild when both the old and new game exist and their shootouts are equal,
		// including both being null. A null game always falls through and clears the rows.
		if(this.game != null && game != null && Objects.equals(this.game.getPenaltyShootout(), game.getPenaltyShootout())) {
			return;
		}
		this.game = game;
		updateContentViews();
	}

	private void updateContentViews(){
		// reset
		if(getChildCount() > 1) {
			// Keeps child 0, which is the content layout from init, and drops every earlier shot
			// row so rows never stack up across updates.
			removeViews(1, getChildCount() - 1);
		}

		if(game == null) {
			// no game, no updates
			return;
		}

		// update
		final List<SoccerPenaltyShootoutShot> teamAShots = game.getPenaltyShootout().getTeamA();
		final List<SoccerPenaltyShootoutShot> teamBShots = game.getPenaltyShootout().getTeamB();

		// Teams can have different numbers of shots, so the longer list sets the row count. For
		// example, 5 shots for A and 4 for B give 5 rows, and row 5 gets a null shotB.
		final int shotCount = Math.max(teamAShots.size(), teamBShots.size());
		setVisibility(shotCount == 0 ? GONE : VISIBLE);
		for(int i = 0; i < shotCount; i++) {
			SoccerPenaltyShootoutShot shotA = i < teamAShots.size() ? teamAShots.get(i) : null;
			SoccerPenaltyShootoutShot shotB = i < teamBShots.size() ? teamBShots.get(i) : null;

			SoccerGamePenaltyItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.soccer_game_penalty_item, this, true);
			binding.setShotA(shotA);
			binding.setShotB(shotB);
		}
	}
}
