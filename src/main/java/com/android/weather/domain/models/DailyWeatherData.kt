/*
 * Maps a daily forecast JSON response onto typed fields through a generated Moshi adapter.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DailyWeatherData(
    @Json(name = "city") val city: City,
    @Json(name = "cnt") val count: Int,
    @Json(name = "cod") val cod: String,
    @Json(name = "list") val list: List<DailyInfo>,
    @Json(name = "message") val message: Double?,
){
    /**
     * Outside the constructor, so equals, hashCode and copy ignore it.
     */
    var staleResponse:Boolean = false
}
