package com.welrovan.android.fenlerix.databinding

import android.media.RingtoneManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welrovan.android.fenlerix.R
import fenlerix.timer.TimerSettingsViewModel

/**
 * Binds activity_timer_setings to a [TimerSettingsViewModel]: the ringtone name, its "unavailable" note and the
 * loading spinner, the auto-dismiss text and the vibration switch follow the view model's observable fields; the
 * switch writes vibrationEnabled back, a tap on the ringtone row posts messageEvent (the screen then opens the
 * ringtone list) and Preview plays or stops the selected ringtone at the chosen volume.
 * The volume slider is one view under two names: [volumeSeekBar] (set when settings are restored) and [seekBar]
 * (the one the screen listens to).
 */
class ActivityTimerSetingsBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 5) {

    val secondButton: View = root.findViewById<View>(R.id.secondButton)!!
    val firstButton: View = root.findViewById<View>(R.id.firstButton)!!
    val ringtoneRow: View = root.findViewById<View>(R.id.ringtoneRow)!!
    val ringtoneName: TextView = root.findViewById<TextView>(R.id.ringtoneName)!!
    val ringtoneError: View = root.findViewById<View>(R.id.ringtoneError)!!
    val ringtoneLoading: ProgressBar = root.findViewById<ProgressBar>(R.id.ringtoneLoading)!!
    val previewButton: View = root.findViewById<View>(R.id.previewButton)!!
    val volumeSeekBar: SeekBar = root.findViewById<SeekBar>(R.id.volumeSeekBar)!!
    val seekBar: SeekBar = volumeSeekBar
    val vibrationSwitch: SwitchCompat = root.findViewById<SwitchCompat>(R.id.vibrationSwitch)!!
    val durationText: TextView = root.findViewById<TextView>(R.id.durationText)!!

    private var dirty = true

    var viewModel: TimerSettingsViewModel? = null
        set(value) {
            field = value
            invalidateAll()
        }

    init {
        setRootTag(root)
        vibrationSwitch.setOnCheckedChangeListener { _, checked ->
            viewModel?.let { if (it.vibrationEnabled.get() != checked) it.vibrationEnabled.set(checked) }
        }
        ringtoneRow.setOnClickListener { viewModel?.messageEvent?.value = Unit }
        previewButton.setOnClickListener { viewModel?.let { preview(it) } }
    }

    /** Stops a playing preview, or plays the selected ringtone at the view model's volume. */
    private fun preview(model: TimerSettingsViewModel) {
        val playing = model.ringtonePlayer
        if (playing != null && playing.isPlaying) {
            playing.stop()
            return
        }
        val uri = model.selectedRingtone?.uri ?: return
        val player = RingtoneManager.getRingtone(root.context, uri) ?: return
        player.volume = model.volume / 100f
        model.ringtonePlayer = player
        player.play()
    }

    override fun executeBindings() {
        dirty = false
        val model = viewModel
        updateRegistration(0, model?.ringtoneName)
        updateRegistration(1, model?.ringtoneValid)
        updateRegistration(2, model?.loading)
        updateRegistration(3, model?.durationText)
        updateRegistration(4, model?.vibrationEnabled)
        ringtoneName.text = model?.ringtoneName?.get() as CharSequence?
        ringtoneError.visibility = if (model?.ringtoneValid?.get() == false) View.VISIBLE else View.GONE
        ringtoneLoading.visibility = if (model?.loading?.get() == true) View.VISIBLE else View.GONE
        durationText.text = model?.durationText?.get() as CharSequence?
        val vibrate = model?.vibrationEnabled?.get() == true
        if (vibrationSwitch.isChecked != vibrate) vibrationSwitch.isChecked = vibrate
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        dirty = true
        return true
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityTimerSetingsBinding =
            bind(inflater.inflate(R.layout.activity_timer_setings, null, false))

        @JvmStatic
        fun bind(view: View): ActivityTimerSetingsBinding = ActivityTimerSetingsBinding(null, view)
    }
}
