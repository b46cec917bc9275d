/*
 * Shown after an alarm is dismissed. onCreate greets the user by hour and broadcasts
 * "dismiss_activity" so an open FullScreenAlertActivity closes. When an alarm_id is present, it
 * also toasts, marks the dismissal, dismisses the alarm through AlarmHomeViewModel on its IO
 * dispatcher and cancels the ringing notifications. It then refreshes view-model data, stamps the
 * current time and loads weather. onDestroy cancels the post-dismissal notification whose id is
 * kept in preferences.
 */
package com.welrovan.android.fenlerix.presentation.alarm.ui

import injection.ComponentLocator
import components.AppComponent
import app.alarm.ui.DismissClickListener
import app.parcel.PrefsProvider
import app.parcel.prefsProvider
import alarm.viewmodel.AlarmHomeViewModel
import app.connectivity.SharedPreferencesDataStore
import app.alarm.binding.SettingsPanelBinding as PostAlarmDismissBinding
import app.alarm.notification.NotificationHelper
import app.perf.AppSearchUtils
import app.viewmodel.DaggerViewModelFactory as ViewModelFactory
import callbacks.ItemCallback
import extensions.bindObserver
import logging.AppLogger
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Activity that shows when an alarm is dismissed.
 */
class PostAlarmDismissActivity : AppCompatActivity() {
    /**
     * Assigned only when ComponentLocator finds an AppComponent; the ViewModelProvider call in
     * onCreate needs it.
     */
    private lateinit var viewModelFactory: ViewModelFactory
    /**
     * A public JVM field so that DismissClickListener and similar classes can read it directly. It
     * is nulled in onDestroy, so readers must handle null.
     */
    @JvmField
    var viewModel: AlarmHomeViewModel? = null
    private var binding: PostAlarmDismissBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ComponentLocator.locate(this) as AppComponent?)?.let {
            viewModelFactory = it.viewModelFactory()
        }

        // DataBindingUtil both inflates the layout and sets it as the content view, returning the
        // binding that onDestroy later drops.
        binding = DataBindingUtil.setContentView<PostAlarmDismissBinding>(
            this,
            2131623982
        )
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[AlarmHomeViewModel::class.java]
        binding?.setViewModel(viewModel)
        viewModel?.events?.let {
            bindObserver(
                it,
                this,
                ItemCallback(
                    this,
                    15
                )
            )
        }
        binding?.clockIcon
            ?.setOnClickListener(
                DismissClickListener(
                    this,
                    0
                )
            )
        binding?.titleLabel
            ?.setOnClickListener(
                DismissClickListener(
                    this,
                    1
                )
            )
        // The hour chooses one of four greeting strings, and every bucket except 0–5 gets a "!".
        // For example, 14 falls in 12..17 and 22 falls through to the last string.
        binding?.statusText?.let { view ->
            val calendar = Calendar.getInstance()
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val greeting: String
            if (hour in 0..5) {
                greeting = getString(2132017661)
            } else if (hour in 6..11) {
                greeting = getString(2132017660) + "!"
            } else if (hour in 12..17) {
                greeting = getString(2132017658) + "!"
            } else {
                greeting = getString(2132017659) + "!"
            }
            view.text = greeting
        }
        // Sent on every creation, even without an alarm_id. The broadcast carries only the action,
        // and FullScreenAlertActivity listens for it.
        val intent = Intent()
        intent.setAction("dismiss_activity")
        this.sendBroadcast(intent)
        val alarmId = this.getIntent().getIntExtra(
            "alarm_id",
            -1
        )
        // Defaults to 0 when the extra is absent, and that id is still passed to cancel below.
        val notificationId = this.getIntent().getIntExtra(
            "notification_id",
            0
        )
        // With no alarm_id, the toast, the dismissal and both notification cancels are skipped.
        if (alarmId != -1) {
            Toast.makeText(
                this,
                "Alarm Dismissed",
                Toast.LENGTH_LONG
            ).show()
            AppSearchUtils.markAlarmDismissed(this)
            val isRepeatable = this.getIntent().getBooleanExtra(
                "repeat_alarm",
                false
            )
            // The dismissal runs on the view model's IO dispatcher and is passed the repeat_alarm
            // flag. The activity continues without waiting for it.
            viewModel?.let { vm ->
                vm.viewModelScope.launch(vm.dispatcher.io) {
                    vm.dismissAlarm(
                        alarmId,
                        isRepeatable
                    )
                }
            }
            val notificationManager = getSystemService(
                "notification"
            ) as NotificationManager
            notificationManager.cancel(notificationId)
            // And the locked ring's "Time's up" notification (notification_pref, AlarmFireSuspend).
            notificationManager.cancel(prefsProvider().dataStore.getInt("notification_pref", 0))
        }
        viewModel?.refreshData()
        // The format gives 12-hour time with AM/PM, then day and month, always in US English
        // whatever the device locale.
        viewModel?.currentTime?.set(
            SimpleDateFormat(
                "hh:mm aaa, d MMM",
                Locale.US
            ).format(Date())
        )
        viewModel?.loadWeather("AlarmDismissScreen_Shown")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only positive stored ids are cancelled; the -1 default skips the cancel. A failed
        // preference lookup or cast is caught and logged.
        try {
            val notificationId =
                (PrefsProvider.from(
                    this
                ).dataStore as SharedPreferencesDataStore).getInt(
                    "postDismissalNotificationID",
                    -1
                )
            if (notificationId > 0) {
                NotificationHelper.cancelNotificationSafely(this, notificationId)
            }
        } catch (e: Exception) {
            AppLogger.logError(
                "PostAlarmDismissActivity",
                "onDestroy",
                e.message ?: "Exception in onDestroy"
            )
        }
        // References are dropped last, after the notification cleanup that needs this activity as
        // context.
        binding = null
        viewModel = null
    }

    companion object {
        /** Read by DismissClickListener before it touches the activity. */
        const val CLASS_INIT = 0
    }
}
