package app.ads

import app.ads.placement.ClockTabAd
import app.recycler.ItemModel

/**
 * Builds the ad row that a tab's list carries: the in-feed banner layout (view_infeed_ad_new) with
 * the placement's ad config in slot 12, shown (6) at the theme-independent background (2), as the
 * banner rows of app.alarm.ui.ExceptionUtils.bannerItemBinding have it. The banner loads when bound.
 */
object AdItemFactory {
    /** view_infeed_ad_new. */
    const val AD_ROW_LAYOUT = 2131624412

    /**
     * Each call hands the banner a fresh, unloaded config, so a list built anew (for example after a
     * city is added, [isNewAdded]) loads its banner anew; [preloadingEnabled] marks it preloaded.
     */
    @JvmStatic
    fun createAdItem(placement: ClockTabAd, isNewAdded: Boolean, preloadingEnabled: Boolean): ItemModel {
        val unit = placement.adUnit
        val config = AdConfig(unit.adSource, unit.adSizes, unit.adUnitId, unit.isAdaptiveAd, unit.eventSource, preloadingEnabled, 0)
        val item = ItemModel(AD_ROW_LAYOUT)
        item.putValue(12, config)
        item.putValue(13, preloadingEnabled)
        item.putValue(2, true)
        item.putValue(6, true)
        return item
    }
}
