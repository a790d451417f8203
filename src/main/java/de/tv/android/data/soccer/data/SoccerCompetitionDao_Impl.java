/*
 * Stores, deletes and reads football competition records in the SQLite table `soccer_competitions`
 * through Room, converting between `DBSoccerCompetition` objects and 29-column rows. Writes go
 * through two adapters built once in the constructor: an `INSERT OR REPLACE` adapter that binds
 * every column, and a delete adapter that binds only the `id`. `insertAll` and `delete` each run
 * their adapter inside a database transaction via `CoroutinesRoom.execute`. `observeAll` and
 * `getAll` run the same `SELECT *` and share one row-to-object mapping; the first returns a `Flow`
 * that re-runs the query when the table changes, and the second reads once. Three converter fields
 * are shared by the write and read paths, so string maps, string sets and `DateTime` values
 * round-trip as text and long timestamps.
 */
package de.tv.android.data.soccer.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.tv.android.data.database.DateTimeConverter;
import de.tv.android.data.database.StringSetConverter;
import de.tv.android.data.database.StringStringMapConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

/**
 * Implements `SoccerCompetitionDao` against one `RoomDatabase`. The column order in the insert
 * SQL, the bind indices in `bind`, and the constructor argument order used when reading rows must
 * all agree, because nothing here checks them against each other.
 */
@SuppressWarnings("unchecked")
public final class SoccerCompetitionDao_Impl implements SoccerCompetitionDao {
  /**
   * Database that every statement, transaction and query in this class uses; it is also passed to
   * both adapters and to `CoroutinesRoom`.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every `insertAll` call; it supplies the insert SQL and binds one
   * entity at a time.
   */
  private final EntityInsertionAdapter<DBSoccerCompetition> __insertionAdapterOfDBSoccerCompetition;

  /**
   * Used only for deletes; despite its type, it is configured with a `DELETE` statement and never
   * used for updates.
   */
  private final EntityDeletionOrUpdateAdapter<DBSoccerCompetition> __deletionAdapterOfDBSoccerCompetition;

  /**
   * One instance serves both directions: `serialize` for the two gameday title maps on write, and
   * `deserialize` on read. The pair has to be inverse for stored maps to come back unchanged.
   */
  private final StringStringMapConverter __stringStringMapConverter = new StringStringMapConverter();

  /**
   * Turns `DateTime` into a nullable `Long` for columns 20 and 21 on write, and back again with
   * `fromTimestamp` on read.
   */
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  /**
   * Serializes the `inApps` string set to a single text column on write and rebuilds it on read.
   */
  private final StringSetConverter __stringSetConverter = new StringSetConverter();

