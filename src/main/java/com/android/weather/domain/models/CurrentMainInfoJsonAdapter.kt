/*
 * Converts CurrentMainInfo to and from a JSON object with six numeric keys. fromJson matches each
 * key through the options table and reads it with the double or int adapter into a nullable local.
 * It then builds the object only if all six keys were seen. toJson writes the same six keys in a
 * fixed order. The index order in options is the contract between selectName and the when
 * branches, so adding or reordering keys means changing both.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi adapter that reads and writes [CurrentMainInfo].
 * */
internal class CurrentMainInfoJsonAdapter : JsonAdapter<CurrentMainInfo> {
  /**
   * selectName indices: 0 feels_like, 1 humidity, 2 pressure, 3 temp, 4 temp_max, 5 temp_min.
   */
  private val options: JsonReader.Options

  private val doubleAdapter: JsonAdapter<Double>

  private val intAdapter: JsonAdapter<Int>

  constructor(moshi: Moshi) : super() {
    this.options = JsonReader.Options.of("feels_like", "humidity", "pressure", "temp",
        "temp_max", "temp_min")
    // Adapters are looked up by primitive class. doubleAdapter handles feels_like, temp, temp_max
    // and temp_min; intAdapter handles humidity and pressure.
    this.doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(),
        "feelsLike")
    this.intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "humidity")
  }

  override fun toJson(writer: JsonWriter, value: CurrentMainInfo?) {
    // A null top-level value is rejected; callers needing nullable output must wrap the adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feels_like")
    doubleAdapter.toJson(writer, value.feelsLike)
    writer.name("humidity")
    intAdapter.toJson(writer, value.humidity)
    writer.name("pressure")
    intAdapter.toJson(writer, value.pressure)
    writer.name("temp")
    doubleAdapter.toJson(writer, value.temperature)
    writer.name("temp_max")
    doubleAdapter.toJson(writer, value.tempMax)
    writer.name("temp_min")
    doubleAdapter.toJson(writer, value.tempMin)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CurrentMainInfo {
    var feelsLike: Double? = null
    var humidity: Int? = null
    var pressure: Int? = null
    var temperature: Double? = null
    var tempMax: Double? = null
    var tempMin: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and a repeated key keeps its last value. Names outside
      // options return -1 and are skipped together with their values.
      when (reader.selectName(options)) {
        0 -> {
          feelsLike = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feelsLike",
              "feels_like", reader)
        }
        1 -> {
          // humidity and pressure go through the int reader, so a number that is not a whole int,
          // such as 12.5, fails here.
          humidity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("humidity",
              "humidity", reader)
        }
        2 -> {
          pressure = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pressure",
              "pressure", reader)
        }
        3 -> {
          // The JSON key temp fills the property named temperature; errors report both names.
          temperature = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("temperature",
              "temp", reader)
        }
        4 -> {
          tempMax = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tempMax",
              "temp_max", reader)
        }
        5 -> {
          tempMin = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tempMin",
              "temp_min", reader)
        }
        -1 -> {
          // We don't care about unknown names
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws missingProperty; for example, an object lacking temp_min fails with
    // tempMin and temp_min even if the other five are valid.
    return CurrentMainInfo(feelsLike ?: throw Util.missingProperty("feelsLike", "feels_like",
        reader), humidity ?: throw Util.missingProperty("humidity", "humidity", reader),
        pressure ?: throw Util.missingProperty("pressure", "pressure", reader), temperature ?:
        throw Util.missingProperty("temperature", "temp", reader), tempMax ?:
        throw Util.missingProperty("tempMax", "temp_max", reader), tempMin ?:
        throw Util.missingProperty("tempMin", "temp_min", reader))
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("CurrentMainInfo").append(')')
  }
}
