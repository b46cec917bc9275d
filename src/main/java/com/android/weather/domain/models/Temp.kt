/*
 * Holds six Double values, day, eve, max, min, morn and night, each read from and written to the
 * JSON key of the same name; none has a default, so all six must be present.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Temp(
	@param:Json(name = "day") @field:Json(name = "day")
    val day: Double,
	@param:Json(name = "eve") @field:Json(name = "eve")
    val eve: Double,
	@param:Json(name = "max") @field:Json(name = "max")
    val max: Double,
	@param:Json(name = "min") @field:Json(name = "min")
    val min: Double,
	@param:Json(name = "morn") @field:Json(name = "morn")
    val morn: Double,
	@param:Json(name = "night") @field:Json(name = "night")
    val night: Double
)
