/*
 * Removes, through the snooze DAO, the snooze data tied to the alarm id given as the numeric
 * argument, then returns Either.Success wrapping Unit.
 */
package app.alarm;

import alarm.AlarmRepository;
import alarm.SnoozeRepositoryImpl;

import app.alarm.db.SnoozeDaoImpl;
import usecase.BaseUseCase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.app.retrofit.network.response.Either;

public final class DeleteSnooze extends BaseUseCase {
    public final AlarmRepository repository;

    public DeleteSnooze(AlarmRepository alarmRepository) {
        repository = alarmRepository;
    }

    @Override
    public Object runSuspended(Object obj, Continuation r) {
        // The key is the owning alarm's id, not a snooze's own id.
        int id = ((Number) obj).intValue();
        ((SnoozeDaoImpl) ((SnoozeRepositoryImpl) repository).snoozeDao).deleteByAlarmId(id);
        Unit unit = Unit.INSTANCE;
        return (new Either.Success(unit));
    }

}
