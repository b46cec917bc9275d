/*
 * Supplies one of two DELETE statements for the snoozes table, chosen by the queryType given at
 * construction.
 */
package app.alarm.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SnoozeDeleteStatement extends SharedSQLiteStatement {
    public final int queryType;

    public SnoozeDeleteStatement(RoomDatabase roomdatabase, int i) {
        super(roomdatabase);
        this.queryType = i;
    }

    @Override
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                return "DELETE FROM snoozes";
            // Any type other than 0 gives the delete by alarm_id that SnoozeDaoImpl builds with
            // type 1.
            default:
                return "DELETE FROM snoozes WHERE alarm_id =?";
        }
    }
}
