/*
 * Clock display settings made Parcelable by hand. writeToParcel writes the 24-hour flag as an int
 * and then the style string, and Creator reads them back in that order.
 */
package com.welrovan.android.fenlerix.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ClockSettingUIModel(
    val is24HrFormat: Boolean,
    val clockStyle: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (is24HrFormat) 1 else 0)
        out.writeString(clockStyle)
    }

    class Creator : Parcelable.Creator<ClockSettingUIModel> {
        /**
         * Any nonzero int reads as true, and !! throws if the parcel holds a null string.
         */
        override fun createFromParcel(parcel: Parcel) =ClockSettingUIModel(parcel.readInt() != 0, parcel.readString()!!)

        override fun newArray(size: Int): Array<ClockSettingUIModel?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android locates the Creator through this static CREATOR field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ClockSettingUIModel> = Creator()
    }
}
