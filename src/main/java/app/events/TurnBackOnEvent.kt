package app.events

/**
 * An alarm was turned on from the list: [message] tells when it rings ("Alarm set for ... from
 * now", AlarmViewModel.formatTimeUntil); the clock view shows it in its toast.
 */
data class TurnBackOnEvent(@JvmField val message: String)
