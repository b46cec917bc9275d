/*
 * Room open-helper delegate for the event database at schema version 5. It creates and drops the
 * AnalyticsEventEntity table and runs the database's create, open and destructive-migration
 * callbacks. On open, it attaches the SQLite handle to EventDatabase_Impl before anything else
 * uses it. It also checks that the live table matches the expected columns.
 */
package analytics.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.welrovan.android.analytics.db.EventDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AnalyticsEventOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final EventDatabase_Impl database;

    public AnalyticsEventOpenHelperDelegate(EventDatabase_Impl eventDatabase_Impl) {
        // 5 is the schema version Room compares with the file's version to decide whether
        // migrations run.
        super(5);
        this.database = eventDatabase_Impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AnalyticsEventEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pixel` TEXT)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in row 42. Room reads it back on later opens to detect
        // schema changes.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd14fcd1e18fd01aff4bc65bd64d14d0e')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Callbacks are told about the destructive migration only after the table is gone.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `AnalyticsEventEntity`");
        List list = EventDatabase_Impl.getDropCallbacks(this.database);
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        List list = EventDatabase_Impl.getCreateCallbacks(this.database);
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        EventDatabase_Impl eventDatabase_Impl = this.database;
        // The handle must be set before the invalidation tracker starts and before the open
        // callbacks run, so that they work on the opened database.
        EventDatabase_Impl.setDatabase(eventDatabase_Impl, supportSQLiteDatabase);
        eventDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
        List list = EventDatabase_Impl.getOpenCallbacks(eventDatabase_Impl);
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Room's FTS sync triggers are removed before migrations so they do not interfere with
        // table changes.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        HashMap hashMap = new HashMap(2);
        // id is NOT NULL and is primary-key column 1. pixel is nullable and is not part of the
        // key.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("pixel", new TableInfo.Column("pixel", "TEXT", false, 0, null, 1));
        TableInfo tableInfo = new TableInfo("AnalyticsEventEntity", hashMap, new HashSet(0), new HashSet(0));
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "AnalyticsEventEntity");
        // A mismatch returns false with the expected and found table descriptions, and Room then
        // refuses the schema.
        if (!tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, "AnalyticsEventEntity(com.welrovan.android.analytics.db.AnalyticsEventEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
