/*
 * Room database with six soccer tables at schema version 3. createOpenHelper hands Room's open
 * helper a delegate that creates all tables in a new file, drops them on a destructive migration,
 * records the opened connection and, after a migration, compares each table with the layout it
 * expects. The four DAO getters each build their implementation lazily, once per database, and
 * then share it. The invalidation tracker watches the same six tables, clearAllTables empties them
 * in one transaction, and two auto migrations lead from version 1 to 2 and from 2 to 3.
 */
package de.tv.android.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import de.tv.android.data.soccer.data.SoccerCompetitionDao;
import de.tv.android.data.soccer.data.SoccerCompetitionDao_Impl;
import de.tv.android.data.soccer.data.SoccerCompetitionTeamDao;
import de.tv.android.data.soccer.data.SoccerCompetitionTeamDao_Impl;
import de.tv.android.data.soccer.data.SoccerGameDao;
import de.tv.android.data.soccer.data.SoccerGameDao_Impl;
import de.tv.android.data.soccer.data.SoccerTeamDao;
import de.tv.android.data.soccer.data.SoccerTeamDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set at most once under the database lock; volatile lets the
  // unlocked first check in the getter see a DAO built on another thread.
  private volatile SoccerCompetitionDao _soccerCompetitionDao;

  private volatile SoccerCompetitionTeamDao _soccerCompetitionTeamDao;

  private volatile SoccerTeamDao _soccerTeamDao;

  private volatile SoccerGameDao _soccerGameDao;

  // Called by Room when the database is built; the returned helper opens the file lazily and runs
  // the delegate callbacks below at that time.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries version 3; the first string after it is the same identity hash written
    // into room_master_table below, and Room compares the stored value with it when the file is
    // opened to detect a schema that doesn't match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL with the integer id as primary key; names, types and
        // nullability must match the map built in onValidateSchema, or opening a migrated file
        // fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `soccer_competitions` (`id` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `optaCompetitionId` INTEGER NOT NULL, `competitionName` TEXT NOT NULL, `topTeamRelegationCount` INTEGER NOT NULL, `bottomTeamRelegationCount` INTEGER NOT NULL, `topTeamCount` INTEGER NOT NULL, `inStandings` INTEGER NOT NULL, `color` TEXT NOT NULL, `gamedayCount` INTEGER NOT NULL, `bottomTeamCount` INTEGER NOT NULL, `inMyTeam` INTEGER NOT NULL, `groupCount` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `competitionType` TEXT NOT NULL, `position` INTEGER NOT NULL, `rankingHint` TEXT NOT NULL, `gamedayShortTitles` TEXT NOT NULL, `gamedayTitles` TEXT NOT NULL, `earliestGameAt` INTEGER NOT NULL, `latestGameAt` INTEGER NOT NULL, `imageSmallPhoneWhite` TEXT NOT NULL, `imageMediumPhoneGray` TEXT NOT NULL, `imageSmallPhoneGray` TEXT NOT NULL, `imageMediumPhoneWhite` TEXT NOT NULL, `imageLargePhoneGray` TEXT NOT NULL, `imageLargePhoneWhite` TEXT NOT NULL, `inTeamPushes` INTEGER NOT NULL, `inApps` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by a TEXT id; teamId and competition are plain columns, with no foreign key to any
        // other table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `soccer_competition_teams` (`id` TEXT NOT NULL, `teamId` TEXT NOT NULL, `competition` TEXT NOT NULL, `name` TEXT NOT NULL, `nickname` TEXT NOT NULL, `shortname` TEXT NOT NULL, `showId` TEXT NOT NULL, `group` TEXT NOT NULL, `goalsGot` INTEGER NOT NULL, `fanCount` INTEGER NOT NULL, `gamesPlayed` INTEGER NOT NULL, `imageMediumPhone` TEXT NOT NULL, `imageLargeTablet` TEXT NOT NULL, `imageMediumTablet` TEXT NOT NULL, `imageSmallTablet` TEXT NOT NULL, `imageSmallPhone` TEXT NOT NULL, `isPlaying` INTEGER NOT NULL, `country` TEXT NOT NULL, `imageLargePhone` TEXT NOT NULL, `points` INTEGER NOT NULL, `goalsShot` INTEGER NOT NULL, `position` INTEGER NOT NULL, `externalId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `generic` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Non-unique index on competition; onValidateSchema expects it under this exact name with
        // ascending order, so renaming it here alone breaks validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_soccer_competition_teams_competition` ON `soccer_competition_teams` (`competition`)");
        // Keyed by a TEXT id; holds the same name and image columns as soccer_competition_teams
        // but none of the standing values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `soccer_team` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `nickname` TEXT NOT NULL, `shortname` TEXT NOT NULL, `showId` TEXT NOT NULL, `fanCount` INTEGER NOT NULL, `imageMediumPhone` TEXT NOT NULL, `imageLargeTablet` TEXT NOT NULL, `imageMediumTablet` TEXT NOT NULL, `imageSmallTablet` TEXT NOT NULL, `imageSmallPhone` TEXT NOT NULL, `imageLargePhone` TEXT NOT NULL, `country` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Scores, check-in counts, start time and update time are INTEGER columns; no key
        // constraint ties teamAId or teamBId to soccer_team.
        db.execSQL("CREATE TABLE IF NOT EXISTS `soccer_game` (`id` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `showId` TEXT NOT NULL, `competition` TEXT NOT NULL, `optaCompetitionId` TEXT NOT NULL, `externalId` TEXT NOT NULL, `roundType` TEXT NOT NULL, `teamAId` INTEGER NOT NULL, `teamBId` INTEGER NOT NULL, `teamAPlaceholder` TEXT NOT NULL, `teamBPlaceholder` TEXT NOT NULL, `teamAScore` INTEGER NOT NULL, `teamBScore` INTEGER NOT NULL, `proTeamACheckins` INTEGER NOT NULL, `proTeamBCheckins` INTEGER NOT NULL, `neutralCheckins` INTEGER NOT NULL, `venueName` TEXT NOT NULL, `venueCity` TEXT NOT NULL, `venueUrl` TEXT NOT NULL, `venueAttendance` INTEGER NOT NULL, `venueCapacity` INTEGER NOT NULL, `gameday` INTEGER NOT NULL, `starttime` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `period` TEXT NOT NULL, `substitutions` TEXT NOT NULL, `goals` TEXT NOT NULL, `penaltyShootout` TEXT NOT NULL, `cards` TEXT NOT NULL, `lineup` TEXT NOT NULL, `referee` TEXT NOT NULL, `hasLiveTicker` INTEGER NOT NULL, `hasConferenceTicker` INTEGER NOT NULL, `scoreSuffix` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Composite primary key: one row per pair of competitionId and gameDay, so storing the
        // same pair a second time needs a replace rather than a plain insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `soccer_game_day_partition` (`competitionId` TEXT NOT NULL, `gameDay` INTEGER NOT NULL, `fetchedAt` INTEGER NOT NULL, PRIMARY KEY(`competitionId`, `gameDay`))");
        // Keyed by competitionId and month; month is the second key part even though it is
        // declared after fetchedAt.
        db.execSQL("CREATE TABLE IF NOT EXISTS `soccer_game_month_partition` (`competitionId` TEXT NOT NULL, `fetchedAt` INTEGER NOT NULL, `month` INTEGER NOT NULL, PRIMARY KEY(`competitionId`, `month`))");
        // Room's bookkeeping table, kept outside the data tables; its single row 42 holds the
        // schema hash checked when the file is opened again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row, so running the create step again overwrites the
        // hash instead of failing on the key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8dd4674c0fd640c272ae5e6d749defda')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops every data table but leaves room_master_table in place; Room runs this for a
        // destructive migration before the tables are created anew.
        db.execSQL("DROP TABLE IF EXISTS `soccer_competitions`");
        db.execSQL("DROP TABLE IF EXISTS `soccer_competition_teams`");
        db.execSQL("DROP TABLE IF EXISTS `soccer_team`");
        db.execSQL("DROP TABLE IF EXISTS `soccer_game`");
        db.execSQL("DROP TABLE IF EXISTS `soccer_game_day_partition`");
        db.execSQL("DROP TABLE IF EXISTS `soccer_game_month_partition`");
        // Read into a local once, so the loop walks a single list; null means no callbacks were
        // registered on the builder.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks learn that every stored row has been discarded.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a newly created file, after createAllTables, so callbacks see empty
        // tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored before anything else, so the invalidation tracker and the callbacks below already
        // work on this open connection.
        mDatabase = db;
        // Sets up change tracking on this connection for the six tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks run after the tracker is ready, so writes they make are already tracked.
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each table is rebuilt in memory with the expected columns, keys and indices, then
        // compared with what the file holds; the first mismatch ends validation with a message
        // holding both layouts. The capacity 29 equals this table's column count.
        final HashMap<String, TableInfo.Column> _columnsSoccerCompetitions = new HashMap<String, TableInfo.Column>(29);
        // Arguments: name, type affinity, NOT NULL, position in the primary key (1 for the only
        // key column, 0 for all others), no default value, and the origin flag.
        _columnsSoccerCompetitions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("optaCompetitionId", new TableInfo.Column("optaCompetitionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("competitionName", new TableInfo.Column("competitionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("topTeamRelegationCount", new TableInfo.Column("topTeamRelegationCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("bottomTeamRelegationCount", new TableInfo.Column("bottomTeamRelegationCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("topTeamCount", new TableInfo.Column("topTeamCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("inStandings", new TableInfo.Column("inStandings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("gamedayCount", new TableInfo.Column("gamedayCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("bottomTeamCount", new TableInfo.Column("bottomTeamCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("inMyTeam", new TableInfo.Column("inMyTeam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("groupCount", new TableInfo.Column("groupCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("competitionType", new TableInfo.Column("competitionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("rankingHint", new TableInfo.Column("rankingHint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("gamedayShortTitles", new TableInfo.Column("gamedayShortTitles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("gamedayTitles", new TableInfo.Column("gamedayTitles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("earliestGameAt", new TableInfo.Column("earliestGameAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("latestGameAt", new TableInfo.Column("latestGameAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("imageSmallPhoneWhite", new TableInfo.Column("imageSmallPhoneWhite", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("imageMediumPhoneGray", new TableInfo.Column("imageMediumPhoneGray", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("imageSmallPhoneGray", new TableInfo.Column("imageSmallPhoneGray", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("imageMediumPhoneWhite", new TableInfo.Column("imageMediumPhoneWhite", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("imageLargePhoneGray", new TableInfo.Column("imageLargePhoneGray", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("imageLargePhoneWhite", new TableInfo.Column("imageLargePhoneWhite", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("inTeamPushes", new TableInfo.Column("inTeamPushes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitions.put("inApps", new TableInfo.Column("inApps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected, so a file whose table carries an extra
        // index fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoccerCompetitions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoccerCompetitions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoccerCompetitions = new TableInfo("soccer_competitions", _columnsSoccerCompetitions, _foreignKeysSoccerCompetitions, _indicesSoccerCompetitions);
        // Reads the columns, foreign keys and indices the file actually has for this table.
        final TableInfo _existingSoccerCompetitions = TableInfo.read(db, "soccer_competitions");
        // A difference in any column name, type, nullability or key position, or in the foreign
        // keys or indices, fails here; for example a column a migration added without NOT NULL
        // would not match.
        if (!_infoSoccerCompetitions.equals(_existingSoccerCompetitions)) {
          // The message names the table and its entity class, then both layouts, so a failed
          // migration shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "soccer_competitions(de.tv.android.data.soccer.data.DBSoccerCompetition).\n"
                  + " Expected:\n" + _infoSoccerCompetitions + "\n"
                  + " Found:\n" + _existingSoccerCompetitions);
        }
        // 25 columns, checked the same way as above.
        final HashMap<String, TableInfo.Column> _columnsSoccerCompetitionTeams = new HashMap<String, TableInfo.Column>(25);
        _columnsSoccerCompetitionTeams.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("competition", new TableInfo.Column("competition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("shortname", new TableInfo.Column("shortname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("showId", new TableInfo.Column("showId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("group", new TableInfo.Column("group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("goalsGot", new TableInfo.Column("goalsGot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("fanCount", new TableInfo.Column("fanCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("gamesPlayed", new TableInfo.Column("gamesPlayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("imageMediumPhone", new TableInfo.Column("imageMediumPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("imageLargeTablet", new TableInfo.Column("imageLargeTablet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("imageMediumTablet", new TableInfo.Column("imageMediumTablet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("imageSmallTablet", new TableInfo.Column("imageSmallTablet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("imageSmallPhone", new TableInfo.Column("imageSmallPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("isPlaying", new TableInfo.Column("isPlaying", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("imageLargePhone", new TableInfo.Column("imageLargePhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("goalsShot", new TableInfo.Column("goalsShot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerCompetitionTeams.put("generic", new TableInfo.Column("generic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoccerCompetitionTeams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoccerCompetitionTeams = new HashSet<TableInfo.Index>(1);
        // Must agree with the CREATE INDEX statement: same name, not unique, column competition,
        // ascending.
        _indicesSoccerCompetitionTeams.add(new TableInfo.Index("index_soccer_competition_teams_competition", false, Arrays.asList("competition"), Arrays.asList("ASC")));
        final TableInfo _infoSoccerCompetitionTeams = new TableInfo("soccer_competition_teams", _columnsSoccerCompetitionTeams, _foreignKeysSoccerCompetitionTeams, _indicesSoccerCompetitionTeams);
        // TableInfo.read also returns the indices of the file, so the index is compared together
        // with the columns.
        final TableInfo _existingSoccerCompetitionTeams = TableInfo.read(db, "soccer_competition_teams");
        if (!_infoSoccerCompetitionTeams.equals(_existingSoccerCompetitionTeams)) {
          return new RoomOpenHelper.ValidationResult(false, "soccer_competition_teams(de.tv.android.data.soccer.data.DBSoccerCompetitionTeam).\n"
                  + " Expected:\n" + _infoSoccerCompetitionTeams + "\n"
                  + " Found:\n" + _existingSoccerCompetitionTeams);
        }
        // 14 columns with a TEXT id.
        final HashMap<String, TableInfo.Column> _columnsSoccerTeam = new HashMap<String, TableInfo.Column>(14);
        _columnsSoccerTeam.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerTeam.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerTeam.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerTeam.put("shortname", new TableInfo.Column("shortname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerTeam.put("showId", new TableInfo.Column("showId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerTeam.put("fanCount", new TableInfo.Column("fanCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerTeam.put("imageMediumPhone", new TableInfo.Column("imageMediumPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerTeam.put("imageLargeTablet", new TableInfo.Column("imageLargeTablet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerTeam.put("imageMediumTablet", new TableInfo.Column("imageMediumTablet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerTeam.put("imageSmallTablet", new TableInfo.Column("imageSmallTablet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerTeam.put("imageSmallPhone", new TableInfo.Column("imageSmallPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerTeam.put("imageLargePhone", new TableInfo.Column("imageLargePhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerTeam.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerTeam.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoccerTeam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoccerTeam = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoccerTeam = new TableInfo("soccer_team", _columnsSoccerTeam, _foreignKeysSoccerTeam, _indicesSoccerTeam);
        final TableInfo _existingSoccerTeam = TableInfo.read(db, "soccer_team");
        if (!_infoSoccerTeam.equals(_existingSoccerTeam)) {
          return new RoomOpenHelper.ValidationResult(false, "soccer_team(de.tv.android.data.soccer.data.DBSoccerTeam).\n"
                  + " Expected:\n" + _infoSoccerTeam + "\n"
                  + " Found:\n" + _existingSoccerTeam);
        }
        // 34 columns, the widest table.
        final HashMap<String, TableInfo.Column> _columnsSoccerGame = new HashMap<String, TableInfo.Column>(34);
        _columnsSoccerGame.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("showId", new TableInfo.Column("showId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("competition", new TableInfo.Column("competition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("optaCompetitionId", new TableInfo.Column("optaCompetitionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("roundType", new TableInfo.Column("roundType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("teamAId", new TableInfo.Column("teamAId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("teamBId", new TableInfo.Column("teamBId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("teamAPlaceholder", new TableInfo.Column("teamAPlaceholder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("teamBPlaceholder", new TableInfo.Column("teamBPlaceholder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("teamAScore", new TableInfo.Column("teamAScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("teamBScore", new TableInfo.Column("teamBScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("proTeamACheckins", new TableInfo.Column("proTeamACheckins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("proTeamBCheckins", new TableInfo.Column("proTeamBCheckins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("neutralCheckins", new TableInfo.Column("neutralCheckins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("venueName", new TableInfo.Column("venueName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("venueCity", new TableInfo.Column("venueCity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("venueUrl", new TableInfo.Column("venueUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("venueAttendance", new TableInfo.Column("venueAttendance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("venueCapacity", new TableInfo.Column("venueCapacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("gameday", new TableInfo.Column("gameday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("starttime", new TableInfo.Column("starttime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("period", new TableInfo.Column("period", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("substitutions", new TableInfo.Column("substitutions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("goals", new TableInfo.Column("goals", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("penaltyShootout", new TableInfo.Column("penaltyShootout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("cards", new TableInfo.Column("cards", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("lineup", new TableInfo.Column("lineup", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("referee", new TableInfo.Column("referee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("hasLiveTicker", new TableInfo.Column("hasLiveTicker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("hasConferenceTicker", new TableInfo.Column("hasConferenceTicker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGame.put("scoreSuffix", new TableInfo.Column("scoreSuffix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoccerGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoccerGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoccerGame = new TableInfo("soccer_game", _columnsSoccerGame, _foreignKeysSoccerGame, _indicesSoccerGame);
        // Read only after the three tables above have matched; each table returns on its own first
        // mismatch.
        final TableInfo _existingSoccerGame = TableInfo.read(db, "soccer_game");
        if (!_infoSoccerGame.equals(_existingSoccerGame)) {
          return new RoomOpenHelper.ValidationResult(false, "soccer_game(de.tv.android.data.soccer.data.DBSoccerGame).\n"
                  + " Expected:\n" + _infoSoccerGame + "\n"
                  + " Found:\n" + _existingSoccerGame);
        }
        final HashMap<String, TableInfo.Column> _columnsSoccerGameDayPartition = new HashMap<String, TableInfo.Column>(3);
        // Key positions 1 and 2 make competitionId the first and gameDay the second part of the
        // composite key; swapping them would fail against the created table.
        _columnsSoccerGameDayPartition.put("competitionId", new TableInfo.Column("competitionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGameDayPartition.put("gameDay", new TableInfo.Column("gameDay", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGameDayPartition.put("fetchedAt", new TableInfo.Column("fetchedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoccerGameDayPartition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoccerGameDayPartition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoccerGameDayPartition = new TableInfo("soccer_game_day_partition", _columnsSoccerGameDayPartition, _foreignKeysSoccerGameDayPartition, _indicesSoccerGameDayPartition);
        final TableInfo _existingSoccerGameDayPartition = TableInfo.read(db, "soccer_game_day_partition");
        if (!_infoSoccerGameDayPartition.equals(_existingSoccerGameDayPartition)) {
          return new RoomOpenHelper.ValidationResult(false, "soccer_game_day_partition(de.tv.android.data.soccer.data.DBSoccerGameDayPartition).\n"
                  + " Expected:\n" + _infoSoccerGameDayPartition + "\n"
                  + " Found:\n" + _existingSoccerGameDayPartition);
        }
        final HashMap<String, TableInfo.Column> _columnsSoccerGameMonthPartition = new HashMap<String, TableInfo.Column>(3);
        _columnsSoccerGameMonthPartition.put("competitionId", new TableInfo.Column("competitionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoccerGameMonthPartition.put("fetchedAt", new TableInfo.Column("fetchedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 2 although declared after fetchedAt, matching the PRIMARY KEY clause of the
        // CREATE statement.
        _columnsSoccerGameMonthPartition.put("month", new TableInfo.Column("month", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoccerGameMonthPartition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoccerGameMonthPartition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoccerGameMonthPartition = new TableInfo("soccer_game_month_partition", _columnsSoccerGameMonthPartition, _foreignKeysSoccerGameMonthPartition, _indicesSoccerGameMonthPartition);
        final TableInfo _existingSoccerGameMonthPartition = TableInfo.read(db, "soccer_game_month_partition");
        if (!_infoSoccerGameMonthPartition.equals(_existingSoccerGameMonthPartition)) {
          return new RoomOpenHelper.ValidationResult(false, "soccer_game_month_partition(de.tv.android.data.soccer.data.DBSoccerGameMonthPartition).\n"
                  + " Expected:\n" + _infoSoccerGameMonthPartition + "\n"
                  + " Found:\n" + _existingSoccerGameMonthPartition);
        }
        // Reached only when all six tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8dd4674c0fd640c272ae5e6d749defda", "ea47992acade393d5b866853a085b2b1");
    // The database name comes from the configuration; its factory decides which SQLite helper
    // opens the file, with the Room callback above attached.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are only told about changes to these six tables; a new table has to appear here as
    // well as in the create, drop, validate and clear steps.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "soccer_competitions","soccer_competition_teams","soccer_team","soccer_game","soccer_game_day_partition","soccer_game_month_partition");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the builder allowed main-thread queries, since
    // deleting every row can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes commit together or not at all; an exception before
      // setTransactionSuccessful rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `soccer_competitions`");
      _db.execSQL("DELETE FROM `soccer_competition_teams`");
      _db.execSQL("DELETE FROM `soccer_team`");
      _db.execSQL("DELETE FROM `soccer_game`");
      _db.execSQL("DELETE FROM `soccer_game_day_partition`");
      _db.execSQL("DELETE FROM `soccer_game_month_partition`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete threw, so the transaction is always closed before the cleanup
      // below.
      super.endTransaction();
      // A full WAL checkpoint writes the freed pages back into the main file; the cursor is closed
      // at once since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open, shrinking the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation needs; Room checks these
    // against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SoccerCompetitionDao.class, SoccerCompetitionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoccerCompetitionTeamDao.class, SoccerCompetitionTeamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoccerTeamDao.class, SoccerTeamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SoccerGameDao.class, SoccerGameDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: neither auto migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Room chains these steps to bring a version 1 or 2 file up to 3; the map of specs isn't read
    // because no specs are required.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new AppDatabase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_2_3_Impl());
    return _autoMigrations;
  }

  @Override
  public SoccerCompetitionDao competitionsDao() {
    // Double-checked creation: the unlocked read returns an existing DAO at once, and the lock is
    // taken only while the field is still null.
    if (_soccerCompetitionDao != null) {
      return _soccerCompetitionDao;
    } else {
      synchronized(this) {
        // Tested again under the lock, so two threads racing past the first check still end up
        // sharing one instance.
        if(_soccerCompetitionDao == null) {
          // Built at most once per database; every later call returns this same object.
          _soccerCompetitionDao = new SoccerCompetitionDao_Impl(this);
        }
        return _soccerCompetitionDao;
      }
    }
  }

  @Override
  public SoccerCompetitionTeamDao competitionTeamsDao() {
    // Same double-checked creation as competitionsDao, with its own field.
    if (_soccerCompetitionTeamDao != null) {
      return _soccerCompetitionTeamDao;
    } else {
      synchronized(this) {
        if(_soccerCompetitionTeamDao == null) {
          _soccerCompetitionTeamDao = new SoccerCompetitionTeamDao_Impl(this);
        }
        return _soccerCompetitionTeamDao;
      }
    }
  }

  @Override
  public SoccerTeamDao teamsDao() {
    // Same double-checked creation as competitionsDao, with its own field.
    if (_soccerTeamDao != null) {
      return _soccerTeamDao;
    } else {
      synchronized(this) {
        if(_soccerTeamDao == null) {
          _soccerTeamDao = new SoccerTeamDao_Impl(this);
        }
        return _soccerTeamDao;
      }
    }
  }

  @Override
  public SoccerGameDao gamesDao() {
    // Same double-checked creation as competitionsDao, with its own field.
    if (_soccerGameDao != null) {
      return _soccerGameDao;
    } else {
      synchronized(this) {
        if(_soccerGameDao == null) {
          _soccerGameDao = new SoccerGameDao_Impl(this);
        }
        return _soccerGameDao;
      }
    }
  }
}
