/*
 * Defines the Room database of soccer competitions, teams, games and their day and month
 * partitions. Callers get a database from create and reach each group of tables through the four
 * DAO accessors. Room generates the concrete class and the DAO bodies from these annotations.
 */
package de.tv.android.data.database

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import de.cyreno.android.api.json.ConfiguredObjectMapper
import de.tv.android.data.soccer.data.DBSoccerCompetition
import de.tv.android.data.soccer.data.DBSoccerCompetitionTeam
import de.tv.android.data.soccer.data.DBSoccerGame
import de.tv.android.data.soccer.data.DBSoccerGameDayPartition
import de.tv.android.data.soccer.data.DBSoccerGameMonthPartition
import de.tv.android.data.soccer.data.DBSoccerTeam
import de.tv.android.data.soccer.data.SoccerCardTypeConverter
import de.tv.android.data.soccer.data.SoccerCompetitionDao
import de.tv.android.data.soccer.data.SoccerCompetitionTeamDao
import de.tv.android.data.soccer.data.SoccerGameDao
import de.tv.android.data.soccer.data.SoccerGoalTypeConverter
import de.tv.android.data.soccer.data.SoccerLineupTypeConverter
import de.tv.android.data.soccer.data.SoccerPenaltyShootoutShotTypeConverter
import de.tv.android.data.soccer.data.SoccerSubstitutionTypeConverter
import de.tv.android.data.soccer.data.SoccerTeamDao

/**
 * Raising version needs a matching AutoMigration or a hand-written migration. Room derives
 * auto-migrations from the exported schema files, so exportSchema must stay on. A version 1
 * install runs 1→2 and then 2→3.
 */
@Database(
    version = 3,
    entities = [
        DBSoccerCompetition::class,
        DBSoccerCompetitionTeam::class,
        DBSoccerTeam::class,
        DBSoccerGame::class,
        DBSoccerGameDayPartition::class,
        DBSoccerGameMonthPartition::class
    ],
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3)
    ],
    exportSchema = true
)
/**
 * Room creates these four converters itself, so they keep no-argument constructors and fetch the
 * shared mapper on each call.
 */
@TypeConverters(
    IntStringMapConverter::class,
    StringStringMapConverter::class,
    DateTimeConverter::class,
    StringSetConverter::class
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun competitionsDao(): SoccerCompetitionDao

    abstract fun competitionTeamsDao(): SoccerCompetitionTeamDao

    abstract fun teamsDao(): SoccerTeamDao

    abstract fun gamesDao(): SoccerGameDao

    companion object {
        /**
         * Builds a new instance on each call and uses the application context, so no Activity is
         * held. Opening a file written by a newer version wipes and recreates it instead of
         * failing. The five soccer converters are passed in already built because each takes the
         * mapper as a constructor argument.
         */
        fun create(context: Context): AppDatabase =
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "app_database")
                .fallbackToDestructiveMigrationOnDowngrade()
                .addTypeConverter(SoccerSubstitutionTypeConverter(ConfiguredObjectMapper.getInstance()))
                .addTypeConverter(SoccerGoalTypeConverter(ConfiguredObjectMapper.getInstance()))
                .addTypeConverter(SoccerPenaltyShootoutShotTypeConverter(ConfiguredObjectMapper.getInstance()))
                .addTypeConverter(SoccerCardTypeConverter(ConfiguredObjectMapper.getInstance()))
                .addTypeConverter(SoccerLineupTypeConverter(ConfiguredObjectMapper.getInstance()))
                .build()
    }
}
