package app.text

import android.view.View
import android.view.ViewGroup
import app.exception.ErrorResult
import app.wallpaper.PrefsObserver
import kotlin.jvm.internal.Intrinsics
import app.cache2.TypeAccessorCache
import app.perf.RequestMetricBuilder
import app.perf.RequestMetricLogger
import com.google.firebase.perf.util.Timer
import kotlin.jvm.internal.ReflectionFactory

/**
 * Text building and formatting utilities.
 */
object StringUtils {

    /** Concatenate two strings. */
    @JvmStatic fun concat(a: String, b: String): String = a + b

    /** Concatenate three strings. */
    @JvmStatic fun concat3(a: String, b: String, c: String): String = a + b + c

    /** Compute a scaled offset: (value - base) * factor + offset. */
    @JvmStatic fun scaleOffset(value: Float, base: Float, factor: Float, offset: Float): Float =
        (value - base) * factor + offset

    /** Hash-scale: ((hash + base) * multiplier). */
    @JvmStatic fun hashScale(hash: Double, base: Int, multiplier: Int): Int =
        (hash.hashCode() + base) * multiplier

    /** Scale and divide: ((value * multiplier) / divisor) + offset. */
    @JvmStatic fun scaleDivide(value: Int, multiplier: Int, divisor: Int, offset: Int): Int =
        (value * multiplier) / divisor + offset

    /** Pass the key's value to the builder and return the built result. */
    @JvmStatic fun resolve(key: PrefsObserver, cache: TypeAccessorCache): ErrorResult? {
        // The key's value is stored on the cache first, so the build() call that follows sees it.
        cache.setValue(key.getValue())
        return cache.build()
    }

    /** Access element at given offset from end of list. */
    @JvmStatic fun getFromEnd(list: List<*>, offsetFromEnd: Int): Any? {
        // An offset of 1 gives the last element. With size 5 and offset 2 this reads index 3; an
        // offset of 0 or more than size throws IndexOutOfBoundsException.
        return list[list.size - offsetFromEnd]
    }

    /** Build a string with the given capacity and check it against the given message. */
    @JvmStatic fun prefixed(builderSize: Int, text: String, message: String): String {
        // builderSize only sets the initial capacity, so the result always equals text. A negative
        // size throws NegativeArraySizeException.
        val s = StringBuilder(builderSize).append(text).toString()
        // message goes only to the check and never appears in the returned string.
        Intrinsics.checkNotNullExpressionValue(s, message)
        return s
    }

    /** Concatenate with an int. */
    @JvmStatic fun concatInt(prefix: String, value: Int): String {
        return StringBuilder(prefix).append(value).toString()
    }

    /** Concatenate with int then string. */
    @JvmStatic fun concatIntString(prefix: String, value: Int, suffix: String): String =
        StringBuilder(prefix).append(value).append(suffix).toString()

    /** Concatenate with two ints. */
    @JvmStatic fun concatIntStringInt(prefix: String, v1: Int, mid: String, v2: Int): String =
        StringBuilder(prefix).append(v1).append(mid).append(v2).toString()

    /** Concatenate with object toString. */
    @JvmStatic fun concatObject(base: String, obj: Any?): String =
        StringBuilder(base).append(obj).toString()

    /** Concatenate two strings directly. */
    @JvmStatic fun concatPair(a: String, b: String): String = a + b

    /** Concatenate three strings. */
    @JvmStatic fun concatTriple(base: String, a: String, b: String): String =
        StringBuilder(base).append(a).append(b).toString()

    /** Concatenate five strings. */
    @JvmStatic fun concatQuint(base: String, a: String, b: String, c: String, d: String): String =
        StringBuilder(base).append(a).append(b).append(c).append(d).toString()

    /** Append an int and a string to the builder. */
    @JvmStatic fun appendIntTo(builder: StringBuilder, value: Int, ch: String): String {
        // This mutates the caller's builder, and the returned string includes whatever it held
        // before.
        builder.append(value)
        builder.append(ch)
        return builder.toString()
    }

    /** Append a long and a string to the builder. */
    @JvmStatic fun appendLongTo(builder: StringBuilder, value: Long, ch: String): String {
        builder.append(value)
        builder.append(ch)
        return builder.toString()
    }

    /** Builder then append with char. */
    @JvmStatic fun appendCharTo(builder: StringBuilder, value: String, ch: Char): String {
        // The char is appended as a character, not as its numeric code.
        builder.append(value)
        builder.append(ch)
        return builder.toString()
    }

