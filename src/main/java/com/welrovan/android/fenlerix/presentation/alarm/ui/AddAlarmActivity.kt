/*
 * Runs the screen for creating or editing an alarm or a reminder. onCreate gets the preference
 * store and view model factory from the app component, binds the view model and sets its type from
 * the intent. It then builds either the digital picker or the analog picker, depending on the
 * "clock_style" preference. View model events come back into the activity through one shared
 * listener class, told apart by integer codes. An edit loads the stored alarm by id, while a new
 * entry gets default snooze text, 50 percent volume and the ringtone list. The binding lives only
 * from onCreate to onDestroy, so getBinding works only in that window.
 */
package com.welrovan.android.fenlerix.presentation.alarm.ui

import components.AppComponent
import components.DataComponent
import dagger.internal.Preconditions
import locator.ComponentLocator
import logging.AppLogger
import listener.RingtoneSelectionCallback
import model.Pair2
import observers.LiveDataObserver
import app.alarm.binding.AlarmEditBindingBase as ActivityAddAlarmBinding
import app.alarm.notification.PreferenceStore
import app.alarm.notification.TimeUtils
import app.alarm.ui.AlarmActivityListener
import app.alarm.ui.AlarmClickListener
import app.alarm.ui.AlarmPickerClickListener
import app.alarm.ui.DatePickerLambda as AlarmStateListener
import app.alarm.ui.AlarmTimeChangedListener
import app.alarm.ui.AlarmTimeTextWatcher
import app.alarm.ui.AddAlarmLambda as AlarmValueListener
import app.dialog.DialogListener as ButtonListener
import app.dialog.DialogBuilder
import app.dialog.GenericAlertDialogFragment
import app.viewmodel.DaggerViewModelFactory as ViewModelFactory
import alarm.viewmodel.AlarmEditViewModel
import alarm.viewmodel.ApplyRingtones
import alarm.viewmodel.LoadAlarmDetails
import alarm.viewmodel.SnoozeTextUpdater
import alarm.viewmodel.WeekDaysBuilder
import ext.observeEvent as observeData
import result.ActivityResultHandler
import navigation.BackPressHandler

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.welrovan.android.fenlerix.alarm.ui.CustomTimePicker
import app.model2.JobSpec as AlarmEntity
import com.welrovan.android.fenlerix.data.model.AlarmType
import com.welrovan.android.fenlerix.data.model.RingToneModel

import support.CoreUtils

import kotlin.math.roundToInt

class AddAlarmActivity : AppCompatActivity(), RingtoneSelectionCallback {

    /**
     * One-shot flag read by dispatchEvent. When it is true, the next pair is stored as the
     * auto-dismiss delay instead of starting the countdown. dispatchEvent clears it after every
     * event.
     */
    @JvmField var pendingTimeUpdate: Boolean = false
    /**
     * Set to true by every dispatchEvent and never cleared in this class.
     */
    @JvmField var timeChanged: Boolean = false
    private var alarmType: Int = AlarmType.Alarm.ordinal
    /**
     * Null means a new entry. It holds an id only when the intent carries an EDIT_ALARM extra, and
     * that choice decides the load branch at the end of onCreate.
     */
    private var editAlarmId: Int? = null
    lateinit var viewModel: AlarmEditViewModel
    private lateinit var prefs: PreferenceStore
    /**
     * Only "digital" and "analog" set up a picker in onCreate. updateTimeDisplay treats any value
     * other than "digital" as analog.
     */
    @JvmField var clockStyle: String = "digital"
    /**
     * Nullable so that onDestroy can drop the view hierarchy.
     */
    private var binding: ActivityAddAlarmBinding? = null
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    var ringtones: List<RingToneModel>? = null

    /**
     * Holds NO_EXTRA (0) until the analog branch fills it with the current hour in display form.
     * analogMinute works the same way with the current minute.
     */
    @JvmField var analogHour: Int = NO_EXTRA
    @JvmField var analogMinute: Int = NO_EXTRA
    /**
     * Assigned only in the analog branch of onCreate, but updateTimeDisplay reads it whenever
     * clockStyle is not "digital".
     */
    lateinit var timePicker: CustomTimePicker

    private lateinit var daggerViewModelFactory: ViewModelFactory

    /**
     * Casting null to the non-null binding type throws, so calling this before inflation or after
     * onDestroy fails.
     */
    fun getBinding(): ActivityAddAlarmBinding {
        return binding as ActivityAddAlarmBinding
    }

