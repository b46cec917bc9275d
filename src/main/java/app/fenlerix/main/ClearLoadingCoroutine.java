package app.fenlerix.main;

import continuation.ContinuationRef;
import coroutineimpl.SuspendBlock;
import coroutines.LaunchScope;
import app.stopwatch.functions.ArityFunction2;
import lang.UnitValue;

/**
 * Coroutine body that only turns FAB mode off.
 */
public final class ClearLoadingCoroutine extends SuspendBlock implements ArityFunction2 {
    public final ClockMainView fragment;

    public ClearLoadingCoroutine(ClockMainView fragment, ContinuationRef continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final ContinuationRef create(Object obj, ContinuationRef continuation) {
        return new ClearLoadingCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs at once and returns Unit without suspending.
        ClearLoadingCoroutine coroutine = (ClearLoadingCoroutine) create((LaunchScope) obj, (ContinuationRef) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // This is the whole body; it needs no result or suspension.
        this.fragment.setFabMode(false);
        return UnitValue.INSTANCE;
    }
}
