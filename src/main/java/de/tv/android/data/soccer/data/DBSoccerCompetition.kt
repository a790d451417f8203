/*
 * Room entity that stores one soccer competition per row in the soccer_competitions table, plus
 * conversions to and from the SoccerCompetition API model. toModel and fromModel copy every field
 * in the same order, so a competition can be saved and read back with the same values. Room cannot
 * store the Map, Set and DateTime fields directly, so it needs type converters for them.
 */
package de.tv.android.data.soccer.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import de.cyreno.android.api.models.SoccerCompetition
import org.joda.time.DateTime

@Entity(
    tableName = "soccer_competitions"
)
/**
 * id is the primary key, so two competitions with the same id cannot exist as separate rows. Which
 * row survives depends on the conflict strategy of the insert that writes them.
 */
data class DBSoccerCompetition(
    @PrimaryKey val id: Int,
    val seasonId: Int,
    val optaCompetitionId: Int,
    val competitionName: String,
    val topTeamRelegationCount: Int,
    val bottomTeamRelegationCount: Int,
    val topTeamCount: Int,
    val inStandings: Boolean,
    val color: String,
    val gamedayCount: Int,
    val bottomTeamCount: Int,
    val inMyTeam: Boolean,
    val groupCount: Int,
    val isVisible: Boolean,
    val competitionType: String,
    val position: Int,
    val rankingHint: String,
    val gamedayShortTitles: Map<String, String>,
    val gamedayTitles: Map<String, String>,
    val earliestGameAt: DateTime,
    val latestGameAt: DateTime,
    val imageSmallPhoneWhite: String,
    val imageMediumPhoneGray: String,
    val imageSmallPhoneGray: String,
    val imageMediumPhoneWhite: String,
    val imageLargePhoneGray: String,
    val imageLargePhoneWhite: String,
    val inTeamPushes: Boolean,
    val inApps: Set<String>
) {
    /**
     * Arguments are passed by position, so their order must match SoccerCompetition's constructor
     * exactly. Many neighbours share a type, such as the Int counts and the image Strings, whose
     * order mixes White and Gray. Swapping two of them would still compile but would quietly swap
     * their values.
     */
    fun toModel(): SoccerCompetition =
        SoccerCompetition(
            id,
            seasonId,
            optaCompetitionId,
            competitionName,
            topTeamRelegationCount,
            bottomTeamRelegationCount,
            topTeamCount,
            inStandings,
            color,
            gamedayCount,
            bottomTeamCount,
            inMyTeam,
            groupCount,
            isVisible,
            competitionType,
            position,
            rankingHint,
            gamedayShortTitles,
            gamedayTitles,
            earliestGameAt,
            latestGameAt,
            imageSmallPhoneWhite,
            imageMediumPhoneGray,
            imageSmallPhoneGray,
            imageMediumPhoneWhite,
            imageLargePhoneGray,
            imageLargePhoneWhite,
            inTeamPushes,
            inApps
        )

    companion object {
        // Builds an entity from the model in the same positional order as toModel. As long as both
        // lists stay aligned, fromModel(c).toModel() returns a model equal to c. Any field added
        // to the entity must be added to both lists.
        fun fromModel(competition: SoccerCompetition): DBSoccerCompetition =
            DBSoccerCompetition(
                competition.id,
                competition.seasonId,
                competition.optaCompetitionId,
                competition.competitionName,
                competition.topTeamRelegationCount,
                competition.bottomTeamRelegationCount,
                competition.topTeamCount,
                competition.inStandings,
                competition.color,
                competition.gamedayCount,
                competition.bottomTeamCount,
                competition.inMyTeam,
                competition.groupCount,
                competition.isVisible,
                competition.competitionType,
                competition.position,
                competition.rankingHint,
                competition.gamedayShortTitles,
                competition.gamedayTitles,
                competition.earliestGameAt,
                competition.latestGameAt,
                competition.imageSmallPhoneWhite,
                competition.imageMediumPhoneGray,
                competition.imageSmallPhoneGray,
                competition.imageMediumPhoneWhite,
                competition.imageLargePhoneGray,
                competition.imageLargePhoneWhite,
                competition.inTeamPushes,
                competition.inApps
            )
    }
}
