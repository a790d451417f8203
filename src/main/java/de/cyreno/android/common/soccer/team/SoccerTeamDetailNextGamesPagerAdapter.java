/*
 * Feeds the next-games pager. setData sorts the given games by kick-off time and refreshes the
 * pager, and each page binds one game's teams, its channel and a shared text formatter into the
 * recycled layout binding. A tap on a page builds a game detail intent through the deeplink helper
 * and hands it to the listener given at construction. The nested formatter turns start times and
 * channels into the date and time text shown by the layout.
 */
package de.cyreno.android.common.soccer.team;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.cyreno.android.api.models.Channel;
import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.common.R;
import de.cyreno.android.common.databinding.FragmentMyteamNextGamePagerBinding;
import de.cyreno.android.common.epg.data.ChannelBroadcastContainer;
import de.cyreno.android.common.helper.DateUtil;
import de.cyreno.android.common.soccer.data.team.GameTeamsContainer;
import de.cyreno.android.common.soccer.util.SoccerDeeplinkHelper_;
import de.cyreno.android.common.ui.views.RecyclingViewPagerAdapter;

import java.util.Collections;
import java.util.List;

import java8.util.function.Consumer;

import org.joda.time.DateTime;

/**
 * view pager adapter for the next games section, sorted by start time
 */
public class SoccerTeamDetailNextGamesPagerAdapter
        extends RecyclingViewPagerAdapter<FragmentMyteamNextGamePagerBinding> {

    /**
     * Receives the game detail intent on each tap; starting it is left to the caller.
     */
    @NonNull
    private final Consumer<Intent> onGameClickListener;

    private List<GameTeamsBroadcastContainer> gamesTeamsBroadcasts;

    /**
     * One formatter, built from the construction context, is shared by all pages.
     */
    private NextGameTextFormatter textFormatter;

    public SoccerTeamDetailNextGamesPagerAdapter(@NonNull Consumer<Intent> onGameClickListener,
                                                 Context context) {
        super(FragmentMyteamNextGamePagerBinding.class);
        this.onGameClickListener = onGameClickListener;
        this.textFormatter = new NextGameTextFormatter(context);
    }

    public void setData(List<GameTeamsBroadcastContainer> gamesTeamsBroadcasts) {
        this.gamesTeamsBroadcasts = gamesTeamsBroadcasts;
        // Sorts the caller's list in place, earliest start time first, so the caller's own list is
        // reordered too.
        Collections.sort(this.gamesTeamsBroadcasts, ((o1, o2) ->
                o1.getGameTeamsContainer().getGame().getStarttime().compareTo(
                        o2.getGameTeamsContainer().getGame().getStarttime())));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero pages until setData has been called.
        return gamesTeamsBroadcasts == null ? 0 : gamesTeamsBroadcasts.size();
    }

    @Override
    public View getRootView(@NonNull FragmentMyteamNextGamePagerBinding rowBinding) {
        return rowBinding.getRoot();
    }

    @Override
    public FragmentMyteamNextGamePagerBinding onCreateViewHolder(@NonNull ViewGroup container) {
        return FragmentMyteamNextGamePagerBinding.inflate(
                LayoutInflater.from(container.getContext()), container, false);
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentMyteamNextGamePagerBinding rowBinding,
                                 int position) {

        GameTeamsContainer data = gamesTeamsBroadcasts.get(position).getGameTeamsContainer();
        ChannelBroadcastContainer channelBroadcastContainer = gamesTeamsBroadcasts.get(position).getChannelBroadcastContainer();
        SoccerGame game = data.getGame();
        SoccerCompetitionTeam teamA = data.getTeamA();
        SoccerCompetitionTeam teamB = data.getTeamB();

        rowBinding.setGame(game);
        rowBinding.setTeamA(teamA);
        rowBinding.setTeamB(teamB);
        // Without a broadcast the channel is cleared, so a recycled binding holds no earlier
        // channel.
        if (channelBroadcastContainer != null) {
            rowBinding.setChannel(channelBroadcastContainer.getChannel());
        } else {
            rowBinding.setChannel(null);
        }
        rowBinding.setTextFormatter(textFormatter);
        // game, teamA and teamB are captured at each bind, so a recycled page opens the game it
        // was last bound to; the intent is built only when the page is tapped.
        rowBinding.clNextGameWrapper.setOnClickListener(view -> {
            Context context = view.getContext();
            Intent intent = SoccerDeeplinkHelper_.getInstance_(context)
                    .getGameDetailIntent(game, teamA, teamB);
            onGameClickListener.accept(intent);
        });
    }

    /**
     * helper class that formats the different text parts of a game with the given context,
     * so that it can be passed to the layouts
     */
    public static class NextGameTextFormatter {
        private Context context;

        NextGameTextFormatter(Context context) {
            this.context = context;
        }

        public String getGameDateString(DateTime startTime) {
            String weekday = DateUtil.getRelativeWeekdayName(context, startTime);
            // Starts from the fallback format. When DateUtil gives a relative weekday name for the
            // start time, the text becomes that weekday, a comma and the date in the date format.
            String dateString = DateUtil.toLocalString(startTime, context.getString(R.string.soccer_kickoff_nextgame_time_format_fallback));
            if (weekday != null) {
                dateString = String.format("%1$s, %2$s",
                        weekday,
                        startTime.toString(context.getString(R.string.soccer_kickoff_nextgame_date_format)));
            }
            // A null result from DateUtil becomes an empty string, so callers always get a
            // non-null string.
            return dateString == null ? "" : dateString;
        }

        public String getGameTimeString(DateTime startTime, Channel channel) {
            // Without a channel, the bare local time is used; with one, the time and the channel
            // name are filled into the time text template, in that order.
            String timeString = DateUtil.toLocalString(startTime, context.getString(R.string.soccer_kickoff_nextgame_time_format));
            if (channel != null) {
                String channelName = channel.getName();
                timeString = String.format(context.getString(R.string.soccer_kickoff_nextgame_time_text), timeString, channelName);
            }
            return timeString == null ? "" : timeString;
        }

    }
}
