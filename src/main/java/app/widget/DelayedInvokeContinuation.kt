/*
 * Waits the debouncer's configured delay, then runs the action once.
 */
package app.widget

import kotlinx.coroutines.delay

class DelayedInvokeContinuation(
    val config: Debouncer,
    val action: suspend () -> Unit
) {
    suspend fun invokeSuspend() {
        delay(config.delayMillis)
        action()
    }
}
