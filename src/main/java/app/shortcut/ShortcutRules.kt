/*
 * Builds the drawer group edit dialog from plain views and AlertDialogs. show reads the group's
 * values from the handler and edits the title in a text field. It adds an apps button or a
 * category button only when the handler has those values. App and category choices take effect as
 * soon as their own pickers close, while the title is written, and the save callback run, only on
 * OK.
 */
package app.shortcut

import android.app.AlertDialog
import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.factory.HeaderClickHandler
import ch.android.launcher.groups.ui.AppCategorizationFragment
import com.android.launcher3.LauncherAppState
import com.android.launcher3.R
import com.android.launcher3.util.ComponentKey

/** The drawer group edit dialog. */
object ShortcutRules {

    /**
     * Edits a group's values in [handler]: its title, and its apps ("contents") or category when it
     * has them; OK runs [onSave]. [animate] is the sheet's open animation, which a dialog has not.
     */
    @JvmStatic
    fun show(context: Context, handler: HeaderClickHandler, animate: Boolean, onSave: () -> Unit) {
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val title = EditText(context).apply { setText(handler["title"] as String? ?: "") }
        layout.addView(title)
        // The handler's values are untyped, so the set is cast; a group without apps gives null
        // and gets no apps button.
        @Suppress("UNCHECKED_CAST")
        val contents = handler["contents"] as MutableSet<ComponentKey>?
        if (contents != null) {
            layout.addView(Button(context).apply {
                setText(R.string.drawer_tab_apps)
                setOnClickListener { pickApps(context, contents) }
            })
        }
        // The key's presence decides the button, so a group whose category is stored as null still
        // gets a picker.
        if (handler.values.containsKey("category")) {
            layout.addView(Button(context).apply {
                setText(R.string.drawer_tab_pick_category)
                setOnClickListener {
                    val names = AppCategorizationFragment.CATEGORIES
                    // indexOf gives -1 for a null or unknown category, which leaves no item
                    // checked.
                    AlertDialog.Builder(context)
                        .setSingleChoiceItems(names, names.indexOf(handler["category"] as String?)) { dialog, which ->
                            handler["category"] = names[which]
                            dialog.dismiss()
                        }
                        .show()
                }
            })
        }
        AlertDialog.Builder(context)
            .setTitle(R.string.drawer_tab_rename)
            .setView(layout)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                handler["title"] = title.text.toString()
                onSave()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun pickApps(context: Context, contents: MutableSet<ComponentKey>) {
        val apps = LauncherAppState.getInstance(context).model.allApps
        val keys = apps.map { ComponentKey(it.componentName, it.user) }
        // checked follows the dialog's rows by index, so apps[i], keys[i] and checked[i] are the
        // same app; OK applies every row, adding checked keys and removing unchecked ones.
        val checked = BooleanArray(apps.size) { keys[it] in contents }
        AlertDialog.Builder(context)
            .setMultiChoiceItems(apps.map { it.title }.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                keys.forEachIndexed { i, key -> if (checked[i]) contents.add(key) else contents.remove(key) }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
