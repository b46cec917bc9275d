/*
 * Coroutine body that records one analytics event each time it runs and does nothing else; it
 * holds no view model and ignores its scope argument.
 */
package app.fenlerix.stopwatch;

import app.connectivity.CommonUtils;
import app.stopwatch.functions.ArityFunction2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class LogMinusOneStartCoroutine extends SuspendLambda implements ArityFunction2 {
    public LogMinusOneStartCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Every copy is built with arity 2, whatever value was passed to the constructor of the
        // first instance.
        return new LogMinusOneStartCoroutine(2, continuation);
    }

    @Override // app.stopwatch.functions.ArityFunction2
    public final Object invoke(Object obj, Object obj2) {
        // invoke makes a fresh copy and runs it with Unit, so each call tracks the event once.
        return ((LogMinusOneStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when the resumed value is a failure; the Unit passed by invoke passes
        // through.
        ResultKt.throwOnFailure(obj);
        CommonUtils.trackEvent$default("MinusOne_Stopwatch_Started", null, null, null, null, null, 62);
        return Unit.INSTANCE;
    }
}
