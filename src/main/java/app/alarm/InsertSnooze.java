/*
 * Casts its argument to Slot and stores it through the snooze DAO's insert adapter within a
 * transaction, returning Success wrapping Unit. The steps run in a fixed order: guard, begin,
 * insert, mark successful, end.
 */
package app.alarm;

import alarm.AlarmRepository;
import alarm.SnoozeRepositoryImpl;

import androidx.room.RoomDatabase;

import app.alarm.db.SnoozeDaoImpl;
import app.model2.Slot;
import usecase.BaseUseCase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.app.retrofit.network.response.Either;

public final class InsertSnooze extends BaseUseCase {

    public final AlarmRepository repository;

    public InsertSnooze(AlarmRepository alarmRepository) {
        repository = alarmRepository;
    }

    @Override
    public Object runSuspended(Object obj, Continuation r) {
        Slot snoozeRequest = (Slot) obj;
        SnoozeDaoImpl snoozeDao = (SnoozeDaoImpl) ((SnoozeRepositoryImpl) this.repository).snoozeDao;
        RoomDatabase database = snoozeDao.database;
        // Refuses to run this blocking write while a suspending transaction is active.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            snoozeDao.insertAdapter.insert(snoozeRequest);
            // Reached only when the insert did not throw. Otherwise the finally block ends the
            // transaction without this mark and the insert is rolled back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        Unit unit = Unit.INSTANCE;
        return (new Either.Success(unit));
    }
}
