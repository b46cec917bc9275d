package app.core

import org.json.JSONObject

/**
 * One font of the font picker (a variant of a family): [name] is the variant the picker's spinner
 * shows, [familyName] the family it is listed under. It is saved as [toJson] (its class and
 * fields) and read back by ch.android.launcher.font.FontCache.fromJson; two entries are the same
 * font when their saved forms are equal.
 */
abstract class FontEntry {
    abstract val name: String
    abstract val familyName: String

    /** Loads the typeface and hands it to [callback] (null when the font can't be read). */
    abstract fun load(callback: TypefaceCallback)

    abstract fun toJson(): JSONObject

    override fun equals(other: Any?): Boolean =
        other is FontEntry && other.javaClass == javaClass && other.toJson().toString() == toJson().toString()

    override fun hashCode(): Int = toJson().toString().hashCode()
}
