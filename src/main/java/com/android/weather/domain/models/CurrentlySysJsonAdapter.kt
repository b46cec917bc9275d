/*
 * Converts CurrentlySys to and from a JSON object with the keys country, sunrise and sunset,
 * reading them in any order and skipping unknown keys. Country may be absent or null, while
 * sunrise and sunset must both be present and non-null.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrentlySysJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentlySys>() {
  private val options: JsonReader.Options = JsonReader.Options.of("country", "sunrise", "sunset")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "country")

  /**
   * This one adapter serves both sunrise and sunset.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "sunrise")

  override fun fromJson(reader: JsonReader): CurrentlySys {
    var country: String? = null
    var sunrise: Long? = null
    var sunset: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        // There is no null check here, so either a JSON null or a missing key leaves country null,
        // matching the property's default.
        0 -> country = stringAdapter.fromJson(reader)
        1 -> {
          sunrise = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("sunrise", "sunrise", reader)
        }

        2 -> {
          sunset = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sunset",
              "sunset", reader)
        }
      }
    }
    reader.endObject()
    // For example, {"sunset":5} is read without error but fails here with missingProperty for
    // sunrise, while {"sunrise":1,"sunset":2} yields country null, sunrise 1 and sunset 2.
    return CurrentlySys(
        country = country,
        sunrise = sunrise ?: throw Util.missingProperty("sunrise", "sunrise", reader),
        sunset = sunset ?: throw Util.missingProperty("sunset", "sunset", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CurrentlySys?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("sunrise")
    longAdapter.toJson(writer, value.sunrise)
    writer.name("sunset")
    longAdapter.toJson(writer, value.sunset)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type.
   */
  override fun toString(): String = "GeneratedJsonAdapter(CurrentlySys)"
}
