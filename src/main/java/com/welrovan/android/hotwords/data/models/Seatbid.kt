/*
 * Groups a list of Bid entries with one seat string, under fixed JSON key names.
 */
package com.welrovan.android.hotwords.data.models

import com.google.gson.annotations.SerializedName

data class Seatbid(
    @SerializedName("bid")
    val bid: List<Bid>,
    @SerializedName("seat")
    val seat: String
)
