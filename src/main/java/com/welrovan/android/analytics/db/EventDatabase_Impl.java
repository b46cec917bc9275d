/*
 * Connects the analytics event database to Room. createOpenHelper pairs the configured SQLite
 * open-helper factory with a RoomOpenHelper that runs AnalyticsEventOpenHelperDelegate. The DAO is
 * built lazily, once per database instance, and clearAllTables empties the single table inside a
 * transaction. The static accessors give the delegate access to the protected callback list and
 * database field.
 */
package com.welrovan.android.analytics.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import analytics.db.AnalyticsEventOpenHelperDelegate;
import analytics.db.EventDao;

import dao.AnalyticsEventDaoImpl;

import java.util.HashMap;
import java.util.List;

/**
 * EventDatabase as Room's annotation processor would generate it; Room.databaseBuilder finds it by
 * this name. Schema version 5, one table AnalyticsEventEntity (see AnalyticsEventOpenHelperDelegate).
 */
public final class EventDatabase_Impl extends EventDatabase {
    /**
     * Passed as both the current and the legacy identity hash. RoomOpenHelper compares it with the
     * hash stored in the database file when it opens.
     */
    private static final String IDENTITY_HASH = "d14fcd1e18fd01aff4bc65bd64d14d0e";
    /**
     * volatile lets the double-checked locking in eventDao publish a fully built DAO, so
     * concurrent first callers all get the same instance.
     */
    private volatile EventDao eventDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config,
                new AnalyticsEventOpenHelperDelegate(this), IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no view tables or shadow tables, so only AnalyticsEventEntity is watched for
        // invalidation.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "AnalyticsEventEntity");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // endTransaction in the finally block commits the delete only if
            // setTransactionSuccessful was reached; otherwise it rolls the delete back.
            beginTransaction();
            db.execSQL("DELETE FROM `AnalyticsEventEntity`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public EventDao eventDao() {
        if (eventDao == null) {
            synchronized (this) {
                if (eventDao == null) {
                    eventDao = new AnalyticsEventDaoImpl(this);
                }
            }
        }
        return eventDao;
    }

    /** Made public for the open-helper delegate, which runs it when the database opens. */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    /**
     * All three accessors return the same mCallbacks list, so the create, open and drop hooks each
     * see every registered callback.
     */
    public static List<? extends RoomDatabase.Callback> getCreateCallbacks(EventDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> getOpenCallbacks(EventDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends RoomDatabase.Callback> getDropCallbacks(EventDatabase_Impl database) {
        return database.mCallbacks;
    }

    /**
     * Lets the open-helper delegate store the opened database in the protected mDatabase field.
     */
    public static void setDatabase(EventDatabase_Impl database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
    }
}
