/*
 * A two-argument coroutine body that applies a clock style. When it runs, it passes the captured
 * style to selectClockStyle on the captured FenleRixViewModel. create copies the captured values
 * onto a new continuation, and invoke builds that copy and runs it straight away.
 */
package app.clock;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.stopwatch.functions.ArityFunction2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyClockStyle extends SuspendLambda implements ArityFunction2 {
    public final FenleRixViewModel $repository;
    public final String $style;

    public ApplyClockStyle(FenleRixViewModel fenleRixViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.$repository = fenleRixViewModel;
        this.$style = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyClockStyle(this.$repository, this.$style, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyClockStyle) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it, so the style is never
        // applied in that case.
        ResultKt.throwOnFailure(obj);
        // The body never suspends, so it finishes and returns Unit in the same call.
        this.$repository.selectClockStyle(this.$style, "");
        return Unit.INSTANCE;
    }
}
