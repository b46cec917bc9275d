/*
 * Reads and writes AirPollutionData as a JSON object by handing each field to an adapter obtained
 * from the Moshi instance at construction. fromJson collects the three fields in any key order and
 * checks the required ones only after the object closes. toJson writes all three names in a fixed
 * order.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AirPollutionDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AirPollutionData>() {
    private val options: Options = Options.of("main", "components", "dt")

    private val mainAdapter: JsonAdapter<AQIMain> = moshi.adapter(AQIMain::class.java,
        setOf(),
        "main")

    private val componentsAdapter: JsonAdapter<Components> = moshi.adapter(Components::class.java,
        setOf(),
        "components")

    /**
     * Uses the boxed Long type so that a JSON null or an absent "dt" can come back as null instead
     * of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        setOf(),
        "dt")

    override fun fromJson(reader: JsonReader): AirPollutionData {
        var main: AQIMain? = null
        var components: Components? = null
        var dt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> main = mainAdapter.fromJson(reader) ?: throw Util.unexpectedNull("main", "main", reader)
                1 -> components = componentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("components", "components", reader)
                // No null check here, unlike main and components, because dt is nullable in the
                // model.
                2 -> dt = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // main and components are checked in that order, so a body missing both reports main
        // first.
        return AirPollutionData(
            main = main ?: throw Util.missingProperty("main", "main", reader),
            components = components ?: throw Util.missingProperty("components", "components", reader),
            dt = dt
        )
    }

    override fun toJson(writer: JsonWriter, value: AirPollutionData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("main")
        mainAdapter.toJson(writer, value.main)
        writer.name("components")
        componentsAdapter.toJson(writer, value.components)
        writer.name("dt")
        nullableLongAdapter.toJson(writer, value.dt)
        writer.endObject()
    }

    /**
     * 38 = 21 prefix characters + 16 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AirPollutionData").append(')')
    }
}
