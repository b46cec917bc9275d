/*
 * Converts between a JSON object and AQIMain, reading the single required "aqi" integer and
 * writing it back under the same key. fromJson walks the object key by key and skips unknown keys,
 * and toJson refuses a null value.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AQIMainJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AQIMain>() {
    /**
     * Indexes for selectName: "aqi" matches 0, and any other key yields -1.
     */
    private val options: Options = Options.of("aqi")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(kotlin.Int::class.javaPrimitiveType!!,
        setOf(),
        "aqi")

    override fun fromJson(reader: JsonReader): AQIMain {
        var aqi: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> aqi = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aqi", "aqi", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The aqi check runs after endObject, so an object with no "aqi" key, such as {}, fails
        // through missingProperty.
        reader.endObject()
        return AQIMain(
            aqi = aqi ?: throw Util.missingProperty("aqi", "aqi", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AQIMain?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aqi")
        intAdapter.toJson(writer, value.aqi)
        writer.endObject()
    }

    /**
     * Capacity 29 is the exact length: 21 characters for the prefix, 7 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("AQIMain").append(')')
    }
}
