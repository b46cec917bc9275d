/*
 * Singleton function object that returns a new EventHandler on each call.
 */
package app.analytics

object EventHandlerFactory : () -> EventHandler {
    override fun invoke(): EventHandler {
        return EventHandler()
    }
}
