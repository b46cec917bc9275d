package models

import app.ads.AdConfig
import com.google.android.gms.ads.AdSize

/** The ad of an ad row in the wallpaper grids: a medium rectangle of the wallpaper placement, not yet loaded. */
internal fun wallpaperRowAd(): AdConfig =
    AdConfig("Wallpaper", arrayOf(AdSize.MEDIUM_RECTANGLE), "", false, "Homescreen_Wallpaper", false, 0)
