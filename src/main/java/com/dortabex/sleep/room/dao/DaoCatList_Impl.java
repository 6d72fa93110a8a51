/*
 * Reads and updates rows of the cat_list table. All writes go through one
 * EntityDeletionOrUpdateAdapter built in the constructor, which binds every int field of a DataCat
 * and matches the row by id. updateCatInfo sends one object and updateClick sends a list, each
 * inside one transaction on Room's transaction dispatcher. getCatList and the no-argument getCat
 * are suspending reads, while getCat(int) and getAdultCatList block the calling thread. Every read
 * maps the same seven columns into a DataCat by column name.
 */
package com.dortabex.sleep.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortabex.sleep.room.table.DataCat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoCatList_Impl implements DaoCatList {
  private final RoomDatabase __db;

  // handle runs the UPDATE for one DataCat, and handleMultiple runs it for each element in turn,
  // reusing the same compiled statement.
  private final EntityDeletionOrUpdateAdapter<DataCat> __updateAdapterOfDataCat;

  public DaoCatList_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfDataCat = new EntityDeletionOrUpdateAdapter<DataCat>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and throw, so the surrounding
        // transaction is never marked successful. The id is written back unchanged and also used
        // in WHERE, so a DataCat whose id has no row updates nothing and inserts nothing.
        return "UPDATE OR ABORT `cat_list` SET `id` = ?,`growth_value` = ?,`cub` = ?,`juvenile` = ?,`youthful` = ?,`isSelected` = ?,`is_locked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataCat value) {
        // Indexes follow the placeholders from left to right. Index 8 fills the WHERE id, which is
        // why getId is bound twice.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGrowth_value());
        stmt.bindLong(3, value.getCub());
        stmt.bindLong(4, value.getJuvenile());
        stmt.bindLong(5, value.getYouthful());
        // isSelected and isLocked are stored as integers, which matches the isSelected = 1 filter
        // in the no-argument getCat.
        stmt.bindLong(6, value.isSelected());
        stmt.bindLong(7, value.isLocked());
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public Object updateCatInfo(final DataCat dataCat, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDataCat.handle(dataCat);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only if handle returned normally; if it threw, the row keeps
          // its old values.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateClick(final List<DataCat> catList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every row in catList is written in one transaction, so if any UPDATE throws, none of
          // the earlier ones are kept. An empty list commits with no change.
          __updateAdapterOfDataCat.handleMultiple(catList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCatList(final Continuation<? super List<DataCat>> continuation) {
    // There is no WHERE and no ORDER BY, so every cat comes back in whatever order SQLite returns,
    // which it does not promise to keep stable.
    final String _sql = "SELECT * FROM cat_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DataCat>>() {
      @Override
      public List<DataCat> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGrowthValue = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_value");
          final int _cursorIndexOfCub = CursorUtil.getColumnIndexOrThrow(_cursor, "cub");
          final int _cursorIndexOfJuvenile = CursorUtil.getColumnIndexOrThrow(_cursor, "juvenile");
          final int _cursorIndexOfYouthful = CursorUtil.getColumnIndexOrThrow(_cursor, "youthful");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_locked");
          final List<DataCat> _result = new ArrayList<DataCat>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataCat _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpGrowthValue;
            _tmpGrowthValue = _cursor.getInt(_cursorIndexOfGrowthValue);
            final int _tmpCub;
            _tmpCub = _cursor.getInt(_cursorIndexOfCub);
            final int _tmpJuvenile;
            _tmpJuvenile = _cursor.getInt(_cursorIndexOfJuvenile);
            final int _tmpYouthful;
            _tmpYouthful = _cursor.getInt(_cursorIndexOfYouthful);
            final int _tmpIsSelected;
            _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected);
            final int _tmpIsLocked;
            _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
            _item = new DataCat(_tmpId,_tmpGrowthValue,_tmpCub,_tmpJuvenile,_tmpYouthful,_tmpIsSelected,_tmpIsLocked);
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
  public Object getCat(final Continuation<? super DataCat> continuation) {
    // If several rows have isSelected = 1, moveToFirst takes whichever one SQLite returns first,
    // since nothing orders them. If no row is selected, the result is null.
    final String _sql = "SELECT * FROM cat_list WHERE isSelected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DataCat>() {
      @Override
      public DataCat call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGrowthValue = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_value");
          final int _cursorIndexOfCub = CursorUtil.getColumnIndexOrThrow(_cursor, "cub");
          final int _cursorIndexOfJuvenile = CursorUtil.getColumnIndexOrThrow(_cursor, "juvenile");
          final int _cursorIndexOfYouthful = CursorUtil.getColumnIndexOrThrow(_cursor, "youthful");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_locked");
          final DataCat _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpGrowthValue;
            _tmpGrowthValue = _cursor.getInt(_cursorIndexOfGrowthValue);
            final int _tmpCub;
            _tmpCub = _cursor.getInt(_cursorIndexOfCub);
            final int _tmpJuvenile;
            _tmpJuvenile = _cursor.getInt(_cursorIndexOfJuvenile);
            final int _tmpYouthful;
            _tmpYouthful = _cursor.getInt(_cursorIndexOfYouthful);
            final int _tmpIsSelected;
            _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected);
            final int _tmpIsLocked;
            _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
            _result = new DataCat(_tmpId,_tmpGrowthValue,_tmpCub,_tmpJuvenile,_tmpYouthful,_tmpIsSelected,_tmpIsLocked);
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
  public DataCat getCat(final int catId) {
    final String _sql = "SELECT * FROM cat_list WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, catId);
    // This lookup blocks on the calling thread and runs the same check as the blocking achievement
    // updates. Example: getCat(2) binds 2 to the single ? and returns that row, or null if no row
    // has id 2.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGrowthValue = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_value");
      final int _cursorIndexOfCub = CursorUtil.getColumnIndexOrThrow(_cursor, "cub");
      final int _cursorIndexOfJuvenile = CursorUtil.getColumnIndexOrThrow(_cursor, "juvenile");
      final int _cursorIndexOfYouthful = CursorUtil.getColumnIndexOrThrow(_cursor, "youthful");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_locked");
      final DataCat _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGrowthValue;
        _tmpGrowthValue = _cursor.getInt(_cursorIndexOfGrowthValue);
        final int _tmpCub;
        _tmpCub = _cursor.getInt(_cursorIndexOfCub);
        final int _tmpJuvenile;
        _tmpJuvenile = _cursor.getInt(_cursorIndexOfJuvenile);
        final int _tmpYouthful;
        _tmpYouthful = _cursor.getInt(_cursorIndexOfYouthful);
        final int _tmpIsSelected;
        _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected);
        final int _tmpIsLocked;
        _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
        _result = new DataCat(_tmpId,_tmpGrowthValue,_tmpCub,_tmpJuvenile,_tmpYouthful,_tmpIsSelected,_tmpIsLocked);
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
  public List<DataCat> getAdultCatList() {
    // The comparison is between two columns of the same row: a cat with growth_value 40 and
    // juvenile 40 is included, one with 39 and 40 is not. The cub and youthful columns play no
    // part.
    final String _sql = "SELECT * FROM cat_list WHERE growth_value >= juvenile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGrowthValue = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_value");
      final int _cursorIndexOfCub = CursorUtil.getColumnIndexOrThrow(_cursor, "cub");
      final int _cursorIndexOfJuvenile = CursorUtil.getColumnIndexOrThrow(_cursor, "juvenile");
      final int _cursorIndexOfYouthful = CursorUtil.getColumnIndexOrThrow(_cursor, "youthful");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_locked");
      // An empty table or no matching row gives an empty list, never null.
      final List<DataCat> _result = new ArrayList<DataCat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DataCat _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGrowthValue;
        _tmpGrowthValue = _cursor.getInt(_cursorIndexOfGrowthValue);
        final int _tmpCub;
        _tmpCub = _cursor.getInt(_cursorIndexOfCub);
        final int _tmpJuvenile;
        _tmpJuvenile = _cursor.getInt(_cursorIndexOfJuvenile);
        final int _tmpYouthful;
        _tmpYouthful = _cursor.getInt(_cursorIndexOfYouthful);
        final int _tmpIsSelected;
        _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected);
        final int _tmpIsLocked;
        _tmpIsLocked = _cursor.getInt(_cursorIndexOfIsLocked);
        _item = new DataCat(_tmpId,_tmpGrowthValue,_tmpCub,_tmpJuvenile,_tmpYouthful,_tmpIsSelected,_tmpIsLocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No TypeConverter is needed because every DataCat column is an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
