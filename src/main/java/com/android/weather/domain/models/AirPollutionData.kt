/*
 * Holds a required AQIMain under "main", a required Components object, and a nullable Long read
 * from "dt".
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AirPollutionData(
    @Json(name = "main") val main: AQIMain,
    @Json(name = "components") val components: Components,
    @Json(name = "dt") val dt: Long?,
)