    /**
     * Callback for a Pair2 value. Example: when pendingTimeUpdate is true, the pair becomes
     * autoDismissDelay and SnoozeTextUpdater runs with pair.first cast to Int, which throws if
     * first is not an Int. Otherwise the pair restarts the countdown. In both cases the flag is
     * reset, so the alternate path applies to one event only.
     */
    override fun dispatchEvent(pair: Pair2) {
        timeChanged = true
        if (pendingTimeUpdate) {
            viewModel.autoDismissDelay = pair
            CoreUtils.launch(viewModel.mainScope, null, null, SnoozeTextUpdater(pair.first as Int, viewModel, null), 3)
        } else {
            viewModel.startCountdown(pair)
        }
        pendingTimeUpdate = false
    }

    /**
     * DialogBuilder only collects the values. GenericAlertDialogFragment reads its texts and
     * colours from its argument Bundle under these string keys, so each builder field is copied
     * there before show.
     */
    fun showConfirmationDialog() {
        val fragmentManager = supportFragmentManager
        val builder: DialogBuilder = DialogBuilder(fragmentManager)
        builder.title = getString(2132018225)
        builder.buttonText = getString(2132018127)
        builder.accentColor = 2131099949
        builder.buttonColor = 2131099948
        builder.message = getString(2132018246)
        builder.messageColor = 2131099951
        builder.titleColor = 2131099950
        builder.listener = AlarmActivityListener(this)

        val alertDialogFragment: GenericAlertDialogFragment? = GenericAlertDialogFragment()
        val args: Bundle? = Bundle()
        args?.putString("dialog_title", builder.title)
        args?.putString("negativeButtonText", builder.message)
        args?.putString("positiveButtonText", builder.buttonText)
        args?.putInt("negativeButtonBackgroundColor", builder.titleColor)
        args?.putInt("positiveButtonBackgroundColor", builder.buttonColor)
        args?.putInt("negativeButtonTextColor", builder.messageColor)
        args?.putInt("positiveButtonTextColor", builder.accentColor)
        alertDialogFragment?.setArguments(args)
        alertDialogFragment?.setCancelable(builder.cancelable)
        alertDialogFragment?.show(builder.fragmentManager, "AddAlarmActivity")
        // The button listener is attached after show, on the same fragment instance.
        val buttonListener: ButtonListener? = builder.listener
        if (buttonListener != null) {
            alertDialogFragment?.listener = buttonListener
        }
    }

    /** Back on the editor: the edit is not saved yet, so the discard / save prompt asks what to do with it. */
    fun closeScreen() {
        showConfirmationDialog()
    }

