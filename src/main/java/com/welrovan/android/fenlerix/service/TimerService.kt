package com.welrovan.android.fenlerix.service

import logging.AppLogger
import app.alarm.notification.NotificationHelper
import app.ads.ExceptionUtils
import app.launcher.picker.ActionButtonsView
import receivers.SyncBlock
import android.app.KeyguardManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.PixelFormat
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import ch.android.launcher.iconpack.DismissHandler
import com.welrovan.android.fenlerix.R
import com.welrovan.android.fenlerix.data.model.TimerSettingsModel
import com.welrovan.android.fenlerix.receiver.AlarmReceiver
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/** 타이머 알람  울림을 제어 (표시/해제) */
 class TimerService : Service() {

    /**
     * isRunning is set in onCreate and cleared in onDestroy, so it reflects whether a TimerService
     * instance exists, not whether sound is playing; isRinging tracks that.
     */
    companion object {
        // 현재 알람이 울리고 있는 상태를 추적하기 위한 정적 플래그
        var isRunning = false
            private set // 서비스 외부에서 값을 읽을 수는 있지만 외부에서 변경할 수 없도록 설정
    }
    // Notification ID (고유해야 함)
    private var notificationId: Int = 0

    private var windowManager: WindowManager? = null
    private var floatingView: ActionButtonsView? = null

    // 알람 제어 변수
    private var vibrator: Vibrator? = null

    /**
     * True only between a successful settings intent in onStartCommand and the next stopAlarm;
     * stopAlarm uses it to skip stopping sound and vibration that never started.
     */
    private var isRinging = false
    private var ringtone: Ringtone? = null
    /**
     * Pattern is delay 0 ms, vibrate 1000 ms, pause 1000 ms; with repeat index 0 it loops until
     * vibrator.cancel() is called.
     */
    private val vibratePattern = longArrayOf(0, 1000, 1000) // 대기, 진동, 대기 패턴
    /**
     * USAGE_ALARM routes both the ringtone and the vibration through the alarm stream, so they
     * follow alarm volume rather than media or ringer volume.
     */
    private val audioAttributes: AudioAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_ALARM)
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .build()


    // 알람 자동 종료 타이머를 위한 Handler
    private val dismissHandler = DismissHandler(this, Looper.getMainLooper(),2)

    // 볼륨 변화 감지를 위한 BroadcastReceiver
    private var volumeChangeReceiver: SyncBlock? = SyncBlock(this,1)

    // 전원 버튼 감지를 위한 BroadcastReceiver 추가
    private var screenOffReceiver: SyncBlock? = SyncBlock(this,0)

    override fun onBind(intent: Intent?): IBinder? {
        return null // 바인딩하지 않는 서비스
    }

    override fun onCreate() {
        super.onCreate()

        isRunning = true // 서비스 시작 시 플래그 설정
        // 고유 ID 생성
        notificationId = Random.nextInt(2, Int.MAX_VALUE)

        // VibratorManager exists only from API 31 (S); older devices must use the deprecated
        // VIBRATOR_SERVICE lookup.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }


        // 오버레이 권한이 없으면 헤드업 알림으로 표시
        val showFont =
           !Settings.canDrawOverlays(this)

        // 2. Notification 빌드 (포그라운드 서비스를 위해 필수)
        val collapsedRemoteView = NotificationHelper.timerNotificationViews(this, true)
        // The collapsed and expanded views are deliberately crossed below: the "true" view becomes
        // the big content and heads-up view, the "false" view the normal content view.
        val expandedRemoteView = NotificationHelper.timerNotificationViews(this, false)
        // The channel id must already be registered elsewhere; on API 26+ posting to an unknown
        // channel shows nothing.
        val builder = NotificationCompat.Builder(this, "alarm_notification_channel")
            .setSmallIcon(R.drawable.ic_xml_timer)
            .setPriority(if (showFont) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_MIN)
            .setCategory(NotificationCompat.CATEGORY_EVENT)
            .setCustomContentView(expandedRemoteView)
            .setColor(ContextCompat.getColor(this, R.color.primaryColor))
            .setCustomBigContentView(collapsedRemoteView)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setAutoCancel(true)
            .setShowWhen(false)

        // Pending Intent 생성 및 BroadcastReceiver 연결:
// AlarmReceiver를 호출할 Intent를 사용합니다.
        val uniqueRequestCode = Random.nextInt(0, Int.MAX_VALUE)
        val deleteIntent = Intent(this, AlarmReceiver::class.java).apply {
            action = "com.fenlerix.android.stopwatch.STOP_STOPWATCH_RINGING"
        }

// PendingIntent.getBroadcast를 사용하여 AlarmReceiver 호출 준비
        val deletePendingIntent = PendingIntent.getBroadcast(
            this,
            uniqueRequestCode,
            deleteIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The notification is ongoing, so the delete intent fires only if the system or a clear
        // action removes it; the random request code keeps each PendingIntent distinct under
        // FLAG_UPDATE_CURRENT.
        val alarmNotification = builder.setDeleteIntent(deletePendingIntent)
            .setOngoing(true)
            .apply {
                // Without overlay permission the heads-up view is the only visible alarm UI; with
                // it the overlay is shown instead and the notification is kept silent and minimal.
                if (showFont) {
                    setCustomHeadsUpContentView(collapsedRemoteView)
                } else {
                    setSilent(true)
                }
            }.build()
        // The same notificationId is reused by startForeground and by cancelNotificationSafely in
        // onDestroy; it starts at 2, so IDs 0 and 1 are never used.
        NotificationHelper.postNotification(this, alarmNotification, notificationId)

        // 포그라운드 강화
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

            // API 34 이상: 포그라운드 서비스 타입을 지정
            startForeground(
                notificationId,
                alarmNotification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )

        } else {
            // 이전 SDK에서는 기존 방식 사용 (2개 인수)
            startForeground(notificationId, alarmNotification)
        }

        // 볼륨 변화 감지 Receiver 등록
        val volumeFilter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        // Both receivers hold a reference to this service and must be unregistered in onDestroy,
        // or the registration leaks.
        ContextCompat.registerReceiver(this, volumeChangeReceiver,volumeFilter, ContextCompat.RECEIVER_EXPORTED)

        // 전원 버튼 감지 Receiver 등록
        val screenOffFilter = IntentFilter(Intent.ACTION_SCREEN_OFF)

        ContextCompat.registerReceiver(this, screenOffReceiver, screenOffFilter, ContextCompat.RECEIVER_EXPORTED)

    }

    /**
     * Cleanup order: stop sound and vibration before removing the overlay and receivers. A throw
     * from removeView skips both unregister calls, because they share one try block.
     */
    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        NotificationHelper.cancelNotificationSafely(this, notificationId)
        stopAlarm()
        try {
            if (windowManager != null) {
                windowManager!!.removeView(floatingView)
            }

            // Receiver 해제
            unregisterReceiver(volumeChangeReceiver)

            // Receiver 해제
            unregisterReceiver(screenOffReceiver)
            volumeChangeReceiver = null

            screenOffReceiver = null
        } catch (e: Exception) {

            AppLogger.logError("TimerService","onDestroy",e.message ?: "Error in onDestroy")
        }


    }

    /**
     * A null intent, such as a START_STICKY restart, or one with no settings extra skips the
     * ringing setup and only re-shows the overlay.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {


        val savedTimerSettings = intent?.extras?.let {
            BundleCompat.getParcelable(it, "savedTimerSettings", TimerSettingsModel::class.java)
        }
        if (savedTimerSettings != null) {
            // 알람 중지
            stopAlarm()

            val ringTone = savedTimerSettings.ringToneUri
            // Uri.parse never returns null here, so the null check is always true; an unusable URI
            // surfaces as a null Ringtone, which the safe calls absorb.
            val ringtoneUri:Uri? =  Uri.parse(ringTone)
            val volumeLevel = savedTimerSettings.volumeLevel

            try {

                if(ringtoneUri != null) {

                    ringtone  = RingtoneManager.getRingtone(this, ringtoneUri)
                    // AudioAttributes를 Ringtone에 설정
                    ringtone?.setAudioAttributes(audioAttributes)

                    // 알람 사운드가 반복 재생되도록 설정
                    ringtone?.setLooping(true)
                    // 이미 재생 중이면 멈춤 (새로운 사운드 적용을 위해)
                    if (ringtone?.isPlaying == true) ringtone?.stop()

                    // volumeLevel is a 0–100 percentage scaled to the 0.0–1.0 range
                    // Ringtone.volume expects; e.g. 75 becomes 0.75.
                    val scaleVolume =
                        BigDecimal.valueOf(volumeLevel.toLong()).divide(BigDecimal.valueOf(100))

                    ringtone?.volume = scaleVolume.toFloat()
                    // 알람 사운드 재생 시작
                    ringtone?.play()
                }

            } catch (e: Exception) {
                print(e.message)
                ExceptionUtils.logException(e)
            }
            if(savedTimerSettings.vibrate)
                vibrator?.vibrate(VibrationEffect.createWaveform(vibratePattern,0),audioAttributes)
            else vibrator?.cancel()


            val dismissTime = savedTimerSettings.dismissTime
            if(dismissTime > 0)
            {
                // Any unit other than SECONDS is treated as minutes; e.g. dismissTime 2 in minutes
                // gives 120 s and a 120000 ms delay.
                val dismissTimeSeconds: Long = if(savedTimerSettings.dismissTimeUnit == TimeUnit.SECONDS)
                    dismissTime.toLong()
                else dismissTime.toLong() * 60
                val delay = dismissTimeSeconds * 1000
                // Message 1000 is the auto-dismiss signal; stopAlarm removes exactly this "what",
                // so a restart clears a pending dismiss before scheduling a new one.
                dismissHandler.sendMessageDelayed(dismissHandler.obtainMessage(1000), delay)
            }

            isRinging = true
            val ringStartTime = System.currentTimeMillis()

        }

        // The overlay is added on every start command while the screen is unlocked, and only the
        // last floatingView is kept for removal.
        if (Settings.canDrawOverlays(this)) {
            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            val isScreenLocked = keyguardManager.isKeyguardLocked
            // 화면 잠금 상태가 아닐 때만 floating view 추가
            if (isScreenLocked) {
                // On the lock screen no overlay is added, so the notification is the only UI.
                return START_STICKY
            }
            try {
                windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
                // 디바이스 화면 크기 가져오기
                val displayMetrics = applicationContext.resources.displayMetrics
                val deviceWidth = displayMetrics.widthPixels
                val deviceHeight = displayMetrics.heightPixels

                // 1. 애플리케이션 오버레이 타입 및 플래그 설정
                val layoutFlag: Int = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY

                // 2. 디바이스 화면 크기로 LayoutParams 생성
                val params = WindowManager.LayoutParams(
                    deviceWidth, // 너비
                    deviceHeight, // 높이
                    layoutFlag,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
                )

                // 3. 뷰 인스턴스화 및 초기화
                // 7. WindowManager.LayoutParams 설정
                floatingView = ActionButtonsView(this)
                // 화면 중앙에 고정
                params.gravity = Gravity.CENTER // 중앙에 위치하도록 설정
                params.x = 0 // 중앙 정렬이므로 x 오프셋 불필요
                params.y = 0 // 중앙 정렬이므로 y 오프셋 불필요

                // 8, Floating View 추가
                if (windowManager != null) {
                    windowManager!!.addView(floatingView, params)
                }


            } catch (e: Exception) {
                AppLogger.logError("TimerService","addFloatingView",e.message ?: "Error in addFloatingView")
            }
        }

        return START_STICKY // 시스템에 의해 종료되더라도 다시 시작

    }

    /**
     * Safe to call repeatedly; the dismiss message is removed even when nothing is ringing.
     */
    fun stopAlarm() {
        if (isRinging) {
            isRinging = false
            ringtone?.stop()
            vibrator?.cancel()
        }
        dismissHandler.removeMessages(1000) // 자동 종료 타이머 중지
    }
}
