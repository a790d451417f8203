/*
 * Stores one soccer game as a Room row in the soccer_game table and converts between that row and
 * the API SoccerGame model. The companion object is the DBModelAdapter for this pair: callers turn
 * a fetched model into a row with fromModel before writing it, and turn a read row back into a
 * model with toModel. Both mappers copy every field by name, one to one. A field added to
 * SoccerGame therefore needs a matching constructor property here and a line in each mapper. If
 * either mapper is missed, Kotlin reports a missing argument if the parameter has no default; if
 * it has a default, the field is silently lost on the round trip.
 */
package de.tv.android.data.soccer.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import de.cyreno.android.api.models.SoccerGame
import de.cyreno.android.api.models.SoccerGameCard
import de.cyreno.android.api.models.SoccerGameGoal
import de.cyreno.android.api.models.SoccerGameLineup
import de.cyreno.android.api.models.SoccerGamePenaltyShootoutShot
import de.cyreno.android.api.models.SoccerGameSubstitution
import de.tv.android.data.database.DBModelAdapter
import org.joda.time.DateTime

/**
 * The listed converters cover the nested game-event types: substitutions, goals, shootout shots,
 * cards and lineup. Each of those objects is stored in a single column. starttime, updatedAt and
 * period have no converter listed here, so Room has to find converters for them at DAO or database
 * level, or this entity will not compile.
 */
@Entity(tableName = "soccer_game")
@TypeConverters(
    SoccerSubstitutionTypeConverter::class,
    SoccerGoalTypeConverter::class,
    SoccerPenaltyShootoutShotTypeConverter::class,
    SoccerCardTypeConverter::class,
    SoccerLineupTypeConverter::class
)
/**
 * id is the only primary key, so the table holds at most one row per game. What happens when the
 * same id is written again depends on the conflict strategy of the DAO insert, not on this class.
 */
data class DBSoccerGame(
    @PrimaryKey
    val id: Long,
    val seasonId: Int,
    val showId: String,
    val competition: String,
    val optaCompetitionId: String,
    val externalId: String,
    val roundType: String,
    val teamAId: Int,
    val teamBId: Int,
    val teamAPlaceholder: String,
    val teamBPlaceholder: String,
    val teamAScore: Int,
    val teamBScore: Int,
    val proTeamACheckins: Int,
    val proTeamBCheckins: Int,
    val neutralCheckins: Int,
    val venueName: String,
    val venueCity: String,
    val venueUrl: String,
    val venueAttendance: Int,
    val venueCapacity: Int,
    val gameday: Int,
    val starttime: DateTime,
    val updatedAt: DateTime,
    val period: SoccerGame.Period,
    val substitutions: SoccerGameSubstitution,
    val goals: SoccerGameGoal,
    val penaltyShootout: SoccerGamePenaltyShootoutShot,
    val cards: SoccerGameCard,
    val lineup: SoccerGameLineup,
    val referee: String,
    val hasLiveTicker: Boolean,
    val hasConferenceTicker: Boolean,
    val scoreSuffix: String
) {
    /**
     * Because the companion implements the adapter, the class name DBSoccerGame itself can be
     * passed wherever a DBModelAdapter<SoccerGame, DBSoccerGame> is expected.
     */
    companion object : DBModelAdapter<SoccerGame, DBSoccerGame> {
        /**
         * Performs no validation, defaulting or transformation. The nested event objects are the
         * same instances the model holds, so changing one through the row also changes it in the
         * model.
         */
        override fun fromModel(model: SoccerGame) = DBSoccerGame(
            id = model.id,
            seasonId = model.seasonId,
            showId = model.showId,
            competition = model.competition,
            optaCompetitionId = model.optaCompetitionId,
            externalId = model.externalId,
            roundType = model.roundType,
            teamAId = model.teamAId,
            teamBId = model.teamBId,
            teamAPlaceholder = model.teamAPlaceholder,
            teamBPlaceholder = model.teamBPlaceholder,
            teamAScore = model.teamAScore,
            teamBScore = model.teamBScore,
            proTeamACheckins = model.proTeamACheckins,
            proTeamBCheckins = model.proTeamBCheckins,
            neutralCheckins = model.neutralCheckins,
            venueName = model.venueName,
            venueCity = model.venueCity,
            venueUrl = model.venueUrl,
            venueAttendance = model.venueAttendance,
            venueCapacity = model.venueCapacity,
            gameday = model.gameday,
            starttime = model.starttime,
            updatedAt = model.updatedAt,
            period = model.period,
            substitutions = model.substitutions,
            goals = model.goals,
            penaltyShootout = model.penaltyShootout,
            cards = model.cards,
            lineup = model.lineup,
            referee = model.referee,
            hasLiveTicker = model.hasLiveTicker,
            hasConferenceTicker = model.hasConferenceTicker,
            scoreSuffix = model.scoreSuffix
        )

        /**
         * Mirrors fromModel field for field. As long as the two argument lists stay in sync,
         * toModel(fromModel(game)) returns a SoccerGame whose properties all equal those of game.
         */
        override fun toModel(dbClass: DBSoccerGame) = SoccerGame(
            id = dbClass.id,
            seasonId = dbClass.seasonId,
            showId = dbClass.showId,
            competition = dbClass.competition,
            optaCompetitionId = dbClass.optaCompetitionId,
            externalId = dbClass.externalId,
            roundType = dbClass.roundType,
            teamAId = dbClass.teamAId,
            teamBId = dbClass.teamBId,
            teamAPlaceholder = dbClass.teamAPlaceholder,
            teamBPlaceholder = dbClass.teamBPlaceholder,
            teamAScore = dbClass.teamAScore,
            teamBScore = dbClass.teamBScore,
            proTeamACheckins = dbClass.proTeamACheckins,
            proTeamBCheckins = dbClass.proTeamBCheckins,
            neutralCheckins = dbClass.neutralCheckins,
            venueName = dbClass.venueName,
            venueCity = dbClass.venueCity,
            venueUrl = dbClass.venueUrl,
            venueAttendance = dbClass.venueAttendance,
            venueCapacity = dbClass.venueCapacity,
            gameday = dbClass.gameday,
            starttime = dbClass.starttime,
            updatedAt = dbClass.updatedAt,
            period = dbClass.period,
            substitutions = dbClass.substitutions,
            goals = dbClass.goals,
            penaltyShootout = dbClass.penaltyShootout,
            cards = dbClass.cards,
            lineup = dbClass.lineup,
            referee = dbClass.referee,
            hasLiveTicker = dbClass.hasLiveTicker,
            hasConferenceTicker = dbClass.hasConferenceTicker,
            scoreSuffix = dbClass.scoreSuffix
        )
    }
}
