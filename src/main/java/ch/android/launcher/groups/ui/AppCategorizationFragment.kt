package ch.android.launcher.groups.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.factory.FormatDateLabel
import app.factory.TabsAdapter
import com.android.launcher3.R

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

    fun getOurContext(): android.content.Context = requireContext()

    fun getPrefs(): app.actions.LauncherDataStore = app.actions.DataStores.getInstance(requireContext())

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

    /** Lists the toggle and the tab editor. */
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

    companion object {
        /** The category names CategoryFilter knows. */
        val CATEGORIES = arrayOf("game", "audio", "video", "image", "social", "news", "maps", "productivity")
    }
}
