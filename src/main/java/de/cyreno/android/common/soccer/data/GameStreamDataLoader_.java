/*
 * Creates a GameStreamDataLoader tied to a context. Each getInstance_ call returns a new instance
 * whose TV, games and teams loaders are obtained from their own getInstance_ factories with that
 * same context.
 */
package de.cyreno.android.common.soccer.data;

import android.content.Context;

import de.cyreno.android.common.soccer.data.game.GamesLoader_;
import de.cyreno.android.common.soccer.data.team.TeamsLoader_;

public final class GameStreamDataLoader_
    extends GameStreamDataLoader
{

    private Context context_;

    private GameStreamDataLoader_(Context context) {
        context_ = context;
        init_();
    }

    public static GameStreamDataLoader_ getInstance_(Context context) {
        return new GameStreamDataLoader_(context);
    }

    private void init_() {
        tvDataLoader = TvDataLoader_.getInstance_(context_);
        gamesLoader = GamesLoader_.getInstance_(context_);
        teamsLoader = TeamsLoader_.getInstance_(context_);
    }

}
