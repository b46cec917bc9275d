package com.welrovan.android.fenlerix.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the ringtone pickers (alarm, timer): the title shown, the sound's URI (null for the
 * app's default tone), the RingtoneManager row id (-1 for the default tone) and whether the row is
 * the chosen one.
 */
data class RingToneModel(
    val name: String,
    val uri: Uri?,
    val id: Int?,
    var selected: Boolean = false,
) : Parcelable {
    // Parcelable: the picker hands the chosen row back to the alarm editor / timer settings in a result Intent.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeParcelable(uri, flags)
        dest.writeValue(id)
        dest.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RingToneModel> {
        @Suppress("DEPRECATION")
        override fun createFromParcel(source: Parcel): RingToneModel = RingToneModel(
            source.readString() ?: "",
            source.readParcelable(Uri::class.java.classLoader),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readInt() == 1,
        )

        override fun newArray(size: Int): Array<RingToneModel?> = arrayOfNulls(size)
    }
}

/**
 * A ringtone as the alarm repository lists it from RingtoneManager (alarm.LoadRingtonesJob):
 * title, content URI and row id.
 */
data class RingtoneDto(
    val name: String,
    val uri: Uri,
    val id: Int,
)

/** The picker row for a listed ringtone, not selected. */
fun RingtoneDto.toRinToneModel(): RingToneModel = RingToneModel(name, uri, id, false)
