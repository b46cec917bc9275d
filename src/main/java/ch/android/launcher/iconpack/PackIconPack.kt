/*
 * Wraps one installed icon pack app. Its Resources are fetched once, lazily, and the appfilter map
 * is parsed once, on first access to appFilter. getIcon looks a component up in that map and
 * passes the drawable name to getIconByName, which resolves the name to a drawable id in the
 * pack's resources. A package that is gone, an unknown name or a drawable that fails to load gives
 * null, and the label and icon getters fall back to the package name and null.
 */
package ch.android.launcher.iconpack

import android.content.ComponentName
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Log
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * An installed icon pack app. Its `appfilter` (res/xml/appfilter.xml, else assets/appfilter.xml)
 * maps `ComponentInfo{package/class}` to the name of a drawable in the pack; it is read on first use.
 */
class PackIconPack(context: Context, packageName: String) : IconPackEntry(context, packageName) {

    /**
     * The lazy delegate caches null as well. An uninstalled pack therefore keeps giving an empty
     * appfilter and null icons for the life of this object.
     */
    private val resources: Resources? by lazy {
        try {
            context.packageManager.getResourcesForApplication(packageName)
        } catch (e: Exception) {
            null
        }
    }

    /** Component (flattened) to drawable name. */
    val appFilter: Map<String, String> by lazy { loadAppFilter() }

    /**
     * This is computed again on every read; it is not cached.
     */
    override val displayName: String
        get() = try {
            val pm = context.packageManager
            pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString()
        } catch (e: Exception) {
            packageName
        }

    override val displayIcon: Drawable?
        get() = try {
            context.packageManager.getApplicationIcon(packageName)
        } catch (e: Exception) {
            null
        }

    /**
     * Both this key and the stored keys go through flattenToString, so the short form "pkg/.Main"
     * and the full class name match the same entry.
     */
    override fun getIcon(component: ComponentName): Drawable? =
        appFilter[component.flattenToString()]?.let { getIconByName(it) }

    /** Every drawable name the appfilter gives, once each, sorted. */
    fun getIconNames(): List<String> = appFilter.values.distinct().sorted()

    /** The pack's drawable called [name], or null when it has none. */
    fun getIconByName(name: String): Drawable? {
        val res = resources ?: return null
        val id = res.getIdentifier(name, "drawable", packageName)
        // getIdentifier returns 0 when the pack has no drawable of that name.
        if (id == 0) return null
        return try {
            res.getDrawable(id, null)
        } catch (e: Exception) {
            null
        }
    }

    private fun loadAppFilter(): Map<String, String> {
        val map = HashMap<String, String>()
        val res = resources ?: return map
        try {
            val id = res.getIdentifier("appfilter", "xml", packageName)
            // The compiled res/xml appfilter wins; assets/appfilter.xml is read only when that
            // resource does not exist.
            val parser: XmlPullParser = if (id != 0) {
                res.getXml(id)
            } else {
                XmlPullParserFactory.newInstance().newPullParser().apply {
                    setInput(res.assets.open("appfilter.xml"), "UTF-8")
                }
            }
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // Only item start tags count. Items that lack a component or a drawable attribute
                // are skipped.
                if (parser.eventType != XmlPullParser.START_TAG || parser.name != "item") continue
                val component = parser.getAttributeValue(null, "component") ?: continue
                val drawable = parser.getAttributeValue(null, "drawable") ?: continue
                if (component.startsWith("ComponentInfo{") && component.endsWith("}")) {
                    // 14 is the length of "ComponentInfo{". For example,
                    // "ComponentInfo{com.a/com.a.Main}" becomes "com.a/com.a.Main".
                    val flat = component.substring(14, component.length - 1)
                    // Unflattening and then flattening again puts every key in one form.
                    // Unparseable values are dropped, and for a component listed twice the later
                    // item wins.
                    ComponentName.unflattenFromString(flat)?.let { map[it.flattenToString()] = drawable }
                }
            }
        } catch (e: Exception) {
            // A failure part-way through keeps the entries read before it, and the partial map is
            // returned.
            Log.w("PackIconPack", "No appfilter in $packageName", e)
        }
        return map
    }
}
