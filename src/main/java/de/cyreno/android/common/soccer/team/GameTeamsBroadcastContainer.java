package de.cyreno.android.common.soccer.team;

import de.cyreno.android.common.epg.data.ChannelBroadcastContainer;
import de.cyreno.android.common.soccer.data.team.GameTeamsContainer;

/**
 * container pairing a GameTeamsContainer with a ChannelBroadcastContainer
 */
public class GameTeamsBroadcastContainer {

    private GameTeamsContainer gameTeamsContainer;

    private ChannelBroadcastContainer channelBroadcastContainer;

    /**
     * Either part may be null. The pager adapter only checks the broadcast container before using
     * it.
     */
    GameTeamsBroadcastContainer(GameTeamsContainer gameTeamsContainer,
                                       ChannelBroadcastContainer channelBroadcastContainer) {
        this.gameTeamsContainer = gameTeamsContainer;
        this.channelBroadcastContainer = channelBroadcastContainer;
    }

    /**
     * @return the encapsulated GameTeamsContainer (a game with its teams)
     */
    public GameTeamsContainer getGameTeamsContainer() {
        return gameTeamsContainer;
    }

    /**
     * @return the encapsulated ChannelBroadcastContainer
     */
    public ChannelBroadcastContainer getChannelBroadcastContainer() {
        return channelBroadcastContainer;
    }
}
