/*
 * Coroutine body that turns FAB mode off on the given ClockMainView when run. invoke builds a
 * fresh instance bound to the supplied continuation and runs its body once, directly. The body
 * never suspends, so the result is always Unit.
 */
package app.fenlerix.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.stopwatch.functions.ArityFunction2;
import kotlin.Unit;

public final class ClearLoadingCoroutine extends SuspendLambda implements ArityFunction2 {
    public final ClockMainView fragment;

    public ClearLoadingCoroutine(ClockMainView fragment, Continuation continuation) {
        // 2 is the lambda's arity, matching the two arguments that invoke receives.
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearLoadingCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearLoadingCoroutine coroutine = (ClearLoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.fragment.setFabMode(false);
        return Unit.INSTANCE;
    }
}
