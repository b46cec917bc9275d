package com.welrovan.android.fenlerix.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit

/**
 * The timer's ringing settings, saved as JSON under the pref `savedTimerSettings` and handed to
 * TimerService as a parcel: ringtone URI, volume in percent, vibration and the auto-dismiss delay.
 */
data class TimerSettingsModel(
    val ringToneUri: String,
    val volumeLevel: Int = 50,
    val vibrate: Boolean = true,
    val dismissTime: Int = 30,
    val dismissTimeUnit: TimeUnit = TimeUnit.SECONDS,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ringToneUri)
        dest.writeInt(volumeLevel)
        dest.writeInt(if (vibrate) 1 else 0)
        dest.writeInt(dismissTime)
        dest.writeString(dismissTimeUnit.name)
    }

    companion object CREATOR : Parcelable.Creator<TimerSettingsModel> {
        override fun createFromParcel(source: Parcel): TimerSettingsModel = TimerSettingsModel(
            source.readString() ?: "",
            source.readInt(),
            source.readInt() != 0,
            source.readInt(),
            TimeUnit.valueOf(source.readString() ?: TimeUnit.SECONDS.name),
        )

        override fun newArray(size: Int): Array<TimerSettingsModel?> = arrayOfNulls(size)
    }
}
