/*
 * Coroutine body that opens a captured URL through CommonUtils.openUrl, using the application of
 * the captured ClockSettingsViewModel as context. create copies the view model and URL into a new
 * instance per continuation. invokeSuspend checks both values with checkNotNullParameter, opens
 * the URL and returns Unit without suspending. Its body matches OpenUrlJob line for line.
 */
package app.clock.onboarding;

import android.app.Application;

import app.connectivity.CommonUtils;
import kotlinx.coroutines.CoroutineScope;

public final class OpenUrlFallbackJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ClockSettingsViewModel viewModel;
    public final String url;

    public OpenUrlFallbackJob(ClockSettingsViewModel clockSettingsViewModel, String url, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = clockSettingsViewModel;
        this.url = url;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation continuation) {
        return new OpenUrlFallbackJob(this.viewModel, this.url, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenUrlFallbackJob) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(result);
        // The Application, not an Activity, serves as context, and it is read from the view model
        // when the body runs rather than captured at construction.
        Application application = this.viewModel.application;
        di.module.Intrinsics.checkNotNullParameter(application, "context");
        String url = this.url;
        di.module.Intrinsics.checkNotNullParameter(url, "url");
        CommonUtils.openUrl(application, url);
        return kotlin.Unit.INSTANCE;
    }
}
