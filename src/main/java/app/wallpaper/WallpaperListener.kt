package app.wallpaper

/** Hears from WallpaperLoader: a new blurred wallpaper, a new horizontal offset, a switch in or out of the blurred mode. */
interface WallpaperListener {
    fun onWallpaperChanged()
    fun onOffsetChanged(offset: Float)
    fun onFallbackChanged()
}
