package ch.android.launcher.webpush.model

import com.google.gson.annotations.SerializedName

/** The IP lookup's answer (geoplugin JSON): the caller's public IP and where it is. */
class LocationDTO {
    @SerializedName("geoplugin_request")
    var publicIp: String? = null

    @SerializedName("geoplugin_countryCode")
    var countryCode: String? = null

    @SerializedName("geoplugin_city")
    var city: String? = null
}
