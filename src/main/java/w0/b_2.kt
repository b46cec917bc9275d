package w0

import android.graphics.Bitmap

/**
 * A pool of reusable bitmaps (Glide's BitmapPool under its shipped member names): [a] hands a bitmap
 * back, [b] / [c] give one of the size and config asked for (cleared / as found), [h] trims the pool
 * at a memory level and [i] empties it.
 */
interface b_2 {
    fun a(bitmap: Bitmap)

    fun b(width: Int, height: Int, config: Bitmap.Config?): Bitmap

    fun c(width: Int, height: Int, config: Bitmap.Config?): Bitmap

    fun h(level: Int)

    fun i()
}
