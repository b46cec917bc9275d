/*
 * Coroutine body that tells the open callback currently stored in CallbackRegistry that the
 * consent layer opened. It carries no data. create always rebuilds it with arity 2. invoke runs a
 * fresh copy at once. invokeSuspend rethrows a failed resume result and then calls
 * onConsentLayerOpened.
 */
package app.consent2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.stopwatch.functions.ArityFunction2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class OpenCallbackAction extends SuspendLambda implements ArityFunction2 {
    public OpenCallbackAction(int i, Continuation continuation) {
        // i is the SuspendLambda arity. CallbackRegistry passes 2.
        super(i, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new OpenCallbackAction(2, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((OpenCallbackAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CallbackRegistry.openCallback.onConsentLayerOpened();
        return Unit.INSTANCE;
    }
}
