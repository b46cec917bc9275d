package ads

import app.ads.AdConfig

/**
 * The alarm tab's banner placement on its empty screen (no alarms; source "alarm_tab", event source
 * "MinusOne"), shown while `fenlerix_minusone_alarmtab_ad_enable` is on (AdInjectCoroutine).
 */
object EmptyScreenAdPlacement {
    const val AD_UNIT_ID = "fenlerix_minusone_alarmtab"

    @JvmField
    val adUnit = AdConfig("alarm_tab", null, AD_UNIT_ID, false, "MinusOne", false, 0)
}
