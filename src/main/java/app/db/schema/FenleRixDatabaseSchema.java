/*
 * Describes to Room how the alarm database at schema version 5 is built, torn down, opened and
 * checked. Room calls createAllTables for a fresh file and dropAllTables when it rebuilds
 * destructively. It calls onPreMigrate and onPostMigrate around migrations, and onValidateSchema
 * to confirm that an opened or migrated file matches what the entities expect. The tables alarms,
 * snoozes and timezone appear in each of these places, so a column added to one CREATE statement
 * must also be added to the matching expected column map, or validation rejects the database. The
 * open, create and drop hooks forward to callback lists held by the database object given to the
 * constructor.
 */
package app.db.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.welrovan.android.fenlerix.data.db.FenleRixDataBase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class FenleRixDatabaseSchema extends RoomOpenHelper.Delegate {
  /**
   * The database whose callback lists and connection state the hooks read and set; it is supplied
   * once and never replaced.
   */
  public final FenleRixDataBase_Impl database;

  public FenleRixDatabaseSchema(final FenleRixDataBase_Impl database) {
    // Passes 5 as the schema version that Room compares against the version stored in the file to
    // decide whether migrations are needed.
    super(5);
    this.database = database;
  }

  @Override
  public void createAllTables(final SupportSQLiteDatabase db) {
    // The id column is an auto-incremented primary key, so inserts that leave it unset get a new
    // id from SQLite. Label, ringToneUri and alarmVolumeIncreaseTimeUnit are the only nullable
    // columns, and flag-like values are stored as NOT NULL integers.
    db.execSQL("CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `enabled` INTEGER NOT NULL, `silent` INTEGER NOT NULL, `hourofday` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `timemillis` INTEGER NOT NULL, `disabledForDay` INTEGER NOT NULL, `daysofweek` INTEGER NOT NULL, `vibrate` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `ringToneUri` TEXT, `snoozeTime` INTEGER NOT NULL, `alarmType` INTEGER NOT NULL, `reminderDays` INTEGER NOT NULL, `volumeLevel` INTEGER NOT NULL, `alarmVolumeIncreaseTime` INTEGER NOT NULL, `alarmVolumeIncreaseTimeUnit` TEXT)");
    // Each snooze row refers to an alarm through alarm_id, but no foreign key is declared, so
    // deleting an alarm leaves its snooze rows in place unless they are removed separately.
    db.execSQL("CREATE TABLE IF NOT EXISTS `snoozes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `alarm_id` INTEGER NOT NULL, `timemillis` INTEGER NOT NULL)");
    // Unlike the other tables, the timezone primary key is a REAL with no auto-increment, so every
    // inserted row must carry its own id, and a repeated id collides with an existing row.
    db.execSQL("CREATE TABLE IF NOT EXISTS `timezone` (`id` REAL NOT NULL, `timezone` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `province` TEXT NOT NULL, `offsetName` TEXT NOT NULL, `timeDiff` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `stateAnsi` TEXT, `iso2` TEXT, `iso3` TEXT, PRIMARY KEY(`id`))");
    // Room's bookkeeping table holds the schema's identity hash. INSERT OR REPLACE on a fixed row
    // id keeps a single row even if this method runs again, and Room compares this hash on later
    // opens.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d68f84e51561237e1d7604b3e1bb768')");
  }

  @Override
  public void dropAllTables(final SupportSQLiteDatabase db) {
    // Only the three entity tables are dropped; room_master_table stays, and its row is
    // overwritten by the INSERT OR REPLACE in the next createAllTables.
    db.execSQL("DROP TABLE IF EXISTS `alarms`");
    db.execSQL("DROP TABLE IF EXISTS `snoozes`");
    db.execSQL("DROP TABLE IF EXISTS `timezone`");
    // Callbacks learn of the destructive rebuild only after the tables are gone; a null list means
    // no callback is notified.
    final List<? extends RoomDatabase.Callback> _callbacks = FenleRixDataBase_Impl.getCallbacks(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onDestructiveMigration(db);
      }
    }
  }

  @Override
  public void onCreate(final SupportSQLiteDatabase db) {
    // Registered callbacks are told that a new database was created; a null list skips
    // notification.
    final List<? extends RoomDatabase.Callback> _callbacks = FenleRixDataBase_Impl.getCallbackList(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onCreate(db);
      }
    }
  }

  @Override
  public void onOpen(final SupportSQLiteDatabase db) {
    // The connection is attached to the database and the invalidation tracker is set up before any
    // onOpen callback runs, so callbacks already see a connected, tracked database.
    FenleRixDataBase_Impl.setDatabase(database, db);
    FenleRixDataBase_Impl.initInvalidationTracker(database, db);
    final List<? extends RoomDatabase.Callback> _callbacks = FenleRixDataBase_Impl.getDatabaseCallbacks(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onOpen(db);
      }
    }
  }

  @Override
  public void onPreMigrate(final SupportSQLiteDatabase db) {
    // Room's helper removes the triggers it uses to keep FTS tables in sync before a migration
    // changes the schema.
    DBUtil.dropFtsSyncTriggers(db);
  }

  /**
   * Nothing runs after a migration, so this class puts no triggers back.
   */
  @Override
  public void onPostMigrate(final SupportSQLiteDatabase db) {
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
    // Builds the expected shape of alarms column by column. Each Column gives the name, the
    // declared type, whether it is NOT NULL, its position in the primary key (1 for id, 0
    // otherwise) and no default value. The 18 entries mirror the CREATE statement one for one.
    final HashMap<String, TableInfo.Column> _columnsAlarms = new HashMap<String, TableInfo.Column>(18);
    _columnsAlarms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlarms.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlarms.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlarms.put("silent", new TableInfo.Column("silent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlarms.put("hourofday", new TableInfo.Column("hourofday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlarms.put("minutes", new TableInfo.Column("minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlarms.put("timemillis", new TableInfo.Column("timemillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlarms.put("disabledForDay", new TableInfo.Column("disabledForDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlarms.put("daysofweek", new TableInfo.Column("daysofweek", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlarms.put("vibrate", new TableInfo.Column("vibrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlarms.put("repeat", new TableInfo.Column("repeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlarms.put("ringToneUri", new TableInfo.Column("ringToneUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlarms.put("snoozeTime", new TableInfo.Column("snoozeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlarms.put("alarmType", new TableInfo.Column("alarmType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlarms.put("reminderDays", new TableInfo.Column("reminderDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlarms.put("volumeLevel", new TableInfo.Column("volumeLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlarms.put("alarmVolumeIncreaseTime", new TableInfo.Column("alarmVolumeIncreaseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsAlarms.put("alarmVolumeIncreaseTimeUnit", new TableInfo.Column("alarmVolumeIncreaseTimeUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The empty sets state that the expected table has no foreign keys and no indices.
    final HashSet<TableInfo.ForeignKey> _foreignKeysAlarms = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesAlarms = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoAlarms = new TableInfo("alarms", _columnsAlarms, _foreignKeysAlarms, _indicesAlarms);
    // Reads the live table's columns, keys and indices from the open database. If the table is
    // missing or any column differs, for example volumeLevel declared nullable in the file, the
    // comparison fails.
    final TableInfo _existingAlarms = TableInfo.read(db, "alarms");
    // Tables are checked in the order alarms, snoozes, timezone, and the first mismatch returns at
    // once with the expected and found descriptions. A result therefore names only one table even
    // when several differ.
    if (!_infoAlarms.equals(_existingAlarms)) {
      return new RoomOpenHelper.ValidationResult(false, "alarms(com.welrovan.android.fenlerix.data.db.entity.AlarmEntity).\n"
              + " Expected:\n" + _infoAlarms + "\n"
              + " Found:\n" + _existingAlarms);
    }
    final HashMap<String, TableInfo.Column> _columnsSnoozes = new HashMap<String, TableInfo.Column>(3);
    _columnsSnoozes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSnoozes.put("alarm_id", new TableInfo.Column("alarm_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsSnoozes.put("timemillis", new TableInfo.Column("timemillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysSnoozes = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesSnoozes = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoSnoozes = new TableInfo("snoozes", _columnsSnoozes, _foreignKeysSnoozes, _indicesSnoozes);
    final TableInfo _existingSnoozes = TableInfo.read(db, "snoozes");
    if (!_infoSnoozes.equals(_existingSnoozes)) {
      return new RoomOpenHelper.ValidationResult(false, "snoozes(com.welrovan.android.fenlerix.data.db.entity.SnoozeEntity).\n"
              + " Expected:\n" + _infoSnoozes + "\n"
              + " Found:\n" + _existingSnoozes);
    }
    final HashMap<String, TableInfo.Column> _columnsTimezone = new HashMap<String, TableInfo.Column>(12);
    // The expected id here is REAL with primary key position 1, matching the CREATE statement;
    // changing either side alone makes validation fail.
    _columnsTimezone.put("id", new TableInfo.Column("id", "REAL", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTimezone.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTimezone.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTimezone.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTimezone.put("province", new TableInfo.Column("province", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTimezone.put("offsetName", new TableInfo.Column("offsetName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTimezone.put("timeDiff", new TableInfo.Column("timeDiff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTimezone.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTimezone.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTimezone.put("stateAnsi", new TableInfo.Column("stateAnsi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTimezone.put("iso2", new TableInfo.Column("iso2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsTimezone.put("iso3", new TableInfo.Column("iso3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysTimezone = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesTimezone = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoTimezone = new TableInfo("timezone", _columnsTimezone, _foreignKeysTimezone, _indicesTimezone);
    final TableInfo _existingTimezone = TableInfo.read(db, "timezone");
    if (!_infoTimezone.equals(_existingTimezone)) {
      return new RoomOpenHelper.ValidationResult(false, "timezone(com.welrovan.android.fenlerix.data.db.entity.TimezoneEntity).\n"
              + " Expected:\n" + _infoTimezone + "\n"
              + " Found:\n" + _existingTimezone);
    }
    // Reached only when all three tables match; a valid result carries a null message.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