    /**
     * The order matters. The component must be found first, because prefs and
     * daggerViewModelFactory are lateinit and are read below. The binding must also be inflated
     * before any getBinding call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inject the preferences and the view model factory from the component
        val componentHolder = ComponentLocator.findComponent(this)
        componentHolder?.let {
            val appComponent = it as AppComponent
            val preferenceStore = (appComponent.dataComponent as DataComponent).preferenceStore()
            // Dagger's check throws a NullPointerException if the provided store is null.
            Preconditions.checkNotNullFromProvides(preferenceStore)
            prefs = preferenceStore
            daggerViewModelFactory = appComponent.viewModelFactory()
        }
        binding = ActivityAddAlarmBinding.inflate(layoutInflater)
        alarmType = getIntent().getIntExtra("ALARM_TYPE", AlarmType.Alarm.ordinal)

        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(AlarmEditViewModel::class.java)

        // The hasExtra check means the default of 0 is never stored as an id.
        if (getIntent().hasExtra("EDIT_ALARM")) {
            editAlarmId = getIntent().getIntExtra("EDIT_ALARM", 0)
        }

        alarmType = getIntent().getIntExtra(
            "ALARM_TYPE",
            AlarmType.Alarm.ordinal
        )
        // Any ordinal other than AlarmType.Alarm's is treated as a reminder.
        val reminderMode = alarmType != AlarmType.Alarm.ordinal
        viewModel.alarmType = if (reminderMode) AlarmType.Reminder else AlarmType.Alarm
        getBinding()!!.setViewModel(viewModel)
        viewModel.ringtoneName.set(viewModel.ringtone?.name)
        viewModel.scheduleTimeUpdate(System.currentTimeMillis())

        CoreUtils.launch(viewModel.mainScope, null, null, WeekDaysBuilder(viewModel, null), 3)
        // The label counter text starts over at "0/160".
        viewModel.labelText.set("0/160")
        // This uses the same countdown entry point that dispatchEvent uses, seeded with the view
        // model's snooze delay.
        viewModel.startCountdown(viewModel.snoozeDelay)
        setContentView(getBinding()!!.getRoot())
        // Any returns a non-null string: if getString yields null, the text becomes "null", which
        // matches neither style.
        clockStyle = prefs.sharedPreferences.getString("clock_style", "digital").toString()

        if (clockStyle == "digital") {
            showDigitalTimePicker()
        } else if (clockStyle == "analog") {
            timePicker = getBinding()!!.includedBinding.timePicker
            val timePickerWidget = getBinding()!!.includedBinding

            timePickerWidget.group.visibility = View.VISIBLE
            timePickerWidget.digitalTimePicker.visibility = View.GONE

            // The hour is shown through TimeUtils.toDisplayHour. The minute is zero-padded, so 7
            // is shown as "07".
            analogHour = TimeUtils.toDisplayHour(TimeUtils.currentTime(false).hour)
            timePickerWidget.amText.text = analogHour.toString()

            analogMinute = TimeUtils.currentTime(false).minute
            timePickerWidget.pmText.text = String.format("%02d", analogMinute)

            // An am/pm value other than "AM" or "PM" falls back to AM.
            when (TimeUtils.currentTime(false).amPm) {
                "AM" -> {
                    setAmPmSelected(true)
                }

                "PM" -> {
                    setAmPmSelected(false)
                }

                else -> {
                    setAmPmSelected(true)
                }
            }

            val hourView = timePickerWidget.amText
            val minuteView = timePickerWidget.pmText
            applyTextAppearance(hourView, minuteView)


            // The analog picker's own changes go to AlarmTimeChangedListener, which is given the
            // included binding.
            timePickerWidget.timePicker
                .setOnTimeChangedListener(
                    AlarmTimeChangedListener(
                        this,
                        timePickerWidget
                    )
                )
            // The second argument is an integer code that picks the action inside the shared click
            // listener class. titleText and hourText are the AM and PM toggles used by
            // setAmPmSelected.
            timePickerWidget.titleText.setOnClickListener(
                AlarmClickListener(
                    this,
                    0
                )
            )
            timePickerWidget.hourText.setOnClickListener(
                AlarmClickListener(
                    this,
                    1
                )
            )

            // Code 0 marks the hour view and code 1 the minute view. The click listeners and the
            // text watchers below use the same codes.
            hourView.setOnClickListener(
                AlarmPickerClickListener(
                    this,
                    timePickerWidget,
                    0
                )
            )
            minuteView.setOnClickListener(
                AlarmPickerClickListener(
                    this,
                    timePickerWidget,
                    1
                )
            )

            hourView.addTextChangedListener(
                AlarmTimeTextWatcher(
                    this,
                    timePickerWidget,
                    0
                )
            )
            minuteView.addTextChangedListener(
                AlarmTimeTextWatcher(
                    this,
                    timePickerWidget,
                    1
                )
            )

            // Hide the framework picker's own header and input mode toggle
            findViewByName("time_header").visibility = View.GONE
            findViewByName("toggle_mode").visibility = View.GONE
        }
        // This runs after the picker is chosen, so it reads from the picker that is actually
        // shown.
        updateTimeDisplay()
        // Each LiveData is observed through the same listener class, and its integer code selects
        // which handler in that class runs.
        viewModel.ringtoneEvent.observe(this, LiveDataObserver(4, AlarmValueListener(this, 2)))
        viewModel.finishEvent.observe(this, LiveDataObserver(4, AlarmValueListener(this, 3)))
        viewModel.saveEvent.observe(this, LiveDataObserver(4, AlarmValueListener(this, 4)))
        viewModel.countdownEvent.observe(this, LiveDataObserver(4, AlarmValueListener(this, 5)))
        viewModel.ringtoneList.observe(this, LiveDataObserver(4, AlarmValueListener(this, 6)))
        viewModel.refreshEvent.observe(this, LiveDataObserver(4, AlarmStateListener(this)))
        viewModel.titleUpdated.observe(this, LiveDataObserver(4, AlarmValueListener(this, 8)))
        (viewModel.loadEvent as LiveData<AlarmEntity>)
            .observeData(this, AlarmValueListener(this, 9))
        viewModel.selectedDay.observeData(this, AlarmValueListener(this, 10))
        viewModel.weekDaysUpdated.observeData(
            this,
            AlarmValueListener(this, 0)
        )
        viewModel.dialogEvent.observeData(this, AlarmValueListener(this, 1))


        // Edit path: load the stored alarm's details by id. New path: refresh the snooze text from
        // the current auto-dismiss delay, set the volume to 50 percent, then apply ringtones on
        // viewModelScope.
        editAlarmId?.let { alarmId ->
            CoreUtils.launch(viewModel.mainScope, null, null, LoadAlarmDetails(alarmId, viewModel, null), 3)
        } ?: run {
            CoreUtils.launch(viewModel.mainScope, null, null, SnoozeTextUpdater(viewModel.autoDismissDelay.first as Int, viewModel, null), 3)
            setProgressPercent(50)
            CoreUtils.launch(viewModel.viewModelScope, null, null, ApplyRingtones(viewModel, null), 3)
        }
        // The AndroidX rule requires registerForActivityResult to be called before the activity is
        // started, which is why it is called during onCreate.
        activityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ActivityResultHandler(this, 18)
            )
        onBackPressedDispatcher.addCallback(BackPressHandler(this, 1))
        getBinding()!!.hintText.setOnClickListener(AlarmClickListener(this, 2))
        val group = getBinding()!!.extraGroup
        com.bumptech.glide.e_2.k0(
            getBinding()!!.optionsGroup,
            AlarmClickListener(
                this,
                3
            )
        )
        com.bumptech.glide.e_2.k0(group, AlarmClickListener(this, 4))
        getBinding()!!.footerText.setOnClickListener(AlarmClickListener(this, 5))
        getBinding()!!.helperText.setOnClickListener(AlarmClickListener(this, 6))
        getBinding()!!.iconImage.setOnClickListener(AlarmClickListener(this, 7))
        getBinding()!!.detailText.setOnClickListener(AlarmClickListener(this, 8))


        getBinding()!!.emailInput.setOnFocusChangeListener(
            com.android.launcher3.allapps.c_2(this, 2)
        )
    }

    /**
     * The id is looked up among the framework's "android" ids and then searched inside the
     * included time picker. If the view is missing, the !! throws. The handler then logs the
     * failure, records an analytics event, switches to the digital picker, and returns a new
     * detached View so the caller's visibility change still has a target.
     */
    fun findViewByName(viewName: String?): View {
        var view: View
        try {
            val identifier = Resources.getSystem().getIdentifier(viewName, "id", "android")
            view = getBinding()!!.includedBinding.timePicker.findViewById<View>(identifier)!!
        } catch (e: Exception) {
            AppLogger.log("AddAlarmActivity", "view for $viewName not found.")
            viewModel.logEvent("MinusOne_Alarm_AnalogSelectionFailed", viewName)
            showDigitalTimePicker()
            view = View(this)
            return view
        }
        return view
    }

