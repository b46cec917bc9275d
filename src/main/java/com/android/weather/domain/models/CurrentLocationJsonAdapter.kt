/*
 * Converts CurrentLocation to and from a JSON object with four string keys: x-appengine-city,
 * x-appengine-citylatlong, x-appengine-country and x-appengine-region. fromJson accepts the keys
 * in any order and skips unknown ones. It collects each value into a local and builds the object
 * only after the closing brace. toJson writes the four keys in one fixed order. Both directions
 * share one String adapter, and the order of names in options must match the when branches in
 * fromJson.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi adapter that reads and writes [CurrentLocation].
 * */
internal class CurrentLocationJsonAdapter : JsonAdapter<CurrentLocation> {
  /**
   * Position in this table is what selectName returns: 0 city, 1 citylatlong, 2 country, 3 region.
   */
  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String>

  constructor(moshi: Moshi) : super() {
    this.options = JsonReader.Options.of("x-appengine-city", "x-appengine-citylatlong",
        "x-appengine-country", "x-appengine-region")
    // One String adapter serves all four fields; the name passed is only the first property it is
    // used for.
    this.stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "city")
  }

  override fun toJson(writer: JsonWriter, value: CurrentLocation?) {
    // A null top-level value is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x-appengine-city")
    stringAdapter.toJson(writer, value.city)
    writer.name("x-appengine-citylatlong")
    stringAdapter.toJson(writer, value.cityLatLong)
    writer.name("x-appengine-country")
    stringAdapter.toJson(writer, value.country)
    writer.name("x-appengine-region")
    stringAdapter.toJson(writer, value.region)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CurrentLocation {
    var city: String? = null
    var cityLatLong: String? = null
    var country: String? = null
    var region: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value. Unlisted keys give -1, and both the
      // name and the value must be skipped so the reader stays aligned.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here with unexpectedNull, which is a different error from
          // the key being absent.
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
              "x-appengine-city", reader)
        }
        1 -> {
          cityLatLong = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityLatLong",
              "x-appengine-citylatlong", reader)
        }
        2 -> {
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
              "x-appengine-country", reader)
        }
        3 -> {
          region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
              "x-appengine-region", reader)
        }
        -1 -> {
          // We don't care about unknown names
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local still null here means its key never appeared. For example, an object with city,
    // country and region but no citylatlong throws missingProperty for cityLatLong, naming
    // x-appengine-citylatlong.
    return CurrentLocation(city ?: throw Util.missingProperty("city", "x-appengine-city", reader),
        cityLatLong ?: throw Util.missingProperty("cityLatLong", "x-appengine-citylatlong", reader),
        country ?: throw Util.missingProperty("country", "x-appengine-country", reader), region ?:
        throw Util.missingProperty("region", "x-appengine-region", reader))
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("CurrentLocation").append(')')
  }
}