  /**
   * Only stores the database and builds the two adapters; no query runs until one of the DAO
   * methods is called.
   */
  public SoccerCompetitionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBSoccerCompetition = new EntityInsertionAdapter<DBSoccerCompetition>(__db) {
      @Override
      public String createQuery() {
        // `OR REPLACE` means a row that conflicts on a key constraint is replaced rather than
        // failing the insert, so inserting a competition that already exists overwrites all of its
        // columns. There are 29 columns and 29 placeholders, and `bind` must fill indices 1
        // through 29 in exactly this column order.
        return "INSERT OR REPLACE INTO `soccer_competitions` (`id`,`seasonId`,`optaCompetitionId`,`competitionName`,`topTeamRelegationCount`,`bottomTeamRelegationCount`,`topTeamCount`,`inStandings`,`color`,`gamedayCount`,`bottomTeamCount`,`inMyTeam`,`groupCount`,`isVisible`,`competitionType`,`position`,`rankingHint`,`gamedayShortTitles`,`gamedayTitles`,`earliestGameAt`,`latestGameAt`,`imageSmallPhoneWhite`,`imageMediumPhoneGray`,`imageSmallPhoneGray`,`imageMediumPhoneWhite`,`imageLargePhoneGray`,`imageLargePhoneWhite`,`inTeamPushes`,`inApps`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBSoccerCompetition value) {
        // The `int` getters are widened to `long`, because SQLite integer binds are 64-bit; the
        // first three columns are bound with no null check.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSeasonId());
        stmt.bindLong(3, value.getOptaCompetitionId());
        // `bindString` does not take null, so each nullable text property is checked and bound as
        // SQL NULL when absent.
        if (value.getCompetitionName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompetitionName());
        }
        stmt.bindLong(5, value.getTopTeamRelegationCount());
        stmt.bindLong(6, value.getBottomTeamRelegationCount());
        stmt.bindLong(7, value.getTopTeamCount());
        final int _tmp;
        // SQLite has no boolean type, so `true` is stored as 1 and `false` as 0. The read side
        // treats any nonzero value as `true`.
        _tmp = value.getInStandings() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getColor());
        }
        stmt.bindLong(10, value.getGamedayCount());
        stmt.bindLong(11, value.getBottomTeamCount());
        final int _tmp_1;
        _tmp_1 = value.getInMyTeam() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getGroupCount());
        final int _tmp_2;
        _tmp_2 = value.isVisible() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        if (value.getCompetitionType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCompetitionType());
        }
        stmt.bindLong(16, value.getPosition());
        if (value.getRankingHint() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRankingHint());
        }
        // The map is turned into text first, and the converter's result decides between NULL and a
        // string. A null map becomes NULL only if `serialize` returns null for it.
        final String _tmp_3 = __stringStringMapConverter.serialize(value.getGamedayShortTitles());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        // Same handling as column 18, applied to the full gameday titles map.
        final String _tmp_4 = __stringStringMapConverter.serialize(value.getGamedayTitles());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
        // A `DateTime` is stored as the `Long` that `toTimestamp` returns. A null result is bound
        // as NULL, so the read side can tell "no date" apart from any real timestamp.
        final Long _tmp_5 = __dateTimeConverter.toTimestamp(value.getEarliestGameAt());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_5);
        }
        // Same timestamp handling as column 20, for the latest game time.
        final Long _tmp_6 = __dateTimeConverter.toTimestamp(value.getLatestGameAt());
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_6);
        }
        // The six image columns (22–27) are independent nullable strings. Their bind order
        // alternates sizes and colours, so it must follow the column list rather than any pattern
        // in the names.
        if (value.getImageSmallPhoneWhite() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getImageSmallPhoneWhite());
        }
        if (value.getImageMediumPhoneGray() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getImageMediumPhoneGray());
        }
        if (value.getImageSmallPhoneGray() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getImageSmallPhoneGray());
        }
        if (value.getImageMediumPhoneWhite() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getImageMediumPhoneWhite());
        }
        if (value.getImageLargePhoneGray() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getImageLargePhoneGray());
        }
        if (value.getImageLargePhoneWhite() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getImageLargePhoneWhite());
        }
        final int _tmp_7;
        // Stored as 1 or 0, in the same way as the other three boolean columns.
        _tmp_7 = value.getInTeamPushes() ? 1 : 0;
        stmt.bindLong(28, _tmp_7);
        // Last placeholder. The string set is serialized to text, and a null result from the
        // converter is bound as NULL.
        final String _tmp_8 = __stringSetConverter.serialize(value.getInApps());
        if (_tmp_8 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_8);
        }
      }
    };
    // Deletes by `id` alone. Every other property of the passed entity is ignored, so an object
    // with a matching id but stale fields still removes the row.
    this.__deletionAdapterOfDBSoccerCompetition = new EntityDeletionOrUpdateAdapter<DBSoccerCompetition>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `soccer_competitions` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBSoccerCompetition value) {
        // The one placeholder in the delete SQL is filled from `getId()`.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  /**
   * Returns `Object` because this is a Kotlin suspend function seen from Java: the value is either
   * `Unit` or a suspension marker, and the real completion goes through `$completion`. The `true`
   * flag asks `CoroutinesRoom` to run the callable in a transaction context.
   */
  @Override
  public Object insertAll(final DBSoccerCompetition[] competitions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole array goes into one transaction, so either every competition is written or
        // none is. An empty array writes nothing and commits an empty transaction.
        __db.beginTransaction();
        try {
          // The adapter runs its statement once per array element, binding each entity into the
          // shared insert statement.
          __insertionAdapterOfDBSoccerCompetition.insert(competitions);
          // Marked successful only after every insert has returned. If an insert throws, this line
          // is skipped and `endTransaction` rolls back all rows inserted so far.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure, so the transaction is always closed and the connection
          // is not left inside an open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspends like `insertAll`. Deleting a competition whose id has no row changes nothing and
   * raises no error; the affected-row count from `handle` is discarded.
   */
  @Override
  public Object delete(final DBSoccerCompetition competition,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Uses the same begin / mark-successful / end sequence as `insertAll`, so an exception
        // during the delete leaves the table unchanged.
        __db.beginTransaction();
        try {
          __deletionAdapterOfDBSoccerCompetition.handle(competition);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The returned `Flow` is cold: the query runs when the flow is collected, and again each time
   * Room reports a change to `soccer_competitions`. Each emission is a fresh list of every row.
   */
  @Override
  public Flow<List<DBSoccerCompetition>> observeAll() {
    final String _sql = "SELECT * FROM soccer_competitions";
    // The query object is acquired once and reused by every re-run of the flow. For that reason it
    // is released in `finalize` below rather than after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room's invalidation tracking which table to watch. A write to any
    // other table does not trigger a re-query, and `false` means the read is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"soccer_competitions"}, new Callable<List<DBSoccerCompetition>>() {
      @Override
      public List<DBSoccerCompetition> call() throws Exception {
        // Runs the `SELECT` with no cancellation signal and without copying the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query instead of once per row. A
          // missing column, for example after a schema mismatch, throws here before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfOptaCompetitionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optaCompetitionId");
          final int _cursorIndexOfCompetitionName = CursorUtil.getColumnIndexOrThrow(_cursor, "competitionName");
          final int _cursorIndexOfTopTeamRelegationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "topTeamRelegationCount");
          final int _cursorIndexOfBottomTeamRelegationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomTeamRelegationCount");
          final int _cursorIndexOfTopTeamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "topTeamCount");
          final int _cursorIndexOfInStandings = CursorUtil.getColumnIndexOrThrow(_cursor, "inStandings");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfGamedayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gamedayCount");
          final int _cursorIndexOfBottomTeamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomTeamCount");
          final int _cursorIndexOfInMyTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "inMyTeam");
          final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupCount");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfCompetitionType = CursorUtil.getColumnIndexOrThrow(_cursor, "competitionType");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfRankingHint = CursorUtil.getColumnIndexOrThrow(_cursor, "rankingHint");
          final int _cursorIndexOfGamedayShortTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "gamedayShortTitles");
          final int _cursorIndexOfGamedayTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "gamedayTitles");
          final int _cursorIndexOfEarliestGameAt = CursorUtil.getColumnIndexOrThrow(_cursor, "earliestGameAt");
          final int _cursorIndexOfLatestGameAt = CursorUtil.getColumnIndexOrThrow(_cursor, "latestGameAt");
          final int _cursorIndexOfImageSmallPhoneWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSmallPhoneWhite");
          final int _cursorIndexOfImageMediumPhoneGray = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMediumPhoneGray");
          final int _cursorIndexOfImageSmallPhoneGray = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSmallPhoneGray");
          final int _cursorIndexOfImageMediumPhoneWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMediumPhoneWhite");
          final int _cursorIndexOfImageLargePhoneGray = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLargePhoneGray");
          final int _cursorIndexOfImageLargePhoneWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLargePhoneWhite");
          final int _cursorIndexOfInTeamPushes = CursorUtil.getColumnIndexOrThrow(_cursor, "inTeamPushes");
          final int _cursorIndexOfInApps = CursorUtil.getColumnIndexOrThrow(_cursor, "inApps");
          // The list is presized to the cursor's row count. An empty table skips the loop and
          // returns an empty list.
          final List<DBSoccerCompetition> _result = new ArrayList<DBSoccerCompetition>(_cursor.getCount());
          // Each pass reads one row in column order and builds one `DBSoccerCompetition`, so the
          // list order follows the cursor, which has no `ORDER BY`.
          while(_cursor.moveToNext()) {
            final DBSoccerCompetition _item;
            final int _tmpId;
            // The integer columns are read with no `isNull` check, because their targets are
            // primitive `int`s.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSeasonId;
            _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
            final int _tmpOptaCompetitionId;
            _tmpOptaCompetitionId = _cursor.getInt(_cursorIndexOfOptaCompetitionId);
            final String _tmpCompetitionName;
            // `isNull` is checked first so a stored NULL stays `null` in the nullable `String`
            // property.
            if (_cursor.isNull(_cursorIndexOfCompetitionName)) {
              _tmpCompetitionName = null;
            } else {
              _tmpCompetitionName = _cursor.getString(_cursorIndexOfCompetitionName);
            }
            final int _tmpTopTeamRelegationCount;
            _tmpTopTeamRelegationCount = _cursor.getInt(_cursorIndexOfTopTeamRelegationCount);
            final int _tmpBottomTeamRelegationCount;
            _tmpBottomTeamRelegationCount = _cursor.getInt(_cursorIndexOfBottomTeamRelegationCount);
            final int _tmpTopTeamCount;
            _tmpTopTeamCount = _cursor.getInt(_cursorIndexOfTopTeamCount);
            final boolean _tmpInStandings;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInStandings);
            // Reverses the 1/0 encoding used in `bind`: any nonzero stored value, not only 1,
            // reads as `true`.
            _tmpInStandings = _tmp != 0;
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final int _tmpGamedayCount;
            _tmpGamedayCount = _cursor.getInt(_cursorIndexOfGamedayCount);
            final int _tmpBottomTeamCount;
            _tmpBottomTeamCount = _cursor.getInt(_cursorIndexOfBottomTeamCount);
            final boolean _tmpInMyTeam;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfInMyTeam);
            _tmpInMyTeam = _tmp_1 != 0;
            final int _tmpGroupCount;
            _tmpGroupCount = _cursor.getInt(_cursorIndexOfGroupCount);
            final boolean _tmpIsVisible;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_2 != 0;
            final String _tmpCompetitionType;
            if (_cursor.isNull(_cursorIndexOfCompetitionType)) {
              _tmpCompetitionType = null;
            } else {
              _tmpCompetitionType = _cursor.getString(_cursorIndexOfCompetitionType);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpRankingHint;
            if (_cursor.isNull(_cursorIndexOfRankingHint)) {
              _tmpRankingHint = null;
            } else {
              _tmpRankingHint = _cursor.getString(_cursorIndexOfRankingHint);
            }
            final Map<String, String> _tmpGamedayShortTitles;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGamedayShortTitles)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGamedayShortTitles);
            }
            // The raw text, or null, goes straight to the converter. What a NULL column turns into
            // depends entirely on `deserialize`.
            _tmpGamedayShortTitles = __stringStringMapConverter.deserialize(_tmp_3);
            final Map<String, String> _tmpGamedayTitles;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfGamedayTitles)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGamedayTitles);
            }
            _tmpGamedayTitles = __stringStringMapConverter.deserialize(_tmp_4);
            final DateTime _tmpEarliestGameAt;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEarliestGameAt)) {
              _tmp_5 = null;
            } else {
              // The stored timestamp is read as a `long`. NULL is kept as a null `Long`, so
              // `fromTimestamp` gets null rather than 0.
              _tmp_5 = _cursor.getLong(_cursorIndexOfEarliestGameAt);
            }
            // Rebuilds the `DateTime` from the timestamp that `toTimestamp` produced on write.
            _tmpEarliestGameAt = __dateTimeConverter.fromTimestamp(_tmp_5);
            final DateTime _tmpLatestGameAt;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfLatestGameAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfLatestGameAt);
            }
            _tmpLatestGameAt = __dateTimeConverter.fromTimestamp(_tmp_6);
            final String _tmpImageSmallPhoneWhite;
            if (_cursor.isNull(_cursorIndexOfImageSmallPhoneWhite)) {
              _tmpImageSmallPhoneWhite = null;
            } else {
              _tmpImageSmallPhoneWhite = _cursor.getString(_cursorIndexOfImageSmallPhoneWhite);
            }
            final String _tmpImageMediumPhoneGray;
            if (_cursor.isNull(_cursorIndexOfImageMediumPhoneGray)) {
              _tmpImageMediumPhoneGray = null;
            } else {
              _tmpImageMediumPhoneGray = _cursor.getString(_cursorIndexOfImageMediumPhoneGray);
            }
            final String _tmpImageSmallPhoneGray;
            if (_cursor.isNull(_cursorIndexOfImageSmallPhoneGray)) {
              _tmpImageSmallPhoneGray = null;
            } else {
              _tmpImageSmallPhoneGray = _cursor.getString(_cursorIndexOfImageSmallPhoneGray);
            }
            final String _tmpImageMediumPhoneWhite;
            if (_cursor.isNull(_cursorIndexOfImageMediumPhoneWhite)) {
              _tmpImageMediumPhoneWhite = null;
            } else {
              _tmpImageMediumPhoneWhite = _cursor.getString(_cursorIndexOfImageMediumPhoneWhite);
            }
            final String _tmpImageLargePhoneGray;
            if (_cursor.isNull(_cursorIndexOfImageLargePhoneGray)) {
              _tmpImageLargePhoneGray = null;
            } else {
              _tmpImageLargePhoneGray = _cursor.getString(_cursorIndexOfImageLargePhoneGray);
            }
            final String _tmpImageLargePhoneWhite;
            if (_cursor.isNull(_cursorIndexOfImageLargePhoneWhite)) {
              _tmpImageLargePhoneWhite = null;
            } else {
              _tmpImageLargePhoneWhite = _cursor.getString(_cursorIndexOfImageLargePhoneWhite);
            }
            final boolean _tmpInTeamPushes;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfInTeamPushes);
            _tmpInTeamPushes = _tmp_7 != 0;
            final Set<String> _tmpInApps;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfInApps)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfInApps);
            }
            // Rebuilds the set from the text that `__stringSetConverter.serialize` wrote into
            // column 29.
            _tmpInApps = __stringSetConverter.deserialize(_tmp_8);
            // The 29 arguments are positional, so their order must match the entity constructor.
            // Swapping two same-typed arguments, such as two image strings, would compile but
            // store values in the wrong properties.
            _item = new DBSoccerCompetition(_tmpId,_tmpSeasonId,_tmpOptaCompetitionId,_tmpCompetitionName,_tmpTopTeamRelegationCount,_tmpBottomTeamRelegationCount,_tmpTopTeamCount,_tmpInStandings,_tmpColor,_tmpGamedayCount,_tmpBottomTeamCount,_tmpInMyTeam,_tmpGroupCount,_tmpIsVisible,_tmpCompetitionType,_tmpPosition,_tmpRankingHint,_tmpGamedayShortTitles,_tmpGamedayTitles,_tmpEarliestGameAt,_tmpLatestGameAt,_tmpImageSmallPhoneWhite,_tmpImageMediumPhoneGray,_tmpImageSmallPhoneGray,_tmpImageMediumPhoneWhite,_tmpImageLargePhoneGray,_tmpImageLargePhoneWhite,_tmpInTeamPushes,_tmpInApps);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including when the mapping throws, so repeated
          // flow emissions do not leak cursors.
          _cursor.close();
        }
      }

      // Release is tied to the callable being garbage-collected, because the flow may run
      // `_statement` any number of times and there is no single point after which it is no longer
      // needed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A one-shot suspend read of every row. It uses the same SQL and the same column mapping as
   * `observeAll`, so a column change must be made in both methods.
   */
  @Override
  public Object getAll(final Continuation<? super List<DBSoccerCompetition>> $completion) {
    final String _sql = "SELECT * FROM soccer_competitions";
    // A fresh query object is acquired for this single call and released in the `finally` block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is created here and handed to `CoroutinesRoom.execute` together with
    // `$completion`.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBSoccerCompetition>>() {
      @Override
      public List<DBSoccerCompetition> call() throws Exception {
        // Reads outside a transaction; the signal argument here is `null`.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same by-name lookup as in `observeAll`; it throws before any rows are read if a column
          // is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonId");
          final int _cursorIndexOfOptaCompetitionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optaCompetitionId");
          final int _cursorIndexOfCompetitionName = CursorUtil.getColumnIndexOrThrow(_cursor, "competitionName");
          final int _cursorIndexOfTopTeamRelegationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "topTeamRelegationCount");
          final int _cursorIndexOfBottomTeamRelegationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomTeamRelegationCount");
          final int _cursorIndexOfTopTeamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "topTeamCount");
          final int _cursorIndexOfInStandings = CursorUtil.getColumnIndexOrThrow(_cursor, "inStandings");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfGamedayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gamedayCount");
          final int _cursorIndexOfBottomTeamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomTeamCount");
          final int _cursorIndexOfInMyTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "inMyTeam");
          final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupCount");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisible");
          final int _cursorIndexOfCompetitionType = CursorUtil.getColumnIndexOrThrow(_cursor, "competitionType");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfRankingHint = CursorUtil.getColumnIndexOrThrow(_cursor, "rankingHint");
          final int _cursorIndexOfGamedayShortTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "gamedayShortTitles");
          final int _cursorIndexOfGamedayTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "gamedayTitles");
          final int _cursorIndexOfEarliestGameAt = CursorUtil.getColumnIndexOrThrow(_cursor, "earliestGameAt");
          final int _cursorIndexOfLatestGameAt = CursorUtil.getColumnIndexOrThrow(_cursor, "latestGameAt");
          final int _cursorIndexOfImageSmallPhoneWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSmallPhoneWhite");
          final int _cursorIndexOfImageMediumPhoneGray = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMediumPhoneGray");
          final int _cursorIndexOfImageSmallPhoneGray = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSmallPhoneGray");
          final int _cursorIndexOfImageMediumPhoneWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMediumPhoneWhite");
          final int _cursorIndexOfImageLargePhoneGray = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLargePhoneGray");
          final int _cursorIndexOfImageLargePhoneWhite = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLargePhoneWhite");
          final int _cursorIndexOfInTeamPushes = CursorUtil.getColumnIndexOrThrow(_cursor, "inTeamPushes");
          final int _cursorIndexOfInApps = CursorUtil.getColumnIndexOrThrow(_cursor, "inApps");
          // Presized to the row count; an empty table gives an empty list.
          final List<DBSoccerCompetition> _result = new ArrayList<DBSoccerCompetition>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBSoccerCompetition _item;
            final int _tmpId;
            // Primitive columns are read directly, with no `isNull` check, just as in
            // `observeAll`.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSeasonId;
            _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
            final int _tmpOptaCompetitionId;
            _tmpOptaCompetitionId = _cursor.getInt(_cursorIndexOfOptaCompetitionId);
            final String _tmpCompetitionName;
            // Nullable text columns keep SQL NULL as `null`.
            if (_cursor.isNull(_cursorIndexOfCompetitionName)) {
              _tmpCompetitionName = null;
            } else {
              _tmpCompetitionName = _cursor.getString(_cursorIndexOfCompetitionName);
            }
            final int _tmpTopTeamRelegationCount;
            _tmpTopTeamRelegationCount = _cursor.getInt(_cursorIndexOfTopTeamRelegationCount);
            final int _tmpBottomTeamRelegationCount;
            _tmpBottomTeamRelegationCount = _cursor.getInt(_cursorIndexOfBottomTeamRelegationCount);
            final int _tmpTopTeamCount;
            _tmpTopTeamCount = _cursor.getInt(_cursorIndexOfTopTeamCount);
            final boolean _tmpInStandings;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInStandings);
            // Any nonzero integer reads as `true`.
            _tmpInStandings = _tmp != 0;
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final int _tmpGamedayCount;
            _tmpGamedayCount = _cursor.getInt(_cursorIndexOfGamedayCount);
            final int _tmpBottomTeamCount;
            _tmpBottomTeamCount = _cursor.getInt(_cursorIndexOfBottomTeamCount);
            final boolean _tmpInMyTeam;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfInMyTeam);
            _tmpInMyTeam = _tmp_1 != 0;
            final int _tmpGroupCount;
            _tmpGroupCount = _cursor.getInt(_cursorIndexOfGroupCount);
            final boolean _tmpIsVisible;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp_2 != 0;
            final String _tmpCompetitionType;
            if (_cursor.isNull(_cursorIndexOfCompetitionType)) {
              _tmpCompetitionType = null;
            } else {
              _tmpCompetitionType = _cursor.getString(_cursorIndexOfCompetitionType);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpRankingHint;
            if (_cursor.isNull(_cursorIndexOfRankingHint)) {
              _tmpRankingHint = null;
            } else {
              _tmpRankingHint = _cursor.getString(_cursorIndexOfRankingHint);
            }
            final Map<String, String> _tmpGamedayShortTitles;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGamedayShortTitles)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGamedayShortTitles);
            }
            // The converter receives the stored text or null, matching `observeAll`.
            _tmpGamedayShortTitles = __stringStringMapConverter.deserialize(_tmp_3);
            final Map<String, String> _tmpGamedayTitles;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfGamedayTitles)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGamedayTitles);
            }
            _tmpGamedayTitles = __stringStringMapConverter.deserialize(_tmp_4);
            final DateTime _tmpEarliestGameAt;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEarliestGameAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfEarliestGameAt);
            }
            // A NULL timestamp is passed through as a null `Long`, not 0, before conversion.
            _tmpEarliestGameAt = __dateTimeConverter.fromTimestamp(_tmp_5);
            final DateTime _tmpLatestGameAt;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfLatestGameAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfLatestGameAt);
            }
            _tmpLatestGameAt = __dateTimeConverter.fromTimestamp(_tmp_6);
            final String _tmpImageSmallPhoneWhite;
            if (_cursor.isNull(_cursorIndexOfImageSmallPhoneWhite)) {
              _tmpImageSmallPhoneWhite = null;
            } else {
              _tmpImageSmallPhoneWhite = _cursor.getString(_cursorIndexOfImageSmallPhoneWhite);
            }
            final String _tmpImageMediumPhoneGray;
            if (_cursor.isNull(_cursorIndexOfImageMediumPhoneGray)) {
              _tmpImageMediumPhoneGray = null;
            } else {
              _tmpImageMediumPhoneGray = _cursor.getString(_cursorIndexOfImageMediumPhoneGray);
            }
            final String _tmpImageSmallPhoneGray;
            if (_cursor.isNull(_cursorIndexOfImageSmallPhoneGray)) {
              _tmpImageSmallPhoneGray = null;
            } else {
              _tmpImageSmallPhoneGray = _cursor.getString(_cursorIndexOfImageSmallPhoneGray);
            }
            final String _tmpImageMediumPhoneWhite;
            if (_cursor.isNull(_cursorIndexOfImageMediumPhoneWhite)) {
              _tmpImageMediumPhoneWhite = null;
            } else {
              _tmpImageMediumPhoneWhite = _cursor.getString(_cursorIndexOfImageMediumPhoneWhite);
            }
            final String _tmpImageLargePhoneGray;
            if (_cursor.isNull(_cursorIndexOfImageLargePhoneGray)) {
              _tmpImageLargePhoneGray = null;
            } else {
              _tmpImageLargePhoneGray = _cursor.getString(_cursorIndexOfImageLargePhoneGray);
            }
            final String _tmpImageLargePhoneWhite;
            if (_cursor.isNull(_cursorIndexOfImageLargePhoneWhite)) {
              _tmpImageLargePhoneWhite = null;
            } else {
              _tmpImageLargePhoneWhite = _cursor.getString(_cursorIndexOfImageLargePhoneWhite);
            }
            final boolean _tmpInTeamPushes;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfInTeamPushes);
            _tmpInTeamPushes = _tmp_7 != 0;
            final Set<String> _tmpInApps;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfInApps)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfInApps);
            }
            // Rebuilds the `inApps` set with the same converter instance that wrote it.
            _tmpInApps = __stringSetConverter.deserialize(_tmp_8);
            // Constructor argument order must match both `observeAll` and the entity's own
            // parameter order.
            _item = new DBSoccerCompetition(_tmpId,_tmpSeasonId,_tmpOptaCompetitionId,_tmpCompetitionName,_tmpTopTeamRelegationCount,_tmpBottomTeamRelegationCount,_tmpTopTeamCount,_tmpInStandings,_tmpColor,_tmpGamedayCount,_tmpBottomTeamCount,_tmpInMyTeam,_tmpGroupCount,_tmpIsVisible,_tmpCompetitionType,_tmpPosition,_tmpRankingHint,_tmpGamedayShortTitles,_tmpGamedayTitles,_tmpEarliestGameAt,_tmpLatestGameAt,_tmpImageSmallPhoneWhite,_tmpImageMediumPhoneGray,_tmpImageSmallPhoneGray,_tmpImageMediumPhoneWhite,_tmpImageLargePhoneGray,_tmpImageLargePhoneWhite,_tmpInTeamPushes,_tmpInApps);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor comes first, so the query is released only after nothing is reading
          // from it.
          _cursor.close();
          // Release is safe here because `_statement` is used for exactly one query; it must not
          // be touched after this line.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list, because the three converters used here are created directly as fields
   * rather than supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
