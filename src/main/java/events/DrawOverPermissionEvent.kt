package events

/** The draw-over permission was asked: publish the "isDrawOverPermissionAsked" flag. */
object DrawOverPermissionEvent : ViewEvent
