package clock

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

/** Builds the moving clock of an icon pack's clock icon. */
object ClockIcons {
    /**
     * The clock over [drawable], a layer drawable with one layer per hand as [metadata] places them;
     * [showSeconds] false leaves the second hand where the picture has it. A drawable that is not
     * layered is wrapped as one layer, so it shows without hands.
     */
    @JvmStatic
    fun getClockLayers(context: Context, drawable: Drawable, metadata: ClockMetadata, showSeconds: Boolean): ClockLayers {
        val layers = drawable as? LayerDrawable ?: LayerDrawable(arrayOf(drawable))
        return ClockLayers(layers, metadata, showSeconds)
    }
}
