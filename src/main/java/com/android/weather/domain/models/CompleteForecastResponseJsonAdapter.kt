/*
 * Reads and writes a CompleteForecastResponse as a JSON object. It hands each of the four keys to
 * a nested adapter that Moshi supplies when the adapter is built. fromJson matches keys through a
 * prebuilt options table, whose order fixes the index each branch handles. It skips any other key
 * and leaves absent keys null. toJson always writes all four keys, even when a value is null.
 */
package com.android.weather.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompleteForecastResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompleteForecastResponse>() {
  /**
   * The index order must match the when branches in fromJson: 0 is current, 1 daily, 2 hourly and
   * 3 airQualityResponse.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current", "daily", "hourly",
      "airQualityResponse")

  private val currentAdapter: JsonAdapter<CurrentWeatherData?> = moshi.adapter(CurrentWeatherData::class.java,
      emptySet(), "current")

  private val dailyAdapter: JsonAdapter<DailyWeatherData?> = moshi.adapter(DailyWeatherData::class.java,
      emptySet(), "daily")

  private val hourlyAdapter: JsonAdapter<HourlyWeatherData?> = moshi.adapter(HourlyWeatherData::class.java,
      emptySet(), "hourly")

  private val airQualityResponseAdapter: JsonAdapter<AirPollutionResponse?> =
      moshi.adapter(AirPollutionResponse::class.java, emptySet(), "airQualityResponse")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CompleteForecastResponse").append(')') }

  override fun fromJson(reader: JsonReader): CompleteForecastResponse {
    var current: CurrentWeatherData? = null
    var daily: DailyWeatherData? = null
    var hourly: HourlyWeatherData? = null
    var airQualityResponse: AirPollutionResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options, and a key that appears twice keeps its
      // last value.
      when (reader.selectName(options)) {
        0 -> current = currentAdapter.fromJson(reader)
        1 -> daily = dailyAdapter.fromJson(reader)
        2 -> hourly = hourlyAdapter.fromJson(reader)
        3 -> airQualityResponse = airQualityResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // No required-key check follows because every property is nullable, so an empty object {}
    // yields a response with all four fields null.
    reader.endObject()
    return CompleteForecastResponse(
        current = current,
        daily = daily,
        hourly = hourly,
        airQualityResponse = airQualityResponse,
    )
  }

  override fun toJson(writer: JsonWriter, value: CompleteForecastResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current")
    currentAdapter.toJson(writer, value.current)
    writer.name("daily")
    dailyAdapter.toJson(writer, value.daily)
    writer.name("hourly")
    hourlyAdapter.toJson(writer, value.hourly)
    writer.name("airQualityResponse")
    airQualityResponseAdapter.toJson(writer, value.airQualityResponse)
    writer.endObject()
  }
}
