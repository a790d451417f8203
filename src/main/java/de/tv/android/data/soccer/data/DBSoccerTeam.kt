/*
 * Maps the soccer team API model to a Room row in the soccer_team table and back. The companion
 * object does the mapping and copies every field one to one, with no defaults or changes.
 */
package de.tv.android.data.soccer.data

import androidx.room.Entity
import androidx.room.PrimaryKey

import de.cyreno.android.api.models.SoccerTeam
import de.tv.android.data.database.DBModelAdapter

import org.joda.time.DateTime

/**
 * The primary key is id, so only one row per team id can exist. updatedAt is a Joda DateTime,
 * which Room can store only through a type converter registered on the database.
 */
@Entity(tableName = "soccer_team")
data class DBSoccerTeam(
    @PrimaryKey
    val id: String,
    val name: String,
    val nickname: String,
    val shortname: String,
    val showId: String,
    val fanCount: Int,
    val imageMediumPhone: String,
    val imageLargeTablet: String,
    val imageMediumTablet: String,
    val imageSmallTablet: String,
    val imageSmallPhone: String,
    val imageLargePhone: String,
    val country: String,
    val updatedAt: DateTime
) {
    /**
     * Because the companion is the adapter, callers convert with DBSoccerTeam.fromModel(...) or
     * toModel(...) and need no instance.
     */
    companion object : DBModelAdapter<SoccerTeam, DBSoccerTeam> {
        /**
         * Arguments are positional and most are String, so swapping two image fields would still
         * compile but fill the wrong columns. Keep this order in step with the constructor.
         */
        override fun fromModel(model: SoccerTeam): DBSoccerTeam = DBSoccerTeam(
            model.id,
            model.name,
            model.nickname,
            model.shortname,
            model.showId,
            model.fanCount,
            model.imageMediumPhone,
            model.imageLargeTablet,
            model.imageMediumTablet,
            model.imageSmallTablet,
            model.imageSmallPhone,
            model.imageLargePhone,
            model.country,
            model.updatedAt
        )

        /**
         * Mirrors fromModel, and the same positional order must match the SoccerTeam constructor.
         */
        override fun toModel(dbClass: DBSoccerTeam): SoccerTeam = SoccerTeam(
            dbClass.id,
            dbClass.name,
            dbClass.nickname,
            dbClass.shortname,
            dbClass.showId,
            dbClass.fanCount,
            dbClass.imageMediumPhone,
            dbClass.imageLargeTablet,
            dbClass.imageMediumTablet,
            dbClass.imageSmallTablet,
            dbClass.imageSmallPhone,
            dbClass.imageLargePhone,
            dbClass.country,
            dbClass.updatedAt
        )
    }
}
