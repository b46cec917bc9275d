/*
 * Holds pollutant readings from a JSON object, one Float per key; only no may be missing or null,
 * and the generated adapter requires the other seven.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Components(
    @param:Json(name = "co")
    val co: Float,

    @param:Json(name = "no")
    val no: Float?,

    @param:Json(name = "no2")
    val no2: Float,

    @param:Json(name = "o3")
    val o3: Float,

    @param:Json(name = "so2")
    val so2: Float,

    @param:Json(name = "pm2_5")
    val pm2_5: Float,

    @param:Json(name = "pm10")
    val pm10: Float,

    @param:Json(name = "nh3")
    val nh3: Float
)
