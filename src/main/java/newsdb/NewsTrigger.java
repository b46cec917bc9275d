package newsdb;

import androidx.room.RoomDatabase;

/**
 * One of the statement objects Room's generated DAO code creates for the NewsFeed table, bound to the database it
 * runs on. NewsDB_Impl creates it when the DAO is first asked for; the DAOs run no statements.
 */
public final class NewsTrigger {
    public final RoomDatabase database;

    /** Which of the table's statements this is. */
    public final int kind;

    public NewsTrigger(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
