package app.wallpaper

/** Loads (or reloads) the loader's blurred wallpaper on the thread that runs it. */
class LoadTask(private val loader: WallpaperLoader) : Runnable {
    override fun run() = loader.updateWallpaper()
}
