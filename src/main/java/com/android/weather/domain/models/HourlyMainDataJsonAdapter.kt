/*
 * Converts between HourlyMainData and a JSON object with nine keys, for Moshi. fromJson reads the
 * keys in any order into nullable locals, matching each name against options by index. Only after
 * the object closes does it build the result, so a key that never appears fails with
 * missingProperty and an explicit JSON null fails with unexpectedNull. Unknown keys are skipped.
 * toJson writes the same nine keys back in options order. The double and int adapters are fetched
 * from Moshi once, at construction, and each is shared by every field of its type.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class HourlyMainDataJsonAdapter(moshi: Moshi) : JsonAdapter<HourlyMainData>() {
    /**
     * The position of each name here is its case number in fromJson's when, so reordering this
     * list without renumbering those cases would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "feels_like", "grnd_level", "humidity", "pressure", "sea_level", "temp", "temp_kf", "temp_max", "temp_min"
    )
    /**
     * One adapter serves all five Double fields; the "feelsLike" argument is only the field name
     * Moshi uses in its error messages.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java, emptySet(), "feelsLike"
    )
    /**
     * Shared by the four Int fields groundLevel, humidity, pressure and seaLevel, despite the
     * single field name given here.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "groundLevel"
    )

    override fun fromJson(reader: JsonReader): HourlyMainData {
        // Each local starts null so that, after the loop, a key that was never read can be told
        // apart from one that was.
        var feelsLike: Double? = null
        var groundLevel: Int? = null
        var humidity: Int? = null
        var pressure: Int? = null
        var seaLevel: Int? = null
        var temperature: Double? = null
        var tempKf: Double? = null
        var tempMax: Double? = null
        var tempMin: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching options index, or -1 for any other name; a repeated
            // key overwrites the earlier value, so temp 280.0 followed by temp 281.5 yields
            // temperature 281.5.
            when (reader.selectName(options)) {
                0 -> feelsLike = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "feelsLike", "feels_like", reader
                )
                1 -> groundLevel = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "groundLevel", "grnd_level", reader
                )
                2 -> humidity = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "humidity", "humidity", reader
                )
                3 -> pressure = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "pressure", "pressure", reader
                )
                4 -> seaLevel = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "seaLevel", "sea_level", reader
                )
                5 -> temperature = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "temperature", "temp", reader
                )
                6 -> tempKf = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "tempKf", "temp_kf", reader
                )
                7 -> tempMax = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "tempMax", "temp_max", reader
                )
                8 -> tempMin = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "tempMin", "temp_min", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, hence skipName first; skipValue
                    // then drops the value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        // The required-key checks come after this line, once the whole object has been consumed.
        reader.endObject()

        // Arguments are positional and must follow the HourlyMainData constructor order; when
        // several keys are absent, the first one in this order is the one reported.
        return HourlyMainData(
            feelsLike ?: throw missingProperty("feelsLike", "feels_like", reader),
            groundLevel ?: throw missingProperty("groundLevel", "grnd_level", reader),
            humidity ?: throw missingProperty("humidity", "humidity", reader),
            pressure ?: throw missingProperty("pressure", "pressure", reader),
            seaLevel ?: throw missingProperty("seaLevel", "sea_level", reader),
            temperature ?: throw missingProperty("temperature", "temp", reader),
            tempKf ?: throw missingProperty("tempKf", "temp_kf", reader),
            tempMax ?: throw missingProperty("tempMax", "temp_max", reader),
            tempMin ?: throw missingProperty("tempMin", "temp_min", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: HourlyMainData?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null; callers that need nulls
            // wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feels_like")
        doubleAdapter.toJson(writer, value.feelsLike)
        writer.name("grnd_level")
        intAdapter.toJson(writer, value.groundLevel)
        writer.name("humidity")
        intAdapter.toJson(writer, value.humidity)
        writer.name("pressure")
        intAdapter.toJson(writer, value.pressure)
        writer.name("sea_level")
        intAdapter.toJson(writer, value.seaLevel)
        writer.name("temp")
        doubleAdapter.toJson(writer, value.temperature)
        writer.name("temp_kf")
        doubleAdapter.toJson(writer, value.tempKf)
        writer.name("temp_max")
        doubleAdapter.toJson(writer, value.tempMax)
        writer.name("temp_min")
        doubleAdapter.toJson(writer, value.tempMin)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HourlyMainData)"
}
