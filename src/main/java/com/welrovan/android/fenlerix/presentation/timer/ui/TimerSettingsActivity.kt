/*
 * Shows timer settings by binding TimerSettingsViewModel to a data-binding layout. onCreate
 * registers the result launcher, observers and click and seek listeners. It also starts restoring
 * saved settings on the view model's io dispatcher. Ringtone selections arrive through
 * dispatchEvent and become a new duration. onDestroy stops playback and clears both references, so
 * the getters work only between these two callbacks.
 */
package com.welrovan.android.fenlerix.presentation.timer.ui

import di.ComponentLocator
import components.AppComponent
import model.Pair2
import listener.RingtoneSelectionCallback
import app.alarm.ui.SeekBarProgressListener
import result.ActivityResultHandler
import app.timer.TimerSettingsClickListener
import app.timer.TimerSettingsHandler
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welrovan.android.fenlerix.R
import app.alarm.binding.BaseToggleBinding as ActivityTimerSetingsBinding
import fenlerix.timer.restoreSavedSettings
import fenlerix.timer.TimerSettingsViewModel
import ext.observeEvent
import app.viewmodel.DaggerViewModelFactory as ViewModelFactory
import navigation.BackPressHandler as SyncContinuation
import kotlinx.coroutines.launch

class TimerSettingsActivity : AppCompatActivity() ,RingtoneSelectionCallback{

    /**
     * Set in onCreate and nulled in onDestroy.
     */
    private var viewModel: TimerSettingsViewModel? = null
    private var binding: ActivityTimerSetingsBinding? = null
    var activityLauncher: ActivityResultLauncher<Intent>? = null

    private lateinit var daggerViewModelFactory: ViewModelFactory

    /**
     * The `as` casts throw if the field is null, for example when called after onDestroy.
     */
    fun getViewModel() = viewModel as TimerSettingsViewModel
    fun getBinding() = binding as ActivityTimerSetingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentLocator.findComponent(this)?.let {
            daggerViewModelFactory = (it as AppComponent).viewModelFactory()
        }
        viewModel = ViewModelProvider(
            this,
            daggerViewModelFactory
        )[TimerSettingsViewModel::class.java]

        // The view model is assigned to the binding right after inflation so that layout
        // expressions can read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timer_setings)
        getBinding().viewModel = getViewModel()
        // The launcher is registered in onCreate because AndroidX only accepts registration before
        // the activity is started.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 19)
        )
        getViewModel().messageEvent.observeEvent(this, TimerSettingsHandler(this, 0))
        getViewModel().resultEvent.observeEvent(this, TimerSettingsHandler(this, 1))
        getBinding().seekBar.setOnSeekBarChangeListener(SeekBarProgressListener(this, 1))
        getBinding().container.setOnClickListener(TimerSettingsClickListener(this, 0))
        getBinding().leftIcon.setOnClickListener(TimerSettingsClickListener(this, 1))

        // The restore runs in viewModelScope on the io dispatcher, so it is tied to the view
        // model's lifetime rather than to this activity.
        getViewModel().viewModelScope.launch(getViewModel().dispatcher.io) {
            restoreSavedSettings(
                getViewModel()
            )
        }
        this.onBackPressedDispatcher.addCallback(this, SyncContinuation(this, 6))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped and loading cleared before the view model reference is dropped,
        // since getViewModel would throw afterwards.
        getViewModel().ringtonePlayer?.stop()
        getViewModel().loading.set(false)
        binding = null
        viewModel = null
    }

    override fun finish() {
        super.finish()
        // The slide animation is applied after super.finish, so it overrides the default exit
        // transition.
        overridePendingTransition(R.anim.slide_down, R.anim.slide_up)
    }

    /**
     * Each ringtone selection callback passes its Pair2 straight to setDuration.
     */
    override fun dispatchEvent(event: Pair2) {
        getViewModel().setDuration(event)
    }

    companion object {
        /** Read by SeekBarProgressListener before it calls into this screen. */
        const val CLASS_INIT = 0
    }

}
