package common

import app.abtest.FeatureFlags
import util.hotwordsAvailable

/** Conditions the screens check before showing a feature. */
object AppConditions {
    /** Whether the search screen shows popular words (hot words) when it opens. */
    @JvmStatic
    fun isPopularWordsEnabled(): Boolean =
        hotwordsAvailable() && FeatureFlags.isEnabled("platform_search_screen_open_enable_hotwords")
}
