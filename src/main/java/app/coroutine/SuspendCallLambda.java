package app.coroutine;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine body, as launched from Java, that makes one suspending call and ends. A subclass names the call and
 * copies itself for a new continuation.
 */
public abstract class SuspendCallLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    private int label;

    protected SuspendCallLambda(Continuation continuation) {
        super(2, continuation);
    }

    /** The suspending call, resumed through the given continuation. */
    protected abstract Object call(Continuation continuation);

    /** This body again, for another continuation. */
    protected abstract SuspendCallLambda copy(Continuation continuation);

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return copy(continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendCallLambda) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            if (call(this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
