/*
 * Holds a saved location in mutable fields with defaults, serialized through a Moshi-generated
 * adapter; isNotEmpty tests both coordinates.
 */
package com.android.weather.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LastLocation(
    var isCurrentLocation: Boolean = false,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var address: String? = null,
    var isDefault: Boolean = false,
    var countryCode: String = ""
) {
    /**
     * Both coordinates must be non-zero, so (0.0, 30.0) counts as empty.
     */
    fun isNotEmpty() = latitude != 0.0 && longitude != 0.0
}
