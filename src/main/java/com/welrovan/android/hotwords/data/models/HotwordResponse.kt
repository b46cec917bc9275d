/*
 * Maps a response whose JSON keys ext, id and seatbid match the serialized names on its fields.
 */
package com.welrovan.android.hotwords.data.models

import com.google.gson.annotations.SerializedName

data class HotwordResponse(
    @SerializedName("ext")
    val ext: RExt,

    @SerializedName("id")
    val id: String,

    @SerializedName("seatbid")
    val seatbid: List<Seatbid>
)
