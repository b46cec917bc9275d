/*
 * Binds a Slot to an INSERT into snoozes; Room's insertion adapter calls bind once per entity.
 */
package app.alarm.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.Slot;

public final class SnoozeInsertAdapter extends EntityInsertionAdapter {
    public SnoozeInsertAdapter(RoomDatabase roomdatabase) {
        super(roomdatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportsqlitestatement, Object obj) {
        Slot slot = (Slot) obj;
        // getFirst fills the id through nullif(?, 0), so a value of 0 lets SQLite assign a new id.
        // getSecond becomes alarm_id.
        supportsqlitestatement.bindLong(1, slot.getFirst());
        supportsqlitestatement.bindLong(2, slot.getSecond());
        supportsqlitestatement.bindLong(3, slot.getTimestamp());
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `snoozes` (`id`,`alarm_id`,`timemillis`) VALUES (nullif(?, 0),?,?)";
    }
}
