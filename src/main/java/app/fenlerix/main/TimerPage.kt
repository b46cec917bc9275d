package app.fenlerix.main

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.Observable
import androidx.lifecycle.viewModelScope
import app.binding.BindingAdaptersKt
import ch.android.launcher.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import events.AlarmScreenEvent
import events.EventBus
import events.SettingsRoute
import fenlerix.timer.TimerViewModel2
import fenlerix.timer.addMinuteToTimer
import fenlerix.timer.resetTimer
import kotlinx.coroutines.launch

/**
 * Shows the Timer tab's page (clockly_timer_tab_layout) from its [TimerViewModel2] while the page
 * has no data binding, as TimerScreenBinding would: the hour / minute / second pickers feed the
 * view model's picker listeners; the 1 / 10 / 30 minute presets, reset and +1:00 act on it; while
 * the countdown runs (its display text is set) the ring, the time, reset and +1:00 show in place of
 * the pickers, presets and hint. The settings icon and the draw-over card post SettingsRoute and
 * AlarmScreenEvent.
 */
class TimerPage(
    private val viewModel: TimerViewModel2,
    private val page: View
) {
    private val hourPicker = page.findViewById<NumberPicker>(R.id.timerHourPicker)!!
    private val minutePicker = page.findViewById<NumberPicker>(R.id.timerMinutePicker)!!
    private val secondPicker = page.findViewById<NumberPicker>(R.id.timerSecondPicker)!!
    private val pickersRow = page.findViewById<View>(R.id.timerPickersRow)!!
    private val progressBox = page.findViewById<View>(R.id.progressIndicator)!!
    private val progress = page.findViewById<CircularProgressIndicator>(R.id.timerProgress)!!
    private val timeText = page.findViewById<TextView>(R.id.timerTimeText)!!
    private val hint = page.findViewById<View>(R.id.timerHint)!!
    private val presets = listOf<AppCompatTextView>(
        page.findViewById(R.id.timerPresetOne)!!,
        page.findViewById(R.id.timerPresetTen)!!,
        page.findViewById(R.id.timerPresetThirty)!!
    )
    private val separators = listOf<View>(
        page.findViewById(R.id.timerSeparatorTop)!!,
        page.findViewById(R.id.timerSeparatorBottom)!!
    )
    private val resetButton = page.findViewById<View>(R.id.timerResetButton)!!
    private val addMinuteCard = page.findViewById<View>(R.id.timerAddMinuteCard)!!
    private val overlayCard = page.findViewById<View>(R.id.timerOverlayPermissionCard)!!
    private val handler = Handler(Looper.getMainLooper())
    private val repaint = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The countdown and +1:00 may change the values off the main thread.
            val paint = Runnable {
                // A picker takes its observable's value only when that value is set (as the
                // binding does), so the wheel the user turns is not put back.
                when (sender) {
                    viewModel.hoursValue -> BindingAdaptersKt.bindNumberPickerValue(hourPicker, viewModel.hoursValue)
                    viewModel.minutesValue -> BindingAdaptersKt.bindNumberPickerValue(minutePicker, viewModel.minutesValue)
                    viewModel.secondsValue -> BindingAdaptersKt.bindNumberPickerValue(secondPicker, viewModel.secondsValue)
                }
                show()
            }
            if (Looper.myLooper() == Looper.getMainLooper()) paint.run() else handler.post(paint)
        }
    }
    private val observed = listOf<Observable>(
        viewModel.displayText, viewModel.progressValue, viewModel.progressMax, viewModel.pickerState,
        viewModel.hoursValue, viewModel.minutesValue, viewModel.secondsValue, viewModel.pickersVisible,
        viewModel.presetOneFlag, viewModel.presetTenFlag, viewModel.presetThirtyFlag
    )

    init {
        BindingAdaptersKt.setupNumberPicker(hourPicker, 99, viewModel.hoursPicker)
        BindingAdaptersKt.setupNumberPicker(minutePicker, 59, viewModel.minutesPicker)
        BindingAdaptersKt.setupNumberPicker(secondPicker, 59, viewModel.secondsPicker)
        presets.forEachIndexed { index, view -> view.setOnClickListener { viewModel.selectPreset(index + 1) } }
        resetButton.setOnClickListener { viewModel.viewModelScope.launch { resetTimer(viewModel, false) } }
        addMinuteCard.setOnClickListener {
            viewModel.viewModelScope.launch(viewModel.dispatcher.background) { addMinuteToTimer(viewModel) }
        }
        // As TimerScreenBinding's clicks 1 and 2: the settings icon opens the timer settings, the
        // draw-over card the recommendations screen (both through the clock view's event handler).
        page.findViewById<View>(R.id.timerSettingsIcon)!!.setOnClickListener {
            EventBus.send(SettingsRoute)
            viewModel.emitEvent("MinusOne_Timer_Settings_Clicked")
        }
        overlayCard.setOnClickListener { EventBus.send(AlarmScreenEvent("TimerScreen")) }
        observed.forEach { it.addOnPropertyChangedCallback(repaint) }
        BindingAdaptersKt.bindNumberPickerValue(hourPicker, viewModel.hoursValue)
        BindingAdaptersKt.bindNumberPickerValue(minutePicker, viewModel.minutesValue)
        BindingAdaptersKt.bindNumberPickerValue(secondPicker, viewModel.secondsValue)
        show()
    }

    fun show() {
        val text = viewModel.displayText.get() as CharSequence?
        val counting = !text.isNullOrEmpty()
        timeText.text = text
        progress.max = viewModel.progressMax.get()
        // Set without the indicator's spring animation: the ticks come every 250 ms.
        progress.setProgressCompat(viewModel.currProgress.get(), false)
        BindingAdaptersKt.bindVisibility(progressBox, counting)
        BindingAdaptersKt.bindVisibility(timeText, counting)
        BindingAdaptersKt.bindVisibility(resetButton, counting)
        BindingAdaptersKt.bindVisibility(addMinuteCard, counting)
        BindingAdaptersKt.bindVisibility(hint, !counting)
        separators.forEach { BindingAdaptersKt.bindVisibility(it, !counting) }
        presets.forEach { BindingAdaptersKt.bindVisibility(it, !counting) }
        BindingAdaptersKt.bindSelected(presets[0], viewModel.presetOneFlag)
        BindingAdaptersKt.bindSelected(presets[1], viewModel.presetTenFlag)
        BindingAdaptersKt.bindSelected(presets[2], viewModel.presetThirtyFlag)
        // pickersVisible asks for the draw-over card in the pickers' place.
        BindingAdaptersKt.bindVisibility(overlayCard, viewModel.pickersVisible.get())
        BindingAdaptersKt.bindVisibility(pickersRow, !counting && !viewModel.pickersVisible.get())
    }

    fun detach() {
        handler.removeCallbacksAndMessages(null)
        observed.forEach { it.removeOnPropertyChangedCallback(repaint) }
    }
}
