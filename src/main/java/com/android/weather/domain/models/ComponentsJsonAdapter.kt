/*
 * Converts Components to and from a JSON object with eight pollutant keys. It uses one primitive
 * Float adapter for the seven non-nullable fields and a nullable one for no. fromJson gathers
 * values into nullable locals while scanning keys, and it throws at once if a required key holds
 * an explicit null. After the object closes, it throws for the first required key never seen,
 * checked in declaration order. toJson writes all eight keys in a fixed order.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComponentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Components>() {
  /**
   * Each position is a branch index in fromJson, so pm2_5 is 5 and nh3 is 7; reordering this list
   * without the when breaks parsing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("co", "no", "no2", "o3", "so2",
      "pm2_5", "pm10", "nh3")

  /**
   * This one adapter serves all seven required fields, even though it is requested under the name
   * co.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "co")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.java,
      emptySet(), "no")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Components").append(')') }

  override fun fromJson(reader: JsonReader): Components {
    // Every local starts null, so after the loop a null means the key never appeared.
    var co: Float? = null
    var no: Float? = null
    var no2: Float? = null
    var o3: Float? = null
    var so2: Float? = null
    var pm2_5: Float? = null
    var pm10: Float? = null
    var nh3: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          co = floatAdapter.fromJson(reader)
          // An explicit JSON null for a required key fails here, with a different error than a key
          // that is absent.
          if (co == null) {
            throw Util.unexpectedNull("co", "co", reader)
          }
        }
        // For no, a JSON null and a missing key both leave it null.
        1 -> no = nullableFloatAdapter.fromJson(reader)
        2 -> {
          no2 = floatAdapter.fromJson(reader)
          if (no2 == null) {
            throw Util.unexpectedNull("no2", "no2", reader)
          }
        }
        3 -> {
          o3 = floatAdapter.fromJson(reader)
          if (o3 == null) {
            throw Util.unexpectedNull("o3", "o3", reader)
          }
        }
        4 -> {
          so2 = floatAdapter.fromJson(reader)
          if (so2 == null) {
            throw Util.unexpectedNull("so2", "so2", reader)
          }
        }
        5 -> {
          pm2_5 = floatAdapter.fromJson(reader)
          if (pm2_5 == null) {
            throw Util.unexpectedNull("pm2_5", "pm2_5", reader)
          }
        }
        6 -> {
          pm10 = floatAdapter.fromJson(reader)
          if (pm10 == null) {
            throw Util.unexpectedNull("pm10", "pm10", reader)
          }
        }
        7 -> {
          nh3 = floatAdapter.fromJson(reader)
          if (nh3 == null) {
            throw Util.unexpectedNull("nh3", "nh3", reader)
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
    // The checks run in this order, so an object missing both o3 and nh3 reports only o3.
    if (co == null) {
      throw Util.missingProperty("co", "co", reader)
    } else if (no2 == null) {
      throw Util.missingProperty("no2", "no2", reader)
    } else if (o3 == null) {
      throw Util.missingProperty("o3", "o3", reader)
    } else if (so2 == null) {
      throw Util.missingProperty("so2", "so2", reader)
    } else if (pm2_5 == null) {
      throw Util.missingProperty("pm2_5", "pm2_5", reader)
    } else if (pm10 == null) {
      throw Util.missingProperty("pm10", "pm10", reader)
    } else if (nh3 == null) {
      throw Util.missingProperty("nh3", "nh3", reader)
    } else {
      return Components(
          co = co,
          no = no,
          no2 = no2,
          o3 = o3,
          so2 = so2,
          pm2_5 = pm2_5,
          pm10 = pm10,
          nh3 = nh3,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Components?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("co")
    floatAdapter.toJson(writer, value.co)
    writer.name("no")
    // A null no goes to the nullable adapter instead of being skipped here, so whether the key
    // appears depends on the writer's serializeNulls setting.
    nullableFloatAdapter.toJson(writer, value.no)
    writer.name("no2")
    floatAdapter.toJson(writer, value.no2)
    writer.name("o3")
    floatAdapter.toJson(writer, value.o3)
    writer.name("so2")
    floatAdapter.toJson(writer, value.so2)
    writer.name("pm2_5")
    floatAdapter.toJson(writer, value.pm2_5)
    writer.name("pm10")
    floatAdapter.toJson(writer, value.pm10)
    writer.name("nh3")
    floatAdapter.toJson(writer, value.nh3)
    writer.endObject()
  }
}
