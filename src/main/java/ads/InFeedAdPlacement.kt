package ads

import app.ads.AdConfig
import com.google.android.gms.ads.AdSize

/**
 * The alarm tab's in-feed banner placement (source "alarm_tab", event source "MinusOne"), put in the
 * alarm list while `fenlerix_minusone_alarmtab_infeed_ad_enable` is on (AdInjectCoroutine): a standard banner,
 * as the other tabs have.
 */
object InFeedAdPlacement {
    const val AD_UNIT_ID = "fenlerix_minusone_alarmtab_infeed"

    @JvmField
    val adUnit = AdConfig("alarm_tab", arrayOf(AdSize.BANNER), AD_UNIT_ID, false, "MinusOne", false, 0)
}
