package util

import android.view.View
import android.view.ViewGroup

/**
 * String building shared by the app's messages, event names and toString() methods. Each call
 * appends its parts in order, so a null part reads "null" as in StringBuilder.append.
 */
object StringUtils {

    @JvmStatic fun concat(prefix: String?, value: Any?): String = StringBuilder().append(prefix).append(value).toString()

    @JvmStatic fun concat(prefix: String?, value: String?, suffix: String?): String =
        StringBuilder().append(prefix).append(value).append(suffix).toString()

    /** Ends a builder the caller started, e.g. `Encoding{name="` + name + `"}`. */
    @JvmStatic fun concat(builder: StringBuilder, value: String?, suffix: String?): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic fun append(text: String?, value: String?): String = concat(text, value)

    @JvmStatic fun join(first: String?, separator: String?, second: String?): String = concat(first, separator, second)

    /** A screen prefix such as "platform_homescreen_" followed by the action, e.g. "search_click". */
    @JvmStatic fun eventName(screen: String?, action: String?): String = concat(screen, action)

    @JvmStatic fun concatTriple(prefix: String?, value: Any?, suffix: String?): String =
        StringBuilder().append(prefix).append(value).append(suffix).toString()

    @JvmStatic fun concatInt(prefix: String?, value: Int): String = StringBuilder().append(prefix).append(value).toString()

    @JvmStatic fun format(prefix: String?, value: Int): String = concatInt(prefix, value)

    @JvmStatic fun concatIntStringInt(prefix: String?, first: Int, middle: String?, second: Int): String =
        StringBuilder().append(prefix).append(first).append(middle).append(second).toString()

    @JvmStatic fun formatMessage(prefix: String?, value: Int, suffix: String?): StringBuilder =
        StringBuilder().append(prefix).append(value).append(suffix)

    @JvmStatic fun newBuilder(text: String?): StringBuilder = StringBuilder().append(text)

    @JvmStatic fun builderOf(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

    /** The toString() endings: the builder holds "Name(field=", then comes the last value and ")". */
    @JvmStatic fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String?): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic fun appendLast(builder: StringBuilder, value: Any?, suffix: String?): String = appendAndBuild(builder, value, suffix)

    @JvmStatic fun appendAll(builder: StringBuilder, value: String?, suffix: String?): String = appendAndBuild(builder, value, suffix)

    @JvmStatic fun appendPairTo(builder: StringBuilder, value: String?, suffix: String?): String = appendAndBuild(builder, value, suffix)

    @JvmStatic fun appendIntAndBuild(builder: StringBuilder, value: Int, suffix: String?): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic fun appendLongTo(builder: StringBuilder, value: Long, suffix: String?): String =
        builder.append(value).append(suffix).toString()

    /** A result of a type that can never occur: only null passes. */
    @JvmStatic fun checkIsNull(value: Any?) {
        if (value != null) throw ClassCastException()
    }

    /** A binding variable with no use in its layout: it is accepted and dropped. */
    @JvmStatic fun checkValue(value: Any?) {
    }

    /** Takes an ad view out of the container it was shown in; a null view is left alone. */
    @JvmStatic fun release(view: Any?) {
        if (view is View) {
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }
}
