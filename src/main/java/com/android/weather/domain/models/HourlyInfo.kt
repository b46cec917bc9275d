/*
 * Holds one hourly forecast entry, built by Moshi's generated adapter, with each property read
 * from the JSON key named in its @Json annotation.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing clouds, dt or main key makes parsing fail, while a missing weather array becomes an
 * empty list.
 */
@Keep
@JsonClass(generateAdapter = true)
data class HourlyInfo(
    @Json(name = "clouds")
    val clouds: Clouds,

    @Json(name = "dt")
    val timeOfForecast: Long,

    @Json(name = "main")
    val main: HourlyMainData,

    @Json(name = "pop")
    val pop: Double?,

    @Json(name = "rain")
    val rain: Rain?,

    @Json(name = "sys")
    val sys: Sys?,

    @Json(name = "visibility")
    val visibility: Long?,

    @Json(name = "weather")
    val weatherList: List<Weather> = emptyList(),

    @Json(name = "wind")
    val wind: Wind?
)
