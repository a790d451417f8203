/*
 * Shows a collection of soccer games as one EPG detail row and turns a tap on any game into a
 * game-detail intent. The binding gets the games plus a listener that reports the tapped game with
 * a context. The intent is built from that game and its two teams and handed to the consumer from
 * the constructor, which decides whether to start it.
 */
package de.cyreno.android.common.epg.ui.detail;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.EpgDetailItemSoccerGamesBinding;
import de.cyreno.android.common.soccer.data.team.GameTeamsContainer;
import de.cyreno.android.common.soccer.util.SoccerDeeplinkHelper_;

import java.util.Collection;

import java8.util.function.Consumer;

class ItemSoccerGames extends EpgDetailBindingItem<EpgDetailItemSoccerGamesBinding> {
	private final Collection<GameTeamsContainer> games;
	private final Consumer<Intent> onGameClicked;

	ItemSoccerGames(@NonNull final Collection<GameTeamsContainer> games, @NonNull final Consumer<Intent> onGameClicked) {
		this.games = games;
		this.onGameClicked = onGameClicked;
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.epg_detail_item_soccer_games;
	}

	@Override
	protected void onBindVariables(@NonNull final EpgDetailItemSoccerGamesBinding binding) {
		binding.setGames(games);
		binding.setOnClickListener(this::onGameClicked);
	}

	/**
	 * The first parameter is a Context despite its name; it is needed to get the deeplink helper
	 * instance that builds the intent from the game and both teams.
	 */
	private void onGameClicked(@NonNull final Context view, @NonNull final GameTeamsContainer game) {
		onGameClicked.accept(SoccerDeeplinkHelper_.getInstance_(view).getGameDetailIntent(game.getGame(), game.getTeamA(), game.getTeamB()));
	}
}
