package app.fonts

import org.json.JSONObject

/**
 * Kind 2 of app.dispatch.ItemCallback: takes the font list read by [GoogleFontsLoader] (the
 * Google Fonts list format: `items`, each with `family` and `variants`), keeps its families in
 * name order, ends the load and hands the families to each waiting listener.
 */
class ItemCallback(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val loader = target as GoogleFontsLoader
        val items = (p1 as JSONObject).getJSONArray("items")
        val families = ArrayList<FontFamily>()
        for (i in 0 until items.length()) {
            val item = items.getJSONObject(i)
            val variants = item.getJSONArray("variants")
            families.add(FontFamily(item.getString("family"), ArrayList((0 until variants.length()).map { variants.getString(it) })))
        }
        families.sort()
        @Suppress("UNCHECKED_CAST")
        (loader.families as ArrayList<Any?>).addAll(families)
        loader.loading = false
        loader.loaded = true
        for (listener in ArrayList(loader.listeners)) {
            @Suppress("UNCHECKED_CAST")
            (listener as (Any?) -> Any?).invoke(loader.families)
        }
        loader.listeners.clear()
        return Unit
    }
}
