package events

/** Posts events to the app's [EventBus], for the screens that take them through `getDefault()`. */
class EventDispatcher private constructor() {

    fun post(event: Any) = EventBus.post(event)

    companion object {
        private val default = EventDispatcher()

        @JvmStatic
        fun getDefault(): EventDispatcher = default
    }
}
