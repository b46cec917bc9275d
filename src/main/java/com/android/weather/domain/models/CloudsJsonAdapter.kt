/*
 * Converts between a JSON object and Clouds, reading the required "all" integer and writing it
 * back under the same key. Unknown keys are skipped, and a null value cannot be written.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CloudsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Clouds>() {
    private val options: Options = Options.of("all")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(kotlin.Int::class.javaPrimitiveType!!,
        setOf(),
        "all")

    override fun fromJson(reader: JsonReader): Clouds {
        var all: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "all" fails here, while a missing key fails only after
                // endObject.
                0 -> all = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("all", "all", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Clouds(
            all = all ?: throw Util.missingProperty("all", "all", reader)
        )
    }

    /**
     * Callers that need null output must wrap this adapter with nullSafe, as the exception message
     * says.
     */
    override fun toJson(writer: JsonWriter, value: Clouds?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("all")
        intAdapter.toJson(writer, value.all)
        writer.endObject()
    }

    /**
     * 28 = 21 prefix characters + 6 for Clouds + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Clouds").append(')')
    }
}
