/*
 * Bundles a game with the two competition team records that match its team A and team B ids, and
 * carries them as a Parcelable. create() is the lookup path. It returns null instead of a partial
 * container when an input is null or when either team is missing from the collection, so a
 * container made by create() always holds both teams. Equality and hashing use all three objects.
 */
package de.cyreno.android.common.soccer.data.team;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyreno.android.api.models.SoccerCompetitionTeam;
import de.cyreno.android.api.models.SoccerGame;

import java.util.Collection;
import java.util.Map;

import java8.util.Objects;
import java8.util.function.Functions;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Ein Container, der zusammen halten muss, was zusammen gehört.
 */
public class GameTeamsContainer implements Parcelable {

    @Nullable
    public static GameTeamsContainer create(final Collection<SoccerCompetitionTeam> competitionTeams, final SoccerGame game) {
        if (competitionTeams == null || game == null) {
            return null;
        }

        // The game's team ids are turned into strings because the competition teams are keyed by
        // String ids. For example, team ids 12 and 34 become the keys "12" and "34".
        String teamAId = String.valueOf(game.getTeamAId());
        String teamBId = String.valueOf(game.getTeamBId());

        // Only the two playing teams pass the filter. toMap throws IllegalStateException if the
        // collection holds two teams with the same matching id.
        Map<String, SoccerCompetitionTeam> teamIndex = StreamSupport.stream(competitionTeams)
                .filter(competitionTeam -> teamAId.equals(competitionTeam.getId()) || teamBId.equals(competitionTeam.getId()))
                .collect(Collectors.toMap(SoccerCompetitionTeam::getId, Functions.identity()));

        SoccerCompetitionTeam teamA = teamIndex.get(teamAId);
        SoccerCompetitionTeam teamB = teamIndex.get(teamBId);

        if (teamA == null || teamB == null) {
            return null;
        }

        return new GameTeamsContainer(game, teamA, teamB);
    }

    @NonNull
    private final SoccerGame game;
    @NonNull
    private final SoccerCompetitionTeam teamA;
    @NonNull
    private final SoccerCompetitionTeam teamB;

    public GameTeamsContainer(@NonNull SoccerGame game, @NonNull SoccerCompetitionTeam teamA, @NonNull SoccerCompetitionTeam teamB) {
        this.game = game;
        this.teamA = teamA;
        this.teamB = teamB;
    }

    @NonNull
    public SoccerGame getGame() {
        return game;
    }

    @NonNull
    public SoccerCompetitionTeam getTeamA() {
        return teamA;
    }

    @NonNull
    public SoccerCompetitionTeam getTeamB() {
        return teamB;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GameTeamsContainer that = (GameTeamsContainer) o;
        return Objects.equals(getGame(), that.getGame()) &&
                Objects.equals(getTeamA(), that.getTeamA()) &&
                Objects.equals(getTeamB(), that.getTeamB());
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal containers get equal hash
        // codes.
        return Objects.hash(getGame(), getTeamA(), getTeamB());
    }

    //<editor-fold desc="Parcelable">

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order game, team A, team B must match the read order in the Parcel
        // constructor; otherwise values are read into the wrong fields.
        dest.writeParcelable(this.game, flags);
        dest.writeParcelable(this.teamA, flags);
        dest.writeParcelable(this.teamB, flags);
    }

    protected GameTeamsContainer(Parcel in) {
        // Each readParcelable is given the class loader of its own type, so the concrete class can
        // be found when the object is unparcelled.
        this.game = in.readParcelable(SoccerGame.class.getClassLoader());
        this.teamA = in.readParcelable(SoccerCompetitionTeam.class.getClassLoader());
        this.teamB = in.readParcelable(SoccerCompetitionTeam.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR, which rebuilds containers through the Parcel
     * constructor.
     */
    public static final Creator<GameTeamsContainer> CREATOR = new Creator<GameTeamsContainer>() {
        @Override
        public GameTeamsContainer createFromParcel(Parcel source) {
            return new GameTeamsContainer(source);
        }

        @Override
        public GameTeamsContainer[] newArray(int size) {
            return new GameTeamsContainer[size];
        }
    };
    //</editor-fold>
}
