/*
 * Converts a Temp to and from a JSON object with six numeric keys. fromJson keeps one nullable
 * local per key and fills it when selectName matches that key's index in options. It skips unknown
 * keys and checks only after the closing brace that every field arrived, so the keys may come in
 * any order. toJson writes all six keys in a fixed order. One double adapter serves every field,
 * and its "day" argument is only the field name passed for that lookup.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TempJsonAdapter(moshi: Moshi) : JsonAdapter<Temp>() {
    /**
     * Positions matter: selectName returns 0 for "day" through 5 for "night", matching the when
     * branches below.
     */
    private val options = JsonReader.Options.of("day", "eve", "max", "min", "morn", "night")
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType, emptySet(), "day")

    override fun fromJson(reader: JsonReader): Temp {
        var day: Double? = null
        var eve: Double? = null
        var max: Double? = null
        var min: Double? = null
        var morn: Double? = null
        var night: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so {"day": 1.0, "day": 2.0} leaves
                // day at 2.0.
                0 -> day = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("day", "day", reader)
                1 -> eve = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("eve", "eve", reader)
                2 -> max = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("max", "max", reader)
                3 -> min = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("min", "min", reader)
                4 -> morn = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("morn", "morn", reader)
                5 -> night = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("night", "night", reader)
                -1 -> {
                    // The unmatched name is still pending after selectName, hence skipName before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in parameter order, so an object with only "day" fails on the missing "eve"
        // first.
        return Temp(
            day = day ?: throw missingProperty("day", "day", reader),
            eve = eve ?: throw missingProperty("eve", "eve", reader),
            max = max ?: throw missingProperty("max", "max", reader),
            min = min ?: throw missingProperty("min", "min", reader),
            morn = morn ?: throw missingProperty("morn", "morn", reader),
            night = night ?: throw missingProperty("night", "night", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Temp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        doubleAdapter.toJson(writer, value.day)
        writer.name("eve")
        doubleAdapter.toJson(writer, value.eve)
        writer.name("max")
        doubleAdapter.toJson(writer, value.max)
        writer.name("min")
        doubleAdapter.toJson(writer, value.min)
        writer.name("morn")
        doubleAdapter.toJson(writer, value.morn)
        writer.name("night")
        doubleAdapter.toJson(writer, value.night)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Temp)"
}
