/*
 * Coroutine body that passes one error type and message to the error callback that
 * CallbackRegistry holds when the body runs. triggerErrorCallback builds it with the values it has
 * already checked as non-null. create copies both values into a new instance bound to the given
 * continuation. invokeSuspend rethrows a failed resume result before calling onErrorOccurred with
 * the type first and the message second.
 */
package app.consent2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.stopwatch.functions.ArityFunction2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import net.consentmanager.sdk.common.CmpError;

public final class ErrorCallbackAction extends SuspendLambda implements ArityFunction2 {

    /**
     * Both captured fields are copied by create, so every run reports the values given when it was
     * triggered.
     */
    public final String $message;

    public final CmpError $type;

    public ErrorCallbackAction(CmpError cmpError, String str, Continuation continuation) {
        super(2, continuation);
        this.$type = cmpError;
        this.$message = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ErrorCallbackAction(this.$type, this.$message, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ErrorCallbackAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CallbackRegistry.errorCallback.onErrorOccurred(this.$type, this.$message);
        return Unit.INSTANCE;
    }
}
