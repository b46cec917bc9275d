package ch.android.launcher.views

import android.content.Context
import android.graphics.Canvas
import android.view.View
import app.wallpaper.WallpaperListener
import app.wallpaper.WallpaperLoader

/**
 * The layer behind the launcher's pages (id background_view): while the blurred wallpaper is on
 * (pref_imgWallpaper, a static system wallpaper: WallpaperLoader.useFallback) it draws the loader's
 * blurred wallpaper and its scrim, moved by the loader's horizontal offset; otherwise nothing, so
 * the system wallpaper shows through.
 */
class LawnchairBackgroundView(context: Context) : View(context), WallpaperListener {
    private val loader = WallpaperLoader.getInstance(context)
    private var offset = 0f

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loader.addListener(this)
    }

    override fun onDetachedFromWindow() {
        loader.removeListener(this)
        super.onDetachedFromWindow()
    }

    /** Draws the background again (after a change of the launcher's background settings). */
    fun reloadBackground() = invalidate()

    override fun onWallpaperChanged() = invalidate()

    override fun onOffsetChanged(offset: Float) {
        this.offset = offset
        invalidate()
    }

    override fun onFallbackChanged() = invalidate()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!WallpaperLoader.useFallback) return
        val wallpaper = loader.wallpaperBitmap?.takeUnless { it.isRecycled } ?: return
        canvas.drawBitmap(wallpaper, -offset, 0f, null)
        loader.scrimBitmap?.takeUnless { it.isRecycled }?.let { canvas.drawBitmap(it, -offset, 0f, null) }
    }
}
