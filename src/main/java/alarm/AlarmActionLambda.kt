package alarm

import app.model2.JobSpec
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import alarm.viewmodel.AlarmEditViewModel
import alarm.viewmodel.UnitLambda

/**
 * One callback class serves three paths chosen by kind: 0 and 1 receive a loaded alarm job, any
 * other value removes an alarm from the edit screen.
 */
class AlarmActionLambda(
    @JvmField val alarmId: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Lambda<Unit>(1), (Any?) -> Unit {

    fun onAlarm(alarmJob: JobSpec?) {
        when (kind) {
            0 -> {
                if (alarmJob != null) {
                    val alarmScheduler = target as AlarmScheduler
                    var duration = alarmJob.priority
                    // A priority of 0 falls back to 10, so a job with priority 0 triggers 10
                    // minutes from now (600000 ms).
                    if (duration == 0) {
                        duration = 10
                    }
                    val string = alarmScheduler.context.getString(2132017301, duration)
                    // duration is in minutes
                    val triggerAt = System.currentTimeMillis() + duration * 60000
                    alarmScheduler.mainScope.launch(
                        block = NotifyRingtoneJob(alarmScheduler, string, alarmId, triggerAt, alarmJob, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            else -> {
                val alarmScheduler = target as AlarmScheduler
                if (alarmJob != null) {
                    // Sets the retry count to 1 before the update is started, so the stored alarm
                    // carries the new count.
                    alarmJob.count = 1
                }
                if (alarmJob != null) {
                    alarmScheduler.updateAlarm.start(alarmScheduler.ioScope, alarmJob, UpdateCallbacks.afterRetry)
                }
                // This launch runs even when no job was loaded.
                alarmScheduler.mainScope.launch(
                    alarmScheduler.dispatchers.main,
                    block = ApplyRingtoneRetryJob(alarmScheduler, alarmId, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    /**
     * Kinds 0 and 1 expect a JobSpec or null argument; other kinds ignore the argument and need an
     * AlarmEditViewModel as target.
     */
    override fun invoke(p: Any?) {
        when (kind) {
            0, 1 -> onAlarm(p as JobSpec?)
            else -> {
                val alarmEditViewModel = target as AlarmEditViewModel
                val alarmScheduler = alarmEditViewModel.alarmController
                alarmScheduler.cancelAlarm(alarmId, UnitLambda.zeroArity)
                // The close event is posted after the cancel is launched, not after it finishes,
                // since cancelAlarm returns at once.
                alarmEditViewModel.finishEvent.postValue(null)
                AlarmEditViewModel.`launchHandler$default`(alarmEditViewModel, "MinusOne_alarm_remove_click", "AlarmEditScreen", null, 4)
            }
        }
    }
}
