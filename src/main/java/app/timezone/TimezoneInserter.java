/*
 * Inserts one TimezoneInfo2 row through the DAO's insert adapter inside a Room transaction and
 * returns Either.Success(Unit). The write is blocking and synchronous, and the continuation is
 * unused.
 */
package app.timezone;

import alarm.RingtoneDependencies;
import alarm.RingtoneSource;

import app.alarm.db.TimezoneDaoImpl;
import kotlin.coroutines.Continuation;
import app.model2.TimezoneInfo2;
import usecase.BaseUseCase;
import kotlin.Unit;

import di.module.Intrinsics;

import androidx.room.RoomDatabase;

import com.app.retrofit.network.response.Either;

/**
 * Inserts a timezone row into Room inside a transaction.
 */
public final class TimezoneInserter extends BaseUseCase {

    public final RingtoneSource timezoneRepository;

    public TimezoneInserter(RingtoneSource timezoneRepository) {
        Intrinsics.checkNotNullParameter(timezoneRepository, "timezoneRepository");
        this.timezoneRepository = timezoneRepository;
    }

    @Override
    public final Object runSuspended(Object input, Continuation continuation) {
        // The input must be a TimezoneInfo2, or the cast throws before the transaction opens.
        TimezoneInfo2 timezoneInfo = (TimezoneInfo2) input;
        TimezoneDaoImpl dao = (TimezoneDaoImpl) ((RingtoneDependencies) timezoneRepository).settingsStore;
        RoomDatabase database = dao.database;
        // Room checks that no suspending transaction is active before this blocking write.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            dao.insertAdapter.insert(timezoneInfo);
            // The insert is committed only if it is marked successful before endTransaction; if
            // insert throws, endTransaction rolls it back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Success is returned only when the insert did not throw; insert exceptions propagate to
        // the caller.
        return new Either.Success<>(Unit.INSTANCE);
    }
}
