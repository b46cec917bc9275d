/*
 * Coroutine body that sets a GestureHandler's enabled flag to a captured value and calls refresh
 * on that handler, but only when the value actually changes. create rebuilds the lambda for a new
 * continuation, and invoke runs it at once with Unit. invokeSuspend does the work without ever
 * suspending, so the coroutine completes in a single step.
 */
package app.theme.core;

import app.notifications.NotificationChannels;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThemeSwitchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $enabled;
    public final GestureHandler host;

    public ThemeSwitchCoroutine(GestureHandler gestureHandler, boolean z, Continuation continuation) {
        super(2, continuation);
        this.host = gestureHandler;
        this.$enabled = z;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThemeSwitchCoroutine(this.host, this.$enabled, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeSwitchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any handler state is
        // touched.
        ResultKt.throwOnFailure(obj);
        // Comparing first means a repeated request with the same value causes no second write and
        // no extra refresh.
        if (this.host.enabled != this.$enabled) {
            this.host.enabled = this.$enabled;
            this.host.refresh();
            int j = NotificationChannels.DEFAULT_VALUE;
        }
        return Unit.INSTANCE;
    }
}
