package models

import app.ads.AdConfig

/** One row of the category grid: up to two categories side by side, or (type [ItemType.AD]) an ad. */
open class CategoryGroup(@JvmField val type: ItemType, @JvmField val categories: List<Category>) {
    /** The row's ad; only an ad row shows it. */
    @JvmField
    val adData: AdConfig = wallpaperRowAd()
}
