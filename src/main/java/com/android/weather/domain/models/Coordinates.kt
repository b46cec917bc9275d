/*
 * Maps the JSON keys lat and lon onto latitude and longitude Doubles, and parsing requires both.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Coordinates(
    @field:Json(name = "lat")
    @param:Json(name = "lat")
    val latitude: Double,

    @field:Json(name = "lon")
    @param:Json(name = "lon")
    val longitude: Double
)
