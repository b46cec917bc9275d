/*
 * Deletes the timezone row whose id equals the entity's id. Room calls bind once for each entity
 * passed to the delete.
 */
package app.alarm.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.TimezoneInfo2;

public final class TimezoneDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public TimezoneDeleteAdapter(RoomDatabase roomdatabase) {
        super(roomdatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportsqlitestatement, Object obj) {
        // The id is bound as a double, the same way the insert adapter binds it.
        supportsqlitestatement.bindDouble(1, ((TimezoneInfo2) obj).getEntityId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `timezone` WHERE `id` = ?";
    }
}
