/*
 * Maps a JSON object with a required "list" array to AirPollutionResponse and back. Each array
 * element goes through the AirPollutionData adapter that Moshi supplies for the List type built
 * here.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AirPollutionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AirPollutionResponse>() {
    private val options: Options = Options.of("list")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi can pick a collection adapter
     * for List<AirPollutionData> rather than a raw List.
     */
    private val listOfAirPollutionDataAdapter: JsonAdapter<List<AirPollutionData>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AirPollutionData::class.java),
            setOf(),
            "list")

    override fun fromJson(reader: JsonReader): AirPollutionResponse {
        var list: List<AirPollutionData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list. A JSON null here fails through
                // unexpectedNull, and a missing key fails after endObject.
                0 -> list = listOfAirPollutionDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AirPollutionResponse(
            list = list ?: throw Util.missingProperty("list", "list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AirPollutionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfAirPollutionDataAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    /**
     * 42 = 21 prefix characters + 20 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AirPollutionResponse").append(')')
    }
}
