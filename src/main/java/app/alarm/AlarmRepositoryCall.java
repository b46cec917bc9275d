/*
 * Turns a numeric id into an AlarmBindingBase built from the repository and that id, then hands it
 * to runWithContext together with the IO dispatcher and the caller's continuation. The method
 * returns whatever runWithContext returns.
 */
package app.alarm;

import alarm.AlarmBindingBase;
import alarm.AlarmRepository;
import alarm.SnoozeRepositoryImpl;

import usecase.BaseUseCase;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

public final class AlarmRepositoryCall extends BaseUseCase   {
    public final AlarmRepository repository;

    public AlarmRepositoryCall(AlarmRepository alarmRepository) {
        repository= alarmRepository;

    }

    @Override
    public Object runSuspended(Object obj, Continuation r) {
        // A non-Number argument throws ClassCastException before any repository work starts.
        return  callAlarmRepository(((Number)obj).intValue(),r);
    }

    public  Object callAlarmRepository(int id,  Continuation $completion) {
        // The injected AlarmRepository must be a SnoozeRepositoryImpl, or this cast throws.
        SnoozeRepositoryImpl repositoryImpl = (SnoozeRepositoryImpl) repository;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // runs the repository work on the given dispatcher
        return di.module.Intrinsics.runWithContext(new AlarmBindingBase(repositoryImpl, id, null), dispatcher, $completion);
    }
}
