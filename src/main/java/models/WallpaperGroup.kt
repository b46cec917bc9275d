package models

import app.ads.AdConfig
import com.welrovan.android.wallpapers.data.models.WpRawCategory

/** One row of a category's wallpaper grid: up to two wallpapers side by side, or (type [ItemType.AD]) an ad. */
open class WallpaperGroup(@JvmField val type: ItemType, @JvmField val categories: List<WpRawCategory>) {
    @JvmField
    val adData: AdConfig = wallpaperRowAd()
}
