/*
 * Holds the required integer from the JSON "all" field.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Clouds(
    @Json(name = "all") val all: Int
)
