/*
 * Deletes the selected cities of the given ClockMainView when run as a two-argument suspend
 * lambda. create binds a fresh copy to a continuation, and invoke runs its body straight through
 * without ever suspending.
 */
package app.fenlerix.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The Clock tab's remove action (ActionClickListener code 4): deletes the selected cities.
 */
public final class ClockTabActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClockMainView fragment;

    public ClockTabActionCoroutine(ClockMainView fragment, Continuation continuation) {
        // Arity 2 matches Function2's two arguments: the scope and the continuation.
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClockTabActionCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a new instance, so every run has its own continuation state. It then
        // resumes that instance with Unit as the result.
        return ((ClockTabActionCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any city is
        // deleted.
        ResultKt.throwOnFailure(result);
        fragment.deleteSelectedCities();
        return Unit.INSTANCE;
    }
}
