package wallpaper.details

import app.response.WallpaperViewModel

/** Logs "wallpaper" + [event] with the wallpaper's category and picture name. */
fun WallpaperViewModel.trackEvent(event: String, category: String?, pictureName: String?) {
    WallpaperViewModel.logEvent(this, event, category, pictureName, null, 32)
}
