/*
 * Shows the current time as styled text: hours and minutes in one color and size and, in 12-hour
 * mode, an uppercase AM/PM suffix in another, all read from styled attributes at construction. On
 * attach the view registers its settings observer, creates a main-looper handler and a tick
 * runnable, and runs that runnable once. updateTime then reposts it at the next whole second for
 * as long as the view stays attached. Detaching sets a flag that stops the reposting and
 * unregisters the observer.
 */
package com.welrovan.android.fenlerix.widget

import notification.SettingRepository
import app.binding.AttrIds
import app.clock2.ClockWidgetUpdater
import logging.AppLogger
import com.google.android.gms.internal.measurement.SettingsObserver
import com.google.android.material.navigation.TickRunnable
import com.welrovan.android.fenlerix.R
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CustomDigitalClock(context: Context, attrs: AttributeSet) : AppCompatTextView(context,attrs) {
    // 시간 포맷 (12시간 또는 24시간)
    @JvmField var use24HourFormat = false

    // 초기 Calendar 설정
    @JvmField var calendar: Calendar? = null

    // 시간과 오전/오후 텍스트의 크기 및 색상 변수
    var timeTextSize: Float
    /**
     * Public, and read again on every updateTime call, so a changed size or color shows from the
     * next tick because the spans are rebuilt each time.
     */
    var aaTextSize: Float
    var timeColor: Int
    var aaColor: Int

    // 업데이트 Handler
    private var handler: Handler? = null

    // 시간 포맷 문자열
    private var timeFormat: String? = null

    // View가 분리되었는지 확인하는 플래그
    private var isDetached = false

    /**
     * Null until the first attach, so updateTime calls made before then draw the text but schedule
     * nothing.
     */
    private var tickRunnable: TickRunnable? = null

    private val settingsObserver: SettingsObserver

    /**
     * Keeps a second attach without a detach from registering the observer twice, and lets detach
     * unregister only what was registered.
     */
    private var isObserverRegistered = false

    init {

        // The 24-hour flag follows the clock's time format setting (ClockWidgetUpdater) on an IO
        // thread, written without synchronisation, so early ticks may use the default 12-hour format.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val settingRepository = SettingRepository(context)
        scope.launch(block = ClockWidgetUpdater(this))

        // View의 속성 초기화
        val array = context.theme.obtainStyledAttributes(attrs, AttrIds.attrIds, 0, 0)
        // Attribute index 2 gives the time color and index 0 the AM/PM color; both fall back to
        // the platform dark background color.
        timeColor = array.getColor(
            2,
            ContextCompat.getColor(context, android.R.color.background_dark)
        )
        aaColor = array.getColor(
            0,
            ContextCompat.getColor(context, android.R.color.background_dark)
        )
        // getDimension returns pixels: index 3 is the time size (default _10sp) and index 1 the
        // AM/PM size (default _5sp).
        timeTextSize = array.getDimension(3, context.resources.getDimension(R.dimen._10sp))
        aaTextSize = array.getDimension(1, context.resources.getDimension(R.dimen._5sp))

        // Calendar 설정
        if (calendar == null) {
            calendar = Calendar.getInstance()
        }

        // 옵저버 등록
        settingsObserver = SettingsObserver(this)

        // The observer watches all system settings with descendants while the view is attached:
        // it is registered on attach and unregistered on detach.


    }

    // 시간 업데이트 메서드
    fun updateTime() {
        // Once detached, nothing is drawn or reposted, which ends the once-a-second chain.
        if (!isDetached) {
            calendar?.setTimeInMillis(System.currentTimeMillis())
            try {
                    // "HH" shows hours 0–23, so midnight renders as "00:00".
                    timeFormat = if (use24HourFormat) "HH:mm" else "h:mm"

                    val stringBuilder = SpannableStringBuilder()
                    // For 13:05 in 12-hour mode this gives "1:05"; the "aa" text is uppercased
                    // below (for example "PM") and appended with its own spans.
                    val time: CharSequence = DateFormat.format(timeFormat, calendar)
                    val aa: CharSequence = DateFormat.format("aa", calendar)

                    // 시간 SpannableString 생성
                    val timeString = SpannableString(time)
                    timeString.setSpan(
                        ForegroundColorSpan(timeColor), 0, timeString.length,
                        0
                    )
                    // AbsoluteSizeSpan takes whole pixels, so a size of 27.6 px is truncated to
                    // 27.
                    timeString.setSpan(
                        AbsoluteSizeSpan(timeTextSize.toInt()), 0, timeString.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    stringBuilder.append(timeString)

                    // 12시간 제어 시 오전/오후 텍스트 추가
                    if (!use24HourFormat) {
                        val aaString = SpannableString(aa.toString().uppercase(Locale.ROOT))
                        aaString.setSpan(
                            ForegroundColorSpan(aaColor),
                            0,
                            aaString.length,
                            0
                        )
                        aaString.setSpan(
                            AbsoluteSizeSpan(aaTextSize.toInt()), 0, aaString.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        stringBuilder.append(aaString)
                    }
                    setText(stringBuilder)
            } catch (e: Exception) {
                // The fallback drops the spans and colors the whole text with timeColor, and it
                // picks the AM/PM suffix by the system 24-hour setting rather than by
                // use24HourFormat.
                val time: CharSequence = DateFormat.format(timeFormat, calendar)
                val aa: CharSequence = DateFormat.format("aa", calendar)
                setTextColor(timeColor)
                if (!this.get24HourMode()){
                    setText("$time$aa")

                } else {
                    setText(time)
                }
                AppLogger.logError("CustomDigitalClock","updateTime",e.message ?: "Exception in updateTime")
            }
            invalidate()
            val now = SystemClock.uptimeMillis()
            // Rounds up to the next whole second of uptime: now = 12,345 gives 12,345 + 655 =
            // 13,000, and an exact 13,000 gives 14,000, so a tick is never posted for the current
            // instant.
            val next = now + (1000 - now % 1000)
            if(tickRunnable != null && handler != null)
            handler!!.postAtTime(tickRunnable!!, next)

        }
    }

    // 시스템 설정에서 12시간/24시간 포맷 확인
    private fun get24HourMode(): Boolean {
        return DateFormat.is24HourFormat(context)
    }

    // View 연결 시 핸들러 초기화 및 업데이트 시작
    override fun onAttachedToWindow() {
        // Cleared first so that updateTime draws and reposts again after a reattach.
        isDetached = false
        super.onAttachedToWindow()
        if (!isObserverRegistered) {
            context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver)
            isObserverRegistered = true
        }
        handler = Handler(Looper.getMainLooper())
        tickRunnable = TickRunnable(this, 15)
        tickRunnable!!.run()
    }

    // View 분리 시 업데이트 중지
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // No posted callback is removed here; the chain stops because the next updateTime returns
        // early.
        isDetached = true
        if (isObserverRegistered) {
            context.contentResolver.unregisterContentObserver(settingsObserver)
            isObserverRegistered = false
        }
    }
}
