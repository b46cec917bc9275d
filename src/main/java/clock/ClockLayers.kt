package clock

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import java.util.Calendar

/**
 * A clock icon whose hand layers turn with the time: each hand is a rotating layer whose level
 * (0..10000) is one full turn, starting from the time the picture shows ([metadata]).
 */
class ClockLayers(val drawable: LayerDrawable, private val metadata: ClockMetadata, private val showSeconds: Boolean) {

    /** A copy over its own drawable, so that moving its hands leaves the cached icon alone; null if the drawable can't be copied. */
    fun clone(): ClockLayers? {
        val copy = drawable.constantState?.newDrawable()?.mutate() as? LayerDrawable ?: return null
        return ClockLayers(copy, metadata, showSeconds)
    }

    /** Turns the hands to the current time. */
    fun update() {
        val now = Calendar.getInstance()
        val seconds = now.get(Calendar.HOUR) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND)
        val shown = metadata.defaultHour * 3600 + metadata.defaultMinute * 60 + metadata.defaultSecond
        turn(metadata.hourLayer, seconds - shown, 12 * 3600)
        turn(metadata.minuteLayer, seconds - shown, 3600)
        if (showSeconds) turn(metadata.secondLayer, seconds - shown, 60)
        drawable.invalidateSelf()
    }

    private fun turn(layer: Int, elapsedSeconds: Int, secondsPerTurn: Int) {
        if (layer < 0 || layer >= drawable.numberOfLayers) return
        val fraction = Math.floorMod(elapsedSeconds, secondsPerTurn).toLong()
        drawable.getDrawable(layer).level = (fraction * 10000 / secondsPerTurn).toInt()
    }
}
