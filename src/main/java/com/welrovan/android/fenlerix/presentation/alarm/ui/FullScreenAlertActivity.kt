/*
 * Shows an alarm's ringing screen over the lock screen, or a preview of an alarm passed inside the
 * intent. onCreate sets the lock-screen flags and inflates the binding, then takes one of two
 * paths. A preview plays its ringtone and vibration here and fills the card through showAlarm. A
 * real alarm needs an alarm_id: the activity registers dismissReceiver for "dismiss_activity" and
 * asks AlarmViewModel2 to load that id on a background dispatcher. The view model's alarmData and
 * dismissed LiveData are observed through AlarmAlertAction handlers, and onDestroy stops any
 * vibration or ringtone still running.
 */
package com.welrovan.android.fenlerix.presentation.alarm.ui

import logging.AppLogger
import observers.LiveDataObserver
import injection.ComponentLocator
import components.AppComponent
import components.DataComponent
import alarm.AlarmScheduler
import app.abtest.FeatureFlags
import app.alarm.binding.AbstractDetailBinding as ActivityAlarmAlertBinding
import app.alarm.notification.TimeUtils
import app.alarm.ui.FullScreenAlertClickListener as AlarmAlertClickListener
import app.alarm.ui.DisabledBackPressedCallback
import alarm.viewmodel.AlarmViewModel2
import app.viewmodel.DaggerViewModelFactory as ViewModelFactory
import common.hide
import app.model2.JobSpec
import app.alarm.receiver.MultiReceiver
import com.welrovan.android.fenlerix.data.model.AlarmType
import com.welrovan.android.fenlerix.data.model.DaysOfWeek
import dagger.internal.Preconditions
import dispatchers.CoroutineDispatchers
import android.app.KeyguardManager
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.Calendar

/**
 * A self-contained Activity that shows when an alarm fires over the lock screen.
 */
class FullScreenAlertActivity : AppCompatActivity() {

    /**
     * Set in onCreate and nulled in onDestroy; the non-null binding getter below casts this field,
     * so reading binding before inflation or after destruction fails.
     */
    private var viewBinding: ActivityAlarmAlertBinding? = null

    val binding: ActivityAlarmAlertBinding
        get() = viewBinding as ActivityAlarmAlertBinding

    /**
     * Assigned in onCreate only after the null-intent and missing-id checks, so code reached after
     * an early finish must not touch it.
     */
    lateinit var alarmViewModel: AlarmViewModel2

    private lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned only when ComponentLocator returns a component; showAlarm reads it when an alarm
     * carries no timestamp.
     */
    lateinit var alarmController: AlarmScheduler

    /**
     * Comes from the "previewAlarm" parcelable in preview mode, or from whatever is passed to
     * showAlarm.
     */
    var alarm: JobSpec? = null

    /**
     * True only when the intent carries isPreview=true; this lifts the alarm_id requirement and
     * skips receiver registration and alarm loading.
     */
    var isPreview = false

    /**
     * Registered in onCreate only for non-preview alarms, under the "dismiss_activity" action that
     * PostAlarmDismissActivity broadcasts.
     */
    private val dismissReceiver = MultiReceiver(this, 15)

    /**
     * Stays null outside preview mode; onDestroy cancels it if set.
     */
    private var vibrator: Vibrator? = null

    /**
     * Created only for a non-periodic preview alarm; onDestroy stops it.
     */
    private var ringtone: Ringtone? = null

