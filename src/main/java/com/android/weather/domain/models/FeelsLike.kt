/*
 * Holds four feels-like values for day, evening, morning and night, read from JSON as non-null
 * Doubles.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FeelsLike(
    @Json(name = "day") val day: Double,
    @Json(name = "eve") val eve: Double,
    @Json(name = "morn") val morn: Double,
    @Json(name = "night") val night: Double
)
