/*
 * Binds a Slot to an UPDATE of the snoozes row with the same id, rewriting its id, alarm_id and
 * timemillis.
 */
package app.alarm.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.Slot;

public final class SnoozeUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public SnoozeUpdateAdapter(RoomDatabase roomdatabase) {
        super(roomdatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportsqlitestatement, Object obj) {
        Slot slot = (Slot) obj;
        supportsqlitestatement.bindLong(1, slot.getFirst());
        supportsqlitestatement.bindLong(2, slot.getSecond());
        supportsqlitestatement.bindLong(3, slot.getTimestamp());
        // Placeholder 4 is the WHERE id, again getFirst, so the row is found by its own id and
        // keeps it; no match updates nothing.
        supportsqlitestatement.bindLong(4, slot.getFirst());
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `snoozes` SET `id` = ?,`alarm_id` = ?,`timemillis` = ? WHERE `id` = ?";
    }
}
