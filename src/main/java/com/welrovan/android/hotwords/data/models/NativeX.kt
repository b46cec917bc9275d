/*
 * Groups a nullable assets list and nullable numeric settings, which Request holds as its native
 * part.
 */
package com.welrovan.android.hotwords.data.models

data class NativeX(
        val assets: List<Asset>?,
        val context: Int?,
        val contextsubtype: Int?,
        val plcmtcnt: Int?,
        val plcmttype: Int?,
        val ver: String?
)
