package models

import app.ads.AdConfig
import com.google.android.gms.ads.AdSize

/**
 * The ad of an ad row in the wallpaper grids: a medium rectangle of the wallpaper placement (unit
 * "platform_wallpaper_grid"; the rows are put in while `platform_wallpaper_discover_ad_enable` /
 * `platform_wallpaper_category_ad_enable` are on), not yet loaded.
 */
internal fun wallpaperRowAd(): AdConfig =
    AdConfig("Wallpaper", arrayOf(AdSize.MEDIUM_RECTANGLE), WALLPAPER_GRID_AD_UNIT, false, "Homescreen_Wallpaper", false, 0)

/** The wallpaper grids' banner unit. */
const val WALLPAPER_GRID_AD_UNIT = "platform_wallpaper_grid"
