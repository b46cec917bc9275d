package events

/**
 * Posted on the app's EventBus each time the timer's state changes (fenlerix.timer
 * ResetEnabledCallback), so the clock screen can refresh what it shows for the timer.
 */
object LoadAlarmSnooze {
    override fun toString(): String = "LoadAlarmSnooze"
}
