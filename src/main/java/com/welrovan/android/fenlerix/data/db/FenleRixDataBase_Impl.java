/*
 * Supplies the concrete Room database behind FenleRixDataBase, over the tables alarms, snoozes and
 * timezone. Room calls createOpenHelper to build the SQLite helper, with FenleRixDatabaseSchema as
 * the open delegate, and calls createInvalidationTracker to watch those three tables. The static
 * helpers let code outside RoomDatabase reach its protected callback list, database field and
 * tracker setup. Each DAO accessor builds its implementation once per instance and caches it in a
 * volatile field, so every caller shares one object.
 */
package com.welrovan.android.fenlerix.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.alarm.db.AlarmDao;
import app.alarm.db.AlarmDaoImpl;
import app.alarm.db.ReminderDao;
import app.alarm.db.SettingDao;
import app.alarm.db.SnoozeDaoImpl;
import app.alarm.db.TimezoneDaoImpl;
import app.db.schema.FenleRixDatabaseSchema;

public final class FenleRixDataBase_Impl extends FenleRixDataBase {
    /**
     * Each cache stays null until its accessor first runs. The fields are volatile, so a thread
     * that reads a non-null value without taking the lock still sees a fully constructed object.
     */
    public volatile AlarmDaoImpl alarmDao;
    /**
     * The snoozeDao field backs reminderDao(), and timezoneDao below backs settingDao().
     */
    public volatile SnoozeDaoImpl snoozeDao;
    public volatile TimezoneDaoImpl timezoneDao;

    // Static access to the protected RoomDatabase state for the open helper delegate.
    public static List getCallbacks(FenleRixDataBase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Returns the same mCallbacks list as getCallbacks.
     */
    public static List getCallbackList(FenleRixDataBase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Lets the open delegate store the opened database in RoomDatabase's protected field, so later
     * work on this instance goes through it.
     */
    public static void setDatabase(FenleRixDataBase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List getDatabaseCallbacks(FenleRixDataBase_Impl impl) {
        return impl.mCallbacks;
    }

    // The open helper delegate lives in another package and cannot call the protected method.
    public static void initInvalidationTracker(FenleRixDataBase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper wraps the schema delegate. It also receives two hash strings, which it
        // compares with the identity recorded in the database file when that file is opened.
        RoomOpenHelper openListener = new RoomOpenHelper(configuration, new FenleRixDatabaseSchema(this), "9d68f84e51561237e1d7604b3e1bb768", "af2238f7cd0b261f6cb4b3c1875db7a9");
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openListener).build();
        // The factory carried in the configuration picks the actual SQLite helper. A null
        // configuration name gives an in-memory database.
        SupportSQLiteOpenHelper helper = configuration.sqliteOpenHelperFactory.create(config);
        return helper;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // The shadow-table and view maps are empty, so observers are notified only by writes to
        // these three named tables.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "alarms", "snoozes", "timezone");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed, because
        // the deletes and the VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction, so either every table is emptied or, if one
            // delete fails, none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `alarms`");
            _db.execSQL("DELETE FROM `snoozes`");
            _db.execSQL("DELETE FROM `timezone`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint copies logged pages into the main
            // file. VACUUM cannot run inside a transaction, so it is skipped when an outer
            // transaction is still open, for example when this method is called from within one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning none of them requires a type converter.
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(AlarmDao.class, Collections.emptyList());
        _typeConvertersMap.put(ReminderDao.class, Collections.emptyList());
        _typeConvertersMap.put(SettingDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty: the database declares no auto-migration specs.
        Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Empty: no auto-migrations are returned, whatever spec map is passed in.
        List<Migration> _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override // com.welrovan.android.fenlerix.data.db.FenleRixDataBase
    public final AlarmDao alarmDao() {
        AlarmDaoImpl alarmDaoImpl;
        // Fast path: once the DAO exists it is returned without locking.
        if (this.alarmDao != null) {
            return this.alarmDao;
        }
        synchronized (this) {
            // The null check is repeated under the lock, so two threads that both pass the first
            // check still create only one AlarmDaoImpl.
            if (this.alarmDao == null) {
                this.alarmDao = new AlarmDaoImpl(this);
            }
            alarmDaoImpl = this.alarmDao;
        }
        return alarmDaoImpl;
    }

    @Override // com.welrovan.android.fenlerix.data.db.FenleRixDataBase
    public final ReminderDao reminderDao() {
        SnoozeDaoImpl snoozeDaoImpl;
        if (this.snoozeDao != null) {
            return this.snoozeDao;
        }
        synchronized (this) {
            // Same double-checked pattern. The SnoozeDaoImpl created here is the object that
            // reminderDao returns.
            if (this.snoozeDao == null) {
                this.snoozeDao = new SnoozeDaoImpl(this);
            }
            snoozeDaoImpl = this.snoozeDao;
        }
        return snoozeDaoImpl;
    }

    @Override // com.welrovan.android.fenlerix.data.db.FenleRixDataBase
    public final SettingDao settingDao() {
        TimezoneDaoImpl timezoneDaoImpl;
        if (this.timezoneDao != null) {
            return this.timezoneDao;
        }
        synchronized (this) {
            // Same double-checked pattern. The TimezoneDaoImpl created here is the object that
            // settingDao returns.
            if (this.timezoneDao == null) {
                this.timezoneDao = new TimezoneDaoImpl(this);
            }
            timezoneDaoImpl = this.timezoneDao;
        }
        return timezoneDaoImpl;
    }
}
