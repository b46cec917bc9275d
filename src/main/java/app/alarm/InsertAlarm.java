/*
 * Writes one JobSpec into the alarms table through the alarm DAO's insert adapter inside an
 * explicit transaction, then returns Success wrapping Unit. runSuspended casts its argument to
 * JobSpec and calls insertAlarm; a different type throws ClassCastException.
 */
package app.alarm;

import alarm.AlarmRepository;
import alarm.SnoozeRepositoryImpl;

import app.alarm.db.AlarmDaoImpl;
import app.model2.JobSpec;
import usecase.BaseUseCase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;

import com.app.retrofit.network.response.Either;

public final class InsertAlarm extends BaseUseCase {


    public final AlarmRepository  repository;

    public InsertAlarm(AlarmRepository alarmRepository) {
        repository= alarmRepository;
    }
    @Override
    public Object runSuspended(Object obj, Continuation r) {
        return  insertAlarm((JobSpec) obj);
    }

    public  Object insertAlarm( JobSpec alarm) {
        AlarmDaoImpl alarmDao = (AlarmDaoImpl) ((SnoozeRepositoryImpl) repository).alarmDao;
        RoomDatabase database = alarmDao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            alarmDao.insertAdapter.insert(alarm);
            // Marks the transaction for commit only after the insert returns. If insert throws,
            // this is skipped, endTransaction rolls the write back, and the exception reaches the
            // caller.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        Unit unit = Unit.INSTANCE;
        return (new Either.Success(unit));
    }
}
