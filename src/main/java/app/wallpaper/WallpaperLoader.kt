/*
 * Turns the static system wallpaper into a scaled, saturation-boosted, blurred bitmap and a
 * same-sized scrim bitmap, and keeps listeners informed of offset, fallback and wallpaper changes.
 * updateWallpaper does the work: it checks storage permission and the fallback flag, scales the
 * drawable to cover the display, draws the scrim, boosts saturation, then submits a blur task tied
 * to a PendingLoad. Only one load runs at a time; calls that arrive meanwhile set reloadPending,
 * and the completion handler clears pendingLoad and runs the load once more. onOffsetChanged turns
 * scroll progress into a horizontal pixel offset within the scaled width. The companion holds the
 * shared useFallback flag and a single loader on the application context.
 */
package app.wallpaper

import android.Manifest
import android.app.WallpaperManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import app.actions.LauncherDataStore
import app.actions.launcherDataStore
import app.actions.runOnMainThread
import app.alarms.tasks.BlurTask
import ch.android.launcher.R
import com.android.launcher3.Utilities
import dispatch.TaskManager
import kotlin.math.ceil
import kotlin.math.max
import app.wallpaper.blur.TransformOptions
import transform.TransformProcessor

class WallpaperLoader(private val context: Context) {
    private val prefsLazy = lazy { launcherDataStore(context) }
    private val wallpaperManager = WallpaperManager.getInstance(context)
    private val listeners = ArrayList<WallpaperListener>()
    /**
     * Filled by getRealMetrics in updateWallpaper, so its widths stay zero until a fallback load
     * has begun.
     */
    private val displayMetrics = DisplayMetrics()
    var wallpaperBitmap: Bitmap? = null // the original bitmap combined with our visual styling
        private set
    var scrimBitmap: Bitmap? = null // bitmap imitating a scrim
        private set
    /**
     * Offset in pixels from the bitmap's left edge; this starting value is what listeners added
     * before any scroll receive.
     */
    private var offset = 0.6f
    /**
     * Width of the scaled wallpaper; onOffsetChanged measures the scrollable range against it.
     */
    private var scaledWidth = 0
    private val saturationPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val scrimPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clipPath = Path()
    private val canvas = Canvas()
    private val prefsObserver = PrefsObserver(context, 0)
    val loadTask = LoadTask(this)
    /**
     * Non-null while a blur is outstanding; reloadPending records that further calls arrived so
     * one more load follows.
     */
    private var pendingLoad: PendingLoad? = null
    private var reloadPending = false
    private val prefs: LauncherDataStore get() = prefsLazy.value

    init {
        // only static wallpapers are handled, live wallpapers report a WallpaperInfo
        useFallback = wallpaperManager.wallpaperInfo == null && prefs.imgWallpaper
        // Brings prefsObserver up to date from prefs, then runs loadTask on the thread pool so
        // construction does not block the caller.
        prefsObserver.update(prefs)
        Utilities.THREAD_POOL_EXECUTOR.execute(loadTask)
    }

    fun addListener(listener: WallpaperListener) {
        listeners.add(listener)
        // A new listener gets the current offset at once rather than waiting for the next scroll.
        listener.onOffsetChanged(offset)
    }

    fun removeListener(listener: WallpaperListener) {
        listeners.remove(listener)
    }

    /**
     * Example with a 1080 px screen and a 2160 px bitmap: w is -1080, pct 0 gives shift 0 and
     * offset 0, pct 0.5 gives shift -540 and offset 540.
     */
    fun onOffsetChanged(pct: Float) {
        // Does nothing until a fallback bitmap exists.
        if (wallpaperBitmap == null || !useFallback) return
        val screenWidth = displayMetrics.widthPixels
        val w = screenWidth - scaledWidth
        // centred, and shifted by the scroll progress when the wallpaper is wider than the screen
        val shift = if (w < 0) w / 2 + ((pct - 0.5f) * w + 0.5f).toInt() else w / 2
        offset = Utilities.boundToRange((-shift).toFloat(), 0f, (scaledWidth - screenWidth).toFloat())
        // Copying lets a listener add or remove listeners from inside its callback.
        val callbacks = ArrayList(listeners)
        for (listener in callbacks) listener.onOffsetChanged(offset)
    }

