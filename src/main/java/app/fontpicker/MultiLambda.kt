package app.fontpicker

import app.core.ChoiceListBuilder
import app.fonts.FontFamily
import ch.android.launcher.font.FontCache.GoogleFont
import ch.android.launcher.font.FontCache.SystemFont
import ch.android.launcher.font.FontCache.TTFFont
import ch.android.launcher.font.settingsui.FontSelectionActivity
import java.io.File

/**
 * Kind 3 of app.actions.MultiLambda (which stays out on its other kinds' classes): fills the font
 * picker's list once the bundled font list is read. Rows: the add-font row, the user's font files
 * (filesDir/customFonts), a separator, three system families, then one row per listed family.
 */
class MultiLambda(val kind: Int, val target: Any?, val extra: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val section = target as FontListAdapter
        @Suppress("UNCHECKED_CAST")
        val items = section.items as ArrayList<Any?>
        items.add(TypeItem(0))
        val activity = extra as FontSelectionActivity
        val fontsDir = File(activity.filesDir, "customFonts")
        fontsDir.mkdirs()
        for (file in fontsDir.listFiles().orEmpty()) {
            items.add(FontFamilyItem(section, ChoiceListBuilder(TTFFont(activity, file))))
        }
        items.add(TypeItem(1))
        for (family in listOf("sans-serif", "sans-serif-medium", "sans-serif-condensed")) {
            items.add(FontFamilyItem(section, ChoiceListBuilder(SystemFont(family, 0))))
        }
        for (item in p1 as List<*>) {
            val family = item as FontFamily
            @Suppress("UNCHECKED_CAST")
            val variants = (family.variants as List<String>).toTypedArray()
            val fonts = LinkedHashMap<String, GoogleFont>()
            for (variant in variants) {
                fonts[variant] = GoogleFont(section.context, family.name, variant, variants)
            }
            items.add(FontFamilyItem(section, ChoiceListBuilder(family.name, fonts, 0)))
        }
        section.filterItems()
        return Unit
    }
}
