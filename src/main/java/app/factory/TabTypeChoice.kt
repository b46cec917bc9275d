package app.factory

import ch.android.launcher.settings.ui.SettingsBottomSheet

/**
 * The tab editor's "new tab" choice. Kind 7 ([first] the add callback, [second] the TabsAdapter):
 * makes a tab of the chosen type and hands it to the callback. Kind 13 ([first] the sheet,
 * [second] the kind-7 choice): closes the sheet and picks the tapped entry's type.
 */
class TabTypeChoice(private val kind: Int, private val first: Any, private val second: Any) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            7 -> {
                val adapter = second as TabsAdapter
                val tab = adapter.getManager().create(p1 as String).createGroup(adapter.context) ?: return
                (first as (AppGroup, Boolean) -> Unit).invoke(tab, true)
            }
            else -> {
                (first as SettingsBottomSheet).close(true)
                (second as (Any?) -> Unit).invoke((p1 as Map.Entry<*, *>).key)
            }
        }
    }
}
