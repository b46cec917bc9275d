/*
 * Runs a prepared Room query on the DAO's database in one of two modes. Mode 0 maps each row to an
 * AnalyticsEventEntity. Any other mode reads one nullable Long from the first column of the first
 * row. Both modes close the cursor and release the query when done.
 */
package analytics.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import dao.AnalyticsEventDaoImpl;

public final class EventQueryCallable implements Callable {
    /**
     * 0 selects the entity-list mapping. Any other value selects the single-Long read.
     */
    public final int queryType;
    public final AnalyticsEventDaoImpl database;
    public final RoomSQLiteQuery query;

    public EventQueryCallable(AnalyticsEventDaoImpl database, RoomSQLiteQuery query, int queryType) {
        this.queryType = queryType;
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        int queryType = this.queryType;
        Long l = null;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        AnalyticsEventDaoImpl analyticsEventDaoImpl = this.database;
        switch (queryType) {
            case 0:
                Cursor eventCursor = DBUtil.query((RoomDatabase) analyticsEventDaoImpl.database, roomSQLiteQuery, false, null);
                try {
                    // Columns are looked up by name, so a result without id or pixel throws
                    // instead of reading the wrong column.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(eventCursor, "id");
                    int pixelColumnIndex = CursorUtil.getColumnIndexOrThrow(eventCursor, "pixel");
                    // The list is pre-sized to the cursor's row count.
                    ArrayList arrayList = new ArrayList(eventCursor.getCount());
                    while (eventCursor.moveToNext()) {
                        long id = eventCursor.getLong(columnIndexOrThrow);
                        // A SQL NULL pixel stays null in the entity, and getPixel later reports it
                        // as "".
                        String pixel = eventCursor.isNull(pixelColumnIndex) ? null : eventCursor.getString(pixelColumnIndex);
                        arrayList.add(new AnalyticsEventEntity(pixel, id));
                    }
                    return arrayList;
                } finally {
                    eventCursor.close();
                    // Releasing returns the query to Room's shared pool, so this callable's query
                    // must not be used again after call.
                    roomSQLiteQuery.release();
                }
            default:
                Cursor scalarCursor = DBUtil.query((RoomDatabase) analyticsEventDaoImpl.database, roomSQLiteQuery, false, null);
                try {
                    // An empty result, or NULL in the first column, returns null rather than 0.
                    if (scalarCursor.moveToFirst() && !scalarCursor.isNull(0)) {
                        l = Long.valueOf(scalarCursor.getLong(0));
                    }
                    return l;
                } finally {
                    scalarCursor.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
