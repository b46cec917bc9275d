package adsource

/** The ad settings a wallpaper ad inserter is built with (WallpaperAdInserter.adConfig). */
interface AdSettings {
    /** Loads the ads of the given ad unit; WallpaperAdSuspendLambda, which nothing launches, returns the result. */
    fun loadAds(adUnitId: String): Any?
}
