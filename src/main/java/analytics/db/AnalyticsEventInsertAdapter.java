/*
 * Binds an entity's id and pixel into an insert-or-replace statement that Room runs for the
 * AnalyticsEventEntity table.
 */
package analytics.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AnalyticsEventInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        AnalyticsEventEntity entity = (AnalyticsEventEntity) obj;
        // Bind indexes follow the column order in createQuery: id is slot 1 and pixel is slot 2.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getPixel());
    }

    @Override
    public final String createQuery() {
        // nullif turns id 0 into NULL so SQLite assigns a fresh autoincrement id. Any other id
        // replaces the row that already has that id.
        return "INSERT OR REPLACE INTO `AnalyticsEventEntity` (`id`,`pixel`) VALUES (nullif(?, 0),?)";
    }

    public AnalyticsEventInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
