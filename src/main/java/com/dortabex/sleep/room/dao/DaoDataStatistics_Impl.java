/*
 * Stores and reads sleep records in the SQLite table SleepInfo through a Room database, converting
 * each row to and from a DataSleepInfo with fourteen columns. The constructor builds one insert
 * adapter, one update adapter and one shared delete statement from the same database, and the
 * three write methods run them inside a transaction that commits only when the statement
 * completes. Each read method binds its millisecond bounds to a pooled query, opens a cursor,
 * copies the matching columns into new DataSleepInfo objects, and closes the cursor and releases
 * the query whether it returns or throws. Rows are split by sleepType 0 or 1 and by whether
 * realGetUpMillis is still 0.
 */
package com.dortabex.sleep.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortabex.sleep.data.DataSleepInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO implementation over one RoomDatabase; an instance keeps no state besides the database and
 * the three reusable statement holders built once in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoDataStatistics_Impl implements DaoDataStatistics {
  // Database every query and transaction goes through; the adapters below are created against this
  // same instance.
  private final RoomDatabase __db;

  // Binds a DataSleepInfo into the INSERT statement; used only by addSleepInfo.
  private final EntityInsertionAdapter<DataSleepInfo> __insertionAdapterOfDataSleepInfo;

  // Binds a DataSleepInfo into the UPDATE statement that matches rows by id; used only by
  // updateSleepInfo.
  private final EntityDeletionOrUpdateAdapter<DataSleepInfo> __updateAdapterOfDataSleepInfo;

  // Reusable "delete from SleepInfo" statement; callers must acquire it and later release it so it
  // can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSleepInfo;

  // Builds the statement holders eagerly so the SQL strings and bind order are fixed for the
  // lifetime of the DAO.
  public DaoDataStatistics_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataSleepInfo = new EntityInsertionAdapter<DataSleepInfo>(__db) {
      @Override
      public String createQuery() {
        // Column order here must match the bind indexes 1 to 14 below. nullif(?, 0) turns an id of
        // 0 into NULL, so a record with id 0 is written with a NULL id rather than 0. OR ABORT
        // makes a constraint violation throw and undo this statement.
        return "INSERT OR ABORT INTO `SleepInfo` (`targetSleepMillis`,`targetSleepHour`,`targetSleepMinute`,`realSleepMillis`,`realSleepHour`,`realSleepMinute`,`targetGetUpMillis`,`targetGetUpHour`,`targetGetUpMinute`,`realGetUpMillis`,`realGetUpHour`,`realGetUpMinute`,`sleepType`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataSleepInfo value) {
        // Every field, including the hour and minute ints, is bound with bindLong; the index is
        // the position of the matching column in the INSERT column list.
        stmt.bindLong(1, value.getTargetSleepMillis());
        stmt.bindLong(2, value.getTargetSleepHour());
        stmt.bindLong(3, value.getTargetSleepMinute());
        stmt.bindLong(4, value.getRealSleepMillis());
        stmt.bindLong(5, value.getRealSleepHour());
        stmt.bindLong(6, value.getRealSleepMinute());
        stmt.bindLong(7, value.getTargetGetUpMillis());
        stmt.bindLong(8, value.getTargetGetUpHour());
        stmt.bindLong(9, value.getTargetGetUpMinute());
        stmt.bindLong(10, value.getRealGetUpMillis());
        stmt.bindLong(11, value.getRealGetUpHour());
        stmt.bindLong(12, value.getRealGetUpMinute());
        stmt.bindLong(13, value.getSleepType());
        // Index 14 is the id, which the nullif in the SQL turns into NULL when it is 0.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__updateAdapterOfDataSleepInfo = new EntityDeletionOrUpdateAdapter<DataSleepInfo>(__db) {
      @Override
      public String createQuery() {
        // The row's id appears twice: once to overwrite the id column and once in the WHERE
        // clause. If no row has that id the update changes nothing and no error is raised here.
        return "UPDATE OR ABORT `SleepInfo` SET `targetSleepMillis` = ?,`targetSleepHour` = ?,`targetSleepMinute` = ?,`realSleepMillis` = ?,`realSleepHour` = ?,`realSleepMinute` = ?,`targetGetUpMillis` = ?,`targetGetUpHour` = ?,`targetGetUpMinute` = ?,`realGetUpMillis` = ?,`realGetUpHour` = ?,`realGetUpMinute` = ?,`sleepType` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataSleepInfo value) {
        // Indexes 1 to 14 fill the SET list in column order; index 15 feeds the WHERE clause.
        stmt.bindLong(1, value.getTargetSleepMillis());
        stmt.bindLong(2, value.getTargetSleepHour());
        stmt.bindLong(3, value.getTargetSleepMinute());
        stmt.bindLong(4, value.getRealSleepMillis());
        stmt.bindLong(5, value.getRealSleepHour());
        stmt.bindLong(6, value.getRealSleepMinute());
        stmt.bindLong(7, value.getTargetGetUpMillis());
        stmt.bindLong(8, value.getTargetGetUpHour());
        stmt.bindLong(9, value.getTargetGetUpMinute());
        stmt.bindLong(10, value.getRealGetUpMillis());
        stmt.bindLong(11, value.getRealGetUpHour());
        stmt.bindLong(12, value.getRealGetUpMinute());
        stmt.bindLong(13, value.getSleepType());
        stmt.bindLong(14, value.getId());
        // Binding the same id to 15 makes the WHERE match the row whose id equals the object's id,
        // so the SET of id at index 14 leaves the key unchanged.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllSleepInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so executing it empties the whole table.
        return "delete from SleepInfo";
      }
    };
  }

  // Inserts one record in its own transaction; if insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the insert back before the exception propagates.
  @Override
  public void addSleepInfo(final DataSleepInfo dataSleepInfo) {
    // Throws if called while a suspending transaction is active on this thread, so blocking work
    // is not mixed into it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataSleepInfo.insert(dataSleepInfo);
      // Must come after the insert succeeds; endTransaction commits only when this flag was set.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row whose id equals dataSleepInfo's id with all of its fields, inside
  // its own transaction.
  @Override
  public void updateSleepInfo(final DataSleepInfo dataSleepInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object and runs the UPDATE; the affected row count it produces is not
      // used here.
      __updateAdapterOfDataSleepInfo.handle(dataSleepInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every SleepInfo row in one transaction.
  @Override
  public void deleteAllSleepInfo() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and given back only after the
    // transaction ends, in finally, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSleepInfo.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not reused while its transaction is
      // still open.
      __preparedStmtOfDeleteAllSleepInfo.release(_stmt);
    }
  }

  // Returns finished records for a time range plus every finished type-1 record; the list is
  // empty, not null, when nothing matches.
  @Override
  public List<DataSleepInfo> getRangeDateSleepInfoList(final long startMillisecond,
      final long endMillisecond) {
    // AND binds tighter than OR, so this reads as (targetSleepMillis between start and end and
    // realGetUpMillis != 0) or (sleepType = 1 and realGetUpMillis != 0). For start 1000 and end
    // 2000, a row with targetSleepMillis 5000, sleepType 1 and realGetUpMillis 7000 is still
    // returned. BETWEEN includes both bounds.
    final String _sql = "select * from SleepInfo where targetSleepMillis between ? and ? and realGetUpMillis != 0 or sleepType = 1 and realGetUpMillis != 0";
    final int _argCount = 2;
    // Takes a pooled query object sized for two arguments; it is released in the finally block so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are 1-based: index 1 is the lower bound, index 2 the upper bound of BETWEEN.
    _statement.bindLong(_argIndex, startMillisecond);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endMillisecond);
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor unwrapped, and the null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column makes
      // getColumnIndexOrThrow throw instead of reading the wrong field.
      final int _cursorIndexOfTargetSleepMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSleepMillis");
      final int _cursorIndexOfTargetSleepHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSleepHour");
      final int _cursorIndexOfTargetSleepMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSleepMinute");
      final int _cursorIndexOfRealSleepMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "realSleepMillis");
      final int _cursorIndexOfRealSleepHour = CursorUtil.getColumnIndexOrThrow(_cursor, "realSleepHour");
      final int _cursorIndexOfRealSleepMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "realSleepMinute");
      final int _cursorIndexOfTargetGetUpMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "targetGetUpMillis");
      final int _cursorIndexOfTargetGetUpHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetGetUpHour");
      final int _cursorIndexOfTargetGetUpMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "targetGetUpMinute");
      final int _cursorIndexOfRealGetUpMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "realGetUpMillis");
      final int _cursorIndexOfRealGetUpHour = CursorUtil.getColumnIndexOrThrow(_cursor, "realGetUpHour");
      final int _cursorIndexOfRealGetUpMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "realGetUpMinute");
      final int _cursorIndexOfSleepType = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presizing with the cursor's row count avoids list growth while copying rows.
      final List<DataSleepInfo> _result = new ArrayList<DataSleepInfo>(_cursor.getCount());
      // Each row becomes a fresh DataSleepInfo in cursor order; with no ORDER BY that order is
      // whatever SQLite returns.
      while(_cursor.moveToNext()) {
        final DataSleepInfo _item;
        _item = new DataSleepInfo();
        _item.setTargetSleepMillis(_cursor.getLong(_cursorIndexOfTargetSleepMillis));
        _item.setTargetSleepHour(_cursor.getInt(_cursorIndexOfTargetSleepHour));
        _item.setTargetSleepMinute(_cursor.getInt(_cursorIndexOfTargetSleepMinute));
        _item.setRealSleepMillis(_cursor.getLong(_cursorIndexOfRealSleepMillis));
        _item.setRealSleepHour(_cursor.getInt(_cursorIndexOfRealSleepHour));
        _item.setRealSleepMinute(_cursor.getInt(_cursorIndexOfRealSleepMinute));
        _item.setTargetGetUpMillis(_cursor.getLong(_cursorIndexOfTargetGetUpMillis));
        _item.setTargetGetUpHour(_cursor.getInt(_cursorIndexOfTargetGetUpHour));
        _item.setTargetGetUpMinute(_cursor.getInt(_cursorIndexOfTargetGetUpMinute));
        _item.setRealGetUpMillis(_cursor.getLong(_cursorIndexOfRealGetUpMillis));
        _item.setRealGetUpHour(_cursor.getInt(_cursorIndexOfRealGetUpHour));
        _item.setRealGetUpMinute(_cursor.getInt(_cursorIndexOfRealGetUpMinute));
        _item.setSleepType(_cursor.getInt(_cursorIndexOfSleepType));
        // The id is read with getInt although it is bound with bindLong on write, so ids beyond
        // the int range would not survive a round trip.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if a column lookup or getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the type-1 record with the largest realSleepMillis, or null when the table has no
  // type-1 row.
  @Override
  public DataSleepInfo getLatestRestSleepInfo() {
    // limit 1 after the descending sort keeps only the newest; rows with equal realSleepMillis
    // have no defined order among themselves.
    final String _sql = "select * from SleepInfo where sleepType = 1 order by realSleepMillis desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTargetSleepMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSleepMillis");
      final int _cursorIndexOfTargetSleepHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSleepHour");
      final int _cursorIndexOfTargetSleepMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSleepMinute");
      final int _cursorIndexOfRealSleepMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "realSleepMillis");
      final int _cursorIndexOfRealSleepHour = CursorUtil.getColumnIndexOrThrow(_cursor, "realSleepHour");
      final int _cursorIndexOfRealSleepMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "realSleepMinute");
      final int _cursorIndexOfTargetGetUpMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "targetGetUpMillis");
      final int _cursorIndexOfTargetGetUpHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetGetUpHour");
      final int _cursorIndexOfTargetGetUpMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "targetGetUpMinute");
      final int _cursorIndexOfRealGetUpMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "realGetUpMillis");
      final int _cursorIndexOfRealGetUpHour = CursorUtil.getColumnIndexOrThrow(_cursor, "realGetUpHour");
      final int _cursorIndexOfRealGetUpMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "realGetUpMinute");
      final int _cursorIndexOfSleepType = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final DataSleepInfo _result;
      // moveToFirst is false on an empty result, which is the only way this method returns null.
      if (_cursor.moveToFirst()) {
        _result = new DataSleepInfo();
        _result.setTargetSleepMillis(_cursor.getLong(_cursorIndexOfTargetSleepMillis));
        _result.setTargetSleepHour(_cursor.getInt(_cursorIndexOfTargetSleepHour));
        _result.setTargetSleepMinute(_cursor.getInt(_cursorIndexOfTargetSleepMinute));
        _result.setRealSleepMillis(_cursor.getLong(_cursorIndexOfRealSleepMillis));
        _result.setRealSleepHour(_cursor.getInt(_cursorIndexOfRealSleepHour));
        _result.setRealSleepMinute(_cursor.getInt(_cursorIndexOfRealSleepMinute));
        _result.setTargetGetUpMillis(_cursor.getLong(_cursorIndexOfTargetGetUpMillis));
        _result.setTargetGetUpHour(_cursor.getInt(_cursorIndexOfTargetGetUpHour));
        _result.setTargetGetUpMinute(_cursor.getInt(_cursorIndexOfTargetGetUpMinute));
        _result.setRealGetUpMillis(_cursor.getLong(_cursorIndexOfRealGetUpMillis));
        _result.setRealGetUpHour(_cursor.getInt(_cursorIndexOfRealGetUpHour));
        _result.setRealGetUpMinute(_cursor.getInt(_cursorIndexOfRealGetUpMinute));
        _result.setSleepType(_cursor.getInt(_cursorIndexOfSleepType));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      // The returned object is fully detached from the cursor, so closing the cursor below does
      // not affect it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds one type-0 record whose realSleepMillis lies in [startMillisecond, endMillisecond] and
  // whose realGetUpMillis is still 0, or null if none.
  @Override
  public DataSleepInfo getSleepInfoByMillisecond(final long startMillisecond, final long endMillisecond) {
    // realGetUpMillis = 0 limits the match to records that have no get-up time stored yet.
    // Example: with bounds 1000 and 2000, a type-0 row with realSleepMillis 1500 and
    // realGetUpMillis 0 matches, while the same row with realGetUpMillis 9000 does not.
    final String _sql = "select * from SleepInfo where realSleepMillis between ? and ? and sleepType == 0 and realGetUpMillis = 0";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startMillisecond);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endMillisecond);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTargetSleepMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSleepMillis");
      final int _cursorIndexOfTargetSleepHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSleepHour");
      final int _cursorIndexOfTargetSleepMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSleepMinute");
      final int _cursorIndexOfRealSleepMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "realSleepMillis");
      final int _cursorIndexOfRealSleepHour = CursorUtil.getColumnIndexOrThrow(_cursor, "realSleepHour");
      final int _cursorIndexOfRealSleepMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "realSleepMinute");
      final int _cursorIndexOfTargetGetUpMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "targetGetUpMillis");
      final int _cursorIndexOfTargetGetUpHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetGetUpHour");
      final int _cursorIndexOfTargetGetUpMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "targetGetUpMinute");
      final int _cursorIndexOfRealGetUpMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "realGetUpMillis");
      final int _cursorIndexOfRealGetUpHour = CursorUtil.getColumnIndexOrThrow(_cursor, "realGetUpHour");
      final int _cursorIndexOfRealGetUpMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "realGetUpMinute");
      final int _cursorIndexOfSleepType = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final DataSleepInfo _result;
      // With no ORDER BY, if several rows match only the first one the cursor yields is returned
      // and the rest are ignored.
      if (_cursor.moveToFirst()) {
        _result = new DataSleepInfo();
        _result.setTargetSleepMillis(_cursor.getLong(_cursorIndexOfTargetSleepMillis));
        _result.setTargetSleepHour(_cursor.getInt(_cursorIndexOfTargetSleepHour));
        _result.setTargetSleepMinute(_cursor.getInt(_cursorIndexOfTargetSleepMinute));
        _result.setRealSleepMillis(_cursor.getLong(_cursorIndexOfRealSleepMillis));
        _result.setRealSleepHour(_cursor.getInt(_cursorIndexOfRealSleepHour));
        _result.setRealSleepMinute(_cursor.getInt(_cursorIndexOfRealSleepMinute));
        _result.setTargetGetUpMillis(_cursor.getLong(_cursorIndexOfTargetGetUpMillis));
        _result.setTargetGetUpHour(_cursor.getInt(_cursorIndexOfTargetGetUpHour));
        _result.setTargetGetUpMinute(_cursor.getInt(_cursorIndexOfTargetGetUpMinute));
        _result.setRealGetUpMillis(_cursor.getLong(_cursorIndexOfRealGetUpMillis));
        _result.setRealGetUpHour(_cursor.getInt(_cursorIndexOfRealGetUpHour));
        _result.setRealGetUpMinute(_cursor.getInt(_cursorIndexOfRealGetUpMinute));
        _result.setSleepType(_cursor.getInt(_cursorIndexOfSleepType));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the type-0 record with the largest realSleepMillis, finished or not, or null when no
  // type-0 row exists.
  @Override
  public DataSleepInfo getLatestSleepInfo() {
    // Same shape as the type-1 query in getLatestRestSleepInfo, differing only in the sleepType
    // value.
    final String _sql = "select * from SleepInfo where sleepType = 0 order by realSleepMillis desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTargetSleepMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSleepMillis");
      final int _cursorIndexOfTargetSleepHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSleepHour");
      final int _cursorIndexOfTargetSleepMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSleepMinute");
      final int _cursorIndexOfRealSleepMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "realSleepMillis");
      final int _cursorIndexOfRealSleepHour = CursorUtil.getColumnIndexOrThrow(_cursor, "realSleepHour");
      final int _cursorIndexOfRealSleepMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "realSleepMinute");
      final int _cursorIndexOfTargetGetUpMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "targetGetUpMillis");
      final int _cursorIndexOfTargetGetUpHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetGetUpHour");
      final int _cursorIndexOfTargetGetUpMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "targetGetUpMinute");
      final int _cursorIndexOfRealGetUpMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "realGetUpMillis");
      final int _cursorIndexOfRealGetUpHour = CursorUtil.getColumnIndexOrThrow(_cursor, "realGetUpHour");
      final int _cursorIndexOfRealGetUpMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "realGetUpMinute");
      final int _cursorIndexOfSleepType = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final DataSleepInfo _result;
      // An empty result leaves moveToFirst false and yields null.
      if (_cursor.moveToFirst()) {
        _result = new DataSleepInfo();
        _result.setTargetSleepMillis(_cursor.getLong(_cursorIndexOfTargetSleepMillis));
        _result.setTargetSleepHour(_cursor.getInt(_cursorIndexOfTargetSleepHour));
        _result.setTargetSleepMinute(_cursor.getInt(_cursorIndexOfTargetSleepMinute));
        _result.setRealSleepMillis(_cursor.getLong(_cursorIndexOfRealSleepMillis));
        _result.setRealSleepHour(_cursor.getInt(_cursorIndexOfRealSleepHour));
        _result.setRealSleepMinute(_cursor.getInt(_cursorIndexOfRealSleepMinute));
        _result.setTargetGetUpMillis(_cursor.getLong(_cursorIndexOfTargetGetUpMillis));
        _result.setTargetGetUpHour(_cursor.getInt(_cursorIndexOfTargetGetUpHour));
        _result.setTargetGetUpMinute(_cursor.getInt(_cursorIndexOfTargetGetUpMinute));
        _result.setRealGetUpMillis(_cursor.getLong(_cursorIndexOfRealGetUpMillis));
        _result.setRealGetUpHour(_cursor.getInt(_cursorIndexOfRealGetUpHour));
        _result.setRealGetUpMinute(_cursor.getInt(_cursorIndexOfRealGetUpMinute));
        _result.setSleepType(_cursor.getInt(_cursorIndexOfSleepType));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds one type-0 record whose realGetUpMillis lies in [startMillisecond, endMillisecond], or
  // null if none.
  @Override
  public DataSleepInfo getYesterdaySleepInfoByMillisecond(final long startMillisecond,
      final long endMillisecond) {
    // Filtering on realGetUpMillis instead of realSleepMillis selects by get-up time. Since the
    // bounds are compared directly, a record still at realGetUpMillis 0 matches only if the range
    // includes 0.
    final String _sql = "select * from SleepInfo where realGetUpMillis between ? and ? and sleepType == 0";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // As in the other range queries, index 1 binds the lower bound and index 2 the upper bound.
    _statement.bindLong(_argIndex, startMillisecond);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endMillisecond);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTargetSleepMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSleepMillis");
      final int _cursorIndexOfTargetSleepHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSleepHour");
      final int _cursorIndexOfTargetSleepMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSleepMinute");
      final int _cursorIndexOfRealSleepMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "realSleepMillis");
      final int _cursorIndexOfRealSleepHour = CursorUtil.getColumnIndexOrThrow(_cursor, "realSleepHour");
      final int _cursorIndexOfRealSleepMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "realSleepMinute");
      final int _cursorIndexOfTargetGetUpMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "targetGetUpMillis");
      final int _cursorIndexOfTargetGetUpHour = CursorUtil.getColumnIndexOrThrow(_cursor, "targetGetUpHour");
      final int _cursorIndexOfTargetGetUpMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "targetGetUpMinute");
      final int _cursorIndexOfRealGetUpMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "realGetUpMillis");
      final int _cursorIndexOfRealGetUpHour = CursorUtil.getColumnIndexOrThrow(_cursor, "realGetUpHour");
      final int _cursorIndexOfRealGetUpMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "realGetUpMinute");
      final int _cursorIndexOfSleepType = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final DataSleepInfo _result;
      // Without an ORDER BY, several matching rows collapse to whichever the cursor returns first.
      if (_cursor.moveToFirst()) {
        _result = new DataSleepInfo();
        _result.setTargetSleepMillis(_cursor.getLong(_cursorIndexOfTargetSleepMillis));
        _result.setTargetSleepHour(_cursor.getInt(_cursorIndexOfTargetSleepHour));
        _result.setTargetSleepMinute(_cursor.getInt(_cursorIndexOfTargetSleepMinute));
        _result.setRealSleepMillis(_cursor.getLong(_cursorIndexOfRealSleepMillis));
        _result.setRealSleepHour(_cursor.getInt(_cursorIndexOfRealSleepHour));
        _result.setRealSleepMinute(_cursor.getInt(_cursorIndexOfRealSleepMinute));
        _result.setTargetGetUpMillis(_cursor.getLong(_cursorIndexOfTargetGetUpMillis));
        _result.setTargetGetUpHour(_cursor.getInt(_cursorIndexOfTargetGetUpHour));
        _result.setTargetGetUpMinute(_cursor.getInt(_cursorIndexOfTargetGetUpMinute));
        _result.setRealGetUpMillis(_cursor.getLong(_cursorIndexOfRealGetUpMillis));
        _result.setRealGetUpHour(_cursor.getInt(_cursorIndexOfRealGetUpHour));
        _result.setRealGetUpMinute(_cursor.getInt(_cursorIndexOfRealGetUpMinute));
        _result.setSleepType(_cursor.getInt(_cursorIndexOfSleepType));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      // Null here means no type-0 record has a get-up time inside the given range.
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to the pool only after the cursor reading from it is closed.
      _statement.release();
    }
  }
}
