package app.ads.placement

import app.ads.AdConfig
import com.google.android.gms.ads.AdSize

/**
 * The world-clock tab's top banner placement (source "clock_tab", event source "MinusOne"), shown
 * under the tab's header while `fenlerix_minusone_clocktab_top_ad_enable` is on: a standard banner.
 */
object ClockTabAd {
    const val AD_UNIT_ID = "fenlerix_minusone_clocktab_top"

    @JvmField
    val adUnit = AdConfig("clock_tab", arrayOf(AdSize.BANNER), AD_UNIT_ID, false, "MinusOne", false, 0)
}
