package transform

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import app.wallpaper.blur.TransformOptions
import java.util.concurrent.Executor
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Blurs a bitmap as its options say: shrinks it by sampleFactor, runs a box blur over the pixels
 * (once for box, twice for stack, three times for gaussian, which come ever closer to a bell
 * curve), then scales it back to the input's size. The options are copied when it is built.
 */
class TransformProcessor(options: TransformOptions) {
    private val mode = options.mode
    private val radius = options.radius
    private val sampleFactor = max(1f, options.sampleFactor)
    private val forceCopy = options.forceCopy
    private val upscale = options.upscale

    /** Where a BlurTask hands its result: the main thread. */
    val dispatcher: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }

    fun blur(input: Bitmap): Bitmap {
        val width = max(1, (input.width / sampleFactor).roundToInt())
        val height = max(1, (input.height / sampleFactor).roundToInt())
        var work = Bitmap.createScaledBitmap(input, width, height, true)
        if (work === input && forceCopy || !work.isMutable) {
            work = work.copy(Bitmap.Config.ARGB_8888, true)
        }
        val passes = when (mode) { 0 -> 1; 1 -> 3; else -> 2 }
        val r = max(0, (radius / passes).roundToInt())
        if (r > 0) {
            val pixels = IntArray(width * height)
            work.getPixels(pixels, 0, width, 0, 0, width, height)
            repeat(passes) {
                boxBlur(pixels, width, height, r, true)
                boxBlur(pixels, width, height, r, false)
            }
            work.setPixels(pixels, 0, width, 0, 0, width, height)
        }
        if (upscale && (width != input.width || height != input.height)) {
            val scaled = Bitmap.createScaledBitmap(work, input.width, input.height, true)
            if (scaled !== work && work !== input) work.recycle()
            work = scaled
        }
        return work
    }

    /** One box pass along the rows (or the columns): each channel the mean of the 2r+1 pixels around it. */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int, r: Int, rows: Boolean) {
        val lines = if (rows) height else width
        val length = if (rows) width else height
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = pixels[if (rows) l * width + i else i * width + l]
            var a = 0; var red = 0; var g = 0; var b = 0
            for (k in -r..r) {
                val p = line[k.coerceIn(0, length - 1)]
                a += p ushr 24; red += p shr 16 and 0xFF; g += p shr 8 and 0xFF; b += p and 0xFF
            }
            val n = 2 * r + 1
            for (i in 0 until length) {
                pixels[if (rows) l * width + i else i * width + l] =
                    (a / n shl 24) or (red / n shl 16) or (g / n shl 8) or (b / n)
                val out = line[(i - r).coerceIn(0, length - 1)]
                val inp = line[(i + r + 1).coerceIn(0, length - 1)]
                a += (inp ushr 24) - (out ushr 24)
                red += (inp shr 16 and 0xFF) - (out shr 16 and 0xFF)
                g += (inp shr 8 and 0xFF) - (out shr 8 and 0xFF)
                b += (inp and 0xFF) - (out and 0xFF)
            }
        }
    }
}
