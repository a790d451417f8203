/*
 * Adapter that limits the schedule to games of one team. When a team is set, setInitialData first
 * collects the team-map keys whose team id matches that team. Only then does it pass the data on
 * to the base adapter. createGameStream keeps a game only when its A or B team id, as a string, is
 * in that set.
 */
package de.cyreno.android.common.soccer.schedule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.api.models.SoccerTeam;
import de.cyreno.android.common.soccer.data.GameStreamData;
import de.cyreno.android.common.soccer.data.SoccerTvData;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

class SoccerTeamScheduleAdapter extends SoccerScheduleAdapter {

    @Nullable private final SoccerTeam filterTeam;
    /**
     * Holds team-map keys as strings. It starts empty and is replaced only when filterTeam is set.
     */
    @NonNull private Set<String> teamGameIds;

    SoccerTeamScheduleAdapter(@Nullable SoccerTeam filterTeam, @NonNull LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);

        this.filterTeam = filterTeam;
        teamGameIds = new HashSet<>();
    }

    @Override
    public void setInitialData(GameStreamData gameStreamData, SoccerTvData tvData, boolean enableConversionBanner, boolean enableConversionFooter) {

        if (null != filterTeam){
            // Example: given the team map {"12" -> team 7, "30" -> team 9} and filter team 7, the
            // result is {"12"}. The set is built before super.setInitialData, so any
            // createGameStream call made there already uses it.
            teamGameIds = StreamSupport
                    .stream(gameStreamData.getTeamMap().entrySet())
                    .filter(entry -> entry.getValue().getTeamId().equals(filterTeam.getId()))
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toSet());
        }

        super.setInitialData(gameStreamData, tvData, enableConversionBanner, enableConversionFooter);
    }

    @Override
    protected Stream<SoccerGame> createGameStream(Collection<SoccerGame> data) {
        // Example: with the set {"12"}, a game with team ids 12 and 44 is kept, while a game with
        // ids 30 and 44 is dropped.
        return super.createGameStream(data).filter(game -> teamGameIds.contains(String.valueOf(game.getTeamAId()))
                || teamGameIds.contains(String.valueOf(game.getTeamBId())));
    }
}
