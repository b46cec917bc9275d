/*
 * Maps TimezoneInfo to and from a JSON object carrying one string at "timezone". Parsing ignores
 * any other keys, and a repeated "timezone" keeps its last value. A null or absent "timezone"
 * stops parsing with an error instead of producing an instance. Writing emits exactly one key and
 * rejects a null TimezoneInfo outright unless the adapter is wrapped with nullSafe.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TimezoneInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TimezoneInfo>() {
    private val options = JsonReader.Options.of("timezone")
    private val timezoneAdapter = moshi.adapter<String>(String::class.java, emptySet(), "timezone")

    override fun fromJson(reader: JsonReader): TimezoneInfo {
        var timezone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timezone = timezoneAdapter.fromJson(reader) ?: throw unexpectedNull("timezone", "timezone", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"timezone": "UTC", "offset": 0} passes with "offset" skipped, while {} throws
        // here.
        return TimezoneInfo(timezone ?: throw missingProperty("timezone", "timezone", reader))
    }

    override fun toJson(writer: JsonWriter, value: TimezoneInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timezone")
        timezoneAdapter.toJson(writer, value.timezone)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimezoneInfo)"
}
