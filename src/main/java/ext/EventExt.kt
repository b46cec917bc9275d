package ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes a view model's event stream for as long as [owner] lives: [handler] gets each value posted while the
 * owner is at least started, and the observer is removed when the owner is destroyed.
 */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, handler: (T) -> Unit) {
    observe(owner, Observer { handler(it) })
}
