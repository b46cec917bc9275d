/*
 * Reads and writes City as a JSON object with six required keys. fromJson keeps one nullable local
 * per field and fills each one as its key appears, in any order. Only after endObject does it
 * check that all six were set. toJson writes them back in declaration order. Two adapters are
 * shared: the string adapter serves country and name, and the int adapter serves id and timezone.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<City>() {
    /**
     * The position of each name is the index selectName returns, and the when branches below
     * depend on this order; for example, "name" is 3.
     */
    private val options: Options = Options.of("coord", "country", "id", "name", "population",
        "timezone")

    private val coordinatesAdapter: JsonAdapter<Coordinates> = moshi.adapter(Coordinates::class.java,
        setOf(),
        "coordinates")

    /**
     * The trailing name only labels this lookup; the same adapter also reads and writes "name".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java,
        setOf(),
        "country")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(kotlin.Int::class.javaPrimitiveType!!,
        setOf(),
        "id")

    /**
     * population is a Long, so values beyond Int range, such as 3000000000, still parse.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(kotlin.Long::class.javaPrimitiveType!!,
        setOf(),
        "population")

    override fun fromJson(reader: JsonReader): City {
        var coordinates: Coordinates? = null
        var country: String? = null
        var id: Int? = null
        var name: String? = null
        var population: Long? = null
        var timezone: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the Kotlin property and the JSON key, here coordinates and
                // coord.
                0 -> coordinates = coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates", "coord", reader)
                1 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> population = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("population", "population", reader)
                5 -> timezone = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone", "timezone", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order, so a body holding only "id" reports coordinates missing
        // first.
        return City(
            coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coord", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            population = population ?: throw Util.missingProperty("population", "population", reader),
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: City?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coord")
        coordinatesAdapter.toJson(writer, value.coordinates)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("population")
        longAdapter.toJson(writer, value.population)
        writer.name("timezone")
        intAdapter.toJson(writer, value.timezone)
        writer.endObject()
    }

    /**
     * 26 = 21 prefix characters + 4 for City + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("City").append(')')
    }
}
