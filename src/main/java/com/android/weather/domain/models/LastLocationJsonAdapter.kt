/*
 * Converts between LastLocation and a JSON object with six keys, for Moshi. fromJson starts every
 * local at the same default the data class declares, so any key may be absent and simply keeps its
 * default. An explicit null is rejected for every key except address. Unknown keys are skipped,
 * and a repeated key keeps its last value. toJson writes all six keys in options order.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class LastLocationJsonAdapter(moshi: Moshi) : JsonAdapter<LastLocation>() {
    /**
     * The index of each name here must match its case number in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isCurrentLocation", "latitude", "longitude", "address", "isDefault", "countryCode")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isCurrentLocation"
    )
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java, emptySet(), "latitude"
    )
    /**
     * Typed String? so that a JSON null for address is accepted and stored as null.
     */
    private val addressAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "address"
    )
    /**
     * A second String adapter for a field that may not be null; the ?: check in fromJson turns a
     * null result into an unexpectedNull error.
     */
    private val countryCodeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "countryCode"
    )

    override fun fromJson(reader: JsonReader): LastLocation {
        // The defaults mirror the LastLocation constructor; for example, {"latitude":12.5} alone
        // yields latitude 12.5, longitude 0.0, address null and the other fields at their
        // defaults.
        var isCurrentLocation: Boolean = false
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        var address: String? = null
        var isDefault: Boolean = false
        var countryCode: String = ""

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isCurrentLocation = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isCurrentLocation", "isCurrentLocation", reader
                )
                1 -> latitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "latitude", "latitude", reader
                )
                2 -> longitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "longitude", "longitude", reader
                )
                // No null check here: an explicit JSON null and a missing key both leave address
                // null.
                3 -> address = addressAdapter.fromJson(reader)
                4 -> isDefault = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isDefault", "isDefault", reader
                )
                5 -> countryCode = countryCodeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "countryCode", "countryCode", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every argument is passed, so the constructor defaults are not used here; the locals
        // already hold the same values for any key that was absent.
        return LastLocation(
            isCurrentLocation,
            latitude,
            longitude,
            address,
            isDefault,
            countryCode
        )
    }

    override fun toJson(writer: JsonWriter, value: LastLocation?) {
        if (value == null) {
            // A null value is refused here; writing a JSON null needs the adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isCurrentLocation")
        booleanAdapter.toJson(writer, value.isCurrentLocation)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.name("countryCode")
        countryCodeAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LastLocation)"
}
