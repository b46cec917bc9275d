/*
 * Pairs a popup shortcut with its key and with a per-key enabled preference, which is built at
 * construction from the menu context's data store.
 */
package app.popup

import app.actions.DataStores
import app.actions.DismissReceiver
import com.android.launcher3.popup.SystemShortcut

class IconPopupPreference(
     context: ShortcutMenu,
     key: String,
     iconView: SystemShortcut,
    resId: Boolean
) {


    val key: String = key

    val shortcut: SystemShortcut = iconView

    val enabled: DismissReceiver

    init {
        // Preference backing whether this popup entry is enabled, stored per key.
        var d = DataStores.from(context.context)
        // The key is embedded in the name, so each key gets its own stored value; for example, key
        // x yields pref_iconPopup_x.
        var name = "pref_iconPopup_$key"
        enabled = DismissReceiver(d, name, resId, null, 4)
    }

}
