/*
 * Models a JSON object whose keys city, cnt, cod and list map to these properties, with a
 * Moshi-generated adapter and @Keep.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HourlyWeatherData(
    @Json(name = "city")
    val city: City,
    @Json(name = "cnt")
    val count: Int,
    @Json(name = "cod")
    val cod: Int,
    @Json(name = "list")
    val dataList: List<HourlyInfo>
)
