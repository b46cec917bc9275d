package app.widget

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs only the last of quickly repeated actions: each call cancels the pending one and runs the
 * new action after [delayMillis] (500 ms) in the given scope. Kotlin form of Debouncer.java (which
 * takes the compiled Function1 of a suspend lambda); the delay step is DelayedInvokeContinuation.
 */
class Debouncer(private val scope: LifecycleCoroutineScope) {
    val delayMillis: Long = 500L
    private var job: Job? = null

    fun launchDebounced(action: suspend () -> Unit) {
        job?.cancel(null)
        job = scope.launch { DelayedInvokeContinuation(this@Debouncer, action).invokeSuspend() }
    }
}
