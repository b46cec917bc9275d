/*
 * Reads and writes Weather as a JSON object with keys description, icon, id and main. The three
 * string fields share one String adapter and id uses an Int adapter, both obtained from Moshi when
 * this adapter is built. fromJson collects each known key into a nullable local, skips the others
 * and demands all four at the end. toJson writes them in the same fixed order.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WeatherJsonAdapter(moshi: Moshi) : JsonAdapter<Weather>() {
    /**
     * Indices 0 to 3 follow this list, so reordering it means reordering the when branches.
     */
    private val options = JsonReader.Options.of("description", "icon", "id", "main")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "description")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Weather {
        var description: String? = null
        var icon: String? = null
        var id: Int? = null
        var main: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description", "description", reader)
                1 -> icon = stringAdapter.fromJson(reader) ?: throw unexpectedNull("icon", "icon", reader)
                // Only id goes through intAdapter; a null here, like a null string field, raises
                // an error naming both the property and the JSON key.
                2 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                3 -> main = stringAdapter.fromJson(reader) ?: throw unexpectedNull("main", "main", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"id": 800, "main": "Clear"} the check fails at description, the first missing
        // field in parameter order.
        return Weather(
            description = description ?: throw missingProperty("description", "description", reader),
            icon = icon ?: throw missingProperty("icon", "icon", reader),
            id = id ?: throw missingProperty("id", "id", reader),
            main = main ?: throw missingProperty("main", "main", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Weather?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("main")
        stringAdapter.toJson(writer, value.main)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Weather)"
}
