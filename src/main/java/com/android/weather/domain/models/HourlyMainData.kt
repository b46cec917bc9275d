/*
 * Holds the numeric readings nested under an hourly entry's main key, filled by Moshi's generated
 * adapter from the snake_case JSON names.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null with no default, so a missing or null key makes parsing fail.
 */
@Keep
@JsonClass(generateAdapter = true)
data class HourlyMainData(
    @Json(name = "feels_like")
    val feelsLike: Double,

    @Json(name = "grnd_level")
    val groundLevel: Int,

    @Json(name = "humidity")
    val humidity: Int,

    @Json(name = "pressure")
    val pressure: Int,

    @Json(name = "sea_level")
    val seaLevel: Int,

    @Json(name = "temp")
    val temperature: Double,

    @Json(name = "temp_kf")
    val tempKf: Double,

    @Json(name = "temp_max")
    val tempMax: Double,

    @Json(name = "temp_min")
    val tempMin: Double
)
