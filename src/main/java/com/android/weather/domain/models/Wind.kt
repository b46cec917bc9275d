/*
 * Wind reading that Moshi maps from the JSON keys deg and speed.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Wind(
    @Json(name = "deg") val degree: Int,
    @Json(name = "speed") val speed: Double
)
