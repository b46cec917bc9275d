/*
 * Groups the current, daily and hourly weather and the air-quality result into one JSON object,
 * and any of the four may be null.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CompleteForecastResponse(
    val current: CurrentWeatherData?,
    val daily: DailyWeatherData?,
    val hourly: HourlyWeatherData?,
    val airQualityResponse: AirPollutionResponse?
)
