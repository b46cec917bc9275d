/*
 * Holds the value of the JSON key "1h" as inLastHour, through a Moshi-generated adapter.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Rain(
    @Json(name = "1h")
    val inLastHour: Double
)
