/*
 * Runs after a new snooze slot is inserted: it ignores its argument and relaunches
 * scheduleAlarmJob on the main scope with the stored time, id and flag.
 */
package alarm

import kotlinx.coroutines.launch

@Suppress("unused")
class RetryScheduleCallback(
    private val `$normalizedAlarmId`: Int,
    private val `$triggerTimestamp`: Long,
    private val `$alarmsLoaded`: AlarmScheduler,
    private val `$enabled`: Boolean,
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        `$alarmsLoaded`.mainScope.launch { `$alarmsLoaded`.scheduleAlarmJob(`$triggerTimestamp`, `$normalizedAlarmId`, `$enabled`) }
    }
}
