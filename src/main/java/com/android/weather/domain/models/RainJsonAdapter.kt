/*
 * Converts between Rain and a JSON object whose one recognized key is "1h", holding the inLastHour
 * Double. fromJson scans every key, keeps the last "1h" value and skips the rest, then builds Rain
 * only if one was found; toJson writes that single key. One Moshi double adapter, fetched once at
 * construction, does the number conversion both ways.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RainJsonAdapter(moshi: Moshi) : JsonAdapter<Rain>() {
    private val options = JsonReader.Options.of("1h")
    private val inLastHourAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType, emptySet(), "inLastHour")

    override fun fromJson(reader: JsonReader): Rain {
        var inLastHour: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> inLastHour = inLastHourAdapter.fromJson(reader) ?: throw unexpectedNull("inLastHour", "1h", reader)
                -1 -> {
                    // selectName left this unmatched name unread, so it is skipped before its
                    // value: {"1h": 0.4, "3h": 1.2} yields Rain(0.4).
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Rain(inLastHour ?: throw missingProperty("inLastHour", "1h", reader))
    }

    override fun toJson(writer: JsonWriter, value: Rain?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("1h")
        inLastHourAdapter.toJson(writer, value.inLastHour)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Rain)"
}
