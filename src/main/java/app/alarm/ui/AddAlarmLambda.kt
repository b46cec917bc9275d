/*
 * Acts as the single callback type for the add-alarm screen. Each instance holds the activity and
 * a fixed mode, and every call branches on that mode and casts the untyped argument to the type
 * that branch expects, so a caller must pass the matching type or the cast throws. The branches
 * keep no state of their own; they work through the activity's view model, binding, time pickers
 * and clockStyle. DatePickerLambda, for example, registers an instance with mode 7 as the date
 * picker's positive-button listener.
 */
package app.alarm.ui

import alarm.AlarmScheduler
import app.alarm.notification.TimeUtils
import app.connectivity.DisplayUtils
import com.welrovan.android.fenlerix.data.model.DaysOfWeek
import com.welrovan.android.fenlerix.data.model.RingToneModel
import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity
import com.welrovan.android.fenlerix.presentation.alarm.ui.FullScreenAlertActivity
import com.welrovan.android.fenlerix.presentation.alarm.ui.SelectRingtoneActivity
import app.model2.JobSpec
import app.alarm.binding.analogToggle
import com.welrovan.android.fenlerix.data.model.WeekDaysModel

import android.content.Intent
import android.os.Bundle

/**
 * The mode is fixed for the life of the instance, and any value other than 0 through 9, negatives
 * included, reaches the else branch.
 */
