package u6

import com.airbnb.lottie.value.Keyframe

/**
 * The keyframes behind one Lottie animated value, under the shipped member names: [isEmpty],
 * [f] whether the value changes at a progress, [e] the keyframe in force, [g] the progress where the
 * first keyframe starts, [k] the progress where the last one ends, [d] whether the cached value still
 * holds at a progress.
 */
interface e_2 {
    fun isEmpty(): Boolean

    fun f(progress: Float): Boolean

    fun e(): Keyframe<*>

    fun g(): Float

    fun k(): Float

    fun d(progress: Float): Boolean
}
