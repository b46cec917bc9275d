package weather

import app.abtest.FeatureFlags

/** Ad unit of the weather screen's top-spot ad. */
object TemperatureConverter {
    /** The unit id comes from remote config, the key its preload cache is cleared by too. */
    @JvmStatic
    fun topSpotAdUnitId(): String = FeatureFlags.getString("weather_widget_preload_top_spot_ad_unit_id")
}
