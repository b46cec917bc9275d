/*
 * Coroutine body that lists the ringtones of one type. Each start goes through create, which
 * copies the captured repository and type onto a new instance bound to the caller's continuation;
 * invoke builds that copy and runs it with Unit. invokeSuspend hands the work to LoadRingtonesJob
 * and gives this body as its continuation.
 */
package alarm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The body app.alarm.AlarmRepositoryCall runs on the io dispatcher: the ringtones of one
 * RingtoneManager type, listed by {@link LoadRingtonesJob} over the repository's context.
 */
public final class AlarmBindingBase extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnoozeRepositoryImpl host;
    public final int ringtoneType;

    public AlarmBindingBase(SnoozeRepositoryImpl host, int ringtoneType, Continuation completion) {
        super(2, completion);
        this.host = host;
        this.ringtoneType = ringtoneType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlarmBindingBase(host, ringtoneType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlarmBindingBase) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The job's answer, or the suspension marker, is returned unchanged to the coroutine
        // machinery.
        return new LoadRingtonesJob(host, ringtoneType, this).invokeSuspend(obj);
    }
}
