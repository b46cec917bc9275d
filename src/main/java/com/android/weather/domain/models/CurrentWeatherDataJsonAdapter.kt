/*
 * Reads and writes CurrentWeatherData as one JSON object with twelve keys. Each nested value goes
 * to an adapter obtained once from the Moshi instance passed to the constructor. fromJson walks
 * the object's keys, matches each against the options table and decodes its value into a nullable
 * local. After the object closes, it builds the data class and fails if any key was absent. toJson
 * mirrors this and writes every key in one fixed order through the same adapters. The key "dt" is
 * the only one whose property name differs, mapping to timeOfForecast.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CurrentWeatherDataJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentWeatherData>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the branch
   * numbers in fromJson; for example "dt" sits at index 4 and lands in timeOfForecast.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base", "clouds", "cod", "coord",
      "dt", "id", "main", "name", "sys", "timezone", "weather", "wind")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "base")

  private val cloudsAdapter: JsonAdapter<Clouds> = moshi.adapter(Clouds::class.java, emptySet(),
      "clouds")

  /**
   * This one adapter serves cod, id and timezone, just as stringAdapter serves both base and name.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "cod")

  private val coordinatesAdapter: JsonAdapter<Coordinates> = moshi.adapter(Coordinates::class.java,
      emptySet(), "coord")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeOfForecast")

  private val currentMainInfoAdapter: JsonAdapter<CurrentMainInfo> =
      moshi.adapter(CurrentMainInfo::class.java, emptySet(), "main")

  private val currentlySysAdapter: JsonAdapter<CurrentlySys> =
      moshi.adapter(CurrentlySys::class.java, emptySet(), "sys")

  private val nullableListOfWeatherAdapter: JsonAdapter<List<Weather>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Weather::class.java), emptySet(),
          "weather")

  private val windAdapter: JsonAdapter<Wind> = moshi.adapter(Wind::class.java, emptySet(), "wind")

  override fun fromJson(reader: JsonReader): CurrentWeatherData {
    // Each local stays null until its key is read, so null means the key has not appeared yet; a
    // key that appears twice keeps its last value.
    var base: String? = null
    var clouds: Clouds? = null
    var cod: Int? = null
    var coordinates: Coordinates? = null
    var timeOfForecast: Long? = null
    var id: Int? = null
    var main: CurrentMainInfo? = null
    var name: String? = null
    var currentlySys: CurrentlySys? = null
    var timezone: Int? = null
    var weatherList: List<Weather>? = null
    var wind: Wind? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside the options table are dropped along with their whole value, nested
          // objects included, so extra fields in the payload do no harm.
          reader.skipValue()
        }

        0 -> {
          // An explicit JSON null for any of the twelve keys is rejected at once with
          // unexpectedNull, without waiting for the missing-key checks at the end.
          base = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("base", "base",
              reader)
        }

        1 -> {
          clouds = cloudsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clouds", "clouds",
              reader)
        }

        2 -> {
          cod = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cod", "cod", reader)
        }

        3 -> {
          coordinates = coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coord",
              "coord", reader)
        }

        4 -> {
          timeOfForecast = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "timeOfForecast", "dt", reader)
        }

        5 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }

        6 -> {
          main = currentMainInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("main",
              "main", reader)
        }

        7 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "name", reader)
        }

        8 -> {
          currentlySys = currentlySysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sys",
              "sys", reader)
        }

        9 -> {
          timezone = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
              "timezone", reader)
        }

        10 -> {
          weatherList = nullableListOfWeatherAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("weather", "weather", reader)
        }

        11 -> {
          wind = windAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wind",
              "wind", reader)
        }
      }
    }
    // endObject must run before the checks below so that the closing brace is consumed; only then
    // does a null local mean the key never appeared, which missingProperty reports with both the
    // Kotlin name and the JSON key, e.g. timeOfForecast and dt.
    reader.endObject()
    return CurrentWeatherData(
        base = base
            ?: throw Util.missingProperty("base", "base", reader),
        clouds = clouds
            ?: throw Util.missingProperty("clouds", "clouds", reader),
        cod = cod
            ?: throw Util.missingProperty("cod", "cod", reader),
        coord = coordinates
            ?: throw Util.missingProperty("coord", "coord", reader),
        timeOfForecast = timeOfForecast
            ?: throw Util.missingProperty("timeOfForecast", "dt", reader),
        id = id
            ?: throw Util.missingProperty("id", "id", reader),
        main = main
            ?: throw Util.missingProperty("main", "main", reader),
        name = name
            ?: throw Util.missingProperty("name", "name", reader),
        sys = currentlySys
            ?: throw Util.missingProperty("sys", "sys", reader),
        timezone = timezone
            ?: throw Util.missingProperty("timezone", "timezone", reader),
        weather = weatherList
            ?: throw Util.missingProperty("weather", "weather", reader),
        wind = wind
            ?: throw Util.missingProperty("wind", "wind", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CurrentWeatherData?) {
    if (value == null) {
      // Nulls are refused rather than written as JSON null, so any nullable use has to go through
      // a nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, so a value read and written back
    // keeps that order, though unknown keys skipped while reading are not reproduced.
    writer.beginObject()
    writer.name("base")
    stringAdapter.toJson(writer, value.base)
    writer.name("clouds")
    cloudsAdapter.toJson(writer, value.clouds)
    writer.name("cod")
    intAdapter.toJson(writer, value.cod)
    writer.name("coord")
    coordinatesAdapter.toJson(writer, value.coord)
    writer.name("dt")
    longAdapter.toJson(writer, value.timeOfForecast)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("main")
    currentMainInfoAdapter.toJson(writer, value.main)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("sys")
    currentlySysAdapter.toJson(writer, value.sys)
    writer.name("timezone")
    intAdapter.toJson(writer, value.timezone)
    writer.name("weather")
    nullableListOfWeatherAdapter.toJson(writer, value.weather)
    writer.name("wind")
    windAdapter.toJson(writer, value.wind)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type for logs and error messages; 40 is only the
   * initial buffer capacity.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CurrentWeatherData").append(')') }
}
