package app.alarm.ui

import android.text.format.DateUtils
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.welrovan.android.fenlerix.R
import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity

import java.util.Calendar

/**
 * Opens the date picker for the alarm and ignores input. The chosen date comes back through
 * AddAlarmLambda mode 7.
 */
class DatePickerLambda(private val activity: AddAlarmActivity) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        val dateFragment = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.AlarmDatePickerTheme)
            .setTitleText(activity.getString(R.string.set_date))
        val now = Calendar.getInstance()
        now.timeInMillis = System.currentTimeMillis()
        val currentHour = now.get(Calendar.HOUR_OF_DAY)
        val currentMinute = now.get(Calendar.MINUTE)

        val selectedHour: Int
        val selectedMinute: Int
        // The time is read from whichever picker the clock style shows, and a missing digital
        // value counts as 00:00.
        if (activity.clockStyle == "digital") {
            val selectedTime = activity.getBinding().includedBinding.digitalTimePicker.selectedTime
            selectedHour = selectedTime?.first ?: 0
            selectedMinute = selectedTime?.second ?: 0
        } else {
            selectedHour = activity.timePicker.hour
            selectedMinute = activity.timePicker.minute
        }

        var firstDay = MaterialDatePicker.todayInUtcMilliseconds()
        // The chosen time has already passed today, so start from tomorrow
        if (selectedHour < currentHour ||
            (selectedHour == currentHour && selectedMinute <= currentMinute)
        ) {
            // The equal minute counts as passed. At 14:30 now, a selection of 14:30 or 09:00
            // starts from tomorrow.
            now.add(Calendar.DAY_OF_YEAR, 1)
            firstDay += DateUtils.DAY_IN_MILLIS
        }
        val constraintsBuilder = CalendarConstraints.Builder()
        // The validator greys out days before the first allowed day, and setStart only fixes the
        // first month the calendar shows.
        constraintsBuilder.setValidator(DateValidatorPointForward.from(firstDay))
            .setStart(now.timeInMillis)
        // Preselects the alarm's existing timestamp, or the first allowed day when there is none or
        // the timestamp is earlier.
        val datePicker = dateFragment
            .setCalendarConstraints(constraintsBuilder.build())
            .setSelection(maxOf(activity.viewModel.currentAlarm?.timestamp ?: firstDay, firstDay))
            .build()
        datePicker.show(activity.supportFragmentManager, "")
        datePicker.addOnPositiveButtonClickListener(
            AddAlarmLambda(activity, 7)
        )
        datePicker.addOnCancelListener { }
    }
}
