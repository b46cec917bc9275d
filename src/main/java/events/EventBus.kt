package events

import app.flow.FlowCollectLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The app-wide bus for screen events: senders post an event, the screens collect [events].
 * Events are not replayed, so a collector sees only what is posted while it collects.
 */
object EventBus {

    // The buffer lets post() hand an event over without suspending the sender.
    @JvmField
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    // Unconfined: the emit runs in the sender's thread at once while the buffer has room.
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @JvmStatic
    fun post(event: Any) {
        scope.launch(block = FlowCollectLambda(event))
    }

    @JvmStatic
    fun send(event: Any) = post(event)

    @JvmStatic
    fun publish(event: Any) = post(event)
}
