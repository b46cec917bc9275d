/*
 * Supplies the concrete Room database behind SearchDB, over a single table, Search.
 * createOpenHelper passes SearchCallback to RoomOpenHelper as the open delegate,
 * createInvalidationTracker watches Search, and the static helpers expose the protected callback
 * list and database field to code outside RoomDatabase. searchDao builds one SearchDaoImpl per
 * instance on its first call and caches it.
 */
package com.welrovan.android.search.db;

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

import searchdb.SearchDao;
import searchdb.SearchDaoImpl;
import searchhelper.SearchCallback;

public final class SearchDB_Impl extends SearchDB {
    /**
     * Null until searchDao first runs. It is volatile so the unlocked read in searchDao sees a
     * fully constructed object.
     */
    public volatile SearchDaoImpl searchDao;

    // Static access to the protected RoomDatabase state for the open helper delegate.
    public static List getCallbacks(SearchDB_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Returns the same mCallbacks list as getCallbacks.
     */
    public static List getCallbackList(SearchDB_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Lets the open delegate store the opened database in RoomDatabase's protected field, so later
     * queries on this instance use it.
     */
    public static void setDatabase(SearchDB_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List getDatabaseCallbacks(SearchDB_Impl impl) {
        return impl.mCallbacks;
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper wraps SearchCallback. It compares the two hash strings with the identity
        // recorded in the database file when it opens.
        RoomOpenHelper openListener = new RoomOpenHelper(configuration, new SearchCallback(this), "d3a094e854ed873522ccda3d7b20a4a0", "a5fb005739e842c3e87c652bed643855");
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openListener).build();
        // The helper type comes from the factory in the configuration. A null configuration name
        // gives an in-memory database.
        SupportSQLiteOpenHelper helper = configuration.sqliteOpenHelperFactory.create(config);
        return helper;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only the Search table is observed. The shadow-table and view maps stay empty.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Search");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, because the delete
        // and the VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction, so a failure rolls it back instead of leaving
            // the table partly cleared.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Search`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint flushes WAL pages into the main file. VACUUM runs only when no
            // outer transaction is still open, since SQLite rejects it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // SearchDao maps to an empty list: it needs no type converter.
        _typeConvertersMap.put(SearchDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty: no auto-migration specs are declared.
        Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Empty: no auto-migrations are returned for any spec map.
        List<Migration> _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override // com.welrovan.android.search.db.SearchDB
    public final SearchDao searchDao() {
        SearchDaoImpl searchDaoImpl;
        // Fast path: once the DAO exists it is returned without locking.
        if (this.searchDao != null) {
            return this.searchDao;
        }
        synchronized (this) {
            // The check is repeated under the lock, so two threads that both saw null still create
            // only one SearchDaoImpl.
            if (this.searchDao == null) {
                this.searchDao = new SearchDaoImpl(this);
            }
            searchDaoImpl = this.searchDao;
        }
        return searchDaoImpl;
    }
}
