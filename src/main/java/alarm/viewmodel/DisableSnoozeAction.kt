/*
 * Callback that reloads alarms through refreshAlarms with all three flags false.
 */
package alarm.viewmodel

class DisableSnoozeAction(private val viewModel: AlarmViewModel, private val type: Int) :
    () -> Unit {
    override fun invoke() {
        viewModel.refreshAlarms(false, false, false)
    }
}
