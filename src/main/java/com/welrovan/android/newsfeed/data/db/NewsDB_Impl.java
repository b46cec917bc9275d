/*
 * Supplies the concrete Room database behind NewsDB, over the NewsFeed, Pages, news_story_config
 * and story_child_state tables. createOpenHelper hands NewsDbOpenHelperDelegate to RoomOpenHelper,
 * createInvalidationTracker watches the four tables, and the static helpers expose the protected
 * callback list and database field. Each DAO accessor builds its object once, under the instance
 * lock. It first constructs the related index and trigger objects against this database, then
 * publishes the DAO to a volatile field. newsFeedDao and storyStateDao are cached separately, so
 * each holds its own NewsFeedDaoImpl.
 */
package com.welrovan.android.newsfeed.data.db;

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

import newsdao.NewsFeedDaoImpl;
import newsdb.NewsFeedDao;
import newsdb.NewsFeedIndex;
import newsdb.NewsFeedTrigger;
import newsdb.NewsTrigger;
import newsdb.PagesDao;
import newsdb.PagesIndex;
import newsdb.PagesTrigger;
import newsdb.StoryStateDao;
import newsdb.StoryStateTrigger;
import app.newsfeed.db.NewsDbOpenHelperDelegate;
import pagesdao.PagesDaoImpl;

public final class NewsDB_Impl extends NewsDB {
    /**
     * Lazily filled caches. They are volatile so the unlocked fast-path reads see fully built
     * objects.
     */
    public volatile NewsFeedDaoImpl newsFeedDao;
    public volatile PagesDaoImpl pagesDao;
    /**
     * Typed as NewsFeedDaoImpl, but handed out through storyStateDao() as a StoryStateDao.
     */
    public volatile NewsFeedDaoImpl storyStateDao;

    // Static access to the protected RoomDatabase state for the open helper delegate.
    public static List getCallbacks(NewsDB_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Returns the same mCallbacks list as getCallbacks.
     */
    public static List getCallbackList(NewsDB_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Lets the open delegate store the opened database in RoomDatabase's protected field.
     */
    public static void setDatabase(NewsDB_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List getDatabaseCallbacks(NewsDB_Impl impl) {
        return impl.mCallbacks;
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper wraps NewsDbOpenHelperDelegate. It compares the two hash strings with the
        // identity recorded in the database file on open.
        RoomOpenHelper openListener = new RoomOpenHelper(configuration, new NewsDbOpenHelperDelegate(this), "47b3224ee53c2da94a352b586a83b82a", "6c802b5ac35c77dd7b6da837d9cf2654");
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openListener).build();
        // The factory from the configuration picks the concrete SQLite helper. A null name gives
        // an in-memory database.
        SupportSQLiteOpenHelper helper = configuration.sqliteOpenHelperFactory.create(config);
        return helper;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // With no shadow tables or views, only writes to these four tables notify observers.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "NewsFeed", "Pages", "news_story_config", "story_child_state");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, since the deletes and
        // the VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction, so a failure in any of them leaves every
            // table as it was.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `NewsFeed`");
            _db.execSQL("DELETE FROM `Pages`");
            _db.execSQL("DELETE FROM `news_story_config`");
            _db.execSQL("DELETE FROM `story_child_state`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint moves WAL pages into the main file. VACUUM is skipped while an
            // outer transaction is still open, because SQLite refuses to run it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // All three DAOs map to empty lists, meaning no type converters are required.
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(NewsFeedDao.class, Collections.emptyList());
        _typeConvertersMap.put(PagesDao.class, Collections.emptyList());
        _typeConvertersMap.put(StoryStateDao.class, Collections.emptyList());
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

    @Override // com.welrovan.android.newsfeed.data.db.NewsDB
    public final NewsFeedDao newsFeedDao() {
        NewsFeedDaoImpl newsFeedDaoImpl;
        // Fast path: once the cache is set, it is returned without locking.
        if (this.newsFeedDao != null) {
            return this.newsFeedDao;
        }
        synchronized (this) {
            // The check is repeated under the lock, so racing threads construct only one set of
            // objects.
            if (this.newsFeedDao == null) {
                // The DAO is built without arguments. NewsFeedIndex, NewsFeedTrigger and two
                // NewsTrigger objects, given 0 and 1, are then each constructed with this
                // database.
                NewsFeedDaoImpl dao = new NewsFeedDaoImpl();
                new NewsFeedIndex(this);
                new NewsFeedTrigger(this);
                new NewsTrigger(this, 0);
                new NewsTrigger(this, 1);
                // The field is assigned last, so a thread on the fast path cannot obtain the DAO
                // before those constructors have run.
                this.newsFeedDao = dao;
            }
            newsFeedDaoImpl = this.newsFeedDao;
        }
        return newsFeedDaoImpl;
    }

    @Override // com.welrovan.android.newsfeed.data.db.NewsDB
    public final PagesDao pagesDao() {
        PagesDaoImpl pagesDaoImpl;
        if (this.pagesDao != null) {
            return this.pagesDao;
        }
        synchronized (this) {
            if (this.pagesDao == null) {
                // PagesTrigger and three PagesIndex objects, given 0, 1 and 2, are each
                // constructed with this database before the field is published.
                PagesDaoImpl dao = new PagesDaoImpl();
                new PagesTrigger(this);
                new PagesIndex(this, 0);
                new PagesIndex(this, 1);
                new PagesIndex(this, 2);
                this.pagesDao = dao;
            }
            pagesDaoImpl = this.pagesDao;
        }
        return pagesDaoImpl;
    }

    @Override // com.welrovan.android.newsfeed.data.db.NewsDB
    public final StoryStateDao storyStateDao() {
        NewsFeedDaoImpl storyStateDaoImpl;
        if (this.storyStateDao != null) {
            return this.storyStateDao;
        }
        synchronized (this) {
            if (this.storyStateDao == null) {
                // This is a second NewsFeedDaoImpl, separate from the one newsFeedDao caches. Only
                // StoryStateTrigger is constructed alongside it.
                NewsFeedDaoImpl dao = new NewsFeedDaoImpl();
                new StoryStateTrigger(this);
                this.storyStateDao = dao;
            }
            storyStateDaoImpl = this.storyStateDao;
        }
        return storyStateDaoImpl;
    }
}
