/*
 * City record parsed by Gson. Each JSON key is fixed by @SerializedName, so Kotlin names such as
 * stateAnsi can differ from the keys. pop, lat and lng are read as Doubles.
 */
package com.welrovan.android.fenlerix.data.model

import com.google.gson.annotations.SerializedName

data class CityMapModel(
    @SerializedName("city") val city: String,
    @SerializedName("province") val province: String,
    @SerializedName("timezone") val timezone: String,
    @SerializedName("country") val country: String,
    @SerializedName("city_ascii") val city_ascii: String,
    @SerializedName("pop") val pop: Double,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("state_ansi") val stateAnsi: String,
    @SerializedName("iso2") val iso2: String,
    @SerializedName("iso3") val iso3: String,
)
