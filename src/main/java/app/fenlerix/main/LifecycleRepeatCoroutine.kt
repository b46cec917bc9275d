/*
 * Runs collectSidebarEvents whenever the owner reaches STARTED, cancels it when the owner stops,
 * and starts it again on the next start.
 */
package app.fenlerix.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun ClockMainView.repeatSidebarCollection(owner: LifecycleOwner) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSidebarEvents()
    }
}