    /**
     * Fills the card from an alarm and finishes the activity on null. Labels and colours are set
     * once per call, so calling it again repaints everything from the new alarm.
     */
    fun showAlarm(alarm: JobSpec?) {
        this.alarm = alarm
        if (alarm == null) {
            finish()
            return
        }
        // A priority of -1 hides the snooze button; nothing shows it again in this method.
        if (alarm.priority == -1) {
            binding.snooze.hide()
        }
        // The default label is picked by comparing batchSize with the ordinal of AlarmType.Alarm,
        // and it is used only when tag is empty.
        val stringResId = if (alarm.batchSize == AlarmType.Alarm.ordinal) {
            2132017300
        } else {
            2132018097
        }
        if (TextUtils.isEmpty(alarm.tag)) {
            binding.detailText.text = getString(stringResId)
        } else {
            binding.detailText.text = alarm.tag
        }
        // A repeating alarm stores no date: the ring time comes with the intent (alarm_time); without
        // one the date is computed from the schedule fields and then moved back one day before formatting.
        if (alarm.timestamp == 0L) alarm.timestamp = intent.getLongExtra("alarm_time", 0L)
        if (alarm.timestamp == 0L) {
            val nextTime = alarmController.nextAlarmTime(
                alarm.initialDelay,
                alarm.backoffDelay,
                DaysOfWeek(alarm.maxRetries),
                alarm.attempts,
                alarm.retryCount
            )
            // The computed time is copied into a fresh Calendar before the one-day step back.
            // Calendar.add handles month rollover, so the 1st becomes the last day of the previous
            // month.
            val cal = Calendar.getInstance()
            cal.timeInMillis = nextTime.timeInMillis
            cal.add(Calendar.DAY_OF_MONTH, -1)
            binding.subtitleText.text = TimeUtils.formatDate(
                "MMM d",
                cal.time.time
            )
        } else {
            binding.subtitleText.text = TimeUtils.formatDate(
                "MMM d",
                alarm.timestamp
            )
        }
        // In preview mode the hour and AM/PM come from alarm.timestamp. Otherwise
        // TimeUtils.styleTimeViews fills both views.
        if (isPreview) {
            binding.alarmTime.text = TimeUtils.formatDate(
                "hh:mm",
                alarm.timestamp
            )
            binding.alarmAmPm.text = TimeUtils.formatDate(
                "aa",
                alarm.timestamp
            )
        } else {
            TimeUtils.styleTimeViews(
                binding.alarmTime,
                binding.alarmAmPm
            )
        }

        // Check if the current hour is within the day range
        val dayStartHour = FeatureFlags.instance()
            .value("start_hour_for_day")
            .toInt()
        val dayEndHour = FeatureFlags.instance()
            .value("end_hour_for_day")
            .toInt()
        val calendar = Calendar.getInstance()
        val currentHour = calendar[Calendar.HOUR_OF_DAY]
        // The range includes both ends: with start 6 and end 18, the hour 18 counts as day and 19
        // as night. If start is greater than end, the range is empty and the night styling is
        // always used.
        val isDayHour = currentHour in dayStartHour..dayEndHour
        val context = binding.root.context
        val iconView = binding.iconView
        // title is the AM/PM view and footerText is the time view, so the colour lines below style
        // them by those names.
        val title = binding.alarmAmPm
        val detailText = binding.detailText
        val footerText = binding.alarmTime
        val subtitleText = binding.subtitleText
        val statusLayout = binding.statusLayout

        val backgroundColor: Drawable?
        val foregroundColor: Drawable?
        val textColor: Int

        // Each branch sets the same five views. The detail text gets its own colour, separate from
        // the shared textColor.
        if (isDayHour) {
            backgroundColor = ContextCompat.getDrawable(binding.root.context, 2131231297)
            foregroundColor = ContextCompat.getDrawable(context, 2131230910)
            textColor = ContextCompat.getColor(context, 2131099879)
            subtitleText.setTextColor(textColor)
            footerText.setTextColor(textColor)
            detailText.setTextColor(ContextCompat.getColor(context, 2131099880))
            title.setTextColor(textColor)
            iconView.setImageResource(2131231149)
        } else {
            backgroundColor = ContextCompat.getDrawable(context, 2131231298)
            foregroundColor = ContextCompat.getDrawable(context, 2131230911)
            textColor = ContextCompat.getColor(context, 2131100841)
            subtitleText.setTextColor(textColor)
            footerText.setTextColor(textColor)
            detailText.setTextColor(ContextCompat.getColor(context, 2131100850))
            title.setTextColor(textColor)
            iconView.setImageResource(2131231150)
        }
        // Applied after the branch; a null drawable from getDrawable clears the background.
        binding.root.background = backgroundColor
        statusLayout.background = foregroundColor

    }

