/*
 * Maps DBSoccerCompetitionTeam objects to and from rows of the soccer_competition_teams table in a
 * Room database, and exposes reads and writes as suspend calls plus one Flow. Writes go through an
 * insertion adapter that binds 25 columns in a fixed order under INSERT OR REPLACE inside a
 * transaction. insertIfUpdated and savePartition hand their work to the superclass inside
 * withTransaction. getItem reads one row by id with strict column lookup. The raw-query methods
 * share a lenient cursor converter. One DateTimeConverter instance serves both the write and read
 * paths for updatedAt, and booleans are stored as 0 and 1.
 */
package de.tv.android.data.soccer.data;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import de.tv.android.data.database.DateTimeConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

/**
 * Implements the abstract query and write methods of SoccerCompetitionTeamDao against the
 * RoomDatabase given to the constructor. The methods it inherits and overrides run inside
 * transactions opened here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SoccerCompetitionTeamDao_Impl extends SoccerCompetitionTeamDao {
  // Every query, transaction and Flow in this class runs against this instance, and both adapters
  // are bound to it as well.
  private final RoomDatabase __db;

  // Built once in the constructor so insertAll can reuse its prepared INSERT statement for every
  // item in a batch instead of compiling it per row.
  private final EntityInsertionAdapter<DBSoccerCompetitionTeam> __insertionAdapterOfDBSoccerCompetitionTeam;

  // Shared by bind, which calls toTimestamp, and by both read paths, which call fromTimestamp, so
  // updatedAt is written and read back through the same converter.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  private final EntityDeletionOrUpdateAdapter<DBSoccerCompetitionTeam> __deletionAdapterOfDBSoccerCompetitionTeam;

  // Only stores the database and sets up the adapters; no query runs until a DAO method is called.
  public SoccerCompetitionTeamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBSoccerCompetitionTeam = new EntityInsertionAdapter<DBSoccerCompetitionTeam>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts with an existing one on a unique or primary
        // key replaces it instead of failing. The order of this column list fixes the placeholder
        // indexes 1 to 25 used in bind. `group` must stay backquoted because GROUP is an SQL
        // keyword.
        return "INSERT OR REPLACE INTO `soccer_competition_teams` (`id`,`teamId`,`competition`,`name`,`nickname`,`shortname`,`showId`,`group`,`goalsGot`,`fanCount`,`gamesPlayed`,`imageMediumPhone`,`imageLargeTablet`,`imageMediumTablet`,`imageSmallTablet`,`imageSmallPhone`,`isPlaying`,`country`,`imageLargePhone`,`points`,`goalsShot`,`position`,`externalId`,`updatedAt`,`generic`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBSoccerCompetitionTeam value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTeamId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTeamId());
        }
        if (value.getCompetition() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompetition());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickname());
        }
        if (value.getShortname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShortname());
        }
        if (value.getShowId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShowId());
        }
        if (value.getGroup() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroup());
        }
        // These counters are primitive ints, so they are bound directly with no null branch and
        // can never be stored as NULL.
        stmt.bindLong(9, value.getGoalsGot());
        stmt.bindLong(10, value.getFanCount());
        stmt.bindLong(11, value.getGamesPlayed());
        if (value.getImageMediumPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageMediumPhone());
        }
        if (value.getImageLargeTablet() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageLargeTablet());
        }
        if (value.getImageMediumTablet() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImageMediumTablet());
        }
        if (value.getImageSmallTablet() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImageSmallTablet());
        }
        if (value.getImageSmallPhone() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImageSmallPhone());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0, and the read paths turn
        // any nonzero value back into true.
        stmt.bindLong(17, value.isPlaying() ? 1 : 0);
        if (value.getCountry() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCountry());
        }
        if (value.getImageLargePhone() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getImageLargePhone());
        }
        stmt.bindLong(20, value.getPoints());
        stmt.bindLong(21, value.getGoalsShot());
        stmt.bindLong(22, value.getPosition());
        if (value.getExternalId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExternalId());
        }
        final Long _tmp;
        // updatedAt is turned into a Long by the shared converter. A null result stores SQL NULL
        // in column 24 rather than a number.
        _tmp = __dateTimeConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp);
        }
        stmt.bindLong(25, value.getGeneric() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfDBSoccerCompetitionTeam = new EntityDeletionOrUpdateAdapter<DBSoccerCompetitionTeam>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `soccer_competition_teams` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBSoccerCompetitionTeam value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public Object insertAll(final Iterable<? extends DBSoccerCompetitionTeam> items,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter runs its INSERT OR REPLACE statement once per element of items, in
          // iteration order, so a later duplicate replaces an earlier one.
          __insertionAdapterOfDBSoccerCompetitionTeam.insert(items);
          // Must come after the insert and before endTransaction. Without it, the finally block
          // would roll back every row.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Placed in finally so the transaction is closed on both success and exception. Leaving
          // it open would block later writes on this database.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the inherited implementation inside a database transaction.
  @Override
  public Object insertIfUpdated(final Iterable<? extends DBSoccerCompetitionTeam> items,
      Continuation<? super Unit> continuation) {
    // The superclass receives transactionContinuation, so any suspend DAO calls it makes join this
    // same transaction rather than opening their own.
    return RoomDatabaseKt.withTransaction(__db, (transactionContinuation) -> super.insertIfUpdated(items, transactionContinuation), continuation);
  }

  @Override
  public Object savePartition(final Collection<? extends DBSoccerCompetitionTeam> items,
      final Collection<? extends String> partitionKeys, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (transactionContinuation) -> super.savePartition(items, partitionKeys, transactionContinuation), continuation);
  }

  @Override
  public Object getItem(final String competitionTeamId,
      Continuation<? super DBSoccerCompetitionTeam> continuation) {
    final String _sql = "SELECT * FROM soccer_competition_teams WHERE id = ? LIMIT 1";
    // The statement comes from Room's pool and must be released exactly once. The finally block
    // inside the Callable does this after the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (competitionTeamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, competitionTeamId);
    }
    // Lets cancelling the calling coroutine interrupt the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is needed, since this is a single read-only SELECT.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBSoccerCompetitionTeam>() {
      @Override
      public DBSoccerCompetitionTeam call() throws Exception {
        // Column lookup here uses getColumnIndexOrThrow, because SELECT * always returns every
        // column. A renamed or missing column throws instead of silently defaulting as the
        // raw-query converter does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfCompetition = CursorUtil.getColumnIndexOrThrow(_cursor, "competition");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfGoalsGot = CursorUtil.getColumnIndexOrThrow(_cursor, "goalsGot");
          final int _cursorIndexOfFanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fanCount");
          final int _cursorIndexOfGamesPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "gamesPlayed");
          final int _cursorIndexOfImageMediumPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMediumPhone");
          final int _cursorIndexOfImageLargeTablet = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLargeTablet");
          final int _cursorIndexOfImageMediumTablet = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMediumTablet");
          final int _cursorIndexOfImageSmallTablet = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSmallTablet");
          final int _cursorIndexOfImageSmallPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSmallPhone");
          final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfImageLargePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLargePhone");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfGoalsShot = CursorUtil.getColumnIndexOrThrow(_cursor, "goalsShot");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfGeneric = CursorUtil.getColumnIndexOrThrow(_cursor, "generic");
          final DBSoccerCompetitionTeam _result;
          // LIMIT 1 means at most one row. When moveToFirst fails because nothing matched, the
          // result is null rather than an exception.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTeamId;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
              _tmpTeamId = null;
            } else {
              _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            }
            final String _tmpCompetition;
            if (_cursor.isNull(_cursorIndexOfCompetition)) {
              _tmpCompetition = null;
            } else {
              _tmpCompetition = _cursor.getString(_cursorIndexOfCompetition);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpShortname;
            if (_cursor.isNull(_cursorIndexOfShortname)) {
              _tmpShortname = null;
            } else {
              _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
            }
            final String _tmpShowId;
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null;
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            }
            final String _tmpGroup;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
              _tmpGroup = null;
            } else {
              _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            }
            // Int columns are read without an isNull check, matching the primitive fields that
            // bind always writes as numbers.
            final int _tmpGoalsGot;
            _tmpGoalsGot = _cursor.getInt(_cursorIndexOfGoalsGot);
            final int _tmpFanCount;
            _tmpFanCount = _cursor.getInt(_cursorIndexOfFanCount);
            final int _tmpGamesPlayed;
            _tmpGamesPlayed = _cursor.getInt(_cursorIndexOfGamesPlayed);
            final String _tmpImageMediumPhone;
            if (_cursor.isNull(_cursorIndexOfImageMediumPhone)) {
              _tmpImageMediumPhone = null;
            } else {
              _tmpImageMediumPhone = _cursor.getString(_cursorIndexOfImageMediumPhone);
            }
            final String _tmpImageLargeTablet;
            if (_cursor.isNull(_cursorIndexOfImageLargeTablet)) {
              _tmpImageLargeTablet = null;
            } else {
              _tmpImageLargeTablet = _cursor.getString(_cursorIndexOfImageLargeTablet);
            }
            final String _tmpImageMediumTablet;
            if (_cursor.isNull(_cursorIndexOfImageMediumTablet)) {
              _tmpImageMediumTablet = null;
            } else {
              _tmpImageMediumTablet = _cursor.getString(_cursorIndexOfImageMediumTablet);
            }
            final String _tmpImageSmallTablet;
            if (_cursor.isNull(_cursorIndexOfImageSmallTablet)) {
              _tmpImageSmallTablet = null;
            } else {
              _tmpImageSmallTablet = _cursor.getString(_cursorIndexOfImageSmallTablet);
            }
            final String _tmpImageSmallPhone;
            if (_cursor.isNull(_cursorIndexOfImageSmallPhone)) {
              _tmpImageSmallPhone = null;
            } else {
              _tmpImageSmallPhone = _cursor.getString(_cursorIndexOfImageSmallPhone);
            }
            // Reverses the 1/0 encoding used by bind: any nonzero stored value becomes true, so 2
            // would also read as true.
            final boolean _tmpIsPlaying;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPlaying);
            _tmpIsPlaying = _tmp != 0;
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpImageLargePhone;
            if (_cursor.isNull(_cursorIndexOfImageLargePhone)) {
              _tmpImageLargePhone = null;
            } else {
              _tmpImageLargePhone = _cursor.getString(_cursorIndexOfImageLargePhone);
            }
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            final int _tmpGoalsShot;
            _tmpGoalsShot = _cursor.getInt(_cursorIndexOfGoalsShot);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            // A NULL column gives a null Long, which is passed to fromTimestamp as is. The
            // converter decides what DateTime, if any, results.
            final DateTime _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dateTimeConverter.fromTimestamp(_tmp_1);
            final boolean _tmpGeneric;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGeneric);
            _tmpGeneric = _tmp_2 != 0;
            // Arguments follow the same order as the INSERT column list, ending with updatedAt and
            // generic.
            _result = new DBSoccerCompetitionTeam(_tmpId,_tmpTeamId,_tmpCompetition,_tmpName,_tmpNickname,_tmpShortname,_tmpShowId,_tmpGroup,_tmpGoalsGot,_tmpFanCount,_tmpGamesPlayed,_tmpImageMediumPhone,_tmpImageLargeTablet,_tmpImageMediumTablet,_tmpImageSmallTablet,_tmpImageSmallPhone,_tmpIsPlaying,_tmpCountry,_tmpImageLargePhone,_tmpPoints,_tmpGoalsShot,_tmpPosition,_tmpExternalId,_tmpUpdatedAt,_tmpGeneric);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs even when reading throws. Releasing the statement here rather than after execute
          // matters because the Callable may run later on another thread.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getByRawQuery(final SupportSQLiteQuery _internalQuery,
      Continuation<? super List<? extends DBSoccerCompetitionTeam>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends de.tv.android.data.soccer.data.DBSoccerCompetitionTeam>>() {
      @Override
      public List<? extends de.tv.android.data.soccer.data.DBSoccerCompetitionTeam> call()
          throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // Presized to the cursor's row count, so adding rows never triggers a resize of the
          // list.
          final List<de.tv.android.data.soccer.data.DBSoccerCompetitionTeam> _result = new ArrayList<de.tv.android.data.soccer.data.DBSoccerCompetitionTeam>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final de.tv.android.data.soccer.data.DBSoccerCompetitionTeam _item;
            _item = __entityCursorConverter_deTvAndroidDataSoccerDataDBSoccerCompetitionTeam(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<DBSoccerCompetitionTeam>> observeQuery(final SupportSQLiteQuery _internalQuery) {
    return CoroutinesRoom.createFlow(__db, false, new String[]{"soccer_competition_teams"}, new Callable<List<DBSoccerCompetitionTeam>>() {
      @Override
      public List<de.tv.android.data.soccer.data.DBSoccerCompetitionTeam> call() throws
          Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // Each emission builds a fresh list from a new cursor, so earlier emitted lists are
          // never changed afterwards.
          final List<de.tv.android.data.soccer.data.DBSoccerCompetitionTeam> _result = new ArrayList<de.tv.android.data.soccer.data.DBSoccerCompetitionTeam>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final de.tv.android.data.soccer.data.DBSoccerCompetitionTeam _item;
            _item = __entityCursorConverter_deTvAndroidDataSoccerDataDBSoccerCompetitionTeam(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object execQuery(final SupportSQLiteQuery _internalQuery, Continuation<Object> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 is read by position rather than by name, so the caller's query must put the
            // value to test first.
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  // Returns an empty list because the DateTimeConverter is created directly in the field above
  // rather than supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Columns missing from the raw query result fall back to null, 0 or false.
  private de.tv.android.data.soccer.data.DBSoccerCompetitionTeam __entityCursorConverter_deTvAndroidDataSoccerDataDBSoccerCompetitionTeam(
      final Cursor cursor) {
    // Cursor.getColumnIndex returns -1 for an absent column, and every branch below tests for that
    // before reading. For example, a raw query selecting only id and name yields an entity with
    // those two set, null for the other strings, 0 for every count and false for both flags.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfTeamId = cursor.getColumnIndex("teamId");
    final int _cursorIndexOfCompetition = cursor.getColumnIndex("competition");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfNickname = cursor.getColumnIndex("nickname");
    final int _cursorIndexOfShortname = cursor.getColumnIndex("shortname");
    final int _cursorIndexOfShowId = cursor.getColumnIndex("showId");
    final int _cursorIndexOfGroup = cursor.getColumnIndex("group");
    final int _cursorIndexOfGoalsGot = cursor.getColumnIndex("goalsGot");
    final int _cursorIndexOfFanCount = cursor.getColumnIndex("fanCount");
    final int _cursorIndexOfGamesPlayed = cursor.getColumnIndex("gamesPlayed");
    final int _cursorIndexOfImageMediumPhone = cursor.getColumnIndex("imageMediumPhone");
    final int _cursorIndexOfImageLargeTablet = cursor.getColumnIndex("imageLargeTablet");
    final int _cursorIndexOfImageMediumTablet = cursor.getColumnIndex("imageMediumTablet");
    final int _cursorIndexOfImageSmallTablet = cursor.getColumnIndex("imageSmallTablet");
    final int _cursorIndexOfImageSmallPhone = cursor.getColumnIndex("imageSmallPhone");
    final int _cursorIndexOfIsPlaying = cursor.getColumnIndex("isPlaying");
    final int _cursorIndexOfCountry = cursor.getColumnIndex("country");
    final int _cursorIndexOfImageLargePhone = cursor.getColumnIndex("imageLargePhone");
    final int _cursorIndexOfPoints = cursor.getColumnIndex("points");
    final int _cursorIndexOfGoalsShot = cursor.getColumnIndex("goalsShot");
    final int _cursorIndexOfPosition = cursor.getColumnIndex("position");
    final int _cursorIndexOfExternalId = cursor.getColumnIndex("externalId");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");
    final int _cursorIndexOfGeneric = cursor.getColumnIndex("generic");
    final String _tmpId;
    // String columns collapse two cases to null: the column is absent from the result, or the
    // column is present but holds SQL NULL.
    if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    final String _tmpTeamId;
    if (_cursorIndexOfTeamId == -1 || cursor.isNull(_cursorIndexOfTeamId)) {
      _tmpTeamId = null;
    } else {
      _tmpTeamId = cursor.getString(_cursorIndexOfTeamId);
    }
    final String _tmpCompetition;
    if (_cursorIndexOfCompetition == -1 || cursor.isNull(_cursorIndexOfCompetition)) {
      _tmpCompetition = null;
    } else {
      _tmpCompetition = cursor.getString(_cursorIndexOfCompetition);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpNickname;
    if (_cursorIndexOfNickname == -1 || cursor.isNull(_cursorIndexOfNickname)) {
      _tmpNickname = null;
    } else {
      _tmpNickname = cursor.getString(_cursorIndexOfNickname);
    }
    final String _tmpShortname;
    if (_cursorIndexOfShortname == -1 || cursor.isNull(_cursorIndexOfShortname)) {
      _tmpShortname = null;
    } else {
      _tmpShortname = cursor.getString(_cursorIndexOfShortname);
    }
    final String _tmpShowId;
    if (_cursorIndexOfShowId == -1 || cursor.isNull(_cursorIndexOfShowId)) {
      _tmpShowId = null;
    } else {
      _tmpShowId = cursor.getString(_cursorIndexOfShowId);
    }
    final String _tmpGroup;
    if (_cursorIndexOfGroup == -1 || cursor.isNull(_cursorIndexOfGroup)) {
      _tmpGroup = null;
    } else {
      _tmpGroup = cursor.getString(_cursorIndexOfGroup);
    }
    final int _tmpGoalsGot;
    // Int columns check only for absence. A present column holding NULL is passed straight to
    // getInt.
    if (_cursorIndexOfGoalsGot == -1) {
      _tmpGoalsGot = 0;
    } else {
      _tmpGoalsGot = cursor.getInt(_cursorIndexOfGoalsGot);
    }
    final int _tmpFanCount;
    if (_cursorIndexOfFanCount == -1) {
      _tmpFanCount = 0;
    } else {
      _tmpFanCount = cursor.getInt(_cursorIndexOfFanCount);
    }
    final int _tmpGamesPlayed;
    if (_cursorIndexOfGamesPlayed == -1) {
      _tmpGamesPlayed = 0;
    } else {
      _tmpGamesPlayed = cursor.getInt(_cursorIndexOfGamesPlayed);
    }
    final String _tmpImageMediumPhone;
    if (_cursorIndexOfImageMediumPhone == -1 || cursor.isNull(_cursorIndexOfImageMediumPhone)) {
      _tmpImageMediumPhone = null;
    } else {
      _tmpImageMediumPhone = cursor.getString(_cursorIndexOfImageMediumPhone);
    }
    final String _tmpImageLargeTablet;
    if (_cursorIndexOfImageLargeTablet == -1 || cursor.isNull(_cursorIndexOfImageLargeTablet)) {
      _tmpImageLargeTablet = null;
    } else {
      _tmpImageLargeTablet = cursor.getString(_cursorIndexOfImageLargeTablet);
    }
    final String _tmpImageMediumTablet;
    if (_cursorIndexOfImageMediumTablet == -1 || cursor.isNull(_cursorIndexOfImageMediumTablet)) {
      _tmpImageMediumTablet = null;
    } else {
      _tmpImageMediumTablet = cursor.getString(_cursorIndexOfImageMediumTablet);
    }
    final String _tmpImageSmallTablet;
    if (_cursorIndexOfImageSmallTablet == -1 || cursor.isNull(_cursorIndexOfImageSmallTablet)) {
      _tmpImageSmallTablet = null;
    } else {
      _tmpImageSmallTablet = cursor.getString(_cursorIndexOfImageSmallTablet);
    }
    final String _tmpImageSmallPhone;
    if (_cursorIndexOfImageSmallPhone == -1 || cursor.isNull(_cursorIndexOfImageSmallPhone)) {
      _tmpImageSmallPhone = null;
    } else {
      _tmpImageSmallPhone = cursor.getString(_cursorIndexOfImageSmallPhone);
    }
    final boolean _tmpIsPlaying;
    // An absent isPlaying column defaults to false. A present one uses the same nonzero test as
    // getItem.
    if (_cursorIndexOfIsPlaying == -1) {
      _tmpIsPlaying = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsPlaying);
      _tmpIsPlaying = _tmp != 0;
    }
    final String _tmpCountry;
    if (_cursorIndexOfCountry == -1 || cursor.isNull(_cursorIndexOfCountry)) {
      _tmpCountry = null;
    } else {
      _tmpCountry = cursor.getString(_cursorIndexOfCountry);
    }
    final String _tmpImageLargePhone;
    if (_cursorIndexOfImageLargePhone == -1 || cursor.isNull(_cursorIndexOfImageLargePhone)) {
      _tmpImageLargePhone = null;
    } else {
      _tmpImageLargePhone = cursor.getString(_cursorIndexOfImageLargePhone);
    }
    final int _tmpPoints;
    if (_cursorIndexOfPoints == -1) {
      _tmpPoints = 0;
    } else {
      _tmpPoints = cursor.getInt(_cursorIndexOfPoints);
    }
    final int _tmpGoalsShot;
    if (_cursorIndexOfGoalsShot == -1) {
      _tmpGoalsShot = 0;
    } else {
      _tmpGoalsShot = cursor.getInt(_cursorIndexOfGoalsShot);
    }
    final int _tmpPosition;
    if (_cursorIndexOfPosition == -1) {
      _tmpPosition = 0;
    } else {
      _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
    }
    final String _tmpExternalId;
    if (_cursorIndexOfExternalId == -1 || cursor.isNull(_cursorIndexOfExternalId)) {
      _tmpExternalId = null;
    } else {
      _tmpExternalId = cursor.getString(_cursorIndexOfExternalId);
    }
    final DateTime _tmpUpdatedAt;
    // An absent updatedAt column gives null without calling the converter. A present but NULL
    // column still passes null through fromTimestamp, so the two cases can produce different
    // results.
    if (_cursorIndexOfUpdatedAt == -1) {
      _tmpUpdatedAt = null;
    } else {
      final Long _tmp_2;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getLong(_cursorIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeConverter.fromTimestamp(_tmp_2);
    }
    final boolean _tmpGeneric;
    // Same default as isPlaying: missing means false, and any nonzero stored value means true.
    if (_cursorIndexOfGeneric == -1) {
      _tmpGeneric = false;
    } else {
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfGeneric);
     _tmpGeneric = _tmp_3 != 0;
    }
    final de.tv.android.data.soccer.data.DBSoccerCompetitionTeam _entity;
    // Uses the same constructor argument order as getItem, so a column added to the table must be
    // added in both places and in bind.
    _entity = new de.tv.android.data.soccer.data.DBSoccerCompetitionTeam(_tmpId,_tmpTeamId,_tmpCompetition,_tmpName,_tmpNickname,_tmpShortname,_tmpShowId,_tmpGroup,_tmpGoalsGot,_tmpFanCount,_tmpGamesPlayed,_tmpImageMediumPhone,_tmpImageLargeTablet,_tmpImageMediumTablet,_tmpImageSmallTablet,_tmpImageSmallPhone,_tmpIsPlaying,_tmpCountry,_tmpImageLargePhone,_tmpPoints,_tmpGoalsShot,_tmpPosition,_tmpExternalId,_tmpUpdatedAt,_tmpGeneric);
    return _entity;
  }
}
