/*
 * Gives Room the table definition for the database and the hooks it runs around opening it. On a
 * new file Room calls createAllTables and then onCreate. Every open then passes through onOpen.
 * Before Room accepts a file it uses onValidateSchema to compare the table on disk with the
 * definition written here. The table layout therefore appears twice, once as SQL and once as
 * TableInfo, and the two must be changed together.
 */
package searchhelper;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.welrovan.android.search.db.SearchDB_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/** Room open-helper delegate of SearchDB (version 1): creates, drops and validates the Search table. */
public final class SearchCallback extends RoomOpenHelper.Delegate {
    public final SearchDB_Impl database;

    public SearchCallback(SearchDB_Impl database) {
        // The schema version Room compares with the version stored in the file to decide whether
        // to create the database or migrate it.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // searchText is the primary key, so the table keeps one row per distinct text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Search` (`searchText` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`searchText`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash lets later opens confirm the file was made from this same
        // schema; INSERT OR REPLACE keeps a single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3a094e854ed873522ccda3d7b20a4a0')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Search`");
        List<? extends RoomDatabase.Callback> callbacks = SearchDB_Impl.getCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbacks = SearchDB_Impl.getCallbackList(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The handle must be set and invalidation tracking started before the callbacks run, so
        // any query they make already works.
        SearchDB_Impl.setDatabase(database, db);
        database.initInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> callbacks = SearchDB_Impl.getDatabaseCallbacks(database);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(2);
        // A primary-key position of 1 marks searchText as the key; 0 marks timeStamp as not part
        // of it.
        columns.put("searchText", new TableInfo.Column("searchText", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so any index found on disk fails validation.
        TableInfo expected = new TableInfo("Search", columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo found = TableInfo.read(db, "Search");
        if (!expected.equals(found)) {
            // A false result makes Room reject the database, and both table descriptions are
            // included in the message.
            return new RoomOpenHelper.ValidationResult(false, "Search(com.welrovan.android.search.db.Search).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
