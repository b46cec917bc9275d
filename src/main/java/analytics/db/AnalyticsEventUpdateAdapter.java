/*
 * Binds an entity into an UPDATE that finds the row by id and rewrites its columns.
 */
package analytics.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AnalyticsEventUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        AnalyticsEventEntity entity = (AnalyticsEventEntity) obj;
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getPixel());
        // The id is bound a second time for the WHERE clause. Because SET writes the same id back,
        // only pixel actually changes.
        statement.bindLong(3, entity.getId());
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops this statement on a constraint violation and undoes its changes.
        return "UPDATE OR ABORT `AnalyticsEventEntity` SET `id` = ?,`pixel` = ? WHERE `id` = ?";
    }

    public AnalyticsEventUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
