/*
 * Casts its argument to JobSpec and applies it to the alarms table through the alarm DAO's update
 * adapter inside one transaction, returning Success wrapping Unit.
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

public final class UpdateAlarm extends BaseUseCase{
    public final AlarmRepository repository;
    public UpdateAlarm(AlarmRepository alarmRepository) {
        repository = alarmRepository;
    }

    @Override
    public Object runSuspended(Object obj, Continuation r) {
        JobSpec alarm = (JobSpec) obj;
        AlarmDaoImpl alarmDao = (AlarmDaoImpl) ((SnoozeRepositoryImpl) repository).alarmDao;
        RoomDatabase database = alarmDao.database;
        // Throws instead of starting this blocking write while a suspending transaction is active.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If handle throws, the success mark below is skipped. endTransaction in the finally
            // block then rolls back before the exception propagates.
            alarmDao.updateAdapter.handle(alarm);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        Unit unit = Unit.INSTANCE;
        return new Either.Success(unit);
    }

}
