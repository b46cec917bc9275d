/*
 * Wraps the CurrentLocation parsed from a JSON object's required "geo" field.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GeoData(
    @Json(name = "geo") val geo: CurrentLocation
)
