/*
 * Holds four required values read from the JSON keys description, icon, id and main; id is an Int,
 * the others Strings.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Weather(
	@Json(name = "description")
    val description: String,
	@Json(name = "icon")
    val icon: String,
	@Json(name = "id")
    val id: Int,
	@Json(name = "main")
    val main: String
)
