/*
 * Models the whole current-weather JSON object, with nested objects for clouds, coordinates, main
 * readings, sys and wind, a list of weather entries, and scalar fields; dt is exposed as
 * timeOfForecast.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CurrentWeatherData(
    @Json(name = "base") val base: String,
    @Json(name = "clouds") val clouds: Clouds,
    @Json(name = "cod") val cod: Int,
    @Json(name = "coord") val coord: Coordinates,
    @Json(name = "dt") val timeOfForecast: Long,
    @Json(name = "id") val id: Int,
    @Json(name = "main") val main: CurrentMainInfo,
    @Json(name = "name") val name: String,
    @Json(name = "sys") val sys: CurrentlySys,
    @Json(name = "timezone") val timezone: Int,
    @Json(name = "weather") val weather: List<Weather>,
    @Json(name = "wind") val wind: Wind
)
