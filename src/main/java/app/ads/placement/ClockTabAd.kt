package app.ads.placement

import app.ads.AdConfig

/**
 * The world-clock tab's top banner placement (source "clock_tab", event source "MinusOne"), shown
 * under the tab's header while `fenlerix_minusone_clocktab_top_ad_enable` is on.
 */
object ClockTabAd {
    const val AD_UNIT_ID = "fenlerix_minusone_clocktab_top"

    @JvmField
    val adUnit = AdConfig("clock_tab", null, AD_UNIT_ID, false, "MinusOne", false, 0)
}
