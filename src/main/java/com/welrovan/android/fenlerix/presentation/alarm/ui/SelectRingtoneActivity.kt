package com.welrovan.android.fenlerix.presentation.alarm.ui

import alarm.viewmodel.RingtonePreviewViewModel
import alarm.viewmodel.loadRingtonesForUi
import databinding.ActivitySelectRingtoneBinding
import app.alarm.ui.RingtoneSelectionHandler
import app.alarm.ui.SeekBarProgressListener
import app.viewmodel.DaggerViewModelFactory as ViewModelFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welrovan.android.fenlerix.R
import components.AppComponent
import di.ComponentLocator
import kotlinx.coroutines.launch
import navigation.BackPressHandler as BackPressCallback

/**
 * The alarm ringtone picker, opened from AddAlarmActivity with extras "selected ringtone id" and
 * "selected_volume_level". It lists the device's alarm ringtones, previews the one tapped at the
 * volume of the slider, and on Back returns result 1002 with "select ringtone" and
 * "selected_volume_level" (RingtoneSelectionHandler).
 */
class SelectRingtoneActivity : AppCompatActivity() {

    @JvmField
    var viewModel: RingtonePreviewViewModel? = null

    private var binding: ActivitySelectRingtoneBinding? = null

    private lateinit var daggerViewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentLocator.findComponent(this)?.let {
            daggerViewModelFactory = (it as AppComponent).viewModelFactory()
        }
        val model = ViewModelProvider(this, daggerViewModelFactory)[RingtonePreviewViewModel::class.java]
        viewModel = model

        val screen: ActivitySelectRingtoneBinding =
            ActivitySelectRingtoneBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding = screen
        screen.lifecycleOwner = this
        screen.setViewModel(model)

        // The volume comes from the alarm being edited; a new alarm starts at full volume.
        model.volumeLevel.set(intent.getIntExtra("selected_volume_level", model.maxVolume))
        screen.seekBar.max = model.maxVolume
        screen.seekBar.progress = model.volumeLevel.get()
        screen.seekBar.setOnSeekBarChangeListener(SeekBarProgressListener(this, 0))

        // The loaded list is marked with the alarm's ringtone; the chosen one goes back on Back.
        val listHandler = RingtoneSelectionHandler(this, 0)
        model.ringtoneLiveData.observe(this) { listHandler(it) }
        val resultHandler = RingtoneSelectionHandler(this, 1)
        model.playStateLiveData.observe(this) { resultHandler(it) }
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 3))

        model.viewModelScope.launch(model.dispatcher.io) { model.loadRingtonesForUi() }
    }

    override fun onPause() {
        super.onPause()
        // A preview stops when the screen leaves the foreground.
        val model = viewModel ?: return
        if (model.isPlaying.get()) {
            model.playRingtone(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        viewModel = null
    }
}
