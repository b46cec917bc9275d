package common

import app.abtest.FeatureFlags

/** Ad unit of the weather screen's in-feed ad. */
object ResultUtils {

    /** The unit id comes from remote config; the same key names it when its preload cache is cleared. */
    fun infeedAdUnitId(): String = FeatureFlags.getString("weather_widget_preload_infeed_ad_unit_id")
}
