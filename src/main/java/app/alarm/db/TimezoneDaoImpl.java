/*
 * Holds an insert adapter and a delete adapter for the timezone table, both built over the
 * RoomDatabase given to the constructor.
 */
package app.alarm.db;

import androidx.room.RoomDatabase;

public final class TimezoneDaoImpl implements SettingDao {
    public final RoomDatabase database;
    public final TimezoneDeleteAdapter deleteAdapter;
    public final TimezoneInsertAdapter insertAdapter;

    public TimezoneDaoImpl(RoomDatabase roomdatabase) {
        database = roomdatabase;
        insertAdapter = new TimezoneInsertAdapter(roomdatabase);
        deleteAdapter = new TimezoneDeleteAdapter(roomdatabase);
    }
}
