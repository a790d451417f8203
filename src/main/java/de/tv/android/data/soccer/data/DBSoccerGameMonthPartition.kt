package de.tv.android.data.soccer.data

import androidx.room.Entity
import org.joda.time.DateTime

/**
 * Keyed by competition and month; the month is normalized, so any date inside a month maps to the
 * same key.
 */
@Entity(
    tableName = "soccer_game_month_partition",
    primaryKeys = [ "competitionId", "month" ]
)
/**
 * The month parameter is not stored directly. For example, 14:30 on the 17th becomes midnight on
 * the 1st of that month.
 */
class DBSoccerGameMonthPartition(
    val competitionId: String,
    month: DateTime,
    val fetchedAt: DateTime
) {
    // Normalized to the start of the first day of the month
    val month: DateTime = month.withTimeAtStartOfDay().withDayOfMonth(1)
}
