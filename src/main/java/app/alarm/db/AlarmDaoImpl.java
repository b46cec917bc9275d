/*
 * Gives access to the alarms table through Room. The constructor builds the insert, update and
 * delete-by-id statement objects over one RoomDatabase, and deleteById runs the shared delete
 * statement inside a transaction. The insert and update adapters reach the converter field through
 * getConverter to turn a JobSpec's time unit into the text stored in the last column.
 */
package app.alarm.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.alarm.mode.AnalyticsNetworkHelper;

public final class AlarmDaoImpl implements AlarmDao {
    public final AnalyticsNetworkHelper converter = new AnalyticsNetworkHelper(26);
    public final RoomDatabase database;
    public final AlarmInsertAdapter insertAdapter;
    public final AlarmUpdateAdapter updateAdapter;
    public final AlarmDeleteStatement deleteByIdStatement;

    public AlarmDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new AlarmInsertAdapter(this, roomDatabase);
        this.updateAdapter = new AlarmUpdateAdapter(this, roomDatabase);
        new AlarmDeleteStatement(this, roomDatabase, 0);
        this.deleteByIdStatement = new AlarmDeleteStatement(this, roomDatabase, 1);
    }

    /**
     * Static accessor that both alarm adapters call from their bind methods to reach this DAO's
     * converter.
     */
    public static AnalyticsNetworkHelper getConverter(AlarmDaoImpl alarmDaoImpl) {
        return alarmDaoImpl.converter;
    }

    public final void deleteById(int i) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteByIdStatement.acquire();
        // Fills the single placeholder of "DELETE FROM alarms WHERE id =?"; an id that matches no
        // row deletes nothing and raises no error.
        acquire.bindLong(1, i);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Runs even when the delete throws, so the cached statement goes back to be reused by
            // the next acquire.
            this.deleteByIdStatement.release(acquire);
        }
    }
}
