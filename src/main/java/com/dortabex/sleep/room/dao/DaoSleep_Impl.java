/*
 * Stores and reads SleepInfo rows for the DaoSleep interface on top of one RoomDatabase. The
 * constructor builds four reusable write statements (insert, update by id, delete all, delete by
 * id), and each write method runs one of them inside a begin, mark-successful, end transaction.
 * Read methods acquire a pooled RoomSQLiteQuery, bind any millisecond bounds, walk the Cursor into
 * DataSleepInfo objects, and close the cursor and release the query in a finally block. Methods
 * that take a Continuation hand their work to CoroutinesRoom.execute and suspend; the rest block
 * the calling thread. Rows are told apart by their sleepType value and by whether realGetUpMillis
 * is zero.
 */
package com.dortabex.sleep.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortabex.sleep.room.table.DataSleepInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each field below is created once in the constructor and reused by every call, so all statements
 * share the single database passed in.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoSleep_Impl implements DaoSleep {
  // Database that owns every statement and transaction here; blocking reads query it directly and
  // suspending methods pass it to CoroutinesRoom.execute.
  private final RoomDatabase __db;

  // Insert statement for one DataSleepInfo; insert() combines createQuery and bind below and
  // executes the result.
  private final EntityInsertionAdapter<DataSleepInfo> __insertionAdapterOfDataSleepInfo;

  // Update statement for one DataSleepInfo; handle() binds the object and runs the UPDATE that
  // matches its id.
  private final EntityDeletionOrUpdateAdapter<DataSleepInfo> __updateAdapterOfDataSleepInfo;

  // Reusable statement with no parameters that empties the table; deleteAllSleepInfo acquires it
  // and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSleepInfo;

  // Reusable statement with one id parameter; deleteSleepInfo binds that parameter on each call
  // before running it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSleepInfo;

  // Only builds the statement objects and stores the database; no SQL runs until one of the
  // methods below is called.
  public DaoSleep_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataSleepInfo = new EntityInsertionAdapter<DataSleepInfo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as an id that already exists, fail the
        // statement and throw, and leaves existing rows untouched. nullif(?, 0) turns an id of 0
        // into NULL, so SQLite assigns a new row id. Example: an object with id 0 gets the next
        // free id, while an object with id 7 is stored under 7, or the insert aborts if a row with
        // id 7 already exists.
        return "INSERT OR ABORT INTO `SleepInfo` (`targetSleepMillis`,`targetSleepHour`,`targetSleepMinute`,`realSleepMillis`,`realSleepHour`,`realSleepMinute`,`targetGetUpMillis`,`targetGetUpHour`,`targetGetUpMinute`,`realGetUpMillis`,`realGetUpHour`,`realGetUpMinute`,`sleepType`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataSleepInfo value) {
        // Bind indexes 1 to 13 follow the column list in the INSERT text one for one, and id takes
        // slot 14, the nullif placeholder. Reordering the columns in the query needs the same
        // reordering here.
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
      }
    };
    this.__updateAdapterOfDataSleepInfo = new EntityDeletionOrUpdateAdapter<DataSleepInfo>(__db) {
      @Override
      public String createQuery() {
        // The UPDATE writes every column, id included, and matches the row by WHERE id = ?. An
        // object whose id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `SleepInfo` SET `targetSleepMillis` = ?,`targetSleepHour` = ?,`targetSleepMinute` = ?,`realSleepMillis` = ?,`realSleepHour` = ?,`realSleepMinute` = ?,`targetGetUpMillis` = ?,`targetGetUpHour` = ?,`targetGetUpMinute` = ?,`realGetUpMillis` = ?,`realGetUpHour` = ?,`realGetUpMinute` = ?,`sleepType` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataSleepInfo value) {
        // The first fourteen bindings mirror the insert order, so the SET list and the INSERT
        // column list have to stay in step with these indexes.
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
        // id is bound twice: slot 14 sets the id column and slot 15 feeds the WHERE clause, both
        // from getId, so the row keeps the same key.
        stmt.bindLong(14, value.getId());
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllSleepInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed; an empty table is left empty without error.
        final String _query = "delete from SleepInfo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSleepInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the row id, bound per call by deleteSleepInfo; an id with no
        // row deletes nothing.
        final String _query = "delete from SleepInfo where id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object addSleepInfo(final DataSleepInfo dataSleepInfo,
      final Continuation<? super Unit> continuation) {
    // Passing true asks CoroutinesRoom to run the block as a transaction, so the caller suspends
    // until the insert finishes instead of blocking its thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction commits only if setTransactionSuccessful was reached. If insert throws,
        // for example on an id conflict, that call is skipped and the transaction rolls back
        // before the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDataSleepInfo.insert(dataSleepInfo);
          __db.setTransactionSuccessful();
          // A suspending function that returns nothing has to return Unit.INSTANCE as its value.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking variant: it runs on the caller's thread and must not be called where blocking
  // database work is forbidden.
  @Override
  public void updateSleepInfo(final DataSleepInfo dataSleepInfo) {
    // Stops this blocking update from running inside a suspending transaction, which the library
    // does not allow for blocking DAO calls.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which this method discards, so callers cannot
      // tell whether a row matched.
      __updateAdapterOfDataSleepInfo.handle(dataSleepInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSleepInfo() {
    // Blocking like updateSleepInfo, and guarded the same way against use inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and returned in the finally
    // block, so it is free for the next call even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSleepInfo.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is not returned; an empty table simply deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction so it is never handed back while its own
      // transaction is still open.
      __preparedStmtOfDeleteAllSleepInfo.release(_stmt);
    }
  }

  @Override
  public Object deleteSleepInfo(final int id, final Continuation<? super Unit> continuation) {
    // Runs as a suspending transaction like addSleepInfo; the id parameter is final so the
    // anonymous Callable can capture it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired inside the callable, so it is taken and released on the thread
        // that runs the transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSleepInfo.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction starts; the statement holds only this one
        // parameter.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Returns Unit.INSTANCE to finish the suspending call; the finally block still runs and
          // releases the statement.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSleepInfo.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking query that returns every matching row as a list, empty when nothing matches, never
  // null.
  @Override
  public List<DataSleepInfo> getRangeDateSleepInfoList(final long startMillisecond,
      final long endMillisecond) {
    // AND binds tighter than OR, so the condition reads as (targetSleepMillis between start and
    // end and realGetUpMillis != 0) or (sleepType = 1 and realGetUpMillis != 0). A sleepType 1 row
    // with a wake time is returned whatever its targetSleepMillis. Example with bounds 1000 and
    // 2000: a sleepType 1 row with targetSleepMillis 5000 and realGetUpMillis 6000 is included,
    // and a sleepType 0 row with the same values is not. BETWEEN includes both ends, and with no
    // ORDER BY the list order is whatever SQLite yields.
    final String _sql = "select * from SleepInfo where targetSleepMillis between ? and ? and realGetUpMillis != 0 or sleepType = 1 and realGetUpMillis != 0";
    // The second argument is the number of placeholders, two here; the query object comes from a
    // shared pool and goes back to it in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startMillisecond);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endMillisecond);
    __db.assertNotSuspendingTransaction();
    // false means no transaction wraps the read; the null argument passes no cancellation signal
    // to the query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // select * gives no fixed column positions, so every index is looked up by name; a missing
      // column throws before any row is read.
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
      // getCount only sizes the list up front; an empty cursor skips the loop and returns an empty
      // list.
      final List<DataSleepInfo> _result = new ArrayList<DataSleepInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataSleepInfo _item;
        final long _tmpTargetSleepMillis;
        _tmpTargetSleepMillis = _cursor.getLong(_cursorIndexOfTargetSleepMillis);
        final int _tmpTargetSleepHour;
        _tmpTargetSleepHour = _cursor.getInt(_cursorIndexOfTargetSleepHour);
        final int _tmpTargetSleepMinute;
        _tmpTargetSleepMinute = _cursor.getInt(_cursorIndexOfTargetSleepMinute);
        final long _tmpRealSleepMillis;
        _tmpRealSleepMillis = _cursor.getLong(_cursorIndexOfRealSleepMillis);
        final int _tmpRealSleepHour;
        _tmpRealSleepHour = _cursor.getInt(_cursorIndexOfRealSleepHour);
        final int _tmpRealSleepMinute;
        _tmpRealSleepMinute = _cursor.getInt(_cursorIndexOfRealSleepMinute);
        final long _tmpTargetGetUpMillis;
        _tmpTargetGetUpMillis = _cursor.getLong(_cursorIndexOfTargetGetUpMillis);
        final int _tmpTargetGetUpHour;
        _tmpTargetGetUpHour = _cursor.getInt(_cursorIndexOfTargetGetUpHour);
        final int _tmpTargetGetUpMinute;
        _tmpTargetGetUpMinute = _cursor.getInt(_cursorIndexOfTargetGetUpMinute);
        final long _tmpRealGetUpMillis;
        _tmpRealGetUpMillis = _cursor.getLong(_cursorIndexOfRealGetUpMillis);
        final int _tmpRealGetUpHour;
        _tmpRealGetUpHour = _cursor.getInt(_cursorIndexOfRealGetUpHour);
        final int _tmpRealGetUpMinute;
        _tmpRealGetUpMinute = _cursor.getInt(_cursorIndexOfRealGetUpMinute);
        final int _tmpSleepType;
        _tmpSleepType = _cursor.getInt(_cursorIndexOfSleepType);
        // The constructor takes no id, so the key is set on the object right after it is built.
        _item = new DataSleepInfo(_tmpTargetSleepMillis,_tmpTargetSleepHour,_tmpTargetSleepMinute,_tmpRealSleepMillis,_tmpRealSleepHour,_tmpRealSleepMinute,_tmpTargetGetUpMillis,_tmpTargetGetUpHour,_tmpTargetGetUpMinute,_tmpRealGetUpMillis,_tmpRealGetUpHour,_tmpRealGetUpMinute,_tmpSleepType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query keeps a pooled query from being reused while
      // its cursor is still open; both run even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSleepInfo getLatestSleepInfo() {
    // Returns the sleepType 0 row with the largest realSleepMillis; rows with equal values leave
    // the choice to SQLite. The explicit column list fixes positions 0 to 13, which the code below
    // reads by index instead of by name.
    final String _sql = "select `SleepInfo`.`targetSleepMillis` AS `targetSleepMillis`, `SleepInfo`.`targetSleepHour` AS `targetSleepHour`, `SleepInfo`.`targetSleepMinute` AS `targetSleepMinute`, `SleepInfo`.`realSleepMillis` AS `realSleepMillis`, `SleepInfo`.`realSleepHour` AS `realSleepHour`, `SleepInfo`.`realSleepMinute` AS `realSleepMinute`, `SleepInfo`.`targetGetUpMillis` AS `targetGetUpMillis`, `SleepInfo`.`targetGetUpHour` AS `targetGetUpHour`, `SleepInfo`.`targetGetUpMinute` AS `targetGetUpMinute`, `SleepInfo`.`realGetUpMillis` AS `realGetUpMillis`, `SleepInfo`.`realGetUpHour` AS `realGetUpHour`, `SleepInfo`.`realGetUpMinute` AS `realGetUpMinute`, `SleepInfo`.`sleepType` AS `sleepType`, `SleepInfo`.`id` AS `id` from SleepInfo where sleepType = 0 order by realSleepMillis desc limit 1";
    // Zero placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DataSleepInfo _result;
      // moveToFirst is false on an empty result, which leads to the null branch; with LIMIT 1 at
      // most one row ever arrives.
      if(_cursor.moveToFirst()) {
        final long _tmpTargetSleepMillis;
        // Index 0 is targetSleepMillis because it comes first in the select list; each index that
        // follows matches the next column there.
        _tmpTargetSleepMillis = _cursor.getLong(0);
        final int _tmpTargetSleepHour;
        _tmpTargetSleepHour = _cursor.getInt(1);
        final int _tmpTargetSleepMinute;
        _tmpTargetSleepMinute = _cursor.getInt(2);
        final long _tmpRealSleepMillis;
        _tmpRealSleepMillis = _cursor.getLong(3);
        final int _tmpRealSleepHour;
        _tmpRealSleepHour = _cursor.getInt(4);
        final int _tmpRealSleepMinute;
        _tmpRealSleepMinute = _cursor.getInt(5);
        final long _tmpTargetGetUpMillis;
        _tmpTargetGetUpMillis = _cursor.getLong(6);
        final int _tmpTargetGetUpHour;
        _tmpTargetGetUpHour = _cursor.getInt(7);
        final int _tmpTargetGetUpMinute;
        _tmpTargetGetUpMinute = _cursor.getInt(8);
        final long _tmpRealGetUpMillis;
        _tmpRealGetUpMillis = _cursor.getLong(9);
        final int _tmpRealGetUpHour;
        _tmpRealGetUpHour = _cursor.getInt(10);
        final int _tmpRealGetUpMinute;
        _tmpRealGetUpMinute = _cursor.getInt(11);
        final int _tmpSleepType;
        _tmpSleepType = _cursor.getInt(12);
        _result = new DataSleepInfo(_tmpTargetSleepMillis,_tmpTargetSleepHour,_tmpTargetSleepMinute,_tmpRealSleepMillis,_tmpRealSleepHour,_tmpRealSleepMinute,_tmpTargetGetUpMillis,_tmpTargetGetUpHour,_tmpTargetGetUpMinute,_tmpRealGetUpMillis,_tmpRealGetUpHour,_tmpRealGetUpMinute,_tmpSleepType);
        final int _tmpId;
        // Index 13 is the id column, last in the select list, set after construction as in the
        // other readers.
        _tmpId = _cursor.getInt(13);
        _result.setId(_tmpId);
      } else {
        // Callers get null, not an exception, when the table holds no sleepType 0 row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSleepInfo getLatestRestSleepInfo() {
    // Same lookup as getLatestSleepInfo but restricted to sleepType 1, with the same fixed column
    // positions and tie behaviour.
    final String _sql = "select `SleepInfo`.`targetSleepMillis` AS `targetSleepMillis`, `SleepInfo`.`targetSleepHour` AS `targetSleepHour`, `SleepInfo`.`targetSleepMinute` AS `targetSleepMinute`, `SleepInfo`.`realSleepMillis` AS `realSleepMillis`, `SleepInfo`.`realSleepHour` AS `realSleepHour`, `SleepInfo`.`realSleepMinute` AS `realSleepMinute`, `SleepInfo`.`targetGetUpMillis` AS `targetGetUpMillis`, `SleepInfo`.`targetGetUpHour` AS `targetGetUpHour`, `SleepInfo`.`targetGetUpMinute` AS `targetGetUpMinute`, `SleepInfo`.`realGetUpMillis` AS `realGetUpMillis`, `SleepInfo`.`realGetUpHour` AS `realGetUpHour`, `SleepInfo`.`realGetUpMinute` AS `realGetUpMinute`, `SleepInfo`.`sleepType` AS `sleepType`, `SleepInfo`.`id` AS `id` from SleepInfo where sleepType = 1 order by realSleepMillis desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DataSleepInfo _result;
      // An empty result for sleepType 1 leaves the cursor without a first row, so this method
      // returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpTargetSleepMillis;
        _tmpTargetSleepMillis = _cursor.getLong(0);
        final int _tmpTargetSleepHour;
        _tmpTargetSleepHour = _cursor.getInt(1);
        final int _tmpTargetSleepMinute;
        _tmpTargetSleepMinute = _cursor.getInt(2);
        final long _tmpRealSleepMillis;
        _tmpRealSleepMillis = _cursor.getLong(3);
        final int _tmpRealSleepHour;
        _tmpRealSleepHour = _cursor.getInt(4);
        final int _tmpRealSleepMinute;
        _tmpRealSleepMinute = _cursor.getInt(5);
        final long _tmpTargetGetUpMillis;
        _tmpTargetGetUpMillis = _cursor.getLong(6);
        final int _tmpTargetGetUpHour;
        _tmpTargetGetUpHour = _cursor.getInt(7);
        final int _tmpTargetGetUpMinute;
        _tmpTargetGetUpMinute = _cursor.getInt(8);
        final long _tmpRealGetUpMillis;
        _tmpRealGetUpMillis = _cursor.getLong(9);
        final int _tmpRealGetUpHour;
        _tmpRealGetUpHour = _cursor.getInt(10);
        final int _tmpRealGetUpMinute;
        _tmpRealGetUpMinute = _cursor.getInt(11);
        final int _tmpSleepType;
        _tmpSleepType = _cursor.getInt(12);
        _result = new DataSleepInfo(_tmpTargetSleepMillis,_tmpTargetSleepHour,_tmpTargetSleepMinute,_tmpRealSleepMillis,_tmpRealSleepHour,_tmpRealSleepMinute,_tmpTargetGetUpMillis,_tmpTargetGetUpHour,_tmpTargetGetUpMinute,_tmpRealGetUpMillis,_tmpRealGetUpHour,_tmpRealGetUpMinute,_tmpSleepType);
        final int _tmpId;
        _tmpId = _cursor.getInt(13);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSleepInfo getLatestConcentrationInfo() {
    // Same newest-row lookup again, this time for sleepType 2; positions 0 to 13 still follow the
    // select list.
    final String _sql = "select `SleepInfo`.`targetSleepMillis` AS `targetSleepMillis`, `SleepInfo`.`targetSleepHour` AS `targetSleepHour`, `SleepInfo`.`targetSleepMinute` AS `targetSleepMinute`, `SleepInfo`.`realSleepMillis` AS `realSleepMillis`, `SleepInfo`.`realSleepHour` AS `realSleepHour`, `SleepInfo`.`realSleepMinute` AS `realSleepMinute`, `SleepInfo`.`targetGetUpMillis` AS `targetGetUpMillis`, `SleepInfo`.`targetGetUpHour` AS `targetGetUpHour`, `SleepInfo`.`targetGetUpMinute` AS `targetGetUpMinute`, `SleepInfo`.`realGetUpMillis` AS `realGetUpMillis`, `SleepInfo`.`realGetUpHour` AS `realGetUpHour`, `SleepInfo`.`realGetUpMinute` AS `realGetUpMinute`, `SleepInfo`.`sleepType` AS `sleepType`, `SleepInfo`.`id` AS `id` from SleepInfo where sleepType = 2 order by realSleepMillis desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DataSleepInfo _result;
      // Reads at most one row; with no sleepType 2 rows the result is null.
      if(_cursor.moveToFirst()) {
        final long _tmpTargetSleepMillis;
        _tmpTargetSleepMillis = _cursor.getLong(0);
        final int _tmpTargetSleepHour;
        _tmpTargetSleepHour = _cursor.getInt(1);
        final int _tmpTargetSleepMinute;
        _tmpTargetSleepMinute = _cursor.getInt(2);
        final long _tmpRealSleepMillis;
        _tmpRealSleepMillis = _cursor.getLong(3);
        final int _tmpRealSleepHour;
        _tmpRealSleepHour = _cursor.getInt(4);
        final int _tmpRealSleepMinute;
        _tmpRealSleepMinute = _cursor.getInt(5);
        final long _tmpTargetGetUpMillis;
        _tmpTargetGetUpMillis = _cursor.getLong(6);
        final int _tmpTargetGetUpHour;
        _tmpTargetGetUpHour = _cursor.getInt(7);
        final int _tmpTargetGetUpMinute;
        _tmpTargetGetUpMinute = _cursor.getInt(8);
        final long _tmpRealGetUpMillis;
        _tmpRealGetUpMillis = _cursor.getLong(9);
        final int _tmpRealGetUpHour;
        _tmpRealGetUpHour = _cursor.getInt(10);
        final int _tmpRealGetUpMinute;
        _tmpRealGetUpMinute = _cursor.getInt(11);
        final int _tmpSleepType;
        _tmpSleepType = _cursor.getInt(12);
        _result = new DataSleepInfo(_tmpTargetSleepMillis,_tmpTargetSleepHour,_tmpTargetSleepMinute,_tmpRealSleepMillis,_tmpRealSleepHour,_tmpRealSleepMinute,_tmpTargetGetUpMillis,_tmpTargetGetUpHour,_tmpTargetGetUpMinute,_tmpRealGetUpMillis,_tmpRealGetUpHour,_tmpRealGetUpMinute,_tmpSleepType);
        final int _tmpId;
        _tmpId = _cursor.getInt(13);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSleepInfo getSleepInfoByMillisecond(final long startMillisecond,
      final long endMillisecond) {
    // Matches sleepType 0 rows whose realSleepMillis lies in the inclusive range and whose
    // realGetUpMillis is still 0; in SQLite, == works the same as =. Example with bounds 1000 and
    // 2000: a row with realSleepMillis 2000 and realGetUpMillis 0 matches, while one with
    // realGetUpMillis 2500 does not.
    final String _sql = "select * from SleepInfo where realSleepMillis between ? and ? and sleepType == 0 and realGetUpMillis = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startMillisecond);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endMillisecond);
    __db.assertNotSuspendingTransaction();
    // Blocking, non-transactional read; columns are again found by name because the query uses
    // select *.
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
      // Only the first matching row is turned into an object; with no ORDER BY, which of several
      // matches comes first is left to SQLite.
      if(_cursor.moveToFirst()) {
        final long _tmpTargetSleepMillis;
        _tmpTargetSleepMillis = _cursor.getLong(_cursorIndexOfTargetSleepMillis);
        final int _tmpTargetSleepHour;
        _tmpTargetSleepHour = _cursor.getInt(_cursorIndexOfTargetSleepHour);
        final int _tmpTargetSleepMinute;
        _tmpTargetSleepMinute = _cursor.getInt(_cursorIndexOfTargetSleepMinute);
        final long _tmpRealSleepMillis;
        _tmpRealSleepMillis = _cursor.getLong(_cursorIndexOfRealSleepMillis);
        final int _tmpRealSleepHour;
        _tmpRealSleepHour = _cursor.getInt(_cursorIndexOfRealSleepHour);
        final int _tmpRealSleepMinute;
        _tmpRealSleepMinute = _cursor.getInt(_cursorIndexOfRealSleepMinute);
        final long _tmpTargetGetUpMillis;
        _tmpTargetGetUpMillis = _cursor.getLong(_cursorIndexOfTargetGetUpMillis);
        final int _tmpTargetGetUpHour;
        _tmpTargetGetUpHour = _cursor.getInt(_cursorIndexOfTargetGetUpHour);
        final int _tmpTargetGetUpMinute;
        _tmpTargetGetUpMinute = _cursor.getInt(_cursorIndexOfTargetGetUpMinute);
        final long _tmpRealGetUpMillis;
        _tmpRealGetUpMillis = _cursor.getLong(_cursorIndexOfRealGetUpMillis);
        final int _tmpRealGetUpHour;
        _tmpRealGetUpHour = _cursor.getInt(_cursorIndexOfRealGetUpHour);
        final int _tmpRealGetUpMinute;
        _tmpRealGetUpMinute = _cursor.getInt(_cursorIndexOfRealGetUpMinute);
        final int _tmpSleepType;
        _tmpSleepType = _cursor.getInt(_cursorIndexOfSleepType);
        _result = new DataSleepInfo(_tmpTargetSleepMillis,_tmpTargetSleepHour,_tmpTargetSleepMinute,_tmpRealSleepMillis,_tmpRealSleepHour,_tmpRealSleepMinute,_tmpTargetGetUpMillis,_tmpTargetGetUpHour,_tmpTargetGetUpMinute,_tmpRealGetUpMillis,_tmpRealGetUpHour,_tmpRealGetUpMinute,_tmpSleepType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        // No match returns null, so callers have to handle a missing row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending read that returns the first matching row, or null, once the query completes.
  @Override
  public Object getYesterdaySleepInfoByMillisecond(final long startMillisecond,
      final long endMillisecond, final Continuation<? super DataSleepInfo> continuation) {
    // Filters on realGetUpMillis rather than realSleepMillis, and only for sleepType 0; both
    // bounds are inclusive.
    final String _sql = "select * from SleepInfo where realGetUpMillis between ? and ? and sleepType == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both bounds are bound on the caller's thread before the work is handed to execute, so the
    // callable only runs the query.
    _statement.bindLong(_argIndex, startMillisecond);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endMillisecond);
    // A cancellation signal is created and passed to execute together with the query work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the block outside a transaction; the caller suspends until the callable returns
    // its row.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DataSleepInfo>() {
      @Override
      public DataSleepInfo call() throws Exception {
        // The query runs inside the callable, on the thread CoroutinesRoom chooses, so the
        // caller's thread is not blocked.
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
          // With several matching rows, only the first one the cursor returns is read.
          if(_cursor.moveToFirst()) {
            final long _tmpTargetSleepMillis;
            _tmpTargetSleepMillis = _cursor.getLong(_cursorIndexOfTargetSleepMillis);
            final int _tmpTargetSleepHour;
            _tmpTargetSleepHour = _cursor.getInt(_cursorIndexOfTargetSleepHour);
            final int _tmpTargetSleepMinute;
            _tmpTargetSleepMinute = _cursor.getInt(_cursorIndexOfTargetSleepMinute);
            final long _tmpRealSleepMillis;
            _tmpRealSleepMillis = _cursor.getLong(_cursorIndexOfRealSleepMillis);
            final int _tmpRealSleepHour;
            _tmpRealSleepHour = _cursor.getInt(_cursorIndexOfRealSleepHour);
            final int _tmpRealSleepMinute;
            _tmpRealSleepMinute = _cursor.getInt(_cursorIndexOfRealSleepMinute);
            final long _tmpTargetGetUpMillis;
            _tmpTargetGetUpMillis = _cursor.getLong(_cursorIndexOfTargetGetUpMillis);
            final int _tmpTargetGetUpHour;
            _tmpTargetGetUpHour = _cursor.getInt(_cursorIndexOfTargetGetUpHour);
            final int _tmpTargetGetUpMinute;
            _tmpTargetGetUpMinute = _cursor.getInt(_cursorIndexOfTargetGetUpMinute);
            final long _tmpRealGetUpMillis;
            _tmpRealGetUpMillis = _cursor.getLong(_cursorIndexOfRealGetUpMillis);
            final int _tmpRealGetUpHour;
            _tmpRealGetUpHour = _cursor.getInt(_cursorIndexOfRealGetUpHour);
            final int _tmpRealGetUpMinute;
            _tmpRealGetUpMinute = _cursor.getInt(_cursorIndexOfRealGetUpMinute);
            final int _tmpSleepType;
            _tmpSleepType = _cursor.getInt(_cursorIndexOfSleepType);
            _result = new DataSleepInfo(_tmpTargetSleepMillis,_tmpTargetSleepHour,_tmpTargetSleepMinute,_tmpRealSleepMillis,_tmpRealSleepHour,_tmpRealSleepMinute,_tmpTargetGetUpMillis,_tmpTargetGetUpHour,_tmpTargetGetUpMinute,_tmpRealGetUpMillis,_tmpRealGetUpHour,_tmpRealGetUpMinute,_tmpSleepType);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released inside the callable's finally, after the row has been read
          // and the cursor closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLatestIncompleteData(final Continuation<? super DataSleepInfo> continuation) {
    // Picks the row with the largest realSleepMillis among rows whose realGetUpMillis is 0, for
    // any sleepType, and selects columns by position 0 to 13 like the other newest-row queries.
    final String _sql = "select `SleepInfo`.`targetSleepMillis` AS `targetSleepMillis`, `SleepInfo`.`targetSleepHour` AS `targetSleepHour`, `SleepInfo`.`targetSleepMinute` AS `targetSleepMinute`, `SleepInfo`.`realSleepMillis` AS `realSleepMillis`, `SleepInfo`.`realSleepHour` AS `realSleepHour`, `SleepInfo`.`realSleepMinute` AS `realSleepMinute`, `SleepInfo`.`targetGetUpMillis` AS `targetGetUpMillis`, `SleepInfo`.`targetGetUpHour` AS `targetGetUpHour`, `SleepInfo`.`targetGetUpMinute` AS `targetGetUpMinute`, `SleepInfo`.`realGetUpMillis` AS `realGetUpMillis`, `SleepInfo`.`realGetUpHour` AS `realGetUpHour`, `SleepInfo`.`realGetUpMinute` AS `realGetUpMinute`, `SleepInfo`.`sleepType` AS `sleepType`, `SleepInfo`.`id` AS `id` from SleepInfo where realGetUpMillis = 0 order by realSleepMillis desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same suspending pattern as getYesterdaySleepInfoByMillisecond, with no placeholders to bind.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DataSleepInfo>() {
      @Override
      public DataSleepInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DataSleepInfo _result;
          // When every row has a non-zero realGetUpMillis, the cursor is empty and the result is
          // null.
          if(_cursor.moveToFirst()) {
            final long _tmpTargetSleepMillis;
            _tmpTargetSleepMillis = _cursor.getLong(0);
            final int _tmpTargetSleepHour;
            _tmpTargetSleepHour = _cursor.getInt(1);
            final int _tmpTargetSleepMinute;
            _tmpTargetSleepMinute = _cursor.getInt(2);
            final long _tmpRealSleepMillis;
            _tmpRealSleepMillis = _cursor.getLong(3);
            final int _tmpRealSleepHour;
            _tmpRealSleepHour = _cursor.getInt(4);
            final int _tmpRealSleepMinute;
            _tmpRealSleepMinute = _cursor.getInt(5);
            final long _tmpTargetGetUpMillis;
            _tmpTargetGetUpMillis = _cursor.getLong(6);
            final int _tmpTargetGetUpHour;
            _tmpTargetGetUpHour = _cursor.getInt(7);
            final int _tmpTargetGetUpMinute;
            _tmpTargetGetUpMinute = _cursor.getInt(8);
            final long _tmpRealGetUpMillis;
            _tmpRealGetUpMillis = _cursor.getLong(9);
            final int _tmpRealGetUpHour;
            _tmpRealGetUpHour = _cursor.getInt(10);
            final int _tmpRealGetUpMinute;
            _tmpRealGetUpMinute = _cursor.getInt(11);
            final int _tmpSleepType;
            _tmpSleepType = _cursor.getInt(12);
            _result = new DataSleepInfo(_tmpTargetSleepMillis,_tmpTargetSleepHour,_tmpTargetSleepMinute,_tmpRealSleepMillis,_tmpRealSleepHour,_tmpRealSleepMinute,_tmpTargetGetUpMillis,_tmpTargetGetUpHour,_tmpTargetGetUpMinute,_tmpRealGetUpMillis,_tmpRealGetUpHour,_tmpRealGetUpMinute,_tmpSleepType);
            final int _tmpId;
            _tmpId = _cursor.getInt(13);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released only here, after the cursor is closed, whether the read
          // succeeded or threw.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspending read that returns one sleepType 0 row or null.
  @Override
  public Object getSleepInfoByMillis(final long startMillis, final long endMillis,
      final Continuation<? super DataSleepInfo> continuation) {
    // Same window on realSleepMillis as getSleepInfoByMillisecond but without the realGetUpMillis
    // = 0 filter, so rows that already have a wake time also match.
    final String _sql = "select * from SleepInfo where realSleepMillis between ? and ? and sleepType = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startMillis);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endMillis);
    // The signal goes to execute together with the callable, as in the other suspending reads.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DataSleepInfo>() {
      @Override
      public DataSleepInfo call() throws Exception {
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
          // Only the first row is read, and with no ORDER BY its choice among several matches is
          // left to SQLite.
          if(_cursor.moveToFirst()) {
            final long _tmpTargetSleepMillis;
            _tmpTargetSleepMillis = _cursor.getLong(_cursorIndexOfTargetSleepMillis);
            final int _tmpTargetSleepHour;
            _tmpTargetSleepHour = _cursor.getInt(_cursorIndexOfTargetSleepHour);
            final int _tmpTargetSleepMinute;
            _tmpTargetSleepMinute = _cursor.getInt(_cursorIndexOfTargetSleepMinute);
            final long _tmpRealSleepMillis;
            _tmpRealSleepMillis = _cursor.getLong(_cursorIndexOfRealSleepMillis);
            final int _tmpRealSleepHour;
            _tmpRealSleepHour = _cursor.getInt(_cursorIndexOfRealSleepHour);
            final int _tmpRealSleepMinute;
            _tmpRealSleepMinute = _cursor.getInt(_cursorIndexOfRealSleepMinute);
            final long _tmpTargetGetUpMillis;
            _tmpTargetGetUpMillis = _cursor.getLong(_cursorIndexOfTargetGetUpMillis);
            final int _tmpTargetGetUpHour;
            _tmpTargetGetUpHour = _cursor.getInt(_cursorIndexOfTargetGetUpHour);
            final int _tmpTargetGetUpMinute;
            _tmpTargetGetUpMinute = _cursor.getInt(_cursorIndexOfTargetGetUpMinute);
            final long _tmpRealGetUpMillis;
            _tmpRealGetUpMillis = _cursor.getLong(_cursorIndexOfRealGetUpMillis);
            final int _tmpRealGetUpHour;
            _tmpRealGetUpHour = _cursor.getInt(_cursorIndexOfRealGetUpHour);
            final int _tmpRealGetUpMinute;
            _tmpRealGetUpMinute = _cursor.getInt(_cursorIndexOfRealGetUpMinute);
            final int _tmpSleepType;
            _tmpSleepType = _cursor.getInt(_cursorIndexOfSleepType);
            _result = new DataSleepInfo(_tmpTargetSleepMillis,_tmpTargetSleepHour,_tmpTargetSleepMinute,_tmpRealSleepMillis,_tmpRealSleepHour,_tmpRealSleepMinute,_tmpTargetGetUpMillis,_tmpTargetGetUpHour,_tmpTargetGetUpMinute,_tmpRealGetUpMillis,_tmpRealGetUpHour,_tmpRealGetUpMinute,_tmpSleepType);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            // A window with no sleepType 0 row gives null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list: every column is an integer read with getLong or getInt, so this DAO
  // needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
