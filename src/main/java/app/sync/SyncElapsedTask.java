/*
 * Coroutine body that records how long the error-reporting core has been running. It reads the
 * ErrorReporter from the repository's lazy state and subtracts the core's startTime from the
 * current time. It then submits a LogWriteTask carrying that duration and the tag to the
 * controller's worker. create copies the repository and tag into a fresh instance for each run,
 * and invoke creates one and runs it at once. The body has no suspension point and returns Unit.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.report.ErrorReporter;
import app.report.core.LogWriteTask;
import app.report.core.ReportController;
import app.report.core.ReporterCore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.stopwatch.functions.ArityFunction2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SyncElapsedTask extends SuspendLambda implements ArityFunction2 {
    public final String tag;
    public final SyncRepository repository;

    public SyncElapsedTask(SyncRepository repository, String str, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.tag = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncElapsedTask(this.repository, this.tag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncElapsedTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows before any work if the value the coroutine was resumed with is a failure.
        ResultKt.throwOnFailure(obj);
        ReporterCore themeListViewModel = ((ErrorReporter) repository.stateFlow.getValue()).core;
        // Milliseconds since the core's start: a current time of 10,500 and a startTime of 10,000
        // give 500.
        long currentTimeMillis = System.currentTimeMillis() - themeListViewModel.startTime;
        ReportController themeCtrListViewModel = themeListViewModel.controller;
        themeCtrListViewModel.getClass();
        LogWriteTask themePreferencesLoader = new LogWriteTask(themeCtrListViewModel, currentTimeMillis, this.tag);
        themeCtrListViewModel.worker.submit(themePreferencesLoader);
        return Unit.INSTANCE;
    }
}
