/*
 * Stores and reads soccer team rows in the soccer_team table of a Room database. Writes go through
 * one insertion adapter whose statement replaces any clashing row, binding each entity field to a
 * numbered placeholder. Reads either watch one row by id as a Flow that re-runs when the table
 * changes, or run a caller-supplied query on a coroutine and map every row with a converter that
 * looks columns up by name. One shared DateTimeConverter turns updatedAt into a Long on the way in
 * and back into a DateTime on the way out. insertIfUpdated runs the parent class's implementation
 * inside a database transaction.
 */
package de.tv.android.data.soccer.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SoccerTeamDao_Impl extends SoccerTeamDao {
  // Database that every statement, transaction and flow here runs against; set once by the
  // constructor and never replaced.
  private final RoomDatabase __db;

  // A single converter instance is used by bind, getItem and the cursor converter, so updatedAt is
  // written and read through the same DateTime/Long mapping.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // Built once in the constructor and used by insertAll for every batch.
  private final EntityInsertionAdapter<DBSoccerTeam> __insertionAdapterOfDBSoccerTeam;

  public SoccerTeamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBSoccerTeam = new EntityInsertionAdapter<DBSoccerTeam>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that clashes on a key or unique
        // constraint and insert the new one, so inserting a known team overwrites all fourteen
        // columns instead of failing. The column order here fixes the placeholder indexes 1 to 14
        // that bind uses, so both must change together.
        return "INSERT OR REPLACE INTO `soccer_team` (`id`,`name`,`nickname`,`shortname`,`showId`,`fanCount`,`imageMediumPhone`,`imageLargeTablet`,`imageMediumTablet`,`imageSmallTablet`,`imageSmallPhone`,`imageLargePhone`,`country`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBSoccerTeam value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getShortname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortname());
        }
        if (value.getShowId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShowId());
        }
        // fanCount is a primitive int, so it has no null branch and is widened to a long for
        // binding.
        stmt.bindLong(6, value.getFanCount());
        if (value.getImageMediumPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageMediumPhone());
        }
        if (value.getImageLargeTablet() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageLargeTablet());
        }
        if (value.getImageMediumTablet() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageMediumTablet());
        }
        if (value.getImageSmallTablet() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageSmallTablet());
        }
        if (value.getImageSmallPhone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageSmallPhone());
        }
        if (value.getImageLargePhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageLargePhone());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCountry());
        }
        final Long _tmp;
        // The DateTime is turned into a Long first; when the converter returns null the column is
        // stored as SQL NULL rather than a number.
        _tmp = __dateTimeConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
      }
    };
  }

  @Override
  public Object insertAll(final Iterable<? extends DBSoccerTeam> items,
      final Continuation<? super Unit> continuation) {
    // The true flag tells Room this block runs in a transaction, so it is dispatched on Room's
    // transaction executor and the calling coroutine suspends until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One explicit transaction covers the whole batch: if any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row inserted so
        // far, so the table never holds half a batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDBSoccerTeam.insert(items);
          __db.setTransactionSuccessful();
          // The coroutine result of a Kotlin function returning Unit is the Unit singleton.
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure; it commits only when setTransactionSuccessful was
          // reached.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertIfUpdated(final Iterable<? extends DBSoccerTeam> items,
      final Continuation<? super Unit> continuation) {
    // withTransaction suspends the caller, opens a transaction and invokes the superclass version
    // of insertIfUpdated inside it, so the database work that version does on this database
    // commits or rolls back as one unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.insertIfUpdated(items, __cont), continuation);
  }

  @Override
  public Flow<DBSoccerTeam> getItem(final String id) {
    // LIMIT 1 means at most one row reaches the cursor even if several rows share the id.
    final String _sql = "SELECT * FROM soccer_team WHERE id = ? LIMIT 1";
    // Takes a query object from Room's pool with room for one bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL; in SQL the comparison id = NULL is never true, so the flow then
    // emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The flow re-runs this callable whenever the soccer_team table is invalidated and emits the
    // new result. The same bound statement is reused on every re-run, which is why it is released
    // in finalize instead of after each query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"soccer_team"}, new Callable<DBSoccerTeam>() {
      @Override
      public DBSoccerTeam call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These look-ups throw when a column is missing; the query selects every column of the
          // table, so all fourteen are expected to be present.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
          final int _cursorIndexOfFanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fanCount");
          final int _cursorIndexOfImageMediumPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMediumPhone");
          final int _cursorIndexOfImageLargeTablet = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLargeTablet");
          final int _cursorIndexOfImageMediumTablet = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMediumTablet");
          final int _cursorIndexOfImageSmallTablet = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSmallTablet");
          final int _cursorIndexOfImageSmallPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSmallPhone");
          final int _cursorIndexOfImageLargePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLargePhone");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final DBSoccerTeam _result;
          // An empty cursor leaves moveToFirst false and the flow emits null instead of a team.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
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
            final int _tmpFanCount;
            _tmpFanCount = _cursor.getInt(_cursorIndexOfFanCount);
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
            final String _tmpImageLargePhone;
            if (_cursor.isNull(_cursorIndexOfImageLargePhone)) {
              _tmpImageLargePhone = null;
            } else {
              _tmpImageLargePhone = _cursor.getString(_cursorIndexOfImageLargePhone);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final DateTime _tmpUpdatedAt_1;
            // The nullable Long read above is handed to the converter, which yields the DateTime
            // given to the entity.
            _tmpUpdatedAt_1 = __dateTimeConverter.fromTimestamp(_tmpUpdatedAt);
            // Arguments follow the entity constructor's parameter order; a reordered constructor
            // would silently mix up same-typed string fields.
            _result = new DBSoccerTeam(_tmpId,_tmpName,_tmpNickname,_tmpShortname,_tmpShowId,_tmpFanCount,_tmpImageMediumPhone,_tmpImageLargeTablet,_tmpImageMediumTablet,_tmpImageSmallTablet,_tmpImageSmallPhone,_tmpImageLargePhone,_tmpCountry,_tmpUpdatedAt_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so a failed read still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back only when the callable object is garbage-collected, since
        // the flow may re-run it at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public Object getByRawQuery(final SupportSQLiteQuery internalQuery,
      final Continuation<? super List<? extends DBSoccerTeam>> continuation) {
    // The signal lets the running SQLite query be aborted when the awaiting coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened; the read is done on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends DBSoccerTeam>>() {
      @Override
      public List<? extends DBSoccerTeam> call() throws Exception {
        // The caller's query runs as given, so it may return any subset of columns; the by-name
        // converter below copes with that.
        final Cursor _cursor = DBUtil.query(__db, internalQuery, false, null);
        try {
          // The list is presized to the row count; a query with no rows yields an empty list,
          // never null.
          final List<DBSoccerTeam> _result = new ArrayList<DBSoccerTeam>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBSoccerTeam _item;
            // Each row is mapped in cursor order, so the list keeps whatever ordering the caller's
            // query asked for.
            _item = __entityCursorConverter_deTvAndroidDataSoccerDataDBSoccerTeam(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  // No extra type converters are required for this class, so an empty list is returned.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Uses getColumnIndex, which returns -1 for an absent column, and fills each absent column with
  // a default: null for the strings and updatedAt, 0 for fanCount. For example, a query selecting
  // only id and name gives a team with those two set, fanCount 0 and every other field null.
  private DBSoccerTeam __entityCursorConverter_deTvAndroidDataSoccerDataDBSoccerTeam(
      final Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfNickname = cursor.getColumnIndex("nickname");
    final int _cursorIndexOfShortname = cursor.getColumnIndex("shortname");
    final int _cursorIndexOfShowId = cursor.getColumnIndex("showId");
    final int _cursorIndexOfFanCount = cursor.getColumnIndex("fanCount");
    final int _cursorIndexOfImageMediumPhone = cursor.getColumnIndex("imageMediumPhone");
    final int _cursorIndexOfImageLargeTablet = cursor.getColumnIndex("imageLargeTablet");
    final int _cursorIndexOfImageMediumTablet = cursor.getColumnIndex("imageMediumTablet");
    final int _cursorIndexOfImageSmallTablet = cursor.getColumnIndex("imageSmallTablet");
    final int _cursorIndexOfImageSmallPhone = cursor.getColumnIndex("imageSmallPhone");
    final int _cursorIndexOfImageLargePhone = cursor.getColumnIndex("imageLargePhone");
    final int _cursorIndexOfCountry = cursor.getColumnIndex("country");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updatedAt");
    final DBSoccerTeam _entity;
    final String _tmpId;
    // -1 means the query did not select this column; present-but-NULL is told apart by the isNull
    // check below, though both end as null.
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final String _tmpNickname;
    if (_cursorIndexOfNickname == -1) {
      _tmpNickname = null;
    } else {
      if (cursor.isNull(_cursorIndexOfNickname)) {
        _tmpNickname = null;
      } else {
        _tmpNickname = cursor.getString(_cursorIndexOfNickname);
      }
    }
    final String _tmpShortname;
    if (_cursorIndexOfShortname == -1) {
      _tmpShortname = null;
    } else {
      if (cursor.isNull(_cursorIndexOfShortname)) {
        _tmpShortname = null;
      } else {
        _tmpShortname = cursor.getString(_cursorIndexOfShortname);
      }
    }
    final String _tmpShowId;
    if (_cursorIndexOfShowId == -1) {
      _tmpShowId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfShowId)) {
        _tmpShowId = null;
      } else {
        _tmpShowId = cursor.getString(_cursorIndexOfShowId);
      }
    }
    final int _tmpFanCount;
    // With no fanCount column the primitive field gets 0; when the column exists its value is read
    // with no null check.
    if (_cursorIndexOfFanCount == -1) {
      _tmpFanCount = 0;
    } else {
      _tmpFanCount = cursor.getInt(_cursorIndexOfFanCount);
    }
    final String _tmpImageMediumPhone;
    if (_cursorIndexOfImageMediumPhone == -1) {
      _tmpImageMediumPhone = null;
    } else {
      if (cursor.isNull(_cursorIndexOfImageMediumPhone)) {
        _tmpImageMediumPhone = null;
      } else {
        _tmpImageMediumPhone = cursor.getString(_cursorIndexOfImageMediumPhone);
      }
    }
    final String _tmpImageLargeTablet;
    if (_cursorIndexOfImageLargeTablet == -1) {
      _tmpImageLargeTablet = null;
    } else {
      if (cursor.isNull(_cursorIndexOfImageLargeTablet)) {
        _tmpImageLargeTablet = null;
      } else {
        _tmpImageLargeTablet = cursor.getString(_cursorIndexOfImageLargeTablet);
      }
    }
    final String _tmpImageMediumTablet;
    if (_cursorIndexOfImageMediumTablet == -1) {
      _tmpImageMediumTablet = null;
    } else {
      if (cursor.isNull(_cursorIndexOfImageMediumTablet)) {
        _tmpImageMediumTablet = null;
      } else {
        _tmpImageMediumTablet = cursor.getString(_cursorIndexOfImageMediumTablet);
      }
    }
    final String _tmpImageSmallTablet;
    if (_cursorIndexOfImageSmallTablet == -1) {
      _tmpImageSmallTablet = null;
    } else {
      if (cursor.isNull(_cursorIndexOfImageSmallTablet)) {
        _tmpImageSmallTablet = null;
      } else {
        _tmpImageSmallTablet = cursor.getString(_cursorIndexOfImageSmallTablet);
      }
    }
    final String _tmpImageSmallPhone;
    if (_cursorIndexOfImageSmallPhone == -1) {
      _tmpImageSmallPhone = null;
    } else {
      if (cursor.isNull(_cursorIndexOfImageSmallPhone)) {
        _tmpImageSmallPhone = null;
      } else {
        _tmpImageSmallPhone = cursor.getString(_cursorIndexOfImageSmallPhone);
      }
    }
    final String _tmpImageLargePhone;
    if (_cursorIndexOfImageLargePhone == -1) {
      _tmpImageLargePhone = null;
    } else {
      if (cursor.isNull(_cursorIndexOfImageLargePhone)) {
        _tmpImageLargePhone = null;
      } else {
        _tmpImageLargePhone = cursor.getString(_cursorIndexOfImageLargePhone);
      }
    }
    final String _tmpCountry;
    if (_cursorIndexOfCountry == -1) {
      _tmpCountry = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCountry)) {
        _tmpCountry = null;
      } else {
        _tmpCountry = cursor.getString(_cursorIndexOfCountry);
      }
    }
    final DateTime _tmpUpdatedAt;
    // A missing updatedAt column skips the converter entirely and yields null; a present NULL
    // value is passed to fromTimestamp as a null Long and its result is used.
    if (_cursorIndexOfUpdatedAt == -1) {
      _tmpUpdatedAt = null;
    } else {
      final Long _tmp;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dateTimeConverter.fromTimestamp(_tmp);
    }
    // Same argument order as in getItem, built from the defaults chosen above for absent columns.
    _entity = new DBSoccerTeam(_tmpId,_tmpName,_tmpNickname,_tmpShortname,_tmpShowId,_tmpFanCount,_tmpImageMediumPhone,_tmpImageLargeTablet,_tmpImageMediumTablet,_tmpImageSmallTablet,_tmpImageSmallPhone,_tmpImageLargePhone,_tmpCountry,_tmpUpdatedAt);
    return _entity;
  }
}
