/*
 * Casts its argument to Slot and writes it through the snooze DAO's update adapter inside a
 * transaction, returning Success wrapping Unit. The repository must be a SnoozeRepositoryImpl
 * whose snoozeDao is a SnoozeDaoImpl.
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

public final class UpdateSnooze extends BaseUseCase {

    public final AlarmRepository repository;

    public UpdateSnooze(  AlarmRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object runSuspended(Object obj, Continuation r) {
        Slot snoozeRequest = (Slot) obj;
        SnoozeDaoImpl snoozeDao = (SnoozeDaoImpl) ((SnoozeRepositoryImpl) this.repository).snoozeDao;
        RoomDatabase database = snoozeDao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // When handle throws, setTransactionSuccessful is never reached, so endTransaction
            // discards the change.
            snoozeDao.updateAdapter.handle(snoozeRequest);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        Unit unit = Unit.INSTANCE;
        return new Either.Success(unit);
    }
}
