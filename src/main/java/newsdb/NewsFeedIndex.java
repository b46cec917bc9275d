package newsdb;

import androidx.room.RoomDatabase;

/**
 * One of the statement objects Room's generated DAO code creates for the NewsFeed table, bound to the database it
 * runs on. NewsDB_Impl creates it when the DAO is first asked for; the DAOs run no statements.
 */
public final class NewsFeedIndex {
    public final RoomDatabase database;

    public NewsFeedIndex(RoomDatabase database) {
        this.database = database;
    }
}
