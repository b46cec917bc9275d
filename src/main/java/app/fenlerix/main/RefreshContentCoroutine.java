/*
 * Coroutine body that refreshes the stopwatch UI and then pauses all clocks on the given
 * ClockMainView. As in the other coroutine classes here, invoke creates a new instance for the
 * supplied continuation and runs the body directly. It returns Unit, since nothing suspends.
 */
package app.fenlerix.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.stopwatch.functions.ArityFunction2;
import kotlin.Unit;

public final class RefreshContentCoroutine extends SuspendLambda implements ArityFunction2 {
    public final ClockMainView fragment;

    public RefreshContentCoroutine(ClockMainView fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshContentCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but otherwise unused, because create ignores its first
        // parameter.
        RefreshContentCoroutine coroutine = (RefreshContentCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ClockMainView fragment = this.fragment;
        fragment.updateStopWatchUi();
        fragment.pauseAllClocks();
        return Unit.INSTANCE;
    }
}
