/*
 * Describes one day's forecast as read from JSON. Several Kotlin names differ from their keys:
 * deg, dt, feels_like, speed and weather map to degree, timeOfForecast, feelsLike, windSpeed and
 * weatherList. Only rain and snow are nullable.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DailyInfo(
  @Json(name = "clouds")
  val clouds: Int,
  @Json(name = "deg")
  val degree: Int,
  @Json(name = "dt")
  val timeOfForecast: Long,
  @Json(name = "feels_like")
  val feelsLike: FeelsLike,
  @Json(name = "gust")
  val gust: Double,
  @Json(name = "humidity")
  val humidity: Int,
  @Json(name = "pop")
  val pop: Double,
  @Json(name = "pressure")
  val pressure: Double,
  @Json(name = "speed")
  val windSpeed: Double,
  @Json(name = "sunrise")
  val sunrise: Long,
  @Json(name = "sunset")
  val sunset: Long,
  @Json(name = "temp")
  val temp: Temp,
  @Json(name = "rain")
  val rain: Double?,
  @Json(name = "snow")
  val snow: Double?,
  @Json(name = "weather")
  val weatherList: List<Weather>
)
