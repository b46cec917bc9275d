/*
 * Coroutine body that starts the ad route job as a separate coroutine in the view model's scope on
 * its IO dispatcher and returns at once, without waiting for that job. Because the job is launched
 * in viewModelScope, it is cancelled with the view model, not with the scope this body runs in.
 */
package app.fenlerix.stopwatch;

import app.stopwatch.functions.ArityFunction2;
import kotlin.ResultKt;
import androidx.lifecycle.ViewModelKt;
import di.module.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class StartTimerCoroutine extends SuspendLambda implements ArityFunction2 {
    public final StopWatchViewModel viewModel;

    public StartTimerCoroutine(StopWatchViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartTimerCoroutine(this.viewModel, continuation);
    }

    @Override // app.stopwatch.functions.ArityFunction2
    public final Object invoke(Object obj, Object obj2) {
        return ((StartTimerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StopWatchViewModel stopWatchViewModel = this.viewModel;
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(stopWatchViewModel);
        // The lambda ignores its scope argument and runs a new AdRouteJob bound to this view model
        // with the continuation it is given.
        kotlin.jvm.functions.Function2 adRouteJob = (scope, c) -> new AdRouteJob(stopWatchViewModel).invoke((Continuation) c);
        // The scope passed to this body is not used; the launch goes to viewModelScope.
        Intrinsics.launch(viewModelScope, stopWatchViewModel.dispatchers.io, null, adRouteJob, 2);
        return Unit.INSTANCE;
    }
}
