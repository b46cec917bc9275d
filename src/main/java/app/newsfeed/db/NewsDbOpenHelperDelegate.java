/*
 * Room open-helper delegate for a news database at schema version 5 with four tables: NewsFeed,
 * Pages, news_story_config and story_child_state. Room calls createAllTables on a fresh file,
 * dropAllTables on a destructive migration, and onValidateSchema after creating or migrating to
 * check each live table against its expected shape. onOpen runs once the connection is ready. The
 * NewsDB_Impl passed in is shared state: callback lists are read from it through three accessors,
 * and onOpen hands it the live connection.
 */
package app.newsfeed.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.welrovan.android.newsfeed.data.db.NewsDB_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class NewsDbOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final NewsDB_Impl database;

    public NewsDbOpenHelperDelegate(NewsDB_Impl database) {
        // Version 5 is the schema version this delegate describes; a file at another version goes
        // through Room migrations, or through dropAllTables if Room falls back to a destructive
        // one.
        super(5);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase database) {
        // The `index` column is backquoted, like every name here, since INDEX is an SQL keyword;
        // IF NOT EXISTS leaves an existing table as it is.
        database.execSQL("CREATE TABLE IF NOT EXISTS `NewsFeed` (`id` INTEGER NOT NULL, `image_url` TEXT, `imgt` TEXT, `title` TEXT, `description` TEXT, `tags` TEXT, `reference_url` TEXT, `target_url` TEXT, `category` TEXT, `timestamp_posted` TEXT, `dbtime` TEXT, `pageNo` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `Pages` (`pageNumber` INTEGER NOT NULL, PRIMARY KEY(`pageNumber`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `news_story_config` (`title` TEXT NOT NULL, `url` TEXT, `tag` TEXT, `image_url` TEXT, `no_of_articles` INTEGER NOT NULL, `viewed` INTEGER NOT NULL, `current_position` INTEGER NOT NULL, `from_Screen` TEXT, PRIMARY KEY(`title`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `story_child_state` (`id` INTEGER NOT NULL, `viewed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room keeps its schema hash in the row with id 42; INSERT OR REPLACE overwrites that row
        // rather than failing when it already exists, and RoomOpenHelper compares the stored hash
        // on later opens to catch a schema change made without a version bump.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47b3224ee53c2da94a352b586a83b82a')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase database) {
        // Only the four entity tables are dropped; room_master_table stays, and createAllTables
        // replaces its hash row afterwards.
        database.execSQL("DROP TABLE IF EXISTS `NewsFeed`");
        database.execSQL("DROP TABLE IF EXISTS `Pages`");
        database.execSQL("DROP TABLE IF EXISTS `news_story_config`");
        database.execSQL("DROP TABLE IF EXISTS `story_child_state`");
        // Registered callbacks learn of the destructive migration after the drops, on the same
        // connection; a null list means none were registered, so the loop is skipped.
        List callbacks = NewsDB_Impl.getCallbacks(this.database);
        if (callbacks != null) {
            Iterator iterator = callbacks.iterator();

            while(iterator.hasNext()) {
                RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
                callback.onDestructiveMigration(database);
            }
        }

    }

    @Override
    public void onCreate(SupportSQLiteDatabase database) {
        // Runs after the tables are first created; each registered callback gets onCreate in list
        // order.
        List callbacks = NewsDB_Impl.getCallbackList(this.database);
        if (callbacks != null) {
            Iterator iterator = callbacks.iterator();

            while(iterator.hasNext()) {
                RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
                callback.onCreate(database);
            }
        }

    }

    @Override
    public void onOpen(SupportSQLiteDatabase database) {
        // The live connection is handed to the database object first, so the invalidation tracker
        // set up next and the onOpen callbacks after it both work against an open database.
        NewsDB_Impl.setDatabase(this.database, database);
        this.database.internalInitInvalidationTracker(database);
        List callbacks = NewsDB_Impl.getDatabaseCallbacks(this.database);
        if (callbacks != null) {
            Iterator iterator = callbacks.iterator();

            while(iterator.hasNext()) {
                RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
                callback.onOpen(database);
            }
        }

    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase database) {
        // Clears Room's FTS sync triggers before migrations run; none of these four tables is an
        // FTS table.
        DBUtil.dropFtsSyncTriggers(database);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase database) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        // Column arguments are name, SQL type, not-null flag, primary-key position (1 for the key,
        // 0 otherwise), default value and origin. Not-null must agree with the CREATE TABLE, so an
        // INTEGER column made nullable would fail the comparison.
        HashMap columns = new HashMap(13);
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        columns.put("imgt", new TableInfo.Column("imgt", "TEXT", false, 0, null, 1));
        columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        columns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        columns.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        columns.put("reference_url", new TableInfo.Column("reference_url", "TEXT", false, 0, null, 1));
        columns.put("target_url", new TableInfo.Column("target_url", "TEXT", false, 0, null, 1));
        columns.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        columns.put("timestamp_posted", new TableInfo.Column("timestamp_posted", "TEXT", false, 0, null, 1));
        columns.put("dbtime", new TableInfo.Column("dbtime", "TEXT", false, 0, null, 1));
        columns.put("pageNo", new TableInfo.Column("pageNo", "INTEGER", true, 0, null, 1));
        columns.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        // Empty sets mean the table is expected to have no foreign keys and no indices.
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        TableInfo expected = new TableInfo("NewsFeed", columns, foreignKeys, indices);
        // TableInfo.read inspects the live table. On the first mismatch, validation stops and the
        // message shows the expected and found shapes, so later tables are not checked.
        TableInfo found = TableInfo.read(database, "NewsFeed");
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "NewsFeed(com.welrovan.android.newsfeed.model.NewsFeed).\n Expected:\n" + expected + "\n Found:\n" + found);
        } else {
            columns = new HashMap(1);
            columns.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 1, null, 1));
            foreignKeys = new HashSet(0);
            indices = new HashSet(0);
            expected = new TableInfo("Pages", columns, foreignKeys, indices);
            found = TableInfo.read(database, "Pages");
            if (!expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(false, "Pages(com.welrovan.android.newsfeed.model.Pages).\n Expected:\n" + expected + "\n Found:\n" + found);
            } else {
                columns = new HashMap(8);
                columns.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, 1));
                columns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                columns.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
                columns.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
                columns.put("no_of_articles", new TableInfo.Column("no_of_articles", "INTEGER", true, 0, null, 1));
                columns.put("viewed", new TableInfo.Column("viewed", "INTEGER", true, 0, null, 1));
                columns.put("current_position", new TableInfo.Column("current_position", "INTEGER", true, 0, null, 1));
                columns.put("from_Screen", new TableInfo.Column("from_Screen", "TEXT", false, 0, null, 1));
                foreignKeys = new HashSet(0);
                indices = new HashSet(0);
                expected = new TableInfo("news_story_config", columns, foreignKeys, indices);
                found = TableInfo.read(database, "news_story_config");
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "news_story_config(com.welrovan.android.newsfeed.model.NewsStoryConfigEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
                } else {
                    columns = new HashMap(2);
                    columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    columns.put("viewed", new TableInfo.Column("viewed", "INTEGER", true, 0, null, 1));
                    foreignKeys = new HashSet(0);
                    indices = new HashSet(0);
                    expected = new TableInfo("story_child_state", columns, foreignKeys, indices);
                    found = TableInfo.read(database, "story_child_state");
                    // Validation succeeds, with no message, only when all four tables match.
                    return !expected.equals(found) ? new RoomOpenHelper.ValidationResult(false, "story_child_state(com.welrovan.android.newsfeed.model.StoryChildStateEntity).\n Expected:\n" + expected + "\n Found:\n" + found) : new RoomOpenHelper.ValidationResult(true, (String)null);
                }
            }
        }
    }
}
