/*
 * Stores soccer games in SQLite through Room, along with two kinds of bookkeeping rows: one keyed
 * by competition and month, one keyed by competition and game day. Each DBSoccerGame is mapped to
 * the 34 columns of soccer_game and back. Writes go through insertion and deletion adapters built
 * once in the constructor, and each write runs in its own transaction. The multi-step save methods
 * call the superclass inside withTransaction, so their combined writes commit or roll back
 * together. Reads either return Flows that Room re-runs when their table changes, or run once as
 * suspend calls. Dates cross the boundary as Long timestamps, Period as its constant name, and the
 * nested substitution, goal, shootout, card and lineup values as strings produced by five
 * converters fetched lazily from the database.
 */
package de.tv.android.data.soccer.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.cyreno.android.api.models.SoccerGame;
import de.cyreno.android.api.models.SoccerGameCard;
import de.cyreno.android.api.models.SoccerGameGoal;
import de.cyreno.android.api.models.SoccerGameLineup;
import de.cyreno.android.api.models.SoccerGamePenaltyShootoutShot;
import de.cyreno.android.api.models.SoccerGameSubstitution;
import de.tv.android.data.database.DateTimeConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

/**
 * Concrete SoccerGameDao bound to one RoomDatabase. The abstract transactional methods of
 * SoccerGameDao are reused through super calls, wrapped in transactions here, and every query and
 * write in this class goes through __db.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SoccerGameDao_Impl extends SoccerGameDao {
  // Database that every adapter, query and transaction here runs against. It is also where the
  // five lazily cached type converters are looked up by class.
  private final RoomDatabase __db;

  // Upsert adapter for soccer_game. Under SQLite's INSERT OR REPLACE, a new row that clashes with
  // a stored row on a unique or primary key deletes the old row and writes the new one.
  // Re-inserting a game that is already stored therefore overwrites it instead of failing the
  // transaction.
  private final EntityInsertionAdapter<DBSoccerGame> __insertionAdapterOfDBSoccerGame;

  // Upsert adapter for the month bookkeeping table. Saving a row that clashes with an existing one
  // replaces it, so a later save overwrites the earlier fetchedAt.
  private final EntityInsertionAdapter<DBSoccerGameMonthPartition> __insertionAdapterOfDBSoccerGameMonthPartition;

  // Upsert adapter for the day bookkeeping table, with the same replace-on-conflict behavior as
  // the month adapter.
  private final EntityInsertionAdapter<DBSoccerGameDayPartition> __insertionAdapterOfDBSoccerGameDayPartition;

  // Deletes soccer_game rows by id alone. The entity's other fields are ignored, so a stale or
  // partly filled copy still removes whatever row carries that id.
  private final EntityDeletionOrUpdateAdapter<DBSoccerGame> __deletionAdapterOfDBSoccerGame;

  // Created directly instead of fetched from __db, unlike the five converters below. Every
  // DateTime column and every DateTime bind argument in this class goes through it as a nullable
  // Long.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // Cache for the substitution converter, null until __soccerSubstitutionTypeConverter() first
  // runs. It is read and written only inside that synchronized accessor, so other code should call
  // the accessor rather than touch the field.
  private SoccerSubstitutionTypeConverter __soccerSubstitutionTypeConverter;

  // Cache for the goal converter, filled on first use by its synchronized accessor.
  private SoccerGoalTypeConverter __soccerGoalTypeConverter;

  // Cache for the penalty-shootout converter, filled on first use by its synchronized accessor.
  private SoccerPenaltyShootoutShotTypeConverter __soccerPenaltyShootoutShotTypeConverter;

  // Cache for the card converter, filled on first use by its synchronized accessor.
  private SoccerCardTypeConverter __soccerCardTypeConverter;

  // Cache for the lineup converter, filled on first use by its synchronized accessor.
  private SoccerLineupTypeConverter __soccerLineupTypeConverter;

  // Builds the four adapters eagerly but does no database work; their SQL is compiled and bound
  // only when insert or handleMultiple is called later. The five converter caches stay null here,
  // so the first bind or read that needs one triggers a lookup on __db.
  public SoccerGameDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBSoccerGame = new EntityInsertionAdapter<DBSoccerGame>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 34 placeholders must stay in the same order as the bind indexes
        // below. A new column means extending the names, the placeholders and the binds together;
        // otherwise values land in the wrong columns or the statement fails to bind.
        return "INSERT OR REPLACE INTO `soccer_game` (`id`,`seasonId`,`showId`,`competition`,`optaCompetitionId`,`externalId`,`roundType`,`teamAId`,`teamBId`,`teamAPlaceholder`,`teamBPlaceholder`,`teamAScore`,`teamBScore`,`proTeamACheckins`,`proTeamBCheckins`,`neutralCheckins`,`venueName`,`venueCity`,`venueUrl`,`venueAttendance`,`venueCapacity`,`gameday`,`starttime`,`updatedAt`,`period`,`substitutions`,`goals`,`penaltyShootout`,`cards`,`lineup`,`referee`,`hasLiveTicker`,`hasConferenceTicker`,`scoreSuffix`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final DBSoccerGame value) {
        // Index 1 carries id, the same value the delete adapter matches on, so insert and delete
        // agree on row identity.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSeasonId());
        // For optional text such as showId, a null getter result is bound as SQL NULL. The readers
        // turn that NULL back into a Java null, so null round-trips intact.
        if (value.getShowId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShowId());
        }
        if (value.getCompetition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompetition());
        }
        if (value.getOptaCompetitionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOptaCompetitionId());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExternalId());
        }
        if (value.getRoundType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoundType());
        }
        // Team ids go through bindLong directly; int values widen to long without loss.
        stmt.bindLong(8, value.getTeamAId());
        stmt.bindLong(9, value.getTeamBId());
        if (value.getTeamAPlaceholder() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTeamAPlaceholder());
        }
        if (value.getTeamBPlaceholder() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTeamBPlaceholder());
        }
        // Scores and the three checkin counts are primitive ints bound at 12 to 16. A missing
        // value cannot be expressed here; it arrives as whatever number the entity holds.
        stmt.bindLong(12, value.getTeamAScore());
        stmt.bindLong(13, value.getTeamBScore());
        stmt.bindLong(14, value.getProTeamACheckins());
        stmt.bindLong(15, value.getProTeamBCheckins());
        stmt.bindLong(16, value.getNeutralCheckins());
        if (value.getVenueName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVenueName());
        }
        if (value.getVenueCity() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVenueCity());
        }
        if (value.getVenueUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVenueUrl());
        }
        // Attendance, capacity and gameday occupy 20 to 22. gameday is what observeGamesOfGameDay
        // later matches exactly.
        stmt.bindLong(20, value.getVenueAttendance());
        stmt.bindLong(21, value.getVenueCapacity());
        stmt.bindLong(22, value.getGameday());
        final Long _tmp;
        // starttime passes through DateTimeConverter as a boxed Long, and a null result is stored
        // as SQL NULL. getUpdateCandidates compares this column with the current time in
        // milliseconds, so that query depends on the stored value being on that scale.
        _tmp = __dateTimeConverter.toTimestamp(value.getStarttime());
        if (_tmp == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp);
        }
        final Long _tmp_1;
        // updatedAt uses the same conversion and null handling as starttime, at index 24.
        _tmp_1 = __dateTimeConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_1);
        }
        // Period is stored as its constant name via __Period_enumToString. That text is exactly
        // what getUpdateCandidates tests with its literal names such as 'PreMatch', so renaming a
        // constant changes which games that query selects.
        if (value.getPeriod() == null) {
          stmt.bindNull(25);
        } else {
          final String _tmp_2;
          _tmp_2 = __Period_enumToString(value.getPeriod());
          stmt.bindString(25, _tmp_2);
        }
        final String _tmp_3;
        // The nested substitution value is flattened to a string by its converter, which alone
        // decides the format. A null result becomes SQL NULL. The accessor call, not the field,
        // makes sure the converter has been fetched from __db first.
        _tmp_3 = __soccerSubstitutionTypeConverter().serialize(value.getSubstitutions());
        if (_tmp_3 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_3);
        }
        final String _tmp_4;
        // Goals, shootout shots, cards and lineup follow the same path into columns 27 to 30:
        // serialize with their own converter, then bind NULL if the result is null.
        _tmp_4 = __soccerGoalTypeConverter().serialize(value.getGoals());
        if (_tmp_4 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __soccerPenaltyShootoutShotTypeConverter().serialize(value.getPenaltyShootout());
        if (_tmp_5 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __soccerCardTypeConverter().serialize(value.getCards());
        if (_tmp_6 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __soccerLineupTypeConverter().serialize(value.getLineup());
        if (_tmp_7 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_7);
        }
        if (value.getReferee() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getReferee());
        }
        final int _tmp_8;
        // SQLite has no boolean type, so the flag is written as 1 or 0. Readers treat any nonzero
        // value as true, so a row edited by hand to hold 2 still reads back as true.
        _tmp_8 = value.getHasLiveTicker() ? 1 : 0;
        stmt.bindLong(32, _tmp_8);
        final int _tmp_9;
        // The conference flag uses the same 1 or 0 encoding, at index 33, the last fixed-position
        // flag before the optional scoreSuffix.
        _tmp_9 = value.getHasConferenceTicker() ? 1 : 0;
        stmt.bindLong(33, _tmp_9);
        if (value.getScoreSuffix() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getScoreSuffix());
        }
      }
    };
    // Adapter for the month bookkeeping rows. Its three binds use the same null-to-NULL rule as
    // the game adapter.
    this.__insertionAdapterOfDBSoccerGameMonthPartition = new EntityInsertionAdapter<DBSoccerGameMonthPartition>(__db) {
      @Override
      public String createQuery() {
        // Column order here is competitionId, fetchedAt, month, and the bind indexes follow that
        // order. The reading constructor in getGameMonthPartition takes month before fetchedAt
        // instead, so changes must keep both orders straight.
        return "INSERT OR REPLACE INTO `soccer_game_month_partition` (`competitionId`,`fetchedAt`,`month`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DBSoccerGameMonthPartition value) {
        if (value.getCompetitionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCompetitionId());
        }
        final Long _tmp;
        // fetchedAt and month both pass through the shared DateTimeConverter. A null conversion
        // result binds NULL, as for the game dates.
        _tmp = __dateTimeConverter.toTimestamp(value.getFetchedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        // The month value is stored as exactly the instant passed in. getGameMonthPartition
        // matches it by equality, so the saving caller and the reading caller must agree on that
        // instant.
        _tmp_1 = __dateTimeConverter.toTimestamp(value.getMonth());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
      }
    };
    // Adapter for day bookkeeping rows, identified by competition and game day number.
    this.__insertionAdapterOfDBSoccerGameDayPartition = new EntityInsertionAdapter<DBSoccerGameDayPartition>(__db) {
      @Override
      public String createQuery() {
        // Here gameDay sits between competitionId and fetchedAt, which matches the
        // DBSoccerGameDayPartition constructor order used when reading.
        return "INSERT OR REPLACE INTO `soccer_game_day_partition` (`competitionId`,`gameDay`,`fetchedAt`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DBSoccerGameDayPartition value) {
        if (value.getCompetitionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCompetitionId());
        }
        // gameDay is a primitive, so it is bound without a null check. A partition for game day 0
        // is stored as 0, not NULL.
        stmt.bindLong(2, value.getGameDay());
        final Long _tmp;
        _tmp = __dateTimeConverter.toTimestamp(value.getFetchedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    // Delete adapter; handleMultiple runs this one statement once per entity passed in.
    this.__deletionAdapterOfDBSoccerGame = new EntityDeletionOrUpdateAdapter<DBSoccerGame>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses only id. Rows with the same teams or times but another id are
        // untouched.
        return "DELETE FROM `soccer_game` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final DBSoccerGame value) {
        // The only bind for the delete statement; the rest of the entity is never read.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  // Upserts every game from the iterable within one transaction. If any row throws,
  // setTransactionSuccessful is skipped, endTransaction rolls back, and none of this call's rows
  // persist. An empty iterable commits an empty transaction. CoroutinesRoom.execute is given the
  // transactional flag and resumes the continuation with Unit when the work completes.
  @Override
  public Object insertAll(final Iterable<? extends DBSoccerGame> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // beginTransaction comes first and endTransaction sits in finally, so the transaction is
        // closed on both the normal and the exception path. Only reaching setTransactionSuccessful
        // turns that close into a commit.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBSoccerGame.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Overload selected by the argument's static type. It stores or replaces one month bookkeeping
  // row in its own transaction and reports completion through the continuation.
  @Override
  public Object saveItem(final DBSoccerGameMonthPartition item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBSoccerGameMonthPartition.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Day-partition overload of saveItem. It follows the same begin, insert, mark successful, end
  // sequence, so a failed insert leaves the table unchanged.
  @Override
  public Object saveItem(final DBSoccerGameDayPartition item,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBSoccerGameDayPartition.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes each game in the array by id within one transaction. Ids that are not stored change
  // nothing, and an empty array commits an empty transaction. handleMultiple returns the number of
  // affected rows, but that count is discarded here.
  @Override
  public Object deleteItem(final DBSoccerGame[] game, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and executes the delete once per element, inside the surrounding
          // transaction, so all of them commit or roll back together.
          __deletionAdapterOfDBSoccerGame.handleMultiple(game);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the superclass's insertIfUpdated inside withTransaction, so every DAO call it makes
  // shares one transaction and commits only if the whole block finishes without throwing. The
  // lambda passes on the transaction's own continuation __cont, not the outer one, so the
  // superclass suspends within that transaction.
  @Override
  public Object insertIfUpdated(final Iterable<? extends DBSoccerGame> items,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.insertIfUpdated(items, __cont), continuation);
  }

  // Runs the superclass body for this competition, game day and set of games as one transaction.
  // Whatever writes it performs commit together or roll back together on failure.
  @Override
  public Object saveGameDayPartition(final String competitionId, final int gameDay,
      final DBSoccerGame[] games, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.saveGameDayPartition(competitionId, gameDay, games, __cont), continuation);
  }

  // Same wrapping for the month variant: the superclass body runs inside withTransaction with the
  // competition, month instant and games passed through unchanged.
  @Override
  public Object saveGameMonthPartition(final String competitionId, final DateTime month,
      final DBSoccerGame[] games, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.saveGameMonthPartition(competitionId, month, games, __cont), continuation);
  }

  // Also runs inside a transaction. The Flow of stored games and the array of incoming games go to
  // the superclass unchanged, and any reads and deletes it performs share that transaction.
  @Override
  public Object deleteNonExistentPartitionGames(final Flow<? extends List<DBSoccerGame>> dbGames,
      final DBSoccerGame[] insertGames, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.deleteNonExistentPartitionGames(dbGames, insertGames, __cont), continuation);
  }

  // Returns a Flow that emits the game with this id, or null when no row matches. It emits again
  // whenever Room reports soccer_game as changed, including changes to other rows. The statement
  // is acquired and bound once here and reused by every re-query, so it cannot be released after
  // the first read.
  @Override
  public Flow<DBSoccerGame> getItem(final long id) {
    // LIMIT 1 together with the single moveToFirst below maps at most one row.
    final String _sql = "SELECT * FROM soccer_game WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The false flag runs reads outside a transaction. The table array is the invalidation set: a
    // write to soccer_game re-runs the callable and emits a fresh value.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"soccer_game"}, new Callable<DBSoccerGame>() {
      @Override
      @Nullable
      public DBSoccerGame call() throws Exception {
        // A new cursor is opened for each emission and closed in finally. The bound statement
        // outlives it and is reused on the next emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow raises an error when a column is missing, so a result lacking
          // any of the 34 expected columns fails instead of silently defaulting. The lenient
          // converter at the end of this class behaves differently.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
          final int _cursorIndexOfCompetition = CursorUtil.getColumnIndexOrThrow(_cursor, "competition");
          final int _cursorIndexOfOptaCompetitionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optaCompetitionId");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfRoundType = CursorUtil.getColumnIndexOrThrow(_cursor, "roundType");
          final int _cursorIndexOfTeamAId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAId");
          final int _cursorIndexOfTeamBId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBId");
          final int _cursorIndexOfTeamAPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPlaceholder");
          final int _cursorIndexOfTeamBPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPlaceholder");
          final int _cursorIndexOfTeamAScore = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAScore");
          final int _cursorIndexOfTeamBScore = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBScore");
          final int _cursorIndexOfProTeamACheckins = CursorUtil.getColumnIndexOrThrow(_cursor, "proTeamACheckins");
          final int _cursorIndexOfProTeamBCheckins = CursorUtil.getColumnIndexOrThrow(_cursor, "proTeamBCheckins");
          final int _cursorIndexOfNeutralCheckins = CursorUtil.getColumnIndexOrThrow(_cursor, "neutralCheckins");
          final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueName");
          final int _cursorIndexOfVenueCity = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCity");
          final int _cursorIndexOfVenueUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "venueUrl");
          final int _cursorIndexOfVenueAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "venueAttendance");
          final int _cursorIndexOfVenueCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCapacity");
          final int _cursorIndexOfGameday = CursorUtil.getColumnIndexOrThrow(_cursor, "gameday");
          final int _cursorIndexOfStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "starttime");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfSubstitutions = CursorUtil.getColumnIndexOrThrow(_cursor, "substitutions");
          final int _cursorIndexOfGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "goals");
          final int _cursorIndexOfPenaltyShootout = CursorUtil.getColumnIndexOrThrow(_cursor, "penaltyShootout");
          final int _cursorIndexOfCards = CursorUtil.getColumnIndexOrThrow(_cursor, "cards");
          final int _cursorIndexOfLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "lineup");
          final int _cursorIndexOfReferee = CursorUtil.getColumnIndexOrThrow(_cursor, "referee");
          final int _cursorIndexOfHasLiveTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLiveTicker");
          final int _cursorIndexOfHasConferenceTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "hasConferenceTicker");
          final int _cursorIndexOfScoreSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreSuffix");
          final DBSoccerGame _result;
          // moveToFirst returns false on an empty result, which selects the null branch, so the
          // Flow emits null rather than throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSeasonId;
            _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
            final String _tmpShowId;
            // Checking isNull before getString turns a stored NULL into a Java null. That keeps
            // the round-trip symmetric with the bindNull calls on insert.
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null;
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            }
            final String _tmpCompetition;
            if (_cursor.isNull(_cursorIndexOfCompetition)) {
              _tmpCompetition = null;
            } else {
              _tmpCompetition = _cursor.getString(_cursorIndexOfCompetition);
            }
            final String _tmpOptaCompetitionId;
            if (_cursor.isNull(_cursorIndexOfOptaCompetitionId)) {
              _tmpOptaCompetitionId = null;
            } else {
              _tmpOptaCompetitionId = _cursor.getString(_cursorIndexOfOptaCompetitionId);
            }
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            final String _tmpRoundType;
            if (_cursor.isNull(_cursorIndexOfRoundType)) {
              _tmpRoundType = null;
            } else {
              _tmpRoundType = _cursor.getString(_cursorIndexOfRoundType);
            }
            final int _tmpTeamAId;
            _tmpTeamAId = _cursor.getInt(_cursorIndexOfTeamAId);
            final int _tmpTeamBId;
            _tmpTeamBId = _cursor.getInt(_cursorIndexOfTeamBId);
            final String _tmpTeamAPlaceholder;
            if (_cursor.isNull(_cursorIndexOfTeamAPlaceholder)) {
              _tmpTeamAPlaceholder = null;
            } else {
              _tmpTeamAPlaceholder = _cursor.getString(_cursorIndexOfTeamAPlaceholder);
            }
            final String _tmpTeamBPlaceholder;
            if (_cursor.isNull(_cursorIndexOfTeamBPlaceholder)) {
              _tmpTeamBPlaceholder = null;
            } else {
              _tmpTeamBPlaceholder = _cursor.getString(_cursorIndexOfTeamBPlaceholder);
            }
            final int _tmpTeamAScore;
            _tmpTeamAScore = _cursor.getInt(_cursorIndexOfTeamAScore);
            final int _tmpTeamBScore;
            _tmpTeamBScore = _cursor.getInt(_cursorIndexOfTeamBScore);
            final int _tmpProTeamACheckins;
            _tmpProTeamACheckins = _cursor.getInt(_cursorIndexOfProTeamACheckins);
            final int _tmpProTeamBCheckins;
            _tmpProTeamBCheckins = _cursor.getInt(_cursorIndexOfProTeamBCheckins);
            final int _tmpNeutralCheckins;
            _tmpNeutralCheckins = _cursor.getInt(_cursorIndexOfNeutralCheckins);
            final String _tmpVenueName;
            if (_cursor.isNull(_cursorIndexOfVenueName)) {
              _tmpVenueName = null;
            } else {
              _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
            }
            final String _tmpVenueCity;
            if (_cursor.isNull(_cursorIndexOfVenueCity)) {
              _tmpVenueCity = null;
            } else {
              _tmpVenueCity = _cursor.getString(_cursorIndexOfVenueCity);
            }
            final String _tmpVenueUrl;
            if (_cursor.isNull(_cursorIndexOfVenueUrl)) {
              _tmpVenueUrl = null;
            } else {
              _tmpVenueUrl = _cursor.getString(_cursorIndexOfVenueUrl);
            }
            final int _tmpVenueAttendance;
            _tmpVenueAttendance = _cursor.getInt(_cursorIndexOfVenueAttendance);
            final int _tmpVenueCapacity;
            _tmpVenueCapacity = _cursor.getInt(_cursorIndexOfVenueCapacity);
            final int _tmpGameday;
            _tmpGameday = _cursor.getInt(_cursorIndexOfGameday);
            final DateTime _tmpStarttime;
            final Long _tmp;
            // A NULL starttime reaches fromTimestamp as a null Long, and the converter decides
            // what DateTime, if any, that becomes.
            if (_cursor.isNull(_cursorIndexOfStarttime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStarttime);
            }
            _tmpStarttime = __dateTimeConverter.fromTimestamp(_tmp);
            final DateTime _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeConverter.fromTimestamp(_tmp_1);
            final SoccerGame.Period _tmpPeriod;
            // Period is read with getString and no isNull check. A cursor that yields null for a
            // NULL column gives a null Period through __Period_stringToEnum. Stored text outside
            // the eleven known names throws IllegalArgumentException, which fails this emission.
            _tmpPeriod = __Period_stringToEnum(_cursor.getString(_cursorIndexOfPeriod));
            final SoccerGameSubstitution _tmpSubstitutions;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSubstitutions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSubstitutions);
            }
            // The substitution string, or null, is handed to its converter for parsing. The other
            // four nested values below follow the same pattern with their own converters.
            _tmpSubstitutions = __soccerSubstitutionTypeConverter().deserialize(_tmp_2);
            final SoccerGameGoal _tmpGoals;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGoals)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGoals);
            }
            _tmpGoals = __soccerGoalTypeConverter().deserialize(_tmp_3);
            final SoccerGamePenaltyShootoutShot _tmpPenaltyShootout;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPenaltyShootout)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPenaltyShootout);
            }
            _tmpPenaltyShootout = __soccerPenaltyShootoutShotTypeConverter().deserialize(_tmp_4);
            final SoccerGameCard _tmpCards;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCards)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCards);
            }
            _tmpCards = __soccerCardTypeConverter().deserialize(_tmp_5);
            final SoccerGameLineup _tmpLineup;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfLineup)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfLineup);
            }
            _tmpLineup = __soccerLineupTypeConverter().deserialize(_tmp_6);
            final String _tmpReferee;
            if (_cursor.isNull(_cursorIndexOfReferee)) {
              _tmpReferee = null;
            } else {
              _tmpReferee = _cursor.getString(_cursorIndexOfReferee);
            }
            final boolean _tmpHasLiveTicker;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfHasLiveTicker);
            // Any nonzero integer reads as true, mirroring the 1 or 0 written by the insert
            // binder.
            _tmpHasLiveTicker = _tmp_7 != 0;
            final boolean _tmpHasConferenceTicker;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfHasConferenceTicker);
            _tmpHasConferenceTicker = _tmp_8 != 0;
            final String _tmpScoreSuffix;
            if (_cursor.isNull(_cursorIndexOfScoreSuffix)) {
              _tmpScoreSuffix = null;
            } else {
              _tmpScoreSuffix = _cursor.getString(_cursorIndexOfScoreSuffix);
            }
            // Arguments must follow the DBSoccerGame constructor order exactly. Several neighbours
            // share a type, such as the two placeholders, the two scores or the two flags, so
            // swapping two of them would compile and silently exchange their values.
            _result = new DBSoccerGame(_tmpId,_tmpSeasonId,_tmpShowId,_tmpCompetition,_tmpOptaCompetitionId,_tmpExternalId,_tmpRoundType,_tmpTeamAId,_tmpTeamBId,_tmpTeamAPlaceholder,_tmpTeamBPlaceholder,_tmpTeamAScore,_tmpTeamBScore,_tmpProTeamACheckins,_tmpProTeamBCheckins,_tmpNeutralCheckins,_tmpVenueName,_tmpVenueCity,_tmpVenueUrl,_tmpVenueAttendance,_tmpVenueCapacity,_tmpGameday,_tmpStarttime,_tmpUpdatedAt,_tmpPeriod,_tmpSubstitutions,_tmpGoals,_tmpPenaltyShootout,_tmpCards,_tmpLineup,_tmpReferee,_tmpHasLiveTicker,_tmpHasConferenceTicker,_tmpScoreSuffix);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize returns the shared statement to Room's pool only once this callable is
      // garbage-collected, because each re-emission of the Flow still needs it bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits all games of one competition whose starttime lies in a half-open range, dateFrom
  // inclusive and dateTo exclusive, and re-emits on any soccer_game change. With bounds of 1
  // January 00:00 and 1 February 00:00, a game at 31 January 23:59 is included and one at 1
  // February 00:00 is not.
  @Override
  public Flow<List<DBSoccerGame>> observeGamesWithinDateRange(final String competitionId,
      final DateTime dateFrom, final DateTime dateTo) {
    // The strict less-than on the upper bound lets adjacent ranges share a boundary instant
    // without returning the same game twice.
    final String _sql = "SELECT * FROM soccer_game WHERE competition = ? AND starttime >= ? AND starttime < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null competitionId binds NULL. In SQL, competition = NULL is never true, so the result is
    // an empty list rather than games from every competition.
    if (competitionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, competitionId);
    }
    _argIndex = 2;
    final Long _tmp;
    // Both bounds pass through the same converter that wrote starttime, so stored and bound values
    // are compared on one scale. A bound that converts to null makes its comparison unknown for
    // every row and the list empty.
    _tmp = __dateTimeConverter.toTimestamp(dateFrom);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Long _tmp_1;
    _tmp_1 = __dateTimeConverter.toTimestamp(dateTo);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"soccer_game"}, new Callable<List<DBSoccerGame>>() {
      @Override
      @NonNull
      public List<DBSoccerGame> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
          final int _cursorIndexOfCompetition = CursorUtil.getColumnIndexOrThrow(_cursor, "competition");
          final int _cursorIndexOfOptaCompetitionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optaCompetitionId");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfRoundType = CursorUtil.getColumnIndexOrThrow(_cursor, "roundType");
          final int _cursorIndexOfTeamAId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAId");
          final int _cursorIndexOfTeamBId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBId");
          final int _cursorIndexOfTeamAPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPlaceholder");
          final int _cursorIndexOfTeamBPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPlaceholder");
          final int _cursorIndexOfTeamAScore = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAScore");
          final int _cursorIndexOfTeamBScore = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBScore");
          final int _cursorIndexOfProTeamACheckins = CursorUtil.getColumnIndexOrThrow(_cursor, "proTeamACheckins");
          final int _cursorIndexOfProTeamBCheckins = CursorUtil.getColumnIndexOrThrow(_cursor, "proTeamBCheckins");
          final int _cursorIndexOfNeutralCheckins = CursorUtil.getColumnIndexOrThrow(_cursor, "neutralCheckins");
          final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueName");
          final int _cursorIndexOfVenueCity = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCity");
          final int _cursorIndexOfVenueUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "venueUrl");
          final int _cursorIndexOfVenueAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "venueAttendance");
          final int _cursorIndexOfVenueCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCapacity");
          final int _cursorIndexOfGameday = CursorUtil.getColumnIndexOrThrow(_cursor, "gameday");
          final int _cursorIndexOfStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "starttime");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfSubstitutions = CursorUtil.getColumnIndexOrThrow(_cursor, "substitutions");
          final int _cursorIndexOfGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "goals");
          final int _cursorIndexOfPenaltyShootout = CursorUtil.getColumnIndexOrThrow(_cursor, "penaltyShootout");
          final int _cursorIndexOfCards = CursorUtil.getColumnIndexOrThrow(_cursor, "cards");
          final int _cursorIndexOfLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "lineup");
          final int _cursorIndexOfReferee = CursorUtil.getColumnIndexOrThrow(_cursor, "referee");
          final int _cursorIndexOfHasLiveTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLiveTicker");
          final int _cursorIndexOfHasConferenceTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "hasConferenceTicker");
          final int _cursorIndexOfScoreSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreSuffix");
          // The list is presized to the cursor's row count. A query with no matches yields an
          // empty list, not null, which matches the @NonNull return.
          final List<DBSoccerGame> _result = new ArrayList<DBSoccerGame>(_cursor.getCount());
          // A new cursor starts before the first row, so moveToNext visits every row from the
          // first. Each row goes through the same field-by-field mapping as getItem.
          while (_cursor.moveToNext()) {
            final DBSoccerGame _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSeasonId;
            _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
            final String _tmpShowId;
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null;
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            }
            final String _tmpCompetition;
            if (_cursor.isNull(_cursorIndexOfCompetition)) {
              _tmpCompetition = null;
            } else {
              _tmpCompetition = _cursor.getString(_cursorIndexOfCompetition);
            }
            final String _tmpOptaCompetitionId;
            if (_cursor.isNull(_cursorIndexOfOptaCompetitionId)) {
              _tmpOptaCompetitionId = null;
            } else {
              _tmpOptaCompetitionId = _cursor.getString(_cursorIndexOfOptaCompetitionId);
            }
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            final String _tmpRoundType;
            if (_cursor.isNull(_cursorIndexOfRoundType)) {
              _tmpRoundType = null;
            } else {
              _tmpRoundType = _cursor.getString(_cursorIndexOfRoundType);
            }
            final int _tmpTeamAId;
            _tmpTeamAId = _cursor.getInt(_cursorIndexOfTeamAId);
            final int _tmpTeamBId;
            _tmpTeamBId = _cursor.getInt(_cursorIndexOfTeamBId);
            final String _tmpTeamAPlaceholder;
            if (_cursor.isNull(_cursorIndexOfTeamAPlaceholder)) {
              _tmpTeamAPlaceholder = null;
            } else {
              _tmpTeamAPlaceholder = _cursor.getString(_cursorIndexOfTeamAPlaceholder);
            }
            final String _tmpTeamBPlaceholder;
            if (_cursor.isNull(_cursorIndexOfTeamBPlaceholder)) {
              _tmpTeamBPlaceholder = null;
            } else {
              _tmpTeamBPlaceholder = _cursor.getString(_cursorIndexOfTeamBPlaceholder);
            }
            final int _tmpTeamAScore;
            _tmpTeamAScore = _cursor.getInt(_cursorIndexOfTeamAScore);
            final int _tmpTeamBScore;
            _tmpTeamBScore = _cursor.getInt(_cursorIndexOfTeamBScore);
            final int _tmpProTeamACheckins;
            _tmpProTeamACheckins = _cursor.getInt(_cursorIndexOfProTeamACheckins);
            final int _tmpProTeamBCheckins;
            _tmpProTeamBCheckins = _cursor.getInt(_cursorIndexOfProTeamBCheckins);
            final int _tmpNeutralCheckins;
            _tmpNeutralCheckins = _cursor.getInt(_cursorIndexOfNeutralCheckins);
            final String _tmpVenueName;
            if (_cursor.isNull(_cursorIndexOfVenueName)) {
              _tmpVenueName = null;
            } else {
              _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
            }
            final String _tmpVenueCity;
            if (_cursor.isNull(_cursorIndexOfVenueCity)) {
              _tmpVenueCity = null;
            } else {
              _tmpVenueCity = _cursor.getString(_cursorIndexOfVenueCity);
            }
            final String _tmpVenueUrl;
            if (_cursor.isNull(_cursorIndexOfVenueUrl)) {
              _tmpVenueUrl = null;
            } else {
              _tmpVenueUrl = _cursor.getString(_cursorIndexOfVenueUrl);
            }
            final int _tmpVenueAttendance;
            _tmpVenueAttendance = _cursor.getInt(_cursorIndexOfVenueAttendance);
            final int _tmpVenueCapacity;
            _tmpVenueCapacity = _cursor.getInt(_cursorIndexOfVenueCapacity);
            final int _tmpGameday;
            _tmpGameday = _cursor.getInt(_cursorIndexOfGameday);
            final DateTime _tmpStarttime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStarttime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStarttime);
            }
            _tmpStarttime = __dateTimeConverter.fromTimestamp(_tmp);
            final DateTime _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeConverter.fromTimestamp(_tmp_1);
            final SoccerGame.Period _tmpPeriod;
            _tmpPeriod = __Period_stringToEnum(_cursor.getString(_cursorIndexOfPeriod));
            final SoccerGameSubstitution _tmpSubstitutions;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSubstitutions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSubstitutions);
            }
            _tmpSubstitutions = __soccerSubstitutionTypeConverter().deserialize(_tmp_2);
            final SoccerGameGoal _tmpGoals;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGoals)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGoals);
            }
            _tmpGoals = __soccerGoalTypeConverter().deserialize(_tmp_3);
            final SoccerGamePenaltyShootoutShot _tmpPenaltyShootout;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPenaltyShootout)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPenaltyShootout);
            }
            _tmpPenaltyShootout = __soccerPenaltyShootoutShotTypeConverter().deserialize(_tmp_4);
            final SoccerGameCard _tmpCards;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCards)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCards);
            }
            _tmpCards = __soccerCardTypeConverter().deserialize(_tmp_5);
            final SoccerGameLineup _tmpLineup;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfLineup)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfLineup);
            }
            _tmpLineup = __soccerLineupTypeConverter().deserialize(_tmp_6);
            final String _tmpReferee;
            if (_cursor.isNull(_cursorIndexOfReferee)) {
              _tmpReferee = null;
            } else {
              _tmpReferee = _cursor.getString(_cursorIndexOfReferee);
            }
            final boolean _tmpHasLiveTicker;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfHasLiveTicker);
            _tmpHasLiveTicker = _tmp_7 != 0;
            final boolean _tmpHasConferenceTicker;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfHasConferenceTicker);
            _tmpHasConferenceTicker = _tmp_8 != 0;
            final String _tmpScoreSuffix;
            if (_cursor.isNull(_cursorIndexOfScoreSuffix)) {
              _tmpScoreSuffix = null;
            } else {
              _tmpScoreSuffix = _cursor.getString(_cursorIndexOfScoreSuffix);
            }
            // The constructor order is the same as in getItem; a change to DBSoccerGame's
            // parameters must be repeated in each of these query bodies and in the cursor
            // converter.
            _item = new DBSoccerGame(_tmpId,_tmpSeasonId,_tmpShowId,_tmpCompetition,_tmpOptaCompetitionId,_tmpExternalId,_tmpRoundType,_tmpTeamAId,_tmpTeamBId,_tmpTeamAPlaceholder,_tmpTeamBPlaceholder,_tmpTeamAScore,_tmpTeamBScore,_tmpProTeamACheckins,_tmpProTeamBCheckins,_tmpNeutralCheckins,_tmpVenueName,_tmpVenueCity,_tmpVenueUrl,_tmpVenueAttendance,_tmpVenueCapacity,_tmpGameday,_tmpStarttime,_tmpUpdatedAt,_tmpPeriod,_tmpSubstitutions,_tmpGoals,_tmpPenaltyShootout,_tmpCards,_tmpLineup,_tmpReferee,_tmpHasLiveTicker,_tmpHasConferenceTicker,_tmpScoreSuffix);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays bound for the life of the Flow, so it is released only when this
      // callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every game of one competition on one game day number, matching gameday exactly. It has
  // the same null-competition behavior as the date-range query and re-emits whenever soccer_game
  // changes.
  @Override
  public Flow<List<DBSoccerGame>> observeGamesOfGameDay(final String competitionId,
      final int gameDay) {
    final String _sql = "SELECT * FROM soccer_game WHERE competition = ? AND gameday = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (competitionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, competitionId);
    }
    _argIndex = 2;
    // gameDay widens to long for binding, matching how the insert binder stored the entity's
    // gameday.
    _statement.bindLong(_argIndex, gameDay);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"soccer_game"}, new Callable<List<DBSoccerGame>>() {
      @Override
      @NonNull
      public List<DBSoccerGame> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
          final int _cursorIndexOfCompetition = CursorUtil.getColumnIndexOrThrow(_cursor, "competition");
          final int _cursorIndexOfOptaCompetitionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optaCompetitionId");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfRoundType = CursorUtil.getColumnIndexOrThrow(_cursor, "roundType");
          final int _cursorIndexOfTeamAId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAId");
          final int _cursorIndexOfTeamBId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBId");
          final int _cursorIndexOfTeamAPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPlaceholder");
          final int _cursorIndexOfTeamBPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPlaceholder");
          final int _cursorIndexOfTeamAScore = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAScore");
          final int _cursorIndexOfTeamBScore = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBScore");
          final int _cursorIndexOfProTeamACheckins = CursorUtil.getColumnIndexOrThrow(_cursor, "proTeamACheckins");
          final int _cursorIndexOfProTeamBCheckins = CursorUtil.getColumnIndexOrThrow(_cursor, "proTeamBCheckins");
          final int _cursorIndexOfNeutralCheckins = CursorUtil.getColumnIndexOrThrow(_cursor, "neutralCheckins");
          final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueName");
          final int _cursorIndexOfVenueCity = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCity");
          final int _cursorIndexOfVenueUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "venueUrl");
          final int _cursorIndexOfVenueAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "venueAttendance");
          final int _cursorIndexOfVenueCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCapacity");
          final int _cursorIndexOfGameday = CursorUtil.getColumnIndexOrThrow(_cursor, "gameday");
          final int _cursorIndexOfStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "starttime");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfSubstitutions = CursorUtil.getColumnIndexOrThrow(_cursor, "substitutions");
          final int _cursorIndexOfGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "goals");
          final int _cursorIndexOfPenaltyShootout = CursorUtil.getColumnIndexOrThrow(_cursor, "penaltyShootout");
          final int _cursorIndexOfCards = CursorUtil.getColumnIndexOrThrow(_cursor, "cards");
          final int _cursorIndexOfLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "lineup");
          final int _cursorIndexOfReferee = CursorUtil.getColumnIndexOrThrow(_cursor, "referee");
          final int _cursorIndexOfHasLiveTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLiveTicker");
          final int _cursorIndexOfHasConferenceTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "hasConferenceTicker");
          final int _cursorIndexOfScoreSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreSuffix");
          // Rows map one to one into the list in cursor order. The SQL has no ORDER BY, so callers
          // should not rely on any particular sequence.
          final List<DBSoccerGame> _result = new ArrayList<DBSoccerGame>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBSoccerGame _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSeasonId;
            _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
            final String _tmpShowId;
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null;
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            }
            final String _tmpCompetition;
            if (_cursor.isNull(_cursorIndexOfCompetition)) {
              _tmpCompetition = null;
            } else {
              _tmpCompetition = _cursor.getString(_cursorIndexOfCompetition);
            }
            final String _tmpOptaCompetitionId;
            if (_cursor.isNull(_cursorIndexOfOptaCompetitionId)) {
              _tmpOptaCompetitionId = null;
            } else {
              _tmpOptaCompetitionId = _cursor.getString(_cursorIndexOfOptaCompetitionId);
            }
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            final String _tmpRoundType;
            if (_cursor.isNull(_cursorIndexOfRoundType)) {
              _tmpRoundType = null;
            } else {
              _tmpRoundType = _cursor.getString(_cursorIndexOfRoundType);
            }
            final int _tmpTeamAId;
            _tmpTeamAId = _cursor.getInt(_cursorIndexOfTeamAId);
            final int _tmpTeamBId;
            _tmpTeamBId = _cursor.getInt(_cursorIndexOfTeamBId);
            final String _tmpTeamAPlaceholder;
            if (_cursor.isNull(_cursorIndexOfTeamAPlaceholder)) {
              _tmpTeamAPlaceholder = null;
            } else {
              _tmpTeamAPlaceholder = _cursor.getString(_cursorIndexOfTeamAPlaceholder);
            }
            final String _tmpTeamBPlaceholder;
            if (_cursor.isNull(_cursorIndexOfTeamBPlaceholder)) {
              _tmpTeamBPlaceholder = null;
            } else {
              _tmpTeamBPlaceholder = _cursor.getString(_cursorIndexOfTeamBPlaceholder);
            }
            final int _tmpTeamAScore;
            _tmpTeamAScore = _cursor.getInt(_cursorIndexOfTeamAScore);
            final int _tmpTeamBScore;
            _tmpTeamBScore = _cursor.getInt(_cursorIndexOfTeamBScore);
            final int _tmpProTeamACheckins;
            _tmpProTeamACheckins = _cursor.getInt(_cursorIndexOfProTeamACheckins);
            final int _tmpProTeamBCheckins;
            _tmpProTeamBCheckins = _cursor.getInt(_cursorIndexOfProTeamBCheckins);
            final int _tmpNeutralCheckins;
            _tmpNeutralCheckins = _cursor.getInt(_cursorIndexOfNeutralCheckins);
            final String _tmpVenueName;
            if (_cursor.isNull(_cursorIndexOfVenueName)) {
              _tmpVenueName = null;
            } else {
              _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
            }
            final String _tmpVenueCity;
            if (_cursor.isNull(_cursorIndexOfVenueCity)) {
              _tmpVenueCity = null;
            } else {
              _tmpVenueCity = _cursor.getString(_cursorIndexOfVenueCity);
            }
            final String _tmpVenueUrl;
            if (_cursor.isNull(_cursorIndexOfVenueUrl)) {
              _tmpVenueUrl = null;
            } else {
              _tmpVenueUrl = _cursor.getString(_cursorIndexOfVenueUrl);
            }
            final int _tmpVenueAttendance;
            _tmpVenueAttendance = _cursor.getInt(_cursorIndexOfVenueAttendance);
            final int _tmpVenueCapacity;
            _tmpVenueCapacity = _cursor.getInt(_cursorIndexOfVenueCapacity);
            final int _tmpGameday;
            _tmpGameday = _cursor.getInt(_cursorIndexOfGameday);
            final DateTime _tmpStarttime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStarttime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStarttime);
            }
            _tmpStarttime = __dateTimeConverter.fromTimestamp(_tmp);
            final DateTime _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeConverter.fromTimestamp(_tmp_1);
            final SoccerGame.Period _tmpPeriod;
            _tmpPeriod = __Period_stringToEnum(_cursor.getString(_cursorIndexOfPeriod));
            final SoccerGameSubstitution _tmpSubstitutions;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSubstitutions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSubstitutions);
            }
            _tmpSubstitutions = __soccerSubstitutionTypeConverter().deserialize(_tmp_2);
            final SoccerGameGoal _tmpGoals;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGoals)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGoals);
            }
            _tmpGoals = __soccerGoalTypeConverter().deserialize(_tmp_3);
            final SoccerGamePenaltyShootoutShot _tmpPenaltyShootout;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPenaltyShootout)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPenaltyShootout);
            }
            _tmpPenaltyShootout = __soccerPenaltyShootoutShotTypeConverter().deserialize(_tmp_4);
            final SoccerGameCard _tmpCards;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCards)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCards);
            }
            _tmpCards = __soccerCardTypeConverter().deserialize(_tmp_5);
            final SoccerGameLineup _tmpLineup;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfLineup)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfLineup);
            }
            _tmpLineup = __soccerLineupTypeConverter().deserialize(_tmp_6);
            final String _tmpReferee;
            if (_cursor.isNull(_cursorIndexOfReferee)) {
              _tmpReferee = null;
            } else {
              _tmpReferee = _cursor.getString(_cursorIndexOfReferee);
            }
            final boolean _tmpHasLiveTicker;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfHasLiveTicker);
            _tmpHasLiveTicker = _tmp_7 != 0;
            final boolean _tmpHasConferenceTicker;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfHasConferenceTicker);
            _tmpHasConferenceTicker = _tmp_8 != 0;
            final String _tmpScoreSuffix;
            if (_cursor.isNull(_cursorIndexOfScoreSuffix)) {
              _tmpScoreSuffix = null;
            } else {
              _tmpScoreSuffix = _cursor.getString(_cursorIndexOfScoreSuffix);
            }
            _item = new DBSoccerGame(_tmpId,_tmpSeasonId,_tmpShowId,_tmpCompetition,_tmpOptaCompetitionId,_tmpExternalId,_tmpRoundType,_tmpTeamAId,_tmpTeamBId,_tmpTeamAPlaceholder,_tmpTeamBPlaceholder,_tmpTeamAScore,_tmpTeamBScore,_tmpProTeamACheckins,_tmpProTeamBCheckins,_tmpNeutralCheckins,_tmpVenueName,_tmpVenueCity,_tmpVenueUrl,_tmpVenueAttendance,_tmpVenueCapacity,_tmpGameday,_tmpStarttime,_tmpUpdatedAt,_tmpPeriod,_tmpSubstitutions,_tmpGoals,_tmpPenaltyShootout,_tmpCards,_tmpLineup,_tmpReferee,_tmpHasLiveTicker,_tmpHasConferenceTicker,_tmpScoreSuffix);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the bookkeeping row for one competition and game day, or null if none was saved. It
  // watches soccer_game_day_partition alone, so changes to soccer_game by themselves do not
  // trigger a new emission.
  @Override
  public Flow<DBSoccerGameDayPartition> getGameDayPartition(final String competitionId,
      final int gameDay) {
    final String _sql = "SELECT * FROM soccer_game_day_partition WHERE competitionId = ? AND gameDay = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (competitionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, competitionId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, gameDay);
    // The invalidation set names only the day partition table. A saveItem of a day partition
    // re-emits here, while inserting games does not.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"soccer_game_day_partition"}, new Callable<DBSoccerGameDayPartition>() {
      @Override
      @Nullable
      public DBSoccerGameDayPartition call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCompetitionId = CursorUtil.getColumnIndexOrThrow(_cursor, "competitionId");
          final int _cursorIndexOfGameDay = CursorUtil.getColumnIndexOrThrow(_cursor, "gameDay");
          final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchedAt");
          final DBSoccerGameDayPartition _result;
          // When no partition exists yet, moveToFirst fails and the Flow emits null. A caller can
          // treat that as "never fetched".
          if (_cursor.moveToFirst()) {
            final String _tmpCompetitionId;
            if (_cursor.isNull(_cursorIndexOfCompetitionId)) {
              _tmpCompetitionId = null;
            } else {
              _tmpCompetitionId = _cursor.getString(_cursorIndexOfCompetitionId);
            }
            final int _tmpGameDay;
            _tmpGameDay = _cursor.getInt(_cursorIndexOfGameDay);
            final DateTime _tmpFetchedAt;
            final Long _tmp;
            // A NULL fetchedAt reaches the converter as a null Long instead of being read as 0 by
            // getLong.
            if (_cursor.isNull(_cursorIndexOfFetchedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfFetchedAt);
            }
            _tmpFetchedAt = __dateTimeConverter.fromTimestamp(_tmp);
            // Here the constructor order competitionId, gameDay, fetchedAt matches the column
            // order of the day adapter's insert.
            _result = new DBSoccerGameDayPartition(_tmpCompetitionId,_tmpGameDay,_tmpFetchedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the month bookkeeping row for one competition and month instant, or null. The month is
  // matched by exact timestamp equality: a row saved with 1 March 00:00 is not found by a lookup
  // with 1 March 12:00, so callers must pass the same instant used when saving.
  @Override
  public Flow<DBSoccerGameMonthPartition> getGameMonthPartition(final String competitionId,
      final DateTime month) {
    final String _sql = "SELECT * FROM soccer_game_month_partition WHERE competitionId = ? AND month = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (competitionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, competitionId);
    }
    _argIndex = 2;
    final Long _tmp;
    // The month argument goes through the same converter that wrote the column, so equal DateTime
    // instants bind equal Longs.
    _tmp = __dateTimeConverter.toTimestamp(month);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Only soccer_game_month_partition is watched, so saving a month partition re-emits and game
    // writes alone do not.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"soccer_game_month_partition"}, new Callable<DBSoccerGameMonthPartition>() {
      @Override
      @Nullable
      public DBSoccerGameMonthPartition call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCompetitionId = CursorUtil.getColumnIndexOrThrow(_cursor, "competitionId");
          final int _cursorIndexOfFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fetchedAt");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final DBSoccerGameMonthPartition _result;
          if (_cursor.moveToFirst()) {
            final String _tmpCompetitionId;
            if (_cursor.isNull(_cursorIndexOfCompetitionId)) {
              _tmpCompetitionId = null;
            } else {
              _tmpCompetitionId = _cursor.getString(_cursorIndexOfCompetitionId);
            }
            final DateTime _tmpFetchedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfFetchedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfFetchedAt);
            }
            _tmpFetchedAt = __dateTimeConverter.fromTimestamp(_tmp);
            final DateTime _tmpMonth;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfMonth);
            }
            _tmpMonth = __dateTimeConverter.fromTimestamp(_tmp_1);
            // The constructor takes month before fetchedAt, the reverse of the order in which the
            // cursor columns were read just above.
            _result = new DBSoccerGameMonthPartition(_tmpCompetitionId,_tmpMonth,_tmpFetchedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A one-shot suspend query, not a Flow, returning games to refresh. The NOT IN list leaves
  // FirstHalf, SecondHalf, HalfTime, ExtraFirstHalf, ExtraSecondHalf and ShootOut as the selected
  // periods. A NULL period makes both conditions unknown, so that game is excluded, as is a
  // PreMatch game whose starttime is NULL. The time test is equivalent to starttime < now + 120000
  // milliseconds.
  @Override
  public Object getUpdateCandidates(final Continuation<? super List<DBSoccerGame>> continuation) {
    // Games in progress, plus pre-match games starting within the next two minutes or already due
    final String _sql = "\n"
            + "\t\tSELECT *\n"
            + "\t\tFROM soccer_game \n"
            + "\t\tWHERE period NOT IN ('PreMatch', 'FullTime', 'Abandoned', 'Postponed', 'Unknown')\n"
            + "\t\tOR (period = 'PreMatch' AND starttime - 120000 < strftime('%s', 'now') * 1000)\n"
            + "\t\t";
    // There are no bind arguments; SQLite computes the current time when the query runs, as whole
    // seconds times 1000. With now at 1,700,000,000 s the threshold is 1,700,000,000,000. A
    // PreMatch game at 1,700,000,100,000, 100 s ahead, gives 1,699,999,980,000, which is smaller,
    // so the game is included. One 200 s ahead gives 1,700,000,080,000 and is left out.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets Room abort the running query when the calling coroutine is
    // cancelled, instead of finishing a read nobody will use.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means this read joins no transaction. The continuation receives the list
    // once, with no re-emission on later changes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBSoccerGame>>() {
      @Override
      @NonNull
      public List<DBSoccerGame> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
          final int _cursorIndexOfCompetition = CursorUtil.getColumnIndexOrThrow(_cursor, "competition");
          final int _cursorIndexOfOptaCompetitionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optaCompetitionId");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfRoundType = CursorUtil.getColumnIndexOrThrow(_cursor, "roundType");
          final int _cursorIndexOfTeamAId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAId");
          final int _cursorIndexOfTeamBId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBId");
          final int _cursorIndexOfTeamAPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAPlaceholder");
          final int _cursorIndexOfTeamBPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBPlaceholder");
          final int _cursorIndexOfTeamAScore = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAScore");
          final int _cursorIndexOfTeamBScore = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBScore");
          final int _cursorIndexOfProTeamACheckins = CursorUtil.getColumnIndexOrThrow(_cursor, "proTeamACheckins");
          final int _cursorIndexOfProTeamBCheckins = CursorUtil.getColumnIndexOrThrow(_cursor, "proTeamBCheckins");
          final int _cursorIndexOfNeutralCheckins = CursorUtil.getColumnIndexOrThrow(_cursor, "neutralCheckins");
          final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venueName");
          final int _cursorIndexOfVenueCity = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCity");
          final int _cursorIndexOfVenueUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "venueUrl");
          final int _cursorIndexOfVenueAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "venueAttendance");
          final int _cursorIndexOfVenueCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "venueCapacity");
          final int _cursorIndexOfGameday = CursorUtil.getColumnIndexOrThrow(_cursor, "gameday");
          final int _cursorIndexOfStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "starttime");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfSubstitutions = CursorUtil.getColumnIndexOrThrow(_cursor, "substitutions");
          final int _cursorIndexOfGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "goals");
          final int _cursorIndexOfPenaltyShootout = CursorUtil.getColumnIndexOrThrow(_cursor, "penaltyShootout");
          final int _cursorIndexOfCards = CursorUtil.getColumnIndexOrThrow(_cursor, "cards");
          final int _cursorIndexOfLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "lineup");
          final int _cursorIndexOfReferee = CursorUtil.getColumnIndexOrThrow(_cursor, "referee");
          final int _cursorIndexOfHasLiveTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLiveTicker");
          final int _cursorIndexOfHasConferenceTicker = CursorUtil.getColumnIndexOrThrow(_cursor, "hasConferenceTicker");
          final int _cursorIndexOfScoreSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreSuffix");
          // Presized from the cursor count. If no game qualifies, the caller gets an empty list.
          final List<DBSoccerGame> _result = new ArrayList<DBSoccerGame>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBSoccerGame _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpSeasonId;
            _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
            final String _tmpShowId;
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null;
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            }
            final String _tmpCompetition;
            if (_cursor.isNull(_cursorIndexOfCompetition)) {
              _tmpCompetition = null;
            } else {
              _tmpCompetition = _cursor.getString(_cursorIndexOfCompetition);
            }
            final String _tmpOptaCompetitionId;
            if (_cursor.isNull(_cursorIndexOfOptaCompetitionId)) {
              _tmpOptaCompetitionId = null;
            } else {
              _tmpOptaCompetitionId = _cursor.getString(_cursorIndexOfOptaCompetitionId);
            }
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            final String _tmpRoundType;
            if (_cursor.isNull(_cursorIndexOfRoundType)) {
              _tmpRoundType = null;
            } else {
              _tmpRoundType = _cursor.getString(_cursorIndexOfRoundType);
            }
            final int _tmpTeamAId;
            _tmpTeamAId = _cursor.getInt(_cursorIndexOfTeamAId);
            final int _tmpTeamBId;
            _tmpTeamBId = _cursor.getInt(_cursorIndexOfTeamBId);
            final String _tmpTeamAPlaceholder;
            if (_cursor.isNull(_cursorIndexOfTeamAPlaceholder)) {
              _tmpTeamAPlaceholder = null;
            } else {
              _tmpTeamAPlaceholder = _cursor.getString(_cursorIndexOfTeamAPlaceholder);
            }
            final String _tmpTeamBPlaceholder;
            if (_cursor.isNull(_cursorIndexOfTeamBPlaceholder)) {
              _tmpTeamBPlaceholder = null;
            } else {
              _tmpTeamBPlaceholder = _cursor.getString(_cursorIndexOfTeamBPlaceholder);
            }
            final int _tmpTeamAScore;
            _tmpTeamAScore = _cursor.getInt(_cursorIndexOfTeamAScore);
            final int _tmpTeamBScore;
            _tmpTeamBScore = _cursor.getInt(_cursorIndexOfTeamBScore);
            final int _tmpProTeamACheckins;
            _tmpProTeamACheckins = _cursor.getInt(_cursorIndexOfProTeamACheckins);
            final int _tmpProTeamBCheckins;
            _tmpProTeamBCheckins = _cursor.getInt(_cursorIndexOfProTeamBCheckins);
            final int _tmpNeutralCheckins;
            _tmpNeutralCheckins = _cursor.getInt(_cursorIndexOfNeutralCheckins);
            final String _tmpVenueName;
            if (_cursor.isNull(_cursorIndexOfVenueName)) {
              _tmpVenueName = null;
            } else {
              _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
            }
            final String _tmpVenueCity;
            if (_cursor.isNull(_cursorIndexOfVenueCity)) {
              _tmpVenueCity = null;
            } else {
              _tmpVenueCity = _cursor.getString(_cursorIndexOfVenueCity);
            }
            final String _tmpVenueUrl;
            if (_cursor.isNull(_cursorIndexOfVenueUrl)) {
              _tmpVenueUrl = null;
            } else {
              _tmpVenueUrl = _cursor.getString(_cursorIndexOfVenueUrl);
            }
            final int _tmpVenueAttendance;
            _tmpVenueAttendance = _cursor.getInt(_cursorIndexOfVenueAttendance);
            final int _tmpVenueCapacity;
            _tmpVenueCapacity = _cursor.getInt(_cursorIndexOfVenueCapacity);
            final int _tmpGameday;
            _tmpGameday = _cursor.getInt(_cursorIndexOfGameday);
            final DateTime _tmpStarttime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStarttime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStarttime);
            }
            _tmpStarttime = __dateTimeConverter.fromTimestamp(_tmp);
            final DateTime _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeConverter.fromTimestamp(_tmp_1);
            final SoccerGame.Period _tmpPeriod;
            _tmpPeriod = __Period_stringToEnum(_cursor.getString(_cursorIndexOfPeriod));
            final SoccerGameSubstitution _tmpSubstitutions;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSubstitutions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSubstitutions);
            }
            _tmpSubstitutions = __soccerSubstitutionTypeConverter().deserialize(_tmp_2);
            final SoccerGameGoal _tmpGoals;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGoals)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGoals);
            }
            _tmpGoals = __soccerGoalTypeConverter().deserialize(_tmp_3);
            final SoccerGamePenaltyShootoutShot _tmpPenaltyShootout;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPenaltyShootout)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPenaltyShootout);
            }
            _tmpPenaltyShootout = __soccerPenaltyShootoutShotTypeConverter().deserialize(_tmp_4);
            final SoccerGameCard _tmpCards;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCards)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCards);
            }
            _tmpCards = __soccerCardTypeConverter().deserialize(_tmp_5);
            final SoccerGameLineup _tmpLineup;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfLineup)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfLineup);
            }
            _tmpLineup = __soccerLineupTypeConverter().deserialize(_tmp_6);
            final String _tmpReferee;
            if (_cursor.isNull(_cursorIndexOfReferee)) {
              _tmpReferee = null;
            } else {
              _tmpReferee = _cursor.getString(_cursorIndexOfReferee);
            }
            final boolean _tmpHasLiveTicker;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfHasLiveTicker);
            _tmpHasLiveTicker = _tmp_7 != 0;
            final boolean _tmpHasConferenceTicker;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfHasConferenceTicker);
            _tmpHasConferenceTicker = _tmp_8 != 0;
            final String _tmpScoreSuffix;
            if (_cursor.isNull(_cursorIndexOfScoreSuffix)) {
              _tmpScoreSuffix = null;
            } else {
              _tmpScoreSuffix = _cursor.getString(_cursorIndexOfScoreSuffix);
            }
            _item = new DBSoccerGame(_tmpId,_tmpSeasonId,_tmpShowId,_tmpCompetition,_tmpOptaCompetitionId,_tmpExternalId,_tmpRoundType,_tmpTeamAId,_tmpTeamBId,_tmpTeamAPlaceholder,_tmpTeamBPlaceholder,_tmpTeamAScore,_tmpTeamBScore,_tmpProTeamACheckins,_tmpProTeamBCheckins,_tmpNeutralCheckins,_tmpVenueName,_tmpVenueCity,_tmpVenueUrl,_tmpVenueAttendance,_tmpVenueCapacity,_tmpGameday,_tmpStarttime,_tmpUpdatedAt,_tmpPeriod,_tmpSubstitutions,_tmpGoals,_tmpPenaltyShootout,_tmpCards,_tmpLineup,_tmpReferee,_tmpHasLiveTicker,_tmpHasConferenceTicker,_tmpScoreSuffix);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first, then the statement is released in the same finally block.
          _cursor.close();
          // Unlike the Flow queries, this statement is used once, so it goes back to the pool
          // right after the single read, on both the normal and the failure path.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Runs a caller-built query once and maps each row with the lenient cursor converter below. The
  // query may therefore select any subset of soccer_game's columns, and missing ones come back as
  // 0, false or null. The query object stays with the caller and is not released here, and the
  // result is not observed for later changes.
  @Override
  public Object getByRawQuery(final SupportSQLiteQuery _internalQuery,
      final Continuation<? super List<? extends DBSoccerGame>> continuation) {
    // The cancellation signal ties the raw query's lifetime to the calling coroutine, as in
    // getUpdateCandidates.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends DBSoccerGame>>() {
      @Override
      @NonNull
      public List<? extends DBSoccerGame> call() throws Exception {
        // The cursor is opened on the caller's query as given; which rows and columns it yields
        // depends entirely on that SQL.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<DBSoccerGame> _result = new ArrayList<DBSoccerGame>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBSoccerGame _item;
            // The converter reads the cursor's current row without moving it, so the surrounding
            // moveToNext loop alone advances through the result.
            _item = __entityCursorConverter_deTvAndroidDataSoccerDataDBSoccerGame(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  // Lists the five converter classes this DAO fetches by class from __db through getTypeConverter.
  // Room's database class collects these lists to match them against the converters available to
  // the database. A new converter accessor here needs a matching entry in this list.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(SoccerSubstitutionTypeConverter.class, SoccerGoalTypeConverter.class, SoccerPenaltyShootoutShotTypeConverter.class, SoccerCardTypeConverter.class, SoccerLineupTypeConverter.class);
  }

  // Maps each of the eleven Period constants to its exact name; this is the text stored in the
  // period column and compared by getUpdateCandidates. A null Period returns null, although the
  // binder checks for null before calling. A constant added to Period but not listed here throws
  // IllegalArgumentException at insert time, which rolls back the whole insert transaction.
  private String __Period_enumToString(final SoccerGame.Period _value) {
    if (_value == null) {
      return null;
    }
    // The switch on an enum compares constants, not names, so the returned strings are fixed
    // literals independent of Period's declaration order.
    switch (_value) {
      case Unknown: return "Unknown";
      case ExtraFirstHalf: return "ExtraFirstHalf";
      case ExtraSecondHalf: return "ExtraSecondHalf";
      case FirstHalf: return "FirstHalf";
      case FullTime: return "FullTime";
      case PreMatch: return "PreMatch";
      case SecondHalf: return "SecondHalf";
      case ShootOut: return "ShootOut";
      case HalfTime: return "HalfTime";
      case Abandoned: return "Abandoned";
      case Postponed: return "Postponed";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Synchronized on this DAO, so when two threads race on first use, the second waits and then
  // finds the cached instance; only one lookup reaches __db. Later calls just return the field.
  private synchronized SoccerSubstitutionTypeConverter __soccerSubstitutionTypeConverter() {
    if (__soccerSubstitutionTypeConverter == null) {
      __soccerSubstitutionTypeConverter = __db.getTypeConverter(SoccerSubstitutionTypeConverter.class);
    }
    return __soccerSubstitutionTypeConverter;
  }

  // Same lazy lookup for the goal converter. All five accessors lock on this same instance, so
  // they also wait on each other, which costs little once the caches are filled.
  private synchronized SoccerGoalTypeConverter __soccerGoalTypeConverter() {
    if (__soccerGoalTypeConverter == null) {
      __soccerGoalTypeConverter = __db.getTypeConverter(SoccerGoalTypeConverter.class);
    }
    return __soccerGoalTypeConverter;
  }

  // Lazy, synchronized lookup of the shootout converter, cached after the first call.
  private synchronized SoccerPenaltyShootoutShotTypeConverter __soccerPenaltyShootoutShotTypeConverter() {
    if (__soccerPenaltyShootoutShotTypeConverter == null) {
      __soccerPenaltyShootoutShotTypeConverter = __db.getTypeConverter(SoccerPenaltyShootoutShotTypeConverter.class);
    }
    return __soccerPenaltyShootoutShotTypeConverter;
  }

  // Lazy, synchronized lookup of the card converter, cached after the first call.
  private synchronized SoccerCardTypeConverter __soccerCardTypeConverter() {
    if (__soccerCardTypeConverter == null) {
      __soccerCardTypeConverter = __db.getTypeConverter(SoccerCardTypeConverter.class);
    }
    return __soccerCardTypeConverter;
  }

  // Lazy, synchronized lookup of the lineup converter, cached after the first call.
  private synchronized SoccerLineupTypeConverter __soccerLineupTypeConverter() {
    if (__soccerLineupTypeConverter == null) {
      __soccerLineupTypeConverter = __db.getTypeConverter(SoccerLineupTypeConverter.class);
    }
    return __soccerLineupTypeConverter;
  }

  // The inverse of __Period_enumToString, with the same eleven names matched case-sensitively by a
  // String switch. Null returns null. Any other text, for example a lower-case prematch, throws
  // IllegalArgumentException and aborts the query that read the row.
  private SoccerGame.Period __Period_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    // A String switch compares with equals, so stray whitespace around a stored name also falls
    // through to the default and throws.
    switch (_value) {
      case "Unknown": return SoccerGame.Period.Unknown;
      case "ExtraFirstHalf": return SoccerGame.Period.ExtraFirstHalf;
      case "ExtraSecondHalf": return SoccerGame.Period.ExtraSecondHalf;
      case "FirstHalf": return SoccerGame.Period.FirstHalf;
      case "FullTime": return SoccerGame.Period.FullTime;
      case "PreMatch": return SoccerGame.Period.PreMatch;
      case "SecondHalf": return SoccerGame.Period.SecondHalf;
      case "ShootOut": return SoccerGame.Period.ShootOut;
      case "HalfTime": return SoccerGame.Period.HalfTime;
      case "Abandoned": return SoccerGame.Period.Abandoned;
      case "Postponed": return SoccerGame.Period.Postponed;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps the cursor's current row using getColumnIndex, which returns -1 for an absent column
  // instead of throwing. Each absent column gets a default: 0 for numbers, false for the two
  // flags, and null for text, dates, period and the nested values. A raw SELECT id, period
  // therefore yields a game with those two fields set and defaults everywhere else.
  private DBSoccerGame __entityCursorConverter_deTvAndroidDataSoccerDataDBSoccerGame(
      @NonNull final Cursor cursor) {
    // Indexes are looked up again for every row, because this method receives one row at a time
    // and keeps no state between calls.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfSeasonId = cursor.getColumnIndex("seasonId");
    final int _cursorIndexOfShowId = cursor.getColumnIndex("showId");
    final int _cursorIndexOfCompetition = cursor.getColumnIndex("competition");
    final int _cursorIndexOfOptaCompetitionId = cursor.getColumnIndex("optaCompetitionId");
    final int _cursorIndexOfExternalId = cursor.getColumnIndex("externalId");
    final int _cursorIndexOfRoundType = cursor.getColumnIndex("roundType");
    final int _cursorIndexOfTeamAId = cursor.getColumnIndex("teamAId");
    final int _cursorIndexOfTeamBId = cursor.getColumnIndex("teamBId");
    final int _cursorIndexOfTeamAPlaceholder = cursor.getColumnIndex("teamAPlaceholder");
    final int _cursorIndexOfTeamBPlaceholder = cursor.getColumnIndex("teamBPlaceholder");
    final int _cursorIndexOfTeamAScore = cursor.getColumnIndex("teamAScore");
    final int _cursorIndexOfTeamBScore = cursor.getColumnIndex("teamBScore");
    final int _cursorIndexOfProTeamACheckins = cursor.getColumnIndex("proTeamACheckins");
    final int _cursorIndexOfProTeamBCheckins = cursor.getColumnIndex("proTeamBCheckins");
    final int _cursorIndexOfNeutralCheckins = cursor.getColumnIndex("neutralCheckins");
    final int _cursorIndexOfVenueName = cursor.getColumnIndex("venueName");
    final int _cursorIndexOfVenueCity = cursor.getColumnIndex("venueCity");
    final int _cursorIndexOfVenueUrl = cursor.getColumnIndex("venueUrl");
    final int _cursorIndexOfVenueAttendance = cursor.getColumnIndex("venueAttendance");
    final int _cursorIndexOfVenueCapacity = cursor.getColumnIndex("venueCapacity");
    final int _cursorIndexOfGameday = cursor.getColumnIndex("gameday");
    final int _cursorIndexOfStarttime = cursor.getColumnIndex("starttime");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");
    final int _cursorIndexOfPeriod = cursor.getColumnIndex("period");
    final int _cursorIndexOfSubstitutions = cursor.getColumnIndex("substitutions");
    final int _cursorIndexOfGoals = cursor.getColumnIndex("goals");
    final int _cursorIndexOfPenaltyShootout = cursor.getColumnIndex("penaltyShootout");
    final int _cursorIndexOfCards = cursor.getColumnIndex("cards");
    final int _cursorIndexOfLineup = cursor.getColumnIndex("lineup");
    final int _cursorIndexOfReferee = cursor.getColumnIndex("referee");
    final int _cursorIndexOfHasLiveTicker = cursor.getColumnIndex("hasLiveTicker");
    final int _cursorIndexOfHasConferenceTicker = cursor.getColumnIndex("hasConferenceTicker");
    final int _cursorIndexOfScoreSuffix = cursor.getColumnIndex("scoreSuffix");
    final long _tmpId;
    // An absent id falls back to 0, which cannot be told apart from a stored id of 0. Passing such
    // an entity to deleteItem would target id 0.
    _tmpId = (_cursorIndexOfId == -1 ? 0 : (cursor.getLong(_cursorIndexOfId)));
    final int _tmpSeasonId;
    _tmpSeasonId = (_cursorIndexOfSeasonId == -1 ? 0 : (cursor.getInt(_cursorIndexOfSeasonId)));
    final String _tmpShowId;
    // The -1 check comes first, before isNull, because calling isNull or getString with an index
    // of -1 is invalid on a cursor.
    if (_cursorIndexOfShowId == -1) {
      _tmpShowId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfShowId)) {
        _tmpShowId = null;
      } else {
        _tmpShowId = cursor.getString(_cursorIndexOfShowId);
      }
    }
    final String _tmpCompetition;
    if (_cursorIndexOfCompetition == -1) {
      _tmpCompetition = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCompetition)) {
        _tmpCompetition = null;
      } else {
        _tmpCompetition = cursor.getString(_cursorIndexOfCompetition);
      }
    }
    final String _tmpOptaCompetitionId;
    if (_cursorIndexOfOptaCompetitionId == -1) {
      _tmpOptaCompetitionId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfOptaCompetitionId)) {
        _tmpOptaCompetitionId = null;
      } else {
        _tmpOptaCompetitionId = cursor.getString(_cursorIndexOfOptaCompetitionId);
      }
    }
    final String _tmpExternalId;
    if (_cursorIndexOfExternalId == -1) {
      _tmpExternalId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfExternalId)) {
        _tmpExternalId = null;
      } else {
        _tmpExternalId = cursor.getString(_cursorIndexOfExternalId);
      }
    }
    final String _tmpRoundType;
    if (_cursorIndexOfRoundType == -1) {
      _tmpRoundType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRoundType)) {
        _tmpRoundType = null;
      } else {
        _tmpRoundType = cursor.getString(_cursorIndexOfRoundType);
      }
    }
    final int _tmpTeamAId;
    _tmpTeamAId = (_cursorIndexOfTeamAId == -1 ? 0 : (cursor.getInt(_cursorIndexOfTeamAId)));
    final int _tmpTeamBId;
    _tmpTeamBId = (_cursorIndexOfTeamBId == -1 ? 0 : (cursor.getInt(_cursorIndexOfTeamBId)));
    final String _tmpTeamAPlaceholder;
    if (_cursorIndexOfTeamAPlaceholder == -1) {
      _tmpTeamAPlaceholder = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTeamAPlaceholder)) {
        _tmpTeamAPlaceholder = null;
      } else {
        _tmpTeamAPlaceholder = cursor.getString(_cursorIndexOfTeamAPlaceholder);
      }
    }
    final String _tmpTeamBPlaceholder;
    if (_cursorIndexOfTeamBPlaceholder == -1) {
      _tmpTeamBPlaceholder = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTeamBPlaceholder)) {
        _tmpTeamBPlaceholder = null;
      } else {
        _tmpTeamBPlaceholder = cursor.getString(_cursorIndexOfTeamBPlaceholder);
      }
    }
    final int _tmpTeamAScore;
    // Absent scores and counts default to 0, indistinguishable from a real 0. Raw queries that
    // feed these numbers to callers should select the columns explicitly.
    _tmpTeamAScore = (_cursorIndexOfTeamAScore == -1 ? 0 : (cursor.getInt(_cursorIndexOfTeamAScore)));
    final int _tmpTeamBScore;
    _tmpTeamBScore = (_cursorIndexOfTeamBScore == -1 ? 0 : (cursor.getInt(_cursorIndexOfTeamBScore)));
    final int _tmpProTeamACheckins;
    _tmpProTeamACheckins = (_cursorIndexOfProTeamACheckins == -1 ? 0 : (cursor.getInt(_cursorIndexOfProTeamACheckins)));
    final int _tmpProTeamBCheckins;
    _tmpProTeamBCheckins = (_cursorIndexOfProTeamBCheckins == -1 ? 0 : (cursor.getInt(_cursorIndexOfProTeamBCheckins)));
    final int _tmpNeutralCheckins;
    _tmpNeutralCheckins = (_cursorIndexOfNeutralCheckins == -1 ? 0 : (cursor.getInt(_cursorIndexOfNeutralCheckins)));
    final String _tmpVenueName;
    if (_cursorIndexOfVenueName == -1) {
      _tmpVenueName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfVenueName)) {
        _tmpVenueName = null;
      } else {
        _tmpVenueName = cursor.getString(_cursorIndexOfVenueName);
      }
    }
    final String _tmpVenueCity;
    if (_cursorIndexOfVenueCity == -1) {
      _tmpVenueCity = null;
    } else {
      if (cursor.isNull(_cursorIndexOfVenueCity)) {
        _tmpVenueCity = null;
      } else {
        _tmpVenueCity = cursor.getString(_cursorIndexOfVenueCity);
      }
    }
    final String _tmpVenueUrl;
    if (_cursorIndexOfVenueUrl == -1) {
      _tmpVenueUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfVenueUrl)) {
        _tmpVenueUrl = null;
      } else {
        _tmpVenueUrl = cursor.getString(_cursorIndexOfVenueUrl);
      }
    }
    final int _tmpVenueAttendance;
    _tmpVenueAttendance = (_cursorIndexOfVenueAttendance == -1 ? 0 : (cursor.getInt(_cursorIndexOfVenueAttendance)));
    final int _tmpVenueCapacity;
    _tmpVenueCapacity = (_cursorIndexOfVenueCapacity == -1 ? 0 : (cursor.getInt(_cursorIndexOfVenueCapacity)));
    final int _tmpGameday;
    _tmpGameday = (_cursorIndexOfGameday == -1 ? 0 : (cursor.getInt(_cursorIndexOfGameday)));
    final DateTime _tmpStarttime;
    // An absent starttime yields null without calling the converter. A present column holding NULL
    // instead passes a null Long through fromTimestamp, so the two cases may produce different
    // results.
    if (_cursorIndexOfStarttime == -1) {
      _tmpStarttime = null;
    } else {
      final Long _tmp;
      if (cursor.isNull(_cursorIndexOfStarttime)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfStarttime);
      }
      _tmpStarttime = __dateTimeConverter.fromTimestamp(_tmp);
    }
    final DateTime _tmpUpdatedAt;
    if (_cursorIndexOfUpdatedAt == -1) {
      _tmpUpdatedAt = null;
    } else {
      final Long _tmp_1;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getLong(_cursorIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeConverter.fromTimestamp(_tmp_1);
    }
    final SoccerGame.Period _tmpPeriod;
    // When period is present it is read without an isNull check, exactly as in the typed queries,
    // so unknown text still throws here.
    if (_cursorIndexOfPeriod == -1) {
      _tmpPeriod = null;
    } else {
      _tmpPeriod = __Period_stringToEnum(cursor.getString(_cursorIndexOfPeriod));
    }
    final SoccerGameSubstitution _tmpSubstitutions;
    // An absent nested column becomes null directly. A present one, even holding NULL, goes
    // through its converter's deserialize, which then decides the value.
    if (_cursorIndexOfSubstitutions == -1) {
      _tmpSubstitutions = null;
    } else {
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfSubstitutions)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfSubstitutions);
      }
      _tmpSubstitutions = __soccerSubstitutionTypeConverter().deserialize(_tmp_2);
    }
    final SoccerGameGoal _tmpGoals;
    if (_cursorIndexOfGoals == -1) {
      _tmpGoals = null;
    } else {
      final String _tmp_3;
      if (cursor.isNull(_cursorIndexOfGoals)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getString(_cursorIndexOfGoals);
      }
      _tmpGoals = __soccerGoalTypeConverter().deserialize(_tmp_3);
    }
    final SoccerGamePenaltyShootoutShot _tmpPenaltyShootout;
    if (_cursorIndexOfPenaltyShootout == -1) {
      _tmpPenaltyShootout = null;
    } else {
      final String _tmp_4;
      if (cursor.isNull(_cursorIndexOfPenaltyShootout)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getString(_cursorIndexOfPenaltyShootout);
      }
      _tmpPenaltyShootout = __soccerPenaltyShootoutShotTypeConverter().deserialize(_tmp_4);
    }
    final SoccerGameCard _tmpCards;
    if (_cursorIndexOfCards == -1) {
      _tmpCards = null;
    } else {
      final String _tmp_5;
      if (cursor.isNull(_cursorIndexOfCards)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getString(_cursorIndexOfCards);
      }
      _tmpCards = __soccerCardTypeConverter().deserialize(_tmp_5);
    }
    final SoccerGameLineup _tmpLineup;
    if (_cursorIndexOfLineup == -1) {
      _tmpLineup = null;
    } else {
      final String _tmp_6;
      if (cursor.isNull(_cursorIndexOfLineup)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getString(_cursorIndexOfLineup);
      }
      _tmpLineup = __soccerLineupTypeConverter().deserialize(_tmp_6);
    }
    final String _tmpReferee;
    if (_cursorIndexOfReferee == -1) {
      _tmpReferee = null;
    } else {
      if (cursor.isNull(_cursorIndexOfReferee)) {
        _tmpReferee = null;
      } else {
        _tmpReferee = cursor.getString(_cursorIndexOfReferee);
      }
    }
    final boolean _tmpHasLiveTicker;
    if (_cursorIndexOfHasLiveTicker == -1) {
      // An absent flag column reads as false, the same value a stored 0 produces.
      _tmpHasLiveTicker = false;
    } else {
      final int _tmp_7;
      _tmp_7 = cursor.getInt(_cursorIndexOfHasLiveTicker);
      _tmpHasLiveTicker = _tmp_7 != 0;
    }
    final boolean _tmpHasConferenceTicker;
    if (_cursorIndexOfHasConferenceTicker == -1) {
      _tmpHasConferenceTicker = false;
    } else {
      final int _tmp_8;
      _tmp_8 = cursor.getInt(_cursorIndexOfHasConferenceTicker);
      _tmpHasConferenceTicker = _tmp_8 != 0;
    }
    final String _tmpScoreSuffix;
    if (_cursorIndexOfScoreSuffix == -1) {
      _tmpScoreSuffix = null;
    } else {
      if (cursor.isNull(_cursorIndexOfScoreSuffix)) {
        _tmpScoreSuffix = null;
      } else {
        _tmpScoreSuffix = cursor.getString(_cursorIndexOfScoreSuffix);
      }
    }
    // The constructor order matches the typed queries, so an entity from a raw query that selects
    // every column equals one read by getItem.
    return new DBSoccerGame(_tmpId,_tmpSeasonId,_tmpShowId,_tmpCompetition,_tmpOptaCompetitionId,_tmpExternalId,_tmpRoundType,_tmpTeamAId,_tmpTeamBId,_tmpTeamAPlaceholder,_tmpTeamBPlaceholder,_tmpTeamAScore,_tmpTeamBScore,_tmpProTeamACheckins,_tmpProTeamBCheckins,_tmpNeutralCheckins,_tmpVenueName,_tmpVenueCity,_tmpVenueUrl,_tmpVenueAttendance,_tmpVenueCapacity,_tmpGameday,_tmpStarttime,_tmpUpdatedAt,_tmpPeriod,_tmpSubstitutions,_tmpGoals,_tmpPenaltyShootout,_tmpCards,_tmpLineup,_tmpReferee,_tmpHasLiveTicker,_tmpHasConferenceTicker,_tmpScoreSuffix);
  }
}
