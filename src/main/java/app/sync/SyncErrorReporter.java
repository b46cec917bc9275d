/*
 * Coroutine body that sends a caught Throwable to the error-reporting controller, taking the
 * ErrorReporter from the repository's lazy state. With a null error it only logs through
 * ReportLogger.DEFAULT and submits nothing. Otherwise it builds a MessagingRegistration from the
 * controller, the current time, the error and the current thread. It wraps that in a RoomQueryTask
 * and submits it to the controller's worker. As in SyncElapsedTask, create copies the fields for
 * each run, and the body returns Unit without suspending.
 */
package app.sync;

import app.alarms.tasks.RoomQueryTask;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.report.ErrorReporter;
import app.report.core.MessagingRegistration;
import app.report.core.ReportController;
import app.report.log.ReportLogger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.stopwatch.functions.ArityFunction2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.worker.BackgroundWorker;

public final class SyncErrorReporter extends SuspendLambda implements ArityFunction2 {
    public final Throwable error;
    public final SyncRepository repository;

    public SyncErrorReporter(SyncRepository repository, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncErrorReporter(this.repository, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncErrorReporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ErrorReporter widgetViewModel = (ErrorReporter) repository.stateFlow.getValue();
        Throwable th = this.error;
        if (th == null) {
            widgetViewModel.getClass();
            ReportLogger.DEFAULT.logAtLevel(5);
        } else {
            ReportController widgetCtrListViewModel = widgetViewModel.core.controller;
            // The time and thread are taken when this body runs, not when the error was thrown.
            long currentTimeMillis = System.currentTimeMillis();
            widgetCtrListViewModel.getClass();
            MessagingRegistration widgetPreferencesLoader = new MessagingRegistration(widgetCtrListViewModel, currentTimeMillis, th, Thread.currentThread());
            BackgroundWorker systemBack = widgetCtrListViewModel.worker;
            systemBack.getClass();
            // Unlike SyncElapsedTask's direct submit, the registration is wrapped in a
            // RoomQueryTask bound to the same worker before it is submitted.
            systemBack.submit(new RoomQueryTask(2, systemBack, widgetPreferencesLoader));
        }
        return Unit.INSTANCE;
    }
}
