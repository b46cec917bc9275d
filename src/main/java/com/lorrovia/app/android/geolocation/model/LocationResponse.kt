/*
 * Holds a geolocation lookup reply that Gson fills by reflection, binding each prefixed JSON key
 * to a plain property.
 */
package com.lorrovia.app.android.geolocation.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LocationResponse {
    /**
     * Keys absent from the reply leave these initial values, so coordinates read 0.0 and text
     * fields stay empty.
     */
    @SerializedName("geoplugin_latitude")
    var latitude = 0.0

    @SerializedName("geoplugin_longitude")
    var longitude = 0.0

    @SerializedName("geoplugin_city")
    var city: String = ""

    @SerializedName("geoplugin_regionName")
    var regionName: String = ""

    @SerializedName("geoplugin_countryName")
    var countryName: String = ""

    @SerializedName("geoplugin_countryCode")
    var countryCode: String = ""
}
