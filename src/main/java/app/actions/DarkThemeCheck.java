/*
 * Runs as a coroutine lambda that resumes a waiting continuation with whether the captured
 * Configuration is in night mode, then completes with Unit.
 */
package app.actions;

import android.content.res.Configuration;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.stopwatch.functions.ArityFunction2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DarkThemeCheck extends SuspendLambda implements ArityFunction2 {
    public final Continuation $continuation;
    public final Configuration $configuration;

    public DarkThemeCheck(Continuation continuation, Configuration configuration, Continuation continuation2) {
        super(2, continuation2);
        this.$continuation = continuation;
        this.$configuration = configuration;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured continuation and configuration into a fresh instance bound to the
        // new completion, so each start has its own state.
        return new DarkThemeCheck(this.$continuation, this.$configuration, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DarkThemeCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any answer is sent. In the
        // check below, 48 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES.
        ResultKt.throwOnFailure(obj);
        // night bits of uiMode set to "yes"
        this.$continuation.resumeWith(Boolean.valueOf((this.$configuration.uiMode & 48) == 32));
        return Unit.INSTANCE;
    }
}
