/*
 * Holds one required String mapped to the JSON key "pod" through a generated adapter.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Sys(
	@Json(name = "pod") // part of day
    val dayOrNight: String
)
