/*
 * Deletes, through the repository's alarm DAO, the alarm whose id is the numeric argument, then
 * returns Either.Success wrapping Unit. The repository must be a SnoozeRepositoryImpl whose
 * alarmDao is an AlarmDaoImpl, or the casts throw.
 */
package app.alarm;

import alarm.AlarmRepository;
import alarm.SnoozeRepositoryImpl;

import app.alarm.db.AlarmDaoImpl;
import usecase.BaseUseCase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.app.retrofit.network.response.Either;

public final class DeleteAlarm extends BaseUseCase {

    public final AlarmRepository  repository;

    public DeleteAlarm(AlarmRepository alarmRepository) {
        repository= alarmRepository;
    }
    @Override
    public Object runSuspended(Object obj, Continuation r) {
        int alarmId = ((Number) obj).intValue();
        ((AlarmDaoImpl) ((SnoozeRepositoryImpl) repository).alarmDao).deleteById(alarmId);
        Unit unit = Unit.INSTANCE;
        return (new Either.Success(unit));
    }
}
