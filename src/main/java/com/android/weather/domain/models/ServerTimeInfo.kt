/*
 * Holds a Long mapped to the JSON key "time", defaulting to 0L.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ServerTimeInfo(@param:Json(name = "time") @field:Json(name = "time") val timeMillis: Long = 0L)
