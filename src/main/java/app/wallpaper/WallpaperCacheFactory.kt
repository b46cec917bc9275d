/*
 * Builds a WallpaperLoader for a given context when invoked as a function.
 */
package app.wallpaper

import android.content.Context

object WallpaperCacheFactory : (Context) -> WallpaperLoader {
    override fun invoke(context: Context): WallpaperLoader {
        return WallpaperLoader(context)
    }
}
