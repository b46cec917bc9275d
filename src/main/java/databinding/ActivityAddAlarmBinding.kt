package databinding

import alarm.viewmodel.AlarmEditViewModel
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.alarm.binding.TimePickerBinding
import app.alarm.binding.TimePickerBindingImpl
import ch.android.launcher.R
import com.welrovan.android.fenlerix.data.model.AlarmType
import com.welrovan.android.fenlerix.data.model.WeekDaysModel

/**
 * Binds activity_add_alarm to an [AlarmEditViewModel]: the label (written back into the view model's title), the day
 * of a one-off alarm, the ringtone name, the volume-ramp and snooze texts and one toggle per repeat day follow the
 * view model, and so does the vibrate switch (both ways, activeState); a tap on the ringtone row posts ringtoneEvent (the screen then opens the ringtone list), a tap on a
 * reminder's date row refreshEvent (the screen then opens the date picker). The date row shows for a reminder, the
 * repeat days and their chips for an alarm.
 * The included time picker is one binding under the three names its callers use ([timePickerLayout],
 * [includedBinding], [digitalTimeLayout]).
 */
class ActivityAddAlarmBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 7) {

    @JvmField val timePickerLayout: TimePickerBinding =
        TimePickerBindingImpl(bindingComponent, root.findViewById<View>(R.id.addAlarmTimePicker)!!)
    @JvmField val includedBinding: TimePickerBinding = timePickerLayout
    @JvmField val digitalTimeLayout: TimePickerBinding = timePickerLayout
    @JvmField val iconImage: ImageView = root.findViewById<ImageView>(R.id.addAlarmDelete)!!
    @JvmField val dateText: AppCompatTextView = root.findViewById<AppCompatTextView>(R.id.addAlarmDate)!!
    @JvmField val dayContainer: LinearLayout = root.findViewById<LinearLayout>(R.id.addAlarmDays)!!
    @JvmField val footerText: AppCompatTextView = root.findViewById<AppCompatTextView>(R.id.addAlarmWeekdays)!!
    @JvmField val helperText: AppCompatTextView = root.findViewById<AppCompatTextView>(R.id.addAlarmWeekend)!!
    @JvmField val emailInput: AppCompatEditText = root.findViewById<AppCompatEditText>(R.id.addAlarmLabel)!!
    @JvmField val ringtoneText: AppCompatTextView = root.findViewById<AppCompatTextView>(R.id.addAlarmRingtone)!!
    @JvmField val audioSettings: Group = root.findViewById<Group>(R.id.addAlarmVolumeRow)!!
    @JvmField val volumeText: AppCompatTextView = root.findViewById<AppCompatTextView>(R.id.addAlarmVolumeValue)!!
    @JvmField val snoozeSettings: Group = root.findViewById<Group>(R.id.addAlarmSnoozeRow)!!
    @JvmField val snoozeValueText: AppCompatTextView = root.findViewById<AppCompatTextView>(R.id.addAlarmSnoozeValue)!!
    @JvmField val vibrateSwitch: SwitchCompat = root.findViewById<SwitchCompat>(R.id.addAlarmVibrate)!!
    @JvmField val hintText: AppCompatTextView = root.findViewById<AppCompatTextView>(R.id.addAlarmPreview)!!
    @JvmField val detailText: AppCompatTextView = root.findViewById<AppCompatTextView>(R.id.addAlarmSave)!!

    private var dirty = true
    private var shownDays: List<*>? = null

    var viewModel: AlarmEditViewModel? = null
        private set

    fun setViewModel(model: AlarmEditViewModel?) {
        viewModel = model
        invalidateAll()
    }

    init {
        setRootTag(root)
        setContainedBinding(timePickerLayout)
        emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val model = viewModel ?: return
                val text = s?.toString()
                if (model.title.get() != text) model.title.set(text)
            }
        })
        // The vibrate switch, two-way as InverseBindingListener2's case 2 writes it, into activeState.
        vibrateSwitch.setOnCheckedChangeListener { _, checked -> viewModel?.activeState?.set(checked) }
        ringtoneText.setOnClickListener { viewModel?.ringtoneEvent?.value = Unit }
        dateText.setOnClickListener { viewModel?.refreshEvent?.value = Unit }
    }

    override fun executeBindings() {
        dirty = false
        val model = viewModel
        updateRegistration(0, model?.title)
        updateRegistration(1, model?.dateLabel)
        updateRegistration(2, model?.ringtoneName)
        updateRegistration(3, model?.snoozeDurationLabel)
        updateRegistration(4, model?.snoozeText)
        updateRegistration(5, model?.weekDays)
        updateRegistration(6, model?.activeState)
        vibrateSwitch.isChecked = model?.activeState?.get() == true
        val title = model?.title?.get() as CharSequence?
        if (emailInput.text?.toString() != title?.toString()) emailInput.setText(title)
        dateText.text = model?.dateLabel?.get() as CharSequence?
        // A reminder rings once on its date: the date row stands in for the repeat days and their chips.
        val reminder = model?.alarmType == AlarmType.Reminder
        dateText.visibility = if (reminder) View.VISIBLE else View.GONE
        val repeatVisibility = if (reminder) View.GONE else View.VISIBLE
        dayContainer.visibility = repeatVisibility
        footerText.visibility = repeatVisibility
        helperText.visibility = repeatVisibility
        ringtoneText.text = model?.ringtoneName?.get() as CharSequence?
        volumeText.text = model?.snoozeDurationLabel?.get() as CharSequence?
        snoozeValueText.text = model?.snoozeText?.get() as CharSequence?
        showDays(model?.weekDays?.get() as List<*>?)
        executeBindingsOn(timePickerLayout)
    }

    /** One toggle per repeat day: its text is the day's letter, a tap toggles the day, its selection follows it. */
    private fun showDays(days: List<*>?) {
        if (days === shownDays) {
            for (i in 0 until dayContainer.childCount) {
                val day = days?.getOrNull(i) as? WeekDaysModel ?: continue
                dayContainer.getChildAt(i).isSelected = day.isSelected.get()
            }
            return
        }
        shownDays = days
        dayContainer.removeAllViews()
        days?.forEach { item ->
            val day = item as? WeekDaysModel ?: return@forEach
            val toggle = AppCompatTextView(dayContainer.context)
            toggle.text = day.geyWeekDayText()
            toggle.isSelected = day.isSelected.get()
            toggle.setOnClickListener {
                day.onSelectedWeekDay()
                it.isSelected = day.isSelected.get()
            }
            dayContainer.addView(
                toggle, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            )
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        dirty = true
        return true
    }

    override fun invalidateAll() {
        dirty = true
        timePickerLayout.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty || timePickerLayout.hasPendingBindings()

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityAddAlarmBinding =
            bind(inflater.inflate(R.layout.activity_add_alarm, null, false))

        @JvmStatic
        fun bind(view: View): ActivityAddAlarmBinding = ActivityAddAlarmBinding(null, view)
    }
}
