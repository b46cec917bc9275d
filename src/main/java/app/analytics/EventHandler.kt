package app.analytics

/** What EventHandlerFactory builds, one per call; the first commit names none of its members. */
class EventHandler