    fun updateWallpaper() {
        // A load is in flight, so this call is deferred until it completes.
        if (pendingLoad != null) {
            reloadPending = true
            return
        }
        // Without storage permission the preference is turned off and no load happens; the toast
        // is posted to the main looper only when the preference was on.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (prefs.imgWallpaper && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, "Storage Permission Required!", Toast.LENGTH_SHORT).show()
                }
            }
            prefs.imgWallpaper = false
            return
        }
        val previousUseFallback = useFallback
        useFallback = wallpaperManager.wallpaperInfo == null && prefs.imgWallpaper
        // Listeners hear onFallbackChanged on the main thread only when the flag actually flips.
        if (previousUseFallback != useFallback) {
            runOnMainThread { for (listener in ArrayList(listeners)) listener.onFallbackChanged() }
        }
        // With fallback off both bitmaps are recycled and cleared, so listeners must not keep
        // drawing them.
        if (!useFallback) {
            wallpaperBitmap?.recycle()
            wallpaperBitmap = null
            scrimBitmap?.recycle()
            scrimBitmap = null
            return
        }
        prefsObserver.update(prefs)

        var bitmap: Bitmap
        try {
            // Any failure here, including the cast, turns the preference off and shows the
            // exception message.
            bitmap = Utilities.drawableToBitmap(wallpaperManager.drawable, true, 0) as Bitmap
        } catch (e: Exception) {
            prefs.imgWallpaper = false
            runOnMainThread { Toast.makeText(context, e.message, Toast.LENGTH_LONG).show() }
            return
        }
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getRealMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // We need to make this borderless! Let's scale it if needed
        val scaleUp = max(screenWidth.toFloat() / bitmap.width, screenHeight.toFloat() / bitmap.height)
        // Example: a 1000x2000 image on a 1080x2400 screen gives scaleUp max(1.08, 1.2) = 1.2 and
        // becomes 1200x2400; a 2160x4800 image gives 0.5 and becomes 1080x2400.
        if (scaleUp > 0) {
            bitmap = bitmap.scale(
                max(screenWidth, ceil(bitmap.width * scaleUp).toInt()),
                max(screenHeight, ceil(bitmap.height * scaleUp).toInt()),
                false
            )
        }

        scaledWidth = bitmap.width
        val offsetX = 0

        val width = bitmap.width
        val height = bitmap.height

        // The scrim matches the scaled wallpaper's size, and the path spans its whole area filled
        // with scrimPaint's colour.
        val scrim = createBitmap(width, height)
        canvas.setBitmap(scrim)
        clipPath.apply {
            moveTo(offsetX.toFloat(), 0f)
            lineTo(offsetX.toFloat(), height.toFloat())
            lineTo((offsetX + width).toFloat(), height.toFloat())
            lineTo((offsetX + width).toFloat(), 0f)
        }
        scrimPaint.apply {
            xfermode = null
            color = 0x45FFFFFF
        }
        canvas.drawPath(clipPath, scrimPaint)
        // The previous scrim is recycled only when a different bitmap replaces it.
        if (scrimBitmap != scrim) {
            scrimBitmap?.recycle()
            scrimBitmap = scrim
        }

        val result = bitmap
        // The scaled bitmap is redrawn at saturation 1.25 into a new bitmap and then recycled, so
        // only the saturated copy goes to the blur.
        val saturatedBitmap = createBitmap(result.width, result.height)
        saturationPaint.apply {
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(1.25f) })
        }
        val saturationCanvas = Canvas().apply { setBitmap(saturatedBitmap) }
        saturationCanvas.drawBitmap(result, 0f, 0f, saturationPaint)
        bitmap.recycle()
        bitmap = saturatedBitmap
        // The blur task reports through this PendingLoad's callback, and the code below reads its
        // result or error.
        val pendingLoad = PendingLoad()
        val options = TransformOptions().apply {
            mode = 2
            radius = prefsObserver.radius
            sampleFactor = 8f
            forceCopy = false
            upscale = true
        }
        val processor = TransformProcessor(options)
        TaskManager.EXECUTOR.submit(BlurTask(processor, bitmap, BlurCallback(pendingLoad.callback), processor.dispatcher))
        // On success the new bitmap replaces and recycles the old one and listeners are notified
        // on the main thread; only OutOfMemoryError disables the preference. In both cases the
        // saturated input is recycled.
        val onLoaded: (Bitmap?, Throwable?) -> Unit = { wallpaper, e ->
            if (e == null) {
                if (wallpaperBitmap != wallpaper) {
                    wallpaperBitmap?.recycle()
                    wallpaperBitmap = wallpaper
                }
                runOnMainThread(::notifyWallpaperChanged)
                bitmap.recycle()
            } else {
                if (e is OutOfMemoryError) {
                    prefs.imgWallpaper = false
                    runOnMainThread {
                        Toast.makeText(context, R.string.wallpaper_loading_failure, Toast.LENGTH_LONG).show()
                        notifyWallpaperChanged()
                    }
                }
                bitmap.recycle()
            }

            this.pendingLoad = null
            if (reloadPending) {
                reloadPending = false
                updateWallpaper()
            }
        }
        this.pendingLoad = pendingLoad
        // deliver right away if the task already finished, otherwise wait for it
        val loaded = pendingLoad.result
        if (loaded != null) {
            onLoaded(loaded, null)
        } else {
            val error = pendingLoad.error
            if (error != null) {
                onLoaded(null, error)
            } else {
                // Neither a result nor an error exists yet, so the handler is stored on the
                // pending load for when it completes.
                pendingLoad.onComplete = onLoaded
            }
        }
    }

    /**
     * Walks the live listener list; the callers in this class reach it through runOnMainThread.
     */
    private fun notifyWallpaperChanged() {
        for (listener in listeners) listener.onWallpaperChanged()
    }

    companion object {
        /**
         * Shared by every loader; it is true only when no live wallpaper is set and imgWallpaper
         * is enabled.
         */
        var useFallback = false

        private var instance: WallpaperLoader? = null

        /** The app's one loader (on the application context), built by WallpaperCacheFactory on first use. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): WallpaperLoader =
            instance ?: WallpaperCacheFactory(context.applicationContext).also { instance = it }
    }
}
