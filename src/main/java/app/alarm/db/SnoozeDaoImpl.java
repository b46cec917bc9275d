/*
 * Gives access to the snoozes table. The constructor creates insert and update adapters and delete
 * statements over one RoomDatabase. deleteByAlarmId removes, inside a transaction, every snooze
 * row that points at a given alarm.
 */
package app.alarm.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SnoozeDaoImpl implements ReminderDao {
    public final RoomDatabase database;
    public final SnoozeDeleteStatement deleteByAlarmIdStatement;
    public final SnoozeInsertAdapter insertAdapter;
    public final SnoozeUpdateAdapter updateAdapter;

    public SnoozeDaoImpl(RoomDatabase roomdatabase) {
        database = roomdatabase;
        insertAdapter = new SnoozeInsertAdapter(roomdatabase);
        updateAdapter = new SnoozeUpdateAdapter(roomdatabase);
        new SnoozeDeleteStatement(roomdatabase, 0);
        deleteByAlarmIdStatement = new SnoozeDeleteStatement(roomdatabase, 1);
    }

    public final void deleteByAlarmId(int i) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = deleteByAlarmIdStatement.acquire();
        // Binds the alarm id to "DELETE FROM snoozes WHERE alarm_id =?", so every matching snooze
        // row is removed; zero matches is not an error.
        acquire.bindLong(1, i);
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Releases the cached statement even when execution throws.
            deleteByAlarmIdStatement.release(acquire);
        }
    }
}
