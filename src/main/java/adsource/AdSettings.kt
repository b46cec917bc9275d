package adsource

/** The ad settings a wallpaper ad inserter is built with (WallpaperAdInserter.adConfig); nothing reads them yet. */
interface AdSettings
