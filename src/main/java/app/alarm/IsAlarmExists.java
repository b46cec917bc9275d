/*
 * Answers whether an alarm with the given id exists and returns the answer as a Boolean inside
 * Either.Success. EXISTS yields one row with one column holding 1 or 0, which is read by position
 * instead of by name.
 */
package app.alarm;

import alarm.AlarmRepository;
import alarm.SnoozeRepositoryImpl;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.alarm.db.AlarmDaoImpl;
import usecase.BaseUseCase;

import kotlin.coroutines.Continuation;

import com.app.retrofit.network.response.Either;

public final class IsAlarmExists extends BaseUseCase  {
    public final AlarmRepository repository;

    public IsAlarmExists(AlarmRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object runSuspended(Object obj, Continuation r) {
        return  isAlarmExists(((Number)obj).intValue(),r);
    }

    public Object isAlarmExists( int id,  Continuation $completion) {
        AlarmDaoImpl alarmDao = (AlarmDaoImpl) ((SnoozeRepositoryImpl) this.repository).alarmDao;
        // The inner SELECT 1 stops at the first match, and the single placeholder needs 1 bind
        // argument.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM alarms WHERE id = ?)", 1);
        query.bindLong(1, id);
        RoomDatabase database = alarmDao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        boolean exists;
        try {
            // With EXISTS a row is always present, so a stored id gives 1 and true, while an
            // absent id gives 0 and false. The false fallback covers a cursor with no row.
            exists = cursor.moveToFirst() ? cursor.getInt(0) != 0 : false;
        } finally {
            cursor.close();
            query.release();
        }
        Boolean result = exists;
        return  new Either.Success(result);
    }
}
