/*
 * Sunrise and sunset times for the current weather, with country optional and defaulting to null.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CurrentlySys(
  @Json(name = "country")
  val country: String? = null,
  @Json(name = "sunrise")
  val sunrise: Long,
  @Json(name = "sunset")
  val sunset: Long
)
