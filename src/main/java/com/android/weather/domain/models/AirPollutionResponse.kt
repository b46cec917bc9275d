/*
 * Wraps the required JSON "list" array as a list of AirPollutionData entries.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AirPollutionResponse(
    @Json(name = "list") val list: List<AirPollutionData>,
)
