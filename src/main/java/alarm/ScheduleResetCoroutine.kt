package alarm

class ScheduleResetCoroutine(private val owner: AlarmController) {
    suspend operator fun invoke() {
        // Calls cancelSnoozedAlarm with -1.
        owner.cancelSnoozedAlarm(-1)
    }
}
