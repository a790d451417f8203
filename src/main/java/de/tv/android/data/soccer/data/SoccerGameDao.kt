package de.tv.android.data.soccer.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import de.tv.android.data.database.UpdatedAtAwareDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.joda.time.DateTime

/**
 * Change detection for inserts uses the id key and the updatedAt value.
 */
@Dao
abstract class SoccerGameDao : UpdatedAtAwareDao<DBSoccerGame, Long>(
	tableName = "soccer_game",
	idFieldName = "id",
	idExtractor = DBSoccerGame::id,
	updatedAtExtractor = DBSoccerGame::updatedAt,
) {

	@Query("SELECT * FROM soccer_game WHERE id = :id LIMIT 1")
	abstract fun getItem(id: Long): Flow<DBSoccerGame?>

	@Delete
	abstract suspend fun deleteItem(vararg game: DBSoccerGame)

	@Transaction
	open suspend fun deleteNonExistentPartitionGames(
		dbGames: Flow<List<DBSoccerGame>>,
		vararg insertGames: DBSoccerGame,
	) {
		// Only the first emission is read, so this is a one-time snapshot of the partition's rows.
		// Rows equal to an incoming game are kept; all others in the partition are deleted.
		dbGames.first()
			.filterNot { game -> game in insertGames }
			.let { games -> deleteItem(*games.toTypedArray()) }
	}

	/**
	 * Retrieves all games of competition [competitionId] on game day [gameDay].
	 */
	@Query("SELECT * FROM soccer_game WHERE competition = :competitionId AND gameday = :gameDay")
	abstract fun observeGamesOfGameDay(competitionId: String, gameDay: Int): Flow<List<DBSoccerGame>>

	/**
	 * Query for games within a date range.
	 * @param dateFrom the start time of the range
	 * @param dateTo the end time of the range, exclusive
	 */
	@Query("SELECT * FROM soccer_game WHERE competition = :competitionId AND starttime >= :dateFrom AND starttime < :dateTo")
	abstract fun observeGamesWithinDateRange(
		competitionId: String,
		dateFrom: DateTime,
		dateTo: DateTime,
	): Flow<List<DBSoccerGame>>

	@Query("SELECT * FROM soccer_game_day_partition WHERE competitionId = :competitionId AND gameDay = :gameDay LIMIT 1")
	abstract fun getGameDayPartition(competitionId: String, gameDay: Int): Flow<DBSoccerGameDayPartition?>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun saveItem(item: DBSoccerGameDayPartition)

	@Transaction
	open suspend fun saveGameDayPartition(
		competitionId: String,
		gameDay: Int,
		vararg games: DBSoccerGame,
	) {
		// Always store a partition, even if it contains no games.
		// This means there are just no games for the given partition.
		DBSoccerGameDayPartition(
			competitionId = competitionId,
			gameDay = gameDay,
			fetchedAt = DateTime.now(),
		).also { saveItem(it) }

		// Stale rows are deleted before the upsert, and both run in the same transaction as the
		// partition marker.
		deleteNonExistentPartitionGames(observeGamesOfGameDay(competitionId, gameDay), *games)
		insertIfUpdated(games.asIterable())
	}


	@Query("SELECT * FROM soccer_game_month_partition WHERE competitionId = :competitionId AND month = :month LIMIT 1")
	abstract fun getGameMonthPartition(competitionId: String, month: DateTime): Flow<DBSoccerGameMonthPartition?>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun saveItem(item: DBSoccerGameMonthPartition)

	/**
	 * Stores all games of a partition [month] of [competitionId] into the database.
	 * All other game entries for the partition, which are currently in the database, **but no longer in** [games] are **removed**.
	 * This means, that [games] must contain **all** games for the given partition.
	 */
	@Transaction
	open suspend fun saveGameMonthPartition(
		competitionId: String,
		month: DateTime,
		vararg games: DBSoccerGame,
	) {
		// The partition row is written even when games is empty, so an empty month is stored as
		// known-empty.
		val dbPartition = DBSoccerGameMonthPartition(
			competitionId = competitionId,
			month = month,
			fetchedAt = DateTime.now(),
		)
		saveItem(dbPartition)
		// The range runs from the month value up to one month later, end exclusive. For example, a
		// month of March 1 00:00 covers games up to, but not including, April 1 00:00.
		deleteNonExistentPartitionGames(
			observeGamesWithinDateRange(
				competitionId = competitionId,
				dateFrom = dbPartition.month,
				dateTo = dbPartition.month.plusMonths(1),
			),
			*games,
		)
		insertIfUpdated(games.asIterable())
	}


	/**
	 * A PreMatch game becomes a candidate two minutes (120000 ms) before its start time. The start
	 * time is compared in epoch milliseconds against SQLite's current time in seconds multiplied
	 * by 1000.
	 */
	@Query("""
		SELECT *
		FROM soccer_game 
		WHERE period NOT IN ('PreMatch', 'FullTime', 'Abandoned', 'Postponed', 'Unknown')
		OR (period = 'PreMatch' AND starttime - 120000 < strftime('%s', 'now') * 1000)
		""")
	abstract suspend fun getUpdateCandidates(): List<DBSoccerGame>
}
