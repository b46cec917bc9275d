/*
 * Supplies Room with one fixed DELETE statement, chosen by the queryType passed to the
 * constructor. Room compiles the text returned by createQuery and reuses it between acquire and
 * release.
 */
package app.alarm.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AlarmDeleteStatement extends SharedSQLiteStatement {
    public final int queryType;
    public final Object owner;

    public AlarmDeleteStatement(Object obj, RoomDatabase roomdatabase, int i) {
        super(roomdatabase);
        this.queryType = i;
        owner = obj;
    }

    @Override
    public final String createQuery() {
        // The query is picked by the type given to the constructor.
        switch (this.queryType) {
            case 0:
                return "DELETE FROM alarms";
            case 1:
                // Type 1 deletes a single alarm row; AlarmDaoImpl.deleteById binds its
                // placeholder.
                return "DELETE FROM alarms WHERE id =?";
            default:
                return "DELETE FROM search WHERE searchText = ?";
        }
    }
}
