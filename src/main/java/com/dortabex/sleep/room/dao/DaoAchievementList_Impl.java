/*
 * Reads and updates rows of the achievement_list table through a Room database. The update methods
 * do one of three things: add one to progress for a fixed id or id range, overwrite progress for
 * id 1 or 2 with a given value, or set already_show for one id. Each update runs its prepared
 * statement inside a transaction. Suspending methods take a Continuation, return Object and do
 * their work inside CoroutinesRoom.execute, while updateSleepDays and updateSleepHour block the
 * caller. Reads map each row's six int columns into a DataAchievement, and the methods share only
 * the database and the statements built in the constructor.
 */
package com.dortabex.sleep.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortabex.sleep.room.table.DataAchievement;

import java.lang.Integer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAchievementList_Impl implements DaoAchievementList {
  private final RoomDatabase __db;

  // Each SharedSQLiteStatement holds one fixed UPDATE text and keeps its compiled form for reuse.
  // acquire hands that statement out, and release, always called in a finally block, returns it so
  // a later call can reuse it instead of compiling again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRewardGold;

  private final SharedSQLiteStatement __preparedStmtOfAchievementClick;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePlayWithCat;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAdultCat;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePlayMusicTimes;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSleepDays;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSleepHour;

  public DaoAchievementList_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateRewardGold = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds one to progress of the single row with id 3. Nothing caps the value at total, so
        // repeated calls can push progress past total.
        final String _query = "UPDATE achievement_list set progress=progress + 1 WHERE id = 3 ";
        return _query;
      }
    };
    this.__preparedStmtOfAchievementClick = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The only placeholder is the row id, bound by achievementClick. Setting already_show to 1
        // removes that row from the results of getAchievementReachedButNotShow.
        final String _query = "UPDATE achievement_list set already_show = 1 WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePlayWithCat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // BETWEEN is inclusive, so one call adds one to four rows, ids 5, 6, 7 and 8, in a single
        // statement. The next two statements work the same way on ids 9 to 12 and 13 to 16.
        final String _query = "UPDATE achievement_list set progress=progress + 1 WHERE id between 5 and 8 ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAdultCat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE achievement_list set progress=progress + 1 WHERE id between 9 and 12 ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePlayMusicTimes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE achievement_list set progress=progress + 1 WHERE id between 13 and 16 ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSleepDays = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the increments, this statement and the next overwrite progress with a bound
        // value: id 1 here, id 2 in the next one.
        final String _query = "UPDATE achievement_list set progress=? WHERE id = 1 ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSleepHour = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE achievement_list set progress=? WHERE id = 2 ";
        return _query;
      }
    };
  }

  @Override
  public Object updateRewardGold(final int progress, final Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom run the callable on Room's transaction dispatcher. The
    // returned Object is the suspended result delivered through the continuation, which is how a
    // Kotlin suspend function looks from Java.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRewardGold.acquire();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction in
        // the finally block rolls the change back. The statement is released in both cases.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateRewardGold.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object achievementClick(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfAchievementClick.acquire();
        int _argIndex = 1;
        // Index 1 matches the single ? in the UPDATE, and the value is bound before the
        // transaction opens. An id with no matching row changes nothing and raises no error.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfAchievementClick.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePlayWithCat(final int progress, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayWithCat.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePlayWithCat.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAdultCat(final int progress, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdultCat.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAdultCat.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePlayMusicTimes(final int progress, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayMusicTimes.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePlayMusicTimes.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void updateSleepDays(final int progress) {
    // This method and updateSleepHour block the calling thread. The check fails when the caller
    // runs in a coroutine context tied to a suspending Room transaction, because this direct call
    // would not join that transaction. Room also rejects beginTransaction on the main thread
    // unless the database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSleepDays.acquire();
    int _argIndex = 1;
    // Example: updateSleepDays(7) leaves row 1 with progress 7 whatever it held before, so this
    // progress is a set value, not a running count.
    _stmt.bindLong(_argIndex, progress);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSleepDays.release(_stmt);
    }
  }

  @Override
  public void updateSleepHour(final int progress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSleepHour.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, progress);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSleepHour.release(_stmt);
    }
  }

  @Override
  public Object getAchievementList(final int type, final Continuation<? super List<DataAchievement>> continuation) {
    // Rows of one type come back ordered by sort. A type with no rows gives an empty list, not
    // null.
    final String _sql = "SELECT * FROM achievement_list WHERE type=? ORDER BY sort";
    // RoomSQLiteQuery objects come from a shared pool, and the second argument is the number of
    // placeholders. release in the finally block returns the query to the pool, so it must not be
    // used after the callable ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // CoroutinesRoom cancels this signal when the calling coroutine is cancelled. The false flag
    // means the single SELECT runs without a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DataAchievement>>() {
      @Override
      public List<DataAchievement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once per query, so the column order of SELECT *
          // does not matter. A missing column throws IllegalArgumentException before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfAlreadyShow = CursorUtil.getColumnIndexOrThrow(_cursor, "already_show");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // getCount sizes the list to the exact row count, so adding rows never grows the backing
          // array.
          final List<DataAchievement> _result = new ArrayList<DataAchievement>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataAchievement _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpAlreadyShow;
            _tmpAlreadyShow = _cursor.getInt(_cursorIndexOfAlreadyShow);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item = new DataAchievement(_tmpId,_tmpProgress,_tmpTotal,_tmpAlreadyShow,_tmpType,_tmpSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAchievementReachedButNotShow(final Continuation<? super List<DataAchievement>> continuation) {
    // This query uses equality, not >=, so a row whose progress has passed total is not returned
    // here, although getAchievementReachedList counts it. LIMIT 2 caps the result at two rows,
    // chosen in no set order because there is no ORDER BY. A matching row keeps appearing until
    // achievementClick sets its already_show.
    final String _sql = "SELECT * FROM achievement_list WHERE progress=total AND already_show = 0 LIMIT 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DataAchievement>>() {
      @Override
      public List<DataAchievement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfAlreadyShow = CursorUtil.getColumnIndexOrThrow(_cursor, "already_show");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final List<DataAchievement> _result = new ArrayList<DataAchievement>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataAchievement _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpAlreadyShow;
            _tmpAlreadyShow = _cursor.getInt(_cursorIndexOfAlreadyShow);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item = new DataAchievement(_tmpId,_tmpProgress,_tmpTotal,_tmpAlreadyShow,_tmpType,_tmpSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAchievementReachedList(final Continuation<? super Integer> continuation) {
    // A row counts once progress reaches or passes total: progress 5 with total 5 counts, and so
    // does 6 with total 5.
    final String _sql = "SELECT count(*) FROM achievement_list WHERE progress >= total";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) returns exactly one row, so moveToFirst succeeds and the value read is the
          // count, which is 0 when no row qualifies.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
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

  @Override
  public Object getAchievementCount(final Continuation<? super Integer> continuation) {
    // Counts every row whatever its progress, so together with getAchievementReachedList it can
    // give reached rows against all rows.
    final String _sql = "SELECT count(*) FROM achievement_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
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

  // No TypeConverter is needed because every column read or bound here is an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
