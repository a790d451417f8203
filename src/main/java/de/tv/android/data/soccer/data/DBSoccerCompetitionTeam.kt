/*
 * Keeps soccer competition team entries in a Room table and converts them to and from the API
 * model SoccerCompetitionTeam. The companion object is the DBModelAdapter for this pair: callers
 * build rows with fromModel before writing them and turn queried rows back into models with
 * toModel. Both directions copy the same 25 fields by name without changing any value, so a new
 * column has to be added to the data class, to both functions and to the model in step.
 */
package de.tv.android.data.soccer.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import de.cyreno.android.api.models.SoccerCompetitionTeam
import de.tv.android.data.database.DBModelAdapter

import org.joda.time.DateTime

/**
 * The index on competition serves lookups that filter teams by their competition; id alone is the
 * primary key, so two rows may share a teamId.
 */
@Entity(
    tableName = "soccer_competition_teams",
    indices = [Index("competition")],
)
/**
 * updatedAt is a Joda DateTime, which Room cannot store on its own, so this entity depends on a
 * type converter for it.
 */
data class DBSoccerCompetitionTeam(
    @PrimaryKey val id: String,
    val teamId: String,
    val competition: String,
    val name: String,
    val nickname: String,
    val shortname: String,
    val showId: String,
    val group: String,
    val goalsGot: Int,
    val fanCount: Int,
    val gamesPlayed: Int,
    val imageMediumPhone: String,
    val imageLargeTablet: String,
    val imageMediumTablet: String,
    val imageSmallTablet: String,
    val imageSmallPhone: String,
    val isPlaying: Boolean,
    val country: String,
    val imageLargePhone: String,
    val points: Int,
    val goalsShot: Int,
    val position: Int,
    val externalId: String,
    val updatedAt: DateTime,
    val generic: Boolean
) {
    /**
     * Because the adapter is the companion object, the class name DBSoccerCompetitionTeam itself
     * can be passed wherever a DBModelAdapter for this pair is expected.
     */
    companion object : DBModelAdapter<SoccerCompetitionTeam, DBSoccerCompetitionTeam> {
        /**
         * Copies each model field into the column of the same name; the id from the model becomes
         * the row's primary key.
         */
        override fun fromModel(model: SoccerCompetitionTeam): DBSoccerCompetitionTeam {
            return DBSoccerCompetitionTeam(
                id = model.id,
                teamId = model.teamId,
                competition = model.competition,
                name = model.name,
                nickname = model.nickname,
                shortname = model.shortname,
                showId = model.showId,
                group = model.group,
                goalsGot = model.goalsGot,
                fanCount = model.fanCount,
                gamesPlayed = model.gamesPlayed,
                imageMediumPhone = model.imageMediumPhone,
                imageLargeTablet = model.imageLargeTablet,
                imageMediumTablet = model.imageMediumTablet,
                imageSmallTablet = model.imageSmallTablet,
                imageSmallPhone = model.imageSmallPhone,
                isPlaying = model.isPlaying,
                country = model.country,
                imageLargePhone = model.imageLargePhone,
                points = model.points,
                goalsShot = model.goalsShot,
                position = model.position,
                externalId = model.externalId,
                updatedAt = model.updatedAt,
                generic = model.generic
            )
        }

        /**
         * Copies each column back into the model field of the same name, so a row written by
         * fromModel comes back with equal values.
         */
        override fun toModel(dbClass: DBSoccerCompetitionTeam): SoccerCompetitionTeam {
            return SoccerCompetitionTeam(
                id = dbClass.id,
                teamId = dbClass.teamId,
                competition = dbClass.competition,
                name = dbClass.name,
                nickname = dbClass.nickname,
                shortname = dbClass.shortname,
                showId = dbClass.showId,
                group = dbClass.group,
                goalsGot = dbClass.goalsGot,
                fanCount = dbClass.fanCount,
                gamesPlayed = dbClass.gamesPlayed,
                imageMediumPhone = dbClass.imageMediumPhone,
                imageLargeTablet = dbClass.imageLargeTablet,
                imageMediumTablet = dbClass.imageMediumTablet,
                imageSmallTablet = dbClass.imageSmallTablet,
                imageSmallPhone = dbClass.imageSmallPhone,
                isPlaying = dbClass.isPlaying,
                country = dbClass.country,
                imageLargePhone = dbClass.imageLargePhone,
                points = dbClass.points,
                goalsShot = dbClass.goalsShot,
                position = dbClass.position,
                externalId = dbClass.externalId,
                updatedAt = dbClass.updatedAt,
                generic = dbClass.generic
            )
        }
    }
}
