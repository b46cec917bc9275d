/*
 * Reads and writes Wind as a JSON object by hand. fromJson walks the object's keys, passes each
 * known value to an Int or Double adapter, and builds Wind only after the object is closed. toJson
 * writes the same two keys in a fixed order.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WindJsonAdapter(moshi: Moshi) : JsonAdapter<Wind>() {
    /**
     * The positions here decide what selectName returns: 0 for deg, 1 for speed and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deg", "speed")

    private val degreeAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "degree"
    )

    private val speedAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "speed"
    )

    override fun fromJson(reader: JsonReader): Wind {
        var degree: Int? = null
        var speed: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> degree = degreeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "degree", "deg", reader
                )
                1 -> speed = speedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "speed", "speed", reader
                )
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value
                    // must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and fails here as a missing property. An
        // explicit JSON null has already failed inside the loop, and for a repeated key the last
        // value wins.
        return Wind(
            degree = degree ?: throw Util.missingProperty("degree", "deg", reader),
            speed = speed ?: throw Util.missingProperty("speed", "speed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Wind?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("deg")
        degreeAdapter.toJson(writer, value.degree)
        writer.name("speed")
        speedAdapter.toJson(writer, value.speed)
        writer.endObject()
    }

    /**
     * A capacity of 26 is exactly the length of GeneratedJsonAdapter(Wind): 21 + 4 + 1 characters.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(")
            .append("Wind")
            .append(')')
    }
}