    /**
     * After this, getBinding throws, and the result launcher can no longer be used.
     */
    override fun onDestroy() {
        super.onDestroy()
        activityResultLauncher = null
        binding = null
    }

    /**
     * overridePendingTransition is called right after super.finish so the exit animation applies
     * to this close.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(2130771982, 2130771983)
    }

    /**
     * Exactly one toggle ends up selected: titleText for AM, hourText for PM.
     */
    fun setAmPmSelected(isAm: Boolean) {
        getBinding().includedBinding.titleText.isSelected = isAm
        getBinding().includedBinding.hourText.isSelected = !isAm
    }

    /**
     * The volume is derived from the percentage. Example: maxValue 15 at 50 gives 15 * 50 / 100 =
     * 7.5, which roundToInt turns into 8.
     */
    fun setProgressPercent(progress: Int) {
        viewModel.progress.set(progress)
        viewModel.volumeLevel = (viewModel.maxValue.toDouble() * viewModel.progress.get() / 100.0).roundToInt()
    }

    /**
     * Shows the digital picker, hides the analog group, and routes picker changes to
     * AlarmActivityListener. findViewByName also calls it as a fallback after the analog branch
     * has started.
     */
    fun showDigitalTimePicker() {
        val timePickerWidget = getBinding().includedBinding
        timePickerWidget.digitalTimePicker.visibility = View.VISIBLE
        timePickerWidget.group.visibility = View.GONE
        getBinding().includedBinding.digitalTimePicker.setTimePickerListener(
            AlarmActivityListener(this)
        )
    }

    /**
     * Digital mode reads the picker's selectedTime pair, and a missing pair or component counts as
     * 0, so null shows as 0:00. Analog mode reads the CustomTimePicker's hour and minute. Both
     * paths format the text through getAlarmCardTime.
     */
    fun updateTimeDisplay() {
        if (clockStyle == "digital") {
            val time =
                getBinding().includedBinding.digitalTimePicker.selectedTime
            getBinding().includedBinding.subtitleText.text =
                viewModel.getAlarmCardTime(time?.first ?: 0, time?.second ?: 0)
        } else {
            getBinding().includedBinding.subtitleText.text =
                viewModel.getAlarmCardTime(timePicker.getHour(), timePicker.getMinute())
        }
    }

    companion object {
        /**
         * Placeholder for analogHour and analogMinute before the analog branch sets them.
         */
        const val NO_EXTRA = 0
        /** The request code the clock's add menu names when it opens the editor (the result launcher needs none). */
        const val REQUEST_CODE = 1000

        @JvmStatic
        fun applyTextAppearance(hourView: AppCompatTextView, minuteView: AppCompatTextView) {
            TextViewCompat.setTextAppearance(hourView, 2132083609)
            TextViewCompat.setTextAppearance(minuteView, 2132083610)
        }
    }
}
