package events

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app-wide bus for screen events: senders post an event, the screens collect [events].
 * Events are not replayed, so a collector sees only what is posted while it collects.
 */
object EventBus {

    // The buffer lets post() hand an event over without suspending the sender.
    @JvmField
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    @JvmStatic
    fun post(event: Any) {
        events.tryEmit(event)
    }

    @JvmStatic
    fun send(event: Any) = post(event)

    @JvmStatic
    fun publish(event: Any) = post(event)
}
