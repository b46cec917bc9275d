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
 * Deletes a timezone row through the DAO's delete adapter inside a Room transaction; the world
 * clock's delete runs through it.
 */
public final class TimezoneUpdater extends BaseUseCase {

    public final RingtoneSource timezoneRepository;

    public TimezoneUpdater(RingtoneSource timezoneRepository) {
        Intrinsics.checkNotNullParameter(timezoneRepository, "timezoneRepository");
        this.timezoneRepository = timezoneRepository;
    }

    @Override
    public final Object runSuspended(Object input, Continuation continuation) {
        // The input must be a TimezoneInfo2; any other type fails here with a ClassCastException.
        return delete((TimezoneInfo2) input);
    }

    public final Object delete(TimezoneInfo2 timezoneInfo) {
        TimezoneDaoImpl dao = (TimezoneDaoImpl) ((RingtoneDependencies) timezoneRepository).settingsStore;
        RoomDatabase database = dao.database;
        // Room rejects blocking transactions while a suspending transaction is open on this
        // thread, so check before beginning one.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            dao.deleteAdapter.handle(timezoneInfo);
            // Only marking success before endTransaction commits the delete; if handle throws,
            // endTransaction rolls it back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return new Either.Success<>(Unit.INSTANCE);
    }
}
