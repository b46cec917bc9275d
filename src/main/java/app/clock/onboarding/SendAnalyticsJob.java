/*
 * Coroutine body that reports a single analytics event. Its constructor stores the event name,
 * category, label, value and parameter list, and create copies all five into a new instance for
 * each continuation. invokeSuspend passes them to CommonUtils.trackEvent and returns Unit in one
 * step. SettingsAnalyticsViewModel launches it on the IO dispatcher with every field but the name
 * set to null.
 */
package app.clock.onboarding;

import app.connectivity.CommonUtils;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class SendAnalyticsJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object category;
    public final String eventName;
    public final Object label;
    public final List parameters;
    public final Object value;

    public SendAnalyticsJob(String eventName, Object category, Object label, Object value, List parameters, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.eventName = eventName;
        this.category = category;
        this.label = label;
        this.value = value;
        this.parameters = parameters;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation continuation) {
        return new SendAnalyticsJob(this.eventName, this.category, this.label, this.value, this.parameters, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SendAnalyticsJob) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(result);
        // Between the captured value and the parameters, trackEvent always gets null, and the
        // trailing argument is the constant 16.
        CommonUtils.trackEvent(this.eventName, this.category, this.label, this.value, null, this.parameters, 16);
        return kotlin.Unit.INSTANCE;
    }
}
