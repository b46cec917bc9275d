/*
 * Maps four JSON keys prefixed x-appengine to city, cityLatLong, country and region, each a
 * required non-null String, and cityLatLong stays one raw String instead of being split into
 * Coordinates.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CurrentLocation(
    @field:Json(name = "x-appengine-city")
    @param:Json(name = "x-appengine-city")
    val city: String,

    @field:Json(name = "x-appengine-citylatlong")
    @param:Json(name = "x-appengine-citylatlong")
    val cityLatLong: String,

    @field:Json(name = "x-appengine-country")
    @param:Json(name = "x-appengine-country")
    val country: String,

    @field:Json(name = "x-appengine-region")
    @param:Json(name = "x-appengine-region")
    val region: String
)