class AddAlarmLambda(
    private val activity: AddAlarmActivity,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {

            // Refresh the time display
            0 -> {
                activity.updateTimeDisplay()
            }

            // Open the alarm preview screen
            1 -> {
                // A null argument passes this nullable cast and simply skips the preview, while a
                // non-null value of another type throws.
                val alarm = p1 as JobSpec?
                if (alarm != null) {
                    val intent = Intent(activity, FullScreenAlertActivity::class.java)
                    intent.putExtra("isPreview", true)
                    val bundle = Bundle()
                    bundle.putParcelable("previewAlarm", alarm)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                }
            }

            // Open the ringtone picker
            2 -> {
                val toActivity = Intent(activity, SelectRingtoneActivity::class.java)
                toActivity.putExtra(
                    "selected ringtone id",
                    activity.viewModel.ringtone?.id
                )
                toActivity.putExtra(
                    "selected_volume_level",
                    activity.viewModel.volumeLevel
                )
                toActivity.putExtra("ALARM_TYPE", activity.viewModel.getAlarmTypeText())
                // When the launcher is null, nothing opens, yet the click event below is still
                // logged.
                activity.activityResultLauncher?.launch(toActivity)

                activity.viewModel.logEvent(
                    "MinusOne_Alarm_Ringtone_Click",
                    null, activity.viewModel.getAlarmTypeText()
                )
            }

            // Close the screen
            3 -> {
                activity.finish()
            }

            // Return the saved alarm to the caller and close
            4 -> {
                val alarm = p1 as JobSpec?
                val intent = Intent()
                val bundle = Bundle()
                bundle.putParcelable("NewAddedAlarm", alarm)
                intent.putExtras(bundle)
                // The result code is the literal 1000, not Activity.RESULT_OK, so the caller has
                // to test for 1000. setResult comes before finish so the result is attached when
                // the screen closes, and a null argument still returns an intent whose
                // NewAddedAlarm is null.
                activity.setResult(1000, intent)
                activity.finish()
            }

            // Apply hour and minute to the active time picker
            5 -> {
                // The two styles treat missing parts differently. The digital picker needs a
                // non-null pair, since t!! throws otherwise, and uses 0 for a null hour or minute,
                // while the analog picker leaves a null part unchanged. For (7, null), digital
                // shows 7:00 and analog sets hour 7 but keeps its minute.
                @Suppress("UNCHECKED_CAST")
                val t = p1 as Pair<Int?, Int?>?
                if (activity.clockStyle == "digital") {
                    activity.getBinding().includedBinding.digitalTimePicker.setTime(
                        t!!.first ?: 0,
                        t.second ?: 0
                    )
                } else {
                    t?.first?.let { hour -> activity.timePicker.hour = hour }
                    t?.second?.let { minute -> activity.timePicker.minute = minute }
                }
            }

            // Store the ringtone list
            6 -> {
                // The cast only checks that the argument is a List, because element types are not
                // checked at run time, so a wrong element type fails later where an element is
                // used.
                @Suppress("UNCHECKED_CAST")
                activity.ringtones = p1 as List<RingToneModel>
            }

            // Date chosen in the date picker
            7 -> {
                // A null or non-Long argument throws here, and the selection goes through
                // DisplayUtils.toSystemZoneMillis before the view model gets it.
                val millis = p1 as Long
                activity.viewModel.scheduleTimeUpdate(
                    DisplayUtils.toSystemZoneMillis(millis)
                )
            }

            // Refresh the time display when true
            8 -> {
                val refresh = p1 as Boolean?
                if (refresh == true) {
                    activity.updateTimeDisplay()
                }
            }

            // Fill the screen from an existing alarm
            9 -> {
                // A null argument skips all of the filling below. The weekday check further down
                // uses != false, so a null list or entry counts as set. With a null list, the
                // weekdays chip is selected and the weekends chip is not, since its day-0 test
                // fails before days2!! is reached.
                val alarm = p1 as JobSpec?
                if (alarm != null) {
                    activity.viewModel.loadRingtone(alarm.groupName)
                    activity.setProgressPercent(activity.viewModel.volumeLevel)
                    val viewModel = activity.viewModel
                    // The "aa" pattern yields only the AM/PM marker of the calendar that
                    // AlarmScheduler builds from the JobSpec fields.
                    val amPm = TimeUtils.formatTime(
                        "aa",
                        AlarmScheduler.getAlarmCalendar(
                            viewModel.app,
                            alarm.initialDelay,
                            alarm.backoffDelay,
                            DaysOfWeek(alarm.maxRetries),
                            alarm.attempts
                        ).timeInMillis
                    )
                    if (activity.clockStyle == "analog") {
                        // performClick runs the toggle's click listener as if it were tapped, and
                        // this happens only for the analog style.
                        activity.getBinding().includedBinding.analogToggle.performClick()
                        // Any marker other than exactly "PM", including a lowercase or localized
                        // one, selects true, so this chain behaves as setAmPmSelected(amPm !=
                        // "PM").
                        if (amPm == "AM") {
                            activity.setAmPmSelected(true)
                        } else if (amPm == "PM") {
                            activity.setAmPmSelected(false)
                        } else {
                            activity.setAmPmSelected(true)
                        }
                    }

                    // Weekdays chip: days 1-5 all set, days 0 and 6 not set
                    val days = activity.viewModel.weekDays.get() as List<WeekDaysModel>?
                    activity.getBinding().footerText.isSelected =
                        (1 until 6).all { days?.get(it)?.isSelected?.get() != false } &&
                            days?.get(0)?.isSelected?.get() != true &&
                            days?.get(6)?.isSelected?.get() != true

                    // Weekends chip: days 0 and 6 set, none of days 1-5 set
                    val days2 = activity.viewModel.weekDays.get() as List<WeekDaysModel>?
                    activity.getBinding().helperText.isSelected =
                        (1 until 6).none { days2?.get(it)?.isSelected?.get() == true } &&
                            days2?.get(0)?.isSelected?.get() == true &&
                            days2!![6].isSelected.get()
                }
            }

            // Day toggled: refresh and clear the matching chip
            else -> {
                // The argument is tested against the same 1..5 indices used for the weekday chip,
                // and any other value, null, 0 and 6 included, clears the weekend chip instead.
                val hour = p1 as Int?
                activity.updateTimeDisplay()
                if (hour in 1..5) {
                    activity.getBinding().footerText.isSelected = false
                } else {
                    activity.getBinding().helperText.isSelected = false
                }
            }
        }
    }
}
