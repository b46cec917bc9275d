package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The single "timezone" string is required.
 */
@JsonClass(generateAdapter = true)
@Keep
data class TimezoneInfo(@param:Json(name = "timezone") @field:Json(name = "timezone") val timezone: String)
