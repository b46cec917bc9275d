/*
 * Coroutine body that captures no state and yields the feature-flag value stored under
 * "terms_privacy_combined" as its result. invoke creates a fresh instance for the continuation and
 * runs invokeSuspend with Unit. invokeSuspend returns the flag value directly, without suspending.
 */
package app.clock.onboarding;

import app.abtest.FeatureFlags;
import kotlinx.coroutines.CoroutineScope;

public final class LoadTermsPrivacyJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public LoadTermsPrivacyJob(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation continuation) {
        // Always rebuilt with arity 2, matching Function2, whatever arity the current instance was
        // given.
        return new LoadTermsPrivacyJob(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadTermsPrivacyJob) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(result);
        return FeatureFlags.getValue("terms_privacy_combined");
    }
}
