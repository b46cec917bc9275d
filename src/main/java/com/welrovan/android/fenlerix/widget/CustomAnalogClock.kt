package com.welrovan.android.fenlerix.widget

import app.alarm.binding.AnalogClockBinding
import android.os.SystemClock
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.google.android.material.navigation.TickRunnable
import java.util.Calendar

/**
 * Relies on TickRunnable to reschedule itself; isDetached is the only stop signal, since no
 * callbacks are removed on detach.
 */
class CustomAnalogClock(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    // 데이터 바인딩 인스턴스
    private val binding: AnalogClockBinding? =
        AnalogClockBinding.inflate(LayoutInflater.from(context))

    // 핸들러: 주기적인 업데이트를 위한 Looper 핸들러를 제공합니다.
    private var handler: Handler? = null

    // 시간 계산을 위한 Calendar 객체
    private var calendar: Calendar? = null

    // 뷰가 윈도우에서 분리되었는지 여부
    private var isDetached = false

    // 프레임 카운트
    private var frameCount = 0

    private var tickRunnable: TickRunnable? = null

    private var lastHour = 0
    private var lastMinute = 0

    init {
        // 1. 레이아웃 뷰로 추가: 바인딩 루트 뷰를 이 View (CustomAnalogClock)에 추가합니다.
        addView(binding?.root)

        // 2. Calendar 초기화
        if (calendar == null) {
            calendar = Calendar.getInstance()
        }
    }

    /**
     * isDetached is reset before the first tick so the ticker runs after every re-attach; handler
     * is recreated for each attach.
     */
    override fun onAttachedToWindow() {
        isDetached = false
        super.onAttachedToWindow()
        // 메인 스레드 루퍼를 사용하여 핸들러 초기화
        handler = Handler(Looper.getMainLooper())
        // 주기적 실행을 위한 Runnable 초기화 및 실행
        tickRunnable = TickRunnable(this, 14)
        // Runs the first tick synchronously on attach instead of waiting for the first scheduled
        // one.
        tickRunnable!!.run()
    }

    /**
     * Turns the hands (hour: firstImage, minute: secondImage) to the current time when the minute
     * changed, then posts the next tick for the next whole second while attached.
     */
    fun onTick() {
        if (isDetached) {
            return
        }
        val now = calendar ?: Calendar.getInstance().also { calendar = it }
        now.timeInMillis = System.currentTimeMillis()
        val hour = now.get(Calendar.HOUR)
        val minute = now.get(Calendar.MINUTE)
        if (frameCount == 0 || hour != lastHour || minute != lastMinute) {
            lastHour = hour
            lastMinute = minute
            binding?.firstImage?.rotation = hour * 30f + minute * 0.5f
            binding?.secondImage?.rotation = minute * 6f
        }
        frameCount++
        val uptime = SystemClock.uptimeMillis()
        tickRunnable?.let { handler?.postAtTime(it, uptime + (1000 - uptime % 1000)) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isDetached = true
    }
}
