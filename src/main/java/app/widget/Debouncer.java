/*
 * Runs only the most recent action within a lifecycle coroutine scope. Each call cancels the job
 * still held from the previous call, then launches a SyncContinuation wrapping the new action. The
 * delay is fixed at 500 ms.
 */
package app.widget;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.stopwatch.functions.ArityFunction1;
import coroutines.ContentBinding;
import coroutines.JobHandle;
import coroutines.TaskScope;
import di.module.KotlinSupport;

public final class Debouncer {
    public final TaskScope scope;
    public final long delayMillis;
    public ContentBinding job;

    public Debouncer(LifecycleCoroutineScope coroutineScope) {
        KotlinSupport.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.scope = coroutineScope;
        this.delayMillis = 500L;
    }

    public final void launchDebounced(ArityFunction1 action) {
        // a pending job is cancelled before the new one starts
        JobHandle existingJob = this.job;
        if (existingJob != null) {
            existingJob.cancel(null);
        }
        SyncContinuation syncJob = new SyncContinuation(this, action, null);
        // Keeping the new handle lets the next call cancel this job if it is still pending.
        this.job = KotlinSupport.launch(this.scope, null, null, syncJob, 3);
    }
}
