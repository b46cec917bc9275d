/*
 * A Kotlin coroutine body that, when run, asks the scheduler's getAlarmById use case to load an
 * alarm, passing ringtoneId as the lookup value and running on the scheduler's ioScope. A new
 * AlarmSetupCallback built on the same scheduler, with false, receives the outcome. create copies
 * the two captured values into a new instance for each continuation, and invoke runs that copy at
 * once with Unit.
 */
package alarm;

import usecase.BaseUseCase;

public final class ApplyRingtoneJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AlarmScheduler service;
    public final int ringtoneId;

    public ApplyRingtoneJob(AlarmScheduler service, int ringtoneId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.service = service;
        this.ringtoneId = ringtoneId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ApplyRingtoneJob(service, ringtoneId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyRingtoneJob create = (ApplyRingtoneJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        create.invokeSuspend(unit);
        // Whatever invokeSuspend returns is dropped, so callers always get Unit.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(obj);
        AlarmScheduler service2 = service;
        // The body does not await the lookup; it returns Unit right after this launch call.
        BaseUseCase.launch((BaseUseCase) service2.getAlarmById, service2.ioScope, Integer.valueOf(ringtoneId), (kotlin.jvm.functions.Function1) new AlarmSetupCallback(service2, false), null, 24);
        return kotlin.Unit.INSTANCE;
    }
}
