package alarm

import alarm.viewmodel.AlarmEditViewModel
import alarm.viewmodel.UnitLambda
import kotlin.jvm.internal.Lambda

/**
 * The edit screen's remove callback, once kind 2 of AlarmActionLambda (split off so that the
 * scheduler's kinds build without the editor): after the delete, the alarm is cancelled, the
 * screen is closed and the removal is logged. The argument is ignored.
 */
class AlarmRemoveLambda(
    @JvmField val alarmId: Int,
    @JvmField val target: AlarmEditViewModel
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p: Any?) {
        val alarmEditViewModel = target
        val alarmScheduler = alarmEditViewModel.alarmController
        alarmScheduler.cancelAlarm(alarmId, UnitLambda.zeroArity)
        // The close event is posted after the cancel is launched, not after it finishes,
        // since cancelAlarm returns at once.
        alarmEditViewModel.finishEvent.postValue(null)
        AlarmEditViewModel.`launchHandler$default`(alarmEditViewModel, "MinusOne_alarm_remove_click", "AlarmEditScreen", null, 4)
    }
}
