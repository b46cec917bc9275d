package ch.android.launcher.preferences

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.factory.FormatDateLabel
import app.launcher.picker.TabDialogClickListener
import app.launcher.picker.TabListAdapter
import com.android.launcher3.R
import com.android.launcher3.util.ComponentKey
import tabs.CustomTab

/**
 * The drawer tabs one app ([componentKey]) is in: a click opens a dialog with a check per custom tab
 * (TabListAdapter); OK applies the checks to the tabs' apps, the neutral button opens the tab
 * settings (AppCategorizationFragment). The summary names the tabs the app is in.
 */
class MultiSelectTabPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Preference(context, attrs) {

    /** The app whose tabs are picked. */
    @JvmField
    var componentKey: ComponentKey? = null

    /** The custom drawer tabs, as loaded when the dialog opens. */
    @JvmField
    val tabs = ArrayList<CustomTab>()

    /** The checks of the open dialog, per tab. */
    @JvmField
    val selections = LinkedHashMap<CustomTab, Boolean>()

    /** Set when the dialog changed a tab's apps; the tabs are saved on the next updateSummary. */
    @JvmField
    var changed = false

    private val tabsManager get() = FormatDateLabel.getInstance(context).tabsManager

    private fun loadTabs() {
        tabs.clear()
        tabs.addAll(tabsManager.getGroups().filterIsInstance<CustomTab>())
    }

    override fun onClick() {
        loadTabs()
        selections.clear()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = TabListAdapter(this)
        AlertDialog.Builder(context)
            .setTitle(title)
            .setView(list)
            .setPositiveButton(android.R.string.ok, TabDialogClickListener(this, 0))
            .setNeutralButton(R.string.drawer_manage_tabs, TabDialogClickListener(this, 1))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Saves changed tabs, then shows the titles of the tabs that hold the app. */
    fun updateSummary() {
        if (changed) {
            tabsManager.saveGroups()
            changed = false
        }
        if (tabs.isEmpty()) loadTabs()
        summary = tabs.filter { componentKey in it.apps }.joinToString(", ") { it.title }
    }
}
