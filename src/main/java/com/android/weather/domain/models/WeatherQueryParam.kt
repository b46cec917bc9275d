/*
 * Holds the coordinates for one weather lookup, plus a refresh flag that defaults to false.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep

@Keep
data class WeatherQueryParam(
    var latitude: Double,
    var longitude: Double,
    val refresh: Boolean = false
)
