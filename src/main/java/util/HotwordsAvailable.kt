@file:JvmName("HotwordsAvailable")

package util

import app.abtest.FeatureFlags

/** Whether hot words (the popular searches of the search screens) are switched on (remote config `is_hotwords_enabled`). */
fun hotwordsAvailable(): Boolean = FeatureFlags.isEnabled("is_hotwords_enabled")