    /**
     * The show-when-locked, turn-screen-on and keyguard-dismiss requests are made before
     * super.onCreate. requestWindowFeature must come before setContentView, which happens later in
     * this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        val keyguardManager = getSystemService("keyguard") as KeyguardManager
        keyguardManager.requestDismissKeyguard(this, null)
        super.onCreate(savedInstanceState)
        requestWindowFeature(1)
        viewBinding = ActivityAlarmAlertBinding.inflate(layoutInflater)
        if (intent == null) {
            finish()
            return
        }
        // Preview path: the alarm travels inside the intent as a JobSpec parcelable instead of
        // being loaded by id.
        if (intent.hasExtra("isPreview") && intent.getBooleanExtra("isPreview", false)) {
            isPreview = true
            alarm = intent.extras?.let {
                BundleCompat.getParcelable(
                    it,
                    "previewAlarm",
                    JobSpec::class.java
                )
            }
            if (alarm != null) {
                // On API 31 and above the default vibrator comes from VibratorManager; older
                // versions use the plain vibrator service.
                vibrator = if (Build.VERSION.SDK_INT >= 31) {
                    val vibratorManager =
                        getSystemService("vibrator_manager") as VibratorManager
                    vibratorManager.defaultVibrator
                } else {
                    getSystemService("vibrator") as Vibrator
                }

                val pattern = longArrayOf(
                    0,
                    1000,
                    1000
                ) // 0ms delay, then 1000ms on, 1000ms off

                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()

                // A ringtone plays only for non-periodic alarms. The URI comes from groupName and
                // weight is read as a percentage, so a weight of 75 gives volume 0.75.
                if (!alarm!!.isPeriodic) {
                    val volume = alarm!!.weight
                    val uriFalling =
                        Uri.parse(alarm!!.groupName)


                    // Any failure while building or playing the ringtone is logged and swallowed,
                    // so vibration below still runs.
                    try {
                        // Attempt to get the ringtone
                        ringtone =
                            RingtoneManager.getRingtone(this, uriFalling)
                        ringtone?.audioAttributes = audioAttributes
                        ringtone?.isLooping = true
                        val floatVolume = BigDecimal.valueOf(volume.toLong())
                            .divide(BigDecimal.valueOf(100))
                            .toFloat()
                        // Stop the ringtone if it is currently playing
                        if (ringtone?.isPlaying == true) {
                            ringtone?.stop()
                        }
                        ringtone?.volume = floatVolume
                        ringtone?.play()
                    } catch (e: Exception) {
                        // Handle exceptions related to ringtone (e.g., invalid URI, ringtone not found)
                        AppLogger.logError(
                            "FullScreenAlertActivity",
                            "playRingtone",
                            e.message ?: "Exception in playRingtone method"
                        )
                    }
                }


                // The repeat index 0 loops the pattern from the beginning
                if (alarm!!.isExpedited) {
                    // Start vibration
                    vibrator?.vibrate(
                        VibrationEffect.createWaveform(
                            pattern,
                            0
                        ), audioAttributes
                    )
                } else {
                    // Vibration stops when isExpedited is false.
                    vibrator?.cancel()
                }
            }
        }

        val alarmId =
            intent.getIntExtra("alarm_id", -1)
        // A real alarm without an alarm_id finishes at once, before any view model or receiver is
        // set up.
        if (alarmId == -1 && !isPreview) {
            finish()
            return
        }
        // viewModelFactory is assigned only inside this block, and the ViewModelProvider call
        // below reads it. A null component therefore ends in an uninitialized-property failure.
        val appComponent = ComponentLocator.locate(this)
        appComponent?.let {
            val component = it as AppComponent
            viewModelFactory = component.viewModelFactory()
            val scheduler = (component.component as DataComponent).alarmScheduler()
            // Throws if the DataComponent supplies a null scheduler.
            Preconditions.checkNotNullFromProvides(scheduler)
            alarmController = scheduler
        }
        alarmViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[AlarmViewModel2::class.java]
        // The view model is bound and the background colour set before the root is attached with
        // setContentView.
        binding.setViewModel(alarmViewModel)
        binding.frame.setBackgroundColor(ContextCompat.getColor(this, 2131100831))
        setContentView(this.binding.getRoot())
        alarmViewModel.alarmData.observe(
            this,
            LiveDataObserver(
                5, app.alarm.ui.AlarmAlertAction(this, 0)
            ))
        // Dismissed: the post-dismiss screen opens (through a full-screen notification while locked) and this one closes.
        alarmViewModel.dismissed.observe(
            this,
            LiveDataObserver(
                5, app.alarm.ui.AlarmAlertAction(this, 1)
            ))
        if (!isPreview) {
            val filter = IntentFilter()
            filter.addAction("dismiss_activity")
            ContextCompat.registerReceiver(
                this,
                dismissReceiver,
                filter,
                2
            )
            // Loading runs in viewModelScope on the background dispatcher, so it is cancelled if
            // the view model is cleared first.
            alarmViewModel.viewModelScope.launch(CoroutineDispatchers.background) {
                alarmViewModel.loadAlarm(alarmId)
            }
            // A real alarm hides contentBox and shows the separator; a preview shows contentBox,
            // hides the separator and makes contentBox clickable.
            binding.contentBox.visibility = View.GONE
            binding.separator.visibility = View.VISIBLE
        } else {
            showAlarm(alarm)
            binding.contentBox.visibility = View.VISIBLE
            binding.separator.visibility = View.GONE
            binding.contentBox.setOnClickListener(
                AlarmAlertClickListener(
                    this,
                    0
                )
            )
        }
        binding.snooze.setOnClickListener(
            AlarmAlertClickListener(
                this,
                1
            )
        )
        binding.cardTop.setOnClickListener(
            AlarmAlertClickListener(
                this,
                2
            )
        )
        // While this callback is enabled, the dispatcher sends back presses to it instead of the
        // default finish.
        onBackPressedDispatcher.addCallback(
            DisabledBackPressedCallback(true)
        )
    }

    /**
     * Vibration and ringtone are stopped here, so a preview does not keep ringing after the screen
     * goes.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
        vibrator?.cancel()
        ringtone?.stop()
    }
}
