package ch.android.launcher.groups.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.factory.FormatDateLabel
import app.factory.Group
import app.factory.TabsAdapter
import app.factory.TabsManager
import com.android.launcher3.AppInfo
import com.android.launcher3.LauncherAppState
import com.android.launcher3.R
import com.android.launcher3.util.ComponentKey
import tabs.CategoryTab
import tabs.CustomTab
import tabs.TabScope

/**
 * The drawer tab settings: categorization on or off, then the tabs in order, shown by the tab editor
 * (app.factory.TabsAdapter): tabs are added, edited (title, apps or category), removed and dragged;
 * the changes are saved on leaving the screen; the drawer reads the tabs again when it opens.
 */
class AppCategorizationFragment : Fragment() {

    private lateinit var list: LinearLayout
    private lateinit var tabsAdapter: TabsAdapter
    private lateinit var tabs: RecyclerView

    private val groups get() = FormatDateLabel.getInstance(requireContext())
    private val tabsManager: TabsManager get() = groups.tabsManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        tabsAdapter = TabsAdapter(context)
        tabs = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = tabsAdapter; isNestedScrollingEnabled = false }
        tabsAdapter.itemTouchHelper.attachToRecyclerView(tabs)
        return ScrollView(context).apply { addView(list) }
    }

    override fun onResume() {
        super.onResume()
        render()
    }

    override fun onPause() {
        super.onPause()
        tabsAdapter.commitChanges()
    }

    /** Lists the toggle, the tabs with their actions, and the add buttons. */
    fun render() {
        val context = requireContext()
        list.removeAllViews()
        list.addView(Switch(context).apply {
            setText(R.string.drawer_categorize_apps)
            isChecked = groups.isEnabled()
            setOnCheckedChangeListener { _, on ->
                groups.prefs.sharedPrefs.edit().putBoolean(FormatDateLabel.KEY_ENABLED, on).apply()
                render()
            }
        })
        // The tabs: listed, added, edited, removed and reordered by the tab editor, saved on leaving.
        tabsAdapter.commitChanges()
        tabsAdapter.reload()
        list.addView(tabs)
    }

    private fun button(text: Int, onClick: () -> Unit) = Button(requireContext()).apply {
        setText(text)
        setOnClickListener { onClick() }
    }

    private fun save() {
        tabsManager.saveGroups()
        render()
    }

    /** Asks for the tab's new title. */
    fun rename(tab: Group) {
        val input = EditText(requireContext()).apply { setText(tab.title) }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.drawer_tab_rename)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                tab.title = input.text.toString()
                save()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Checks the installed apps the tab lists. */
    fun pickApps(tab: CustomTab) {
        val apps: List<AppInfo> = LauncherAppState.getInstance(requireContext()).model.allApps
        val keys = apps.map { ComponentKey(it.componentName, it.user) }
        val checked = BooleanArray(apps.size) { keys[it] in tab.apps }
        AlertDialog.Builder(requireContext())
            .setTitle(tab.title)
            .setMultiChoiceItems(apps.map { it.title }.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                keys.forEachIndexed { i, key -> if (checked[i]) tab.apps.add(key) else tab.apps.remove(key) }
                save()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Picks the app category whose apps the tab lists. */
    fun pickCategory(tab: CategoryTab) {
        val names = CATEGORIES
        AlertDialog.Builder(requireContext())
            .setTitle(tab.title)
            .setSingleChoiceItems(names, names.indexOf(tab.category.value as String?)) { dialog, which ->
                tab.category.value = names[which]
                dialog.dismiss()
                save()
            }
            .show()
    }

    companion object {
        /** The category names CategoryFilter knows. */
        val CATEGORIES = arrayOf("game", "audio", "video", "image", "social", "news", "maps", "productivity")
    }
}
