/*
 * Continuation for LauncherActiveWorker.doWork that, when resumed, stores the result, sets the
 * sign bit of label, and passes itself back into doWork.
 */
package app.worker;

import ch.android.launcher.worker.LauncherActiveWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LauncherActiveWorker worker;

    public WorkerContinuation(LauncherActiveWorker worker, Continuation continuation){
        super(continuation);
        this.worker = worker;
    }

    @Override
    // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; the lower bits keep their value, so label 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
