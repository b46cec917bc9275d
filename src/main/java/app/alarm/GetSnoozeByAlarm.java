/*
 * Looks up the snooze row whose alarm_id equals the numeric argument and returns it as a Slot
 * inside Either.Success. It returns Success carrying null when no row matches. The query runs on
 * the caller's thread and only the first matching row is read.
 */
package app.alarm;

import alarm.AlarmRepository;
import alarm.SnoozeRepositoryImpl;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.alarm.db.SnoozeDaoImpl;
import app.model2.Slot;
import usecase.BaseUseCase;

import kotlin.coroutines.Continuation;

import com.app.retrofit.network.response.Either;

public final class GetSnoozeByAlarm extends BaseUseCase {

    public final AlarmRepository repository;

    public GetSnoozeByAlarm( AlarmRepository alarmRepository) {
        repository= alarmRepository;
    }
    @Override
    public Object runSuspended(Object obj, Continuation r) {
        return  getSnoozeByAlarm(((Number)obj).intValue(),r);
    }

    public  Object getSnoozeByAlarm( int id,  Continuation $completion) {
        SnoozeDaoImpl snoozeDao = (SnoozeDaoImpl) ((SnoozeRepositoryImpl) this.repository).snoozeDao;
        // Filters on alarm_id, the owning alarm, not the snooze's own id; one placeholder means 1
        // bind argument.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from snoozes WHERE alarm_id =?", 1);
        query.bindLong(1, id);
        RoomDatabase database = snoozeDao.database;
        database.assertNotSuspendingTransaction();
        // Starts as null, so an empty result falls through to Success carrying null.
        Slot snooze = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int alarmIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarm_id");
            int timeMillisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timemillis");
            if (cursor.moveToFirst()) {
                int snoozeId = cursor.getInt(idIndex);
                int alarmId = cursor.getInt(alarmIdIndex);
                long timeMillis = cursor.getLong(timeMillisIndex);
                // Slot takes (id, timeMillis, alarmId), which is not the order of the lookups
                // above, so the two ints must not be swapped.
                snooze = new Slot(snoozeId, timeMillis, alarmId);
            }
        } finally {
            // Always closes the cursor and returns the statement to the pool, even if a column
            // lookup throws.
            cursor.close();
            query.release();
        }
        return new Either.Success(snooze);
    }
}
