/*
 * Reads and writes Coordinates as a JSON object with keys lat and lon, using one Double adapter
 * for both. fromJson rejects an explicit null right away and a missing key after the object
 * closes, and it skips unknown keys. toJson writes lat first, then lon.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoordinatesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Coordinates>() {
  /**
   * Index 0 is lat and 1 is lon, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Coordinates").append(')') }

  override fun fromJson(reader: JsonReader): Coordinates {
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          latitude = doubleAdapter.fromJson(reader)
          if (latitude == null) {
            // The error gives the Kotlin property name first and the JSON key second, here
            // latitude and lat.
            throw Util.unexpectedNull("latitude", "lat", reader)
          }
        }
        1 -> {
          longitude = doubleAdapter.fromJson(reader)
          if (longitude == null) {
            throw Util.unexpectedNull("longitude", "lon", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"lat": 1.5}, latitude is set but longitude stays null, so this chain throws for lon.
    if (latitude == null) {
      throw Util.missingProperty("latitude", "lat", reader)
    } else if (longitude == null) {
      throw Util.missingProperty("longitude", "lon", reader)
    } else {
      return Coordinates(
          latitude = latitude,
          longitude = longitude,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Coordinates?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("lon")
    doubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }
}
