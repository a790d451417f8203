/*
 * Room migration from version 2 to 3 that adds two tables recording, per competition, when each
 * game day and each month was fetched.
 */
package de.tv.android.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_2_3_Impl extends Migration {
  public AppDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    // The composite primary keys allow only one row per competition and game day, or per
    // competition and month, and IF NOT EXISTS skips a table that is already there.
    database.execSQL("CREATE TABLE IF NOT EXISTS `soccer_game_day_partition` (`competitionId` TEXT NOT NULL, `gameDay` INTEGER NOT NULL, `fetchedAt` INTEGER NOT NULL, PRIMARY KEY(`competitionId`, `gameDay`))");
    database.execSQL("CREATE TABLE IF NOT EXISTS `soccer_game_month_partition` (`competitionId` TEXT NOT NULL, `fetchedAt` INTEGER NOT NULL, `month` INTEGER NOT NULL, PRIMARY KEY(`competitionId`, `month`))");
  }
}
