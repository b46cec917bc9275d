/*
 * Reads and writes Sys as a JSON object with one string under "pod". fromJson walks the object's
 * keys, stores the "pod" string and skips the rest, then requires it before building Sys; toJson
 * emits just that key. A JSON null for "pod" and an object lacking it both raise errors naming
 * dayOrNight and pod.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SysJsonAdapter(moshi: Moshi) : JsonAdapter<Sys>() {
    private val options = JsonReader.Options.of("pod")
    private val dayOrNightAdapter = moshi.adapter<String>(String::class.java, emptySet(), "dayOrNight")

    override fun fromJson(reader: JsonReader): Sys {
        var dayOrNight: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dayOrNight = dayOrNightAdapter.fromJson(reader) ?: throw unexpectedNull("dayOrNight", "pod", reader)
                -1 -> {
                    // A result of -1 means an unrecognized key that is still unread, so both its
                    // name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Sys(dayOrNight ?: throw missingProperty("dayOrNight", "pod", reader))
    }

    override fun toJson(writer: JsonWriter, value: Sys?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pod")
        dayOrNightAdapter.toJson(writer, value.dayOrNight)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Sys)"
}
