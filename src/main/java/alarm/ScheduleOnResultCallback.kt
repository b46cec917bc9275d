/*
 * Runs after an existing snooze slot is updated: it ignores the result and launches the
 * notification coroutine on the main scope, passing the slot's first value as the slot id.
 */
package alarm

import app.model2.Slot
import kotlinx.coroutines.launch

@Suppress("unused")
class ScheduleOnResultCallback(
    private val `$alarmsLoaded`: AlarmScheduler,
    private val `$triggerTimestamp`: Long,
    private val `$normalizedAlarmId`: Int,
    private val `$details`: Slot,
    private val `$enabled`: Boolean,
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        val slotId = `$details`.first
        `$alarmsLoaded`.mainScope.launch { SnoozeNotificationCoroutine(`$alarmsLoaded`, `$triggerTimestamp`, `$normalizedAlarmId`, slotId, `$enabled`)() }
    }
}