    /** Builder then append two. */
    @JvmStatic fun appendPairTo(builder: StringBuilder, first: String, second: String): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    /** Builder then append the Kotlin class of the given Java class. */
    @JvmStatic fun appendClassNameTo(factory: ReflectionFactory, cls: Class<*>, builder: StringBuilder): String {
        // This appends the toString() of the KClass object, which is not the same as cls.name.
        builder.append(factory.getOrCreateKotlinClass(cls))
        return builder.toString()
    }

    /** Create builder and append string. */
    @JvmStatic fun newBuilder(prefix: String): StringBuilder {
        // With no capacity given, the builder starts at the default of 16 chars and grows as
        // needed.
        return StringBuilder().append(prefix)
    }

    /** Builder with prefix/suffix chain. */
    @JvmStatic fun builderIntString(prefix: String, mid: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(mid).append(suffix)

    /** Builder with int/string chain. */
    @JvmStatic fun builderIntStringIntString(a: String, b: Int, c: String, d: Int, e: String): StringBuilder =
        StringBuilder(a).append(b).append(c).append(d).append(e)

    /** Builder with two strings. */
    @JvmStatic fun builderPair(a: String, b: String): StringBuilder =
        StringBuilder().append(a).append(b)

    /** Builder with three strings. */
    @JvmStatic fun builderTriple(base: String, a: String, b: String): StringBuilder =
        StringBuilder(base).append(a).append(b)

    /** Builder with five strings. */
    @JvmStatic fun builderQuint(base: String, a: String, b: String, c: String, d: String): StringBuilder =
        StringBuilder(base).append(a).append(b).append(c).append(d)

    /** Store the timer's duration on one metric builder and log another. */
    @JvmStatic fun recordDuration(timer: Timer, target: RequestMetricBuilder, toLog: RequestMetricBuilder) {
        // The duration is written only to target; only toLog is logged, and the two may be
        // different builders.
        target.setResponseCompletedMicros(timer.getDurationMicros())
        RequestMetricLogger.log(toLog)
    }

    /** Cast check that fails if non-null. */
    @JvmStatic fun checkIsNull(obj: Any?) {
        // Passes only for null; any non-null value throws.
        if (obj != null) throw ClassCastException()
    }

    /** Concatenate a string with the text of any value; a null part reads "null". */
    @JvmStatic fun concat(prefix: String?, value: Any?): String = StringBuilder().append(prefix).append(value).toString()

    /** Concatenate three strings; a null part reads "null". */
    @JvmStatic fun concat(prefix: String?, value: String?, suffix: String?): String =
        StringBuilder().append(prefix).append(value).append(suffix).toString()

    /** Finish a builder the caller started with a value and a suffix. */
    @JvmStatic fun concat(builder: StringBuilder, value: String?, suffix: String?): String =
        builder.append(value).append(suffix).toString()

    /** Append a value to a text. */
    @JvmStatic fun append(text: String?, value: String?): String = concat(text, value)

    /** Join two texts with a separator between them. */
    @JvmStatic fun join(first: String?, separator: String?, second: String?): String = concat(first, separator, second)

    /** An event name: the screen prefix followed by the action. */
    @JvmStatic fun eventName(screen: String?, action: String?): String = concat(screen, action)

    /** A message ending in an int. */
    @JvmStatic fun format(prefix: String?, value: Int): String = StringBuilder().append(prefix).append(value).toString()

    /** Builder holding prefix, int and suffix. */
    @JvmStatic fun formatMessage(prefix: String?, value: Int, suffix: String?): StringBuilder =
        StringBuilder().append(prefix).append(value).append(suffix)

    /** Builder holding two strings. */
    @JvmStatic fun builderOf(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

    /** Append the last value and the suffix to the builder and return its text. */
    @JvmStatic fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String?): String =
        builder.append(value).append(suffix).toString()

    /** Same as appendAndBuild. */
    @JvmStatic fun appendLast(builder: StringBuilder, value: Any?, suffix: String?): String = appendAndBuild(builder, value, suffix)

    /** Same as appendAndBuild, for a string value. */
    @JvmStatic fun appendAll(builder: StringBuilder, value: String?, suffix: String?): String = appendAndBuild(builder, value, suffix)

    /** Append an int and the suffix to the builder and return its text. */
    @JvmStatic fun appendIntAndBuild(builder: StringBuilder, value: Int, suffix: String?): String =
        builder.append(value).append(suffix).toString()

    /** Accept a value that has no use; nothing is done with it. */
    @JvmStatic fun checkValue(value: Any?) {
    }

    /** Take a view out of the container it is shown in; null or a detached view is left alone. */
    @JvmStatic fun release(view: Any?) {
        if (view is View) {
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }
}
