/*
 * Converts between HourlyWeatherData and a JSON object with the keys city, cnt, cod and list, for
 * Moshi. fromJson collects each key into a nullable local, handing city to the City adapter and
 * list to a List<HourlyInfo> adapter. It then throws missingProperty for any key that never
 * appeared. Unknown keys are skipped, and an explicit null throws unexpectedNull. toJson writes
 * the four keys back in options order.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class HourlyWeatherDataJsonAdapter(moshi: Moshi) : JsonAdapter<HourlyWeatherData>() {
    /**
     * Indices 0 to 3 here are the when cases in fromJson, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "cnt", "cod", "list")
    private val cityAdapter: JsonAdapter<City> = moshi.adapter(
        City::class.java, emptySet(), "city"
    )
    /**
     * Shared by count, read from cnt, and cod.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "count"
    )
    /**
     * Types.newParameterizedType builds the List<HourlyInfo> type, so Moshi returns a list adapter
     * that decodes each element through the HourlyInfo adapter.
     */
    private val dataListAdapter: JsonAdapter<List<HourlyInfo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, HourlyInfo::class.java), emptySet(), "dataList"
    )

    override fun fromJson(reader: JsonReader): HourlyWeatherData {
        var city: City? = null
        var count: Int? = null
        var cod: Int? = null
        var dataList: List<HourlyInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> city = cityAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "city", "city", reader
                )
                1 -> count = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "count", "cnt", reader
                )
                2 -> cod = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "cod", "cod", reader
                )
                3 -> dataList = dataListAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "dataList", "list", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For input {"cnt":2,"cod":200,"list":[]} with no city key, the first check throws
        // missingProperty for city, before the other three are looked at.
        return HourlyWeatherData(
            city ?: throw missingProperty("city", "city", reader),
            count ?: throw missingProperty("count", "cnt", reader),
            cod ?: throw missingProperty("cod", "cod", reader),
            dataList ?: throw missingProperty("dataList", "list", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: HourlyWeatherData?) {
        if (value == null) {
            // Null is not written as JSON null here; wrapping with nullSafe() handles it before
            // this adapter is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        cityAdapter.toJson(writer, value.city)
        writer.name("cnt")
        intAdapter.toJson(writer, value.count)
        writer.name("cod")
        intAdapter.toJson(writer, value.cod)
        writer.name("list")
        dataListAdapter.toJson(writer, value.dataList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HourlyWeatherData)"
}
