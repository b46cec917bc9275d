/*
 * A coroutine body that calls ClockMainView.refreshViews. That method notifies the pager adapter,
 * so every page has its binding variables set again from pageList.
 */
package app.fenlerix.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.stopwatch.functions.ArityFunction2;
import kotlin.Unit;

/**
 * The main-thread step of DataLoadCoroutine: once the world clock's data is loaded, the pages are
 * bound again.
 */
public final class ClockDataLoadedAction extends SuspendLambda implements ArityFunction2 {
    public final ClockMainView fragment;

    public ClockDataLoadedAction(ClockMainView fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClockDataLoadedAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope only to match create's signature. Only the
        // continuation is kept.
        ClockDataLoadedAction coroutine = (ClockDataLoadedAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is dropped and Unit returned, so a caller of invoke never
        // sees a suspension marker from this body.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.fragment.refreshViews();
        return Unit.INSTANCE;
    }
}
