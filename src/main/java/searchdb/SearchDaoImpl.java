/*
 * Runs the Search table's queries by hand over a Room database: both writes compile a statement,
 * bind it and run it in a transaction marked successful only once the statement returns; the read
 * binds a prefix and limit into a pooled query and copies each cursor row into an entity.
 */
package searchdb;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** The Search table's DAO as Room would generate it (the build runs no annotation processor). */
public final class SearchDaoImpl implements SearchDao {
    public final RoomDatabase database;

    public SearchDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public void insert(String searchText, long timeStamp) {
        database.assertNotSuspendingTransaction();
        // With a unique constraint on searchText, OR REPLACE swaps an existing row for the new
        // timestamp instead of failing.
        SupportSQLiteStatement statement = database.compileStatement(
                "INSERT OR REPLACE INTO `Search` (`searchText`,`timeStamp`) VALUES (?,?)");
        statement.bindString(1, searchText);
        statement.bindLong(2, timeStamp);
        database.beginTransaction();
        try {
            statement.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful, as when executeInsert throws, endTransaction rolls
            // the insert back.
            database.endTransaction();
        }
    }

    @Override
    public List<SearchEntity> getRecent(String prefix, int limit) {
        database.assertNotSuspendingTransaction();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT searchText, timeStamp FROM `Search` WHERE searchText LIKE ? || '%' ORDER BY timeStamp DESC LIMIT ?", 2);
        // Stripping % and _ keeps them from acting as wildcards: "a_b" becomes "ab"; an empty
        // prefix gives the pattern '%', matching every row.
        query.bindString(1, prefix.replace("%", "").replace("_", ""));
        query.bindLong(2, limit);
        Cursor cursor = database.query(query, null);
        try {
            List<SearchEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new SearchEntity(cursor.getString(0), cursor.getLong(1)));
            }
            return rows;
        } finally {
            // Both run even when reading a row throws; release returns the query to Room's pool.
            cursor.close();
            query.release();
        }
    }

    @Override
    public int delete(String searchText) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.compileStatement("DELETE FROM `Search` WHERE searchText = ?");
        statement.bindString(1, searchText);
        database.beginTransaction();
        try {
            int removed = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return removed;
        } finally {
            database.endTransaction();
        }
    }
}
