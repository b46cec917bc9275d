package alarm.viewmodel

/**
 * A repeat-day chip's tap in the alarm editor, once kind 2 of the launcher grab-bag
 * app.actions.LauncherCallbackHandler (split off so that the editor builds without the launcher
 * kinds): sets or clears the day (0 = Sunday) in the view model's repeat days, posts the day to
 * selectedDay and logs the click.
 */
class WeekDayToggleLambda(private val viewModel: AlarmEditViewModel) : (Any?, Any?) -> Any {

    override fun invoke(first: Any?, second: Any?): Any {
        val day: Int = (first as Number).toInt()
        val selected: Boolean = second as Boolean
        // The repeat days are updated before selectedDay, so its observers see the new days.
        viewModel.daysOfWeek[day] = selected
        viewModel.selectedDay.setValue(day)
        viewModel.logEvent("MinusOne_Alarm_RepeatAlarms_Click", "days", viewModel.alarmTypeText)
        return Unit
    }
}
