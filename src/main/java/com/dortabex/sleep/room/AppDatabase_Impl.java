/*
 * Room's implementation of AppDatabase over three tables: SleepInfo, cat_list and
 * achievement_list. createOpenHelper builds the SQLite open helper around a RoomOpenHelper whose
 * delegate creates, drops, validates and opens the version 1 schema, and passes each event on to
 * the registered callbacks. The invalidation tracker watches the same three tables, so observers
 * of DAO queries refresh after writes. Each DAO is built on first request and then reused.
 * clearAllTables empties every table in one transaction and then compacts the file. The table
 * lists in createAllTables, onValidateSchema, createInvalidationTracker and clearAllTables must
 * change together.
 */
package com.dortabex.sleep.room;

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

import com.dortabex.sleep.room.dao.DaoAchievementList;
import com.dortabex.sleep.room.dao.DaoAchievementList_Impl;
import com.dortabex.sleep.room.dao.DaoCatList;
import com.dortabex.sleep.room.dao.DaoCatList_Impl;
import com.dortabex.sleep.room.dao.DaoSleep;
import com.dortabex.sleep.room.dao.DaoSleep_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile, so the unlocked first check in its getter sees an instance fully
  // built by another thread.
  private volatile DaoSleep _daoSleep;

  private volatile DaoCatList _daoCatList;

  private volatile DaoAchievementList _daoAchievementList;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 is the schema version; RoomOpenHelper compares it with the version stored in the
    // file to choose between creating, migrating or just opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // SleepInfo's id is AUTOINCREMENT, so SQLite never reuses the id of a deleted row. Every
        // other column is NOT NULL with no default, so a hand-written insert must supply each one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SleepInfo` (`targetSleepMillis` INTEGER NOT NULL, `targetSleepHour` INTEGER NOT NULL, `targetSleepMinute` INTEGER NOT NULL, `realSleepMillis` INTEGER NOT NULL, `realSleepHour` INTEGER NOT NULL, `realSleepMinute` INTEGER NOT NULL, `targetGetUpMillis` INTEGER NOT NULL, `targetGetUpHour` INTEGER NOT NULL, `targetGetUpMinute` INTEGER NOT NULL, `realGetUpMillis` INTEGER NOT NULL, `realGetUpHour` INTEGER NOT NULL, `realGetUpMinute` INTEGER NOT NULL, `sleepType` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // cat_list and achievement_list take their ids from the caller, with no AUTOINCREMENT; an
        // existing id violates the primary key, and the DAO's conflict strategy decides what
        // happens.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cat_list` (`id` INTEGER NOT NULL, `growth_value` INTEGER NOT NULL, `cub` INTEGER NOT NULL, `juvenile` INTEGER NOT NULL, `youthful` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `is_locked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `achievement_list` (`id` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `total` INTEGER NOT NULL, `already_show` INTEGER NOT NULL, `type` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity hash; on later opens Room reads it back and
        // compares it with the hash given to RoomOpenHelper before using the file.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1772c7466ff16b64ce2bcfce64ef4259')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only on a destructive migration, after which createAllTables rebuilds the tables
        // empty; listeners hear onDestructiveMigration once all three drops are done.
        db.execSQL("DROP TABLE IF EXISTS `SleepInfo`");
        db.execSQL("DROP TABLE IF EXISTS `cat_list`");
        db.execSQL("DROP TABLE IF EXISTS `achievement_list`");
        // mCallbacks is read into a local, so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored first, internalInitInvalidationTracker then prepares change
        // tracking on it, and only after that are the onOpen callbacks told.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears any full-text-search sync triggers before a migration runs; none of the three
        // tables uses FTS.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to restore after a migration, since no FTS tables or views are declared.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected layout of each table. Each Column gives name, type, NOT NULL, primary-key
        // position (0 when outside the key, 1 for the only key column, id) and a null default.
        final HashMap<String, TableInfo.Column> _columnsSleepInfo = new HashMap<String, TableInfo.Column>(14);
        _columnsSleepInfo.put("targetSleepMillis", new TableInfo.Column("targetSleepMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepInfo.put("targetSleepHour", new TableInfo.Column("targetSleepHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepInfo.put("targetSleepMinute", new TableInfo.Column("targetSleepMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepInfo.put("realSleepMillis", new TableInfo.Column("realSleepMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepInfo.put("realSleepHour", new TableInfo.Column("realSleepHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepInfo.put("realSleepMinute", new TableInfo.Column("realSleepMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepInfo.put("targetGetUpMillis", new TableInfo.Column("targetGetUpMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepInfo.put("targetGetUpHour", new TableInfo.Column("targetGetUpHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepInfo.put("targetGetUpMinute", new TableInfo.Column("targetGetUpMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepInfo.put("realGetUpMillis", new TableInfo.Column("realGetUpMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepInfo.put("realGetUpHour", new TableInfo.Column("realGetUpHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepInfo.put("realGetUpMinute", new TableInfo.Column("realGetUpMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepInfo.put("sleepType", new TableInfo.Column("sleepType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepInfo = new TableInfo("SleepInfo", _columnsSleepInfo, _foreignKeysSleepInfo, _indicesSleepInfo);
        // TableInfo.read reads the table as it exists in the file, so a migration that adds, drops
        // or retypes a column without matching the entity makes this comparison fail.
        final TableInfo _existingSleepInfo = TableInfo.read(db, "SleepInfo");
        // A mismatch returns a failed result whose message lists both layouts, and RoomOpenHelper
        // then throws IllegalStateException instead of opening.
        if (!_infoSleepInfo.equals(_existingSleepInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepInfo(com.dortabex.sleep.room.table.DataSleepInfo).\n"
                  + " Expected:\n" + _infoSleepInfo + "\n"
                  + " Found:\n" + _existingSleepInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsCatList = new HashMap<String, TableInfo.Column>(7);
        _columnsCatList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatList.put("growth_value", new TableInfo.Column("growth_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatList.put("cub", new TableInfo.Column("cub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatList.put("juvenile", new TableInfo.Column("juvenile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatList.put("youthful", new TableInfo.Column("youthful", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatList.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCatList.put("is_locked", new TableInfo.Column("is_locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatList = new TableInfo("cat_list", _columnsCatList, _foreignKeysCatList, _indicesCatList);
        final TableInfo _existingCatList = TableInfo.read(db, "cat_list");
        if (!_infoCatList.equals(_existingCatList)) {
          return new RoomOpenHelper.ValidationResult(false, "cat_list(com.dortabex.sleep.room.table.DataCat).\n"
                  + " Expected:\n" + _infoCatList + "\n"
                  + " Found:\n" + _existingCatList);
        }
        final HashMap<String, TableInfo.Column> _columnsAchievementList = new HashMap<String, TableInfo.Column>(6);
        _columnsAchievementList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementList.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementList.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementList.put("already_show", new TableInfo.Column("already_show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementList.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementList.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAchievementList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAchievementList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAchievementList = new TableInfo("achievement_list", _columnsAchievementList, _foreignKeysAchievementList, _indicesAchievementList);
        final TableInfo _existingAchievementList = TableInfo.read(db, "achievement_list");
        if (!_infoAchievementList.equals(_existingAchievementList)) {
          return new RoomOpenHelper.ValidationResult(false, "achievement_list(com.dortabex.sleep.room.table.DataAchievement).\n"
                  + " Expected:\n" + _infoAchievementList + "\n"
                  + " Found:\n" + _existingAchievementList);
        }
        // Reached only when all three tables match, with indices and foreign keys expected as
        // empty sets.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1772c7466ff16b64ce2bcfce64ef4259", "1772c7466ff16b64ce2bcfce64ef4259");
    // Nothing is opened yet; the file named by config.name is opened with this callback on the
    // first readable or writable database request, and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // config.sqliteOpenHelperFactory decides which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty and the tracker observes just
    // the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SleepInfo","cat_list","achievement_list");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction, so a failure leaves every table as it was. DELETE
      // keeps SleepInfo's AUTOINCREMENT counter: if the last id was 57, the next insert gets 58.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SleepInfo`");
      _db.execSQL("DELETE FROM `cat_list`");
      _db.execSQL("DELETE FROM `achievement_list`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a DELETE throws, and rolls back unless
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // A full WAL checkpoint moves the changed pages from the write-ahead log into the main file
      // before compacting.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller wrapped this call
      // in an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // For each DAO, the converter classes its queries need; Room checks these against the
    // converters given to the builder.
    _typeConvertersMap.put(DaoSleep.class, DaoSleep_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoCatList.class, DaoCatList_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoAchievementList.class, DaoAchievementList_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migrations are declared, so no specs are required, and getAutoMigrations
    // returns an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DaoSleep daoSleep() {
    // Fast path without locking once the DAO exists; otherwise the lock on this database and the
    // second check ensure only one DaoSleep_Impl is built.
    if (_daoSleep != null) {
      return _daoSleep;
    } else {
      synchronized(this) {
        if(_daoSleep == null) {
          _daoSleep = new DaoSleep_Impl(this);
        }
        return _daoSleep;
      }
    }
  }

  @Override
  public DaoCatList daoCatList() {
    // Same lazy pattern; all three getters share the lock on this object.
    if (_daoCatList != null) {
      return _daoCatList;
    } else {
      synchronized(this) {
        if(_daoCatList == null) {
          _daoCatList = new DaoCatList_Impl(this);
        }
        return _daoCatList;
      }
    }
  }

  @Override
  public DaoAchievementList daoAchievementList() {
    if (_daoAchievementList != null) {
      return _daoAchievementList;
    } else {
      synchronized(this) {
        if(_daoAchievementList == null) {
          _daoAchievementList = new DaoAchievementList_Impl(this);
        }
        return _daoAchievementList;
      }
    }
  }
}
