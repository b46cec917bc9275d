/*
 * Hands off to the owner's cancelSnoozedAlarm, passing -1 as the argument.
 */
package alarm

class ScheduleResetCoroutine(private val owner: AlarmScheduler) {
    suspend operator fun invoke() {
        owner.cancelSnoozedAlarm(-1)
    }
}
