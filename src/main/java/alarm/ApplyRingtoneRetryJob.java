/*
 * Runs the same steps as ApplyRingtoneJob. The scheduler's getAlarmById use case is launched on
 * its ioScope with the boxed ringtoneId, and an AlarmSetupCallback on the same scheduler with
 * false receives the result. create makes a fresh instance holding the same scheduler and id for
 * each continuation, and invoke runs it with Unit.
 */
package alarm;

public final class ApplyRingtoneRetryJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AlarmScheduler service;
    public final int ringtoneId;

    public ApplyRingtoneRetryJob(AlarmScheduler service, int ringtoneId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.service = service;
        this.ringtoneId = ringtoneId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ApplyRingtoneRetryJob(service, ringtoneId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyRingtoneRetryJob create = (ApplyRingtoneRetryJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        create.invokeSuspend(unit);
        // The body's own return value is ignored here; the caller only ever sees Unit.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(obj);
        AlarmScheduler service2 = service;
        // The launch is fired and not awaited, so the body completes as soon as it is issued.
        usecase.BaseUseCase.launch((usecase.BaseUseCase) service2.getAlarmById, service2.ioScope, Integer.valueOf(ringtoneId), (kotlin.jvm.functions.Function1) new AlarmSetupCallback(service2, false), null, 24);
        return kotlin.Unit.INSTANCE;
    }
}
