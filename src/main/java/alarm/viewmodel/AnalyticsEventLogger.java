/*
 * Sends one analytics event from inside a coroutine, forwarding an event name, three values and a
 * list of extras to CommonUtils.trackEvent$default. create copies the captured arguments for each
 * launch, and invoke runs the body at once. invokeSuspend never suspends and returns Unit after
 * that single call.
 */
package alarm.viewmodel;

import app.connectivity.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.stopwatch.functions.ArityFunction2;
import kotlin.ResultKt;

import java.util.List;

public final class AnalyticsEventLogger extends SuspendLambda implements ArityFunction2 {
    public final String eventName;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    /**
     * The list reference is stored and forwarded as is, so whatever it holds when the coroutine
     * runs is what gets sent.
     */
    public final List extras;

    public AnalyticsEventLogger(String eventName2, Object ob1, Object ob2, Object ob3, List list, Continuation $completion) {
        super(2, $completion);
        this.eventName = eventName2;
        this.value1 = ob1;
        this.value2 = ob2;
        this.value3 = ob3;
        this.extras = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new AnalyticsEventLogger(this.eventName, this.value1, this.value2, this.value3, this.extras, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object p1) {
        return ((AnalyticsEventLogger)create(coroutineScope, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed prior result is rethrown here; the Unit passed by invoke goes straight through.
        ResultKt.throwOnFailure($result);
        // The fourth value slot is always null, and the extras go in the last slot.
        CommonUtils.trackEvent$default(this.eventName, this.value1, this.value2, this.value3, null, this.extras, 16);
        return Unit.INSTANCE;
    }
}
