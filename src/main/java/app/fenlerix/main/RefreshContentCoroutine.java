package app.fenlerix.main;

import continuation.ContinuationRef;
import coroutineimpl.SuspendBlock;
import coroutines.LaunchScope;
import app.stopwatch.functions.ArityFunction2;
import lang.UnitValue;

/**
 * Coroutine body that refreshes the stopwatch UI and then pauses all clocks, in that order.
 */
public final class RefreshContentCoroutine extends SuspendBlock implements ArityFunction2 {
    public final ClockMainView fragment;

    public RefreshContentCoroutine(ClockMainView fragment, ContinuationRef continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final ContinuationRef create(Object obj, ContinuationRef continuation) {
        return new RefreshContentCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs synchronously and returns Unit.
        RefreshContentCoroutine coroutine = (RefreshContentCoroutine) create((LaunchScope) obj, (ContinuationRef) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ClockMainView fragment = this.fragment;
        fragment.updateStopWatchUi();
        fragment.pauseAllClocks();
        return UnitValue.INSTANCE;
    }
}
