/*
 * Passes the caller's continuation to the repository's getSnoozes and returns its result
 * unchanged. The repository must be a SnoozeRepositoryImpl for the cast to succeed.
 */
package app.alarm;

import alarm.AlarmRepository;
import alarm.SnoozeRepositoryImpl;

import usecase.BaseUseCase;

import kotlin.coroutines.Continuation;

public final class GetAlarmsCall extends BaseUseCase {

    public final AlarmRepository repository;
    public GetAlarmsCall( AlarmRepository snoozeRepository) {
        repository=snoozeRepository;
    }
    @Override
    public Object runSuspended(Object obj, Continuation r) {
        return ((SnoozeRepositoryImpl)this.repository).getSnoozes(r);
    }
}
