/*
 * Holds the city details from JSON, where the "coord" key maps to coordinates and every field is
 * required and non-null. The Json annotations sit on both the constructor parameter and the
 * backing field.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class City(
    @Json(name = "coord") @field:Json(name = "coord") val coordinates: Coordinates,
    @Json(name = "country") @field:Json(name = "country") val country: String,
    @Json(name = "id") @field:Json(name = "id") val id: Int,
    @Json(name = "name") @field:Json(name = "name") val name: String,
    @Json(name = "population") @field:Json(name = "population") val population: Long,
    @Json(name = "timezone") @field:Json(name = "timezone") val timezone: Int,
)
