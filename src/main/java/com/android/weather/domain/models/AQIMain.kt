/*
 * Holds the integer read from the JSON "aqi" field, which is required.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AQIMain(
    @Json(name = "aqi") val aqi: Int,
)
