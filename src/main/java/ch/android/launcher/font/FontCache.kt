package ch.android.launcher.font

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import app.core.FontEntry
import app.core.TypefaceCallback
import org.json.JSONObject
import java.io.File

/**
 * The fonts the launcher can use: the system's families ([SystemFont]), font files the user added
 * ([TTFFont], kept in filesDir/customFonts) and the families of the bundled font list
 * ([GoogleFont], app.fonts.GoogleFontsLoader's `google_fonts.json`). Loaded typefaces are kept by
 * font, so each file is read once.
 */
object FontCache {
    private const val TAG = "FontCache"
    private val typefaces = HashMap<FontEntry, Typeface?>()

    /** The font saved as [json] (by [FontEntry.toJson]), or null when it can't be read back. */
    @JvmStatic
    fun fromJson(context: Context, json: String): FontEntry? = try {
        val obj = JSONObject(json)
        when (obj.getString("className")) {
            SystemFont::class.java.name -> SystemFont(obj.getString("family"), obj.optInt("style"))
            TTFFont::class.java.name -> TTFFont(context, File(obj.getString("file")))
            GoogleFont::class.java.name -> GoogleFont(context, obj.getString("family"), obj.getString("variant"), emptyArray())
            else -> null
        }
    } catch (e: Exception) {
        Log.w(TAG, "Unreadable font $json", e)
        null
    }

    /** [font]'s typeface, loaded on first use; null when it can't be loaded. */
    @JvmStatic
    fun typeface(font: FontEntry): Typeface? = synchronized(typefaces) {
        typefaces.getOrPut(font) {
            try {
                when (font) {
                    is SystemFont -> Typeface.create(font.family, font.style)
                    is TTFFont -> Typeface.createFromFile(font.file)
                    is GoogleFont -> Typeface.createFromAsset(font.context.assets, font.assetPath)
                    else -> null
                }
            } catch (e: RuntimeException) {
                Log.w(TAG, "Unable to load font ${font.toJson()}", e)
                null
            }
        }
    }

    /** A family the system has ("sans-serif", "sans-serif-medium", ...) in [style]. */
    class SystemFont(val family: String, val style: Int) : FontEntry() {
        override val name: String get() = if (style == Typeface.BOLD) "bold" else if (style == Typeface.ITALIC) "italic" else "regular"
        override val familyName: String get() = family
        override fun load(callback: TypefaceCallback) = callback.onTypefaceLoaded(typeface(this))
        override fun toJson(): JSONObject = JSONObject().put("className", javaClass.name).put("family", family).put("style", style)
    }

    /** A font file the user added (its family is the file's name). */
    class TTFFont(context: Context, val file: File) : FontEntry() {
        override val name: String get() = "regular"
        override val familyName: String get() = file.nameWithoutExtension
        override fun load(callback: TypefaceCallback) = callback.onTypefaceLoaded(typeface(this))
        override fun toJson(): JSONObject = JSONObject().put("className", javaClass.name).put("file", file.absolutePath)
    }

    /**
     * A [variant] of a family of the bundled font list, read from the app's assets
     * (`fonts/<family>-<variant>.ttf`); Google's font download service can't be reached here.
     */
    class GoogleFont(val context: Context, val family: String, val variant: String, val variants: Array<String>) : FontEntry() {
        val assetPath: String get() = "fonts/${family.replace(" ", "")}-$variant.ttf"
        override val name: String get() = variant
        override val familyName: String get() = family
        override fun load(callback: TypefaceCallback) = callback.onTypefaceLoaded(typeface(this))
        override fun toJson(): JSONObject = JSONObject().put("className", javaClass.name).put("family", family).put("variant", variant)
    }
}
