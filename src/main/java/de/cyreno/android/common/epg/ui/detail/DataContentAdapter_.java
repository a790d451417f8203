/*
 * Builds a DataContentAdapter with its context and collaborators filled in: getInstance_ makes a
 * new object on each call, and the constructor stores the context, then sets the API connector and
 * the channel, game link, game and team loaders, each obtained for that same context.
 */
package de.cyreno.android.common.epg.ui.detail;

import android.content.Context;

import de.cyreno.android.common.api.connector.CFApi_;
import de.cyreno.android.common.epg.data.ChannelsLoader_;
import de.cyreno.android.common.soccer.data.game.GamesLoader_;
import de.cyreno.android.common.soccer.data.links.GameLinksLoader_;
import de.cyreno.android.common.soccer.data.team.TeamsLoader_;

public final class DataContentAdapter_
        extends DataContentAdapter {

    private Context context_;

    /**
     * Private, so getInstance_ is the only way to get an instance.
     */
    private DataContentAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static DataContentAdapter_ getInstance_(Context context) {
        return new DataContentAdapter_(context);
    }

    private void init_() {
        context = context_;
        cfApi = CFApi_.getInstance_(context_);
        channelsLoader = ChannelsLoader_.getInstance_(context_);
        gameLinksLoader = GameLinksLoader_.getInstance_(context_);
        gamesLoader = GamesLoader_.getInstance_(context_);
        teamsLoader = TeamsLoader_.getInstance_(context_);
    }

}
