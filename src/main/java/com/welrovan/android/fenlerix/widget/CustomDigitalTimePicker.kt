package com.welrovan.android.fenlerix.widget

import app.alarm.binding.PickerDialogBinding
import app.alarm.binding.PickerDialogBindingImpl
import app.alarm.notification.TimeUtils
import app.binding.TwoDigitFormatter
import app.connectivity.hide
import app.clock2.ClockFormatLoader
import app.clock2.PickerClickListener
import app.clock2.PickerValueListener
import listener.TimePickerListener
import com.welrovan.android.fenlerix.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Built in init as a 12-hour picker (use24HrFormat is still false there); set24HrFormat later
 * switches the hour range and labels.
 */
class CustomDigitalTimePicker(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {


    // 레이아웃 바인딩
    private val binding: PickerDialogBinding?

    // 시간 변경 리스너
    private var timePickerListener: TimePickerListener? = null

    // 시간 선택 포맷 (12시간/24시간)
    private var use24HrFormat: Boolean = false

    // 선택된 시간 (시간, 분)
    var selectedTime: Pair<Int, Int>? = null

    init {

        // The clock's time format setting (ClockFormatLoader) arrives after the 12-hour picker below
        // is built; set24HrFormat then applies it.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        scope.launch(block = ClockFormatLoader(this))

        // 레이아웃 바인딩 초기화
        binding = PickerDialogBindingImpl(
            null, LayoutInflater.from(context).inflate(R.layout.picker_dialog, null, false)
        )

        // 시간 피커 초기 설정
        if (binding != null) {
            val hourPicker = binding.hourPicker
            // In 24-hour mode the range is 0–23; midnight is represented as 0.
            hourPicker.setMaxValue(if (use24HrFormat) 23 else 12)
            hourPicker.setMinValue(if (use24HrFormat) 0 else 1)
        }

        // 분 피커 초기 설정
        if (binding != null) {
            val minutePicker = binding.minutePicker
            minutePicker.setMaxValue(59)
            minutePicker.setMinValue(0)
            minutePicker.setFormatter(TwoDigitFormatter(1))
        }

        // 뷰 바인딩 루트를 레이아웃에 추가
        addView(binding?.root)

        // 리스너 설정: 레이블 클릭 및 피커 값 변경
        if (binding != null) {
            //  클릭 리스너
            binding.labelStart.setOnClickListener(PickerClickListener(this,0))
            binding.labelEnd.setOnClickListener(PickerClickListener(this,1))
            // 시간 피커 값 변경 리스너
            binding.hourPicker.setOnValueChangedListener(PickerValueListener(this,0))
            // 분 피커 값 변경 리스너
            binding.minutePicker.setOnValueChangedListener(PickerValueListener(this,1))
        }


        // 24시간 모드인 경우 "AM/PM" 레이블숨김
        if (use24HrFormat) {
            if (binding != null) {
                val label = binding.labelStart

                    // In 24-hour mode both labels are hidden, and setAmPmDate ignores them.
                    label?.hide()

            }
            if (binding != null) {
                val label = binding.labelEnd
                label?.hide()
            }
        }


        // 커스텀 시계 값으로 현재 시간 로드
        val time = TimeUtils.currentTime(true)

        // AM/PM 값이 없으면 오전으로 설정
        if (time.amPm == "AM") {
            // Any amPm value other than "PM", including empty, defaults to AM.
            setAmPmDate(true)
        } else if (time.amPm == "PM") {
            setAmPmDate(false)
        }
        else
        {
            setAmPmDate(true)
        }

// 시간 및 분 값 설정
        binding?.hourPicker?.setValue(time.hour)
        binding?.minutePicker?.setValue(time.minute)

        // 초기 선택 시간 업데이트
        updateSelectedTime()
    }



    /** AM/PM 선택 상태를 setAmPmDate(false)로 바꾸고 선택 시간을 갱신합니다.*/
    fun onAmSelected() {
        // onAmSelected passes false, marking labelEnd as selected; updateSelectedTime treats
        // labelStart as AM, so this mapping depends on which label shows which text.
        setAmPmDate(false)
        updateSelectedTime()

    }

    /** AM/PM 선택 상태를 setAmPmDate(true)로 바꾸고 선택 시간을 갱신합니다.*/
    fun onPmSelected() {
        setAmPmDate(true)
        updateSelectedTime()
    }

    /** AM/PM 레이블 선택 상태를 설정합니다.*/
    private fun setAmPmDate(isAm: Boolean) {
        if (!use24HrFormat) {
            binding?.labelStart?.setSelected(isAm)
            binding?.labelEnd?.setSelected(!isAm)
        }
    }

    /** 시간 및 분 설정을 업데이트하고 리스너를 트리거합니다.*/
    fun updateSelectedTime() {
        if(binding == null)
            return

        // Converts the 12-hour display back to 0–23: 12 AM becomes 0, 12 PM stays 12, and 1–11 PM
        // become 13–23; e.g. 3 PM gives 15.
        val hour = binding.hourPicker.value
        val minute = binding.minutePicker.value

        selectedTime = if (use24HrFormat) {
            // 24시간 형식은 시간 값을 그대로 사용
            Pair(hour, minute)
        } else {
            // 12시간 형식은 AM/PM 선택에 따라 보정
            if (binding?.labelStart?.isSelected == true) {
                // "AM" 선택: 12시를 0시로 변환
                if (hour == 12) {
                    Pair(0, minute)
                } else {
                    Pair(hour, minute)
                }
            } else {
                // "PM" 선택: 12시는 그대로, 나머지는 +12
                if (hour == 12) {
                    Pair(12, minute)
                } else {
                    Pair(hour + 12, minute)
                }
            }
        }

        // 보정된 시간 값을 리스너로 전달
        timePickerListener?.onTimeChanged(selectedTime!!.first, selectedTime!!.second)
    }

    /** 외부에서 시간을 설정하는 public 메소드
    24시간 형식의 시간을 받아 내부 피커 형식에 맞춰 설정합니다.*/

    fun setTime(hour24: Int, minute: Int) {
        // 1. AM/PM 레이블 업데이트 (24시간 기준 오전/오후를 판단하여 설정)
        setAmPmDate(hour24 < 12)

        // 2. 피커에 표시할 시간 값 계산

        val hourPickerValue: Int = if (use24HrFormat) {
            // 24시간 피커 모드: 받은 시간을 그대로 피커에 설정
            hour24
        } else {
            // 12시간 피커 모드: 24시간 형식을 12시간 형식으로 변환 (예: 13시 -> 1시)
            if (hour24 >= 12) TimeUtils.to12Hour(hour24) else if (hour24 == 0) 12 else hour24
        }

        // 3. 시간 및 분 피커 값 설정 (화면 표시 업데이트)
        binding?.hourPicker?.setValue(hourPickerValue)
        // setValue does not fire the value listeners, so updateSelectedTime is called explicitly
        // to notify the listener.
        binding?.minutePicker?.setValue(minute)

        // 4. 내부 변수 (selectedTime) 및 리스너 업데이트
        // 외부에서 setTime을 호출해도 내부 데이터가 최신 상태로 유지되고 리스너가 트리거되도록 합니다.
        updateSelectedTime()
    }

    /**
     * On the view's thread: the hour range (0–23 or 1–12, as init builds it) and the AM/PM labels follow the format,
     * and the selected time is shown again in it.
     */
    fun set24HrFormat(use24HrFormat: Boolean) {
        post {
            val time = selectedTime
            this.use24HrFormat = use24HrFormat
            binding?.hourPicker?.setMaxValue(if (use24HrFormat) 23 else 12)
            binding?.hourPicker?.setMinValue(if (use24HrFormat) 0 else 1)
            binding?.labelStart?.visibility = if (use24HrFormat) View.GONE else View.VISIBLE
            binding?.labelEnd?.visibility = if (use24HrFormat) View.GONE else View.VISIBLE
            if (time != null) setTime(time.first, time.second)
        }
    }

    fun setTimePickerListener(timePickerListener: TimePickerListener) {
        this.timePickerListener = timePickerListener
    }

}
