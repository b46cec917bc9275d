package com.android.launcher3.allapps

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.LauncherDataStore
import app.factory.FormatDateLabel
import app.factory.TabGroup
import app.launcher.AppSearchAlgorithm
import com.android.launcher3.AppInfo
import com.android.launcher3.LauncherModel
import com.android.launcher3.R
import com.android.launcher3.allapps.search.AllAppsSearchBarController
import com.android.launcher3.util.ComponentKey
import theme.color.AppTheme

/**
 * The app drawer: the installed apps ([appsStore]) in a grid, under a bar with one button per drawer
 * tab (the "All apps" tab, then the user's tabs from the app groups' TabsManager). The grid lists the
 * apps of the selected tab by title; a tap starts the app. Text typed in [searchField] lists instead the apps of
 * every tab that app.launcher.AppSearchAlgorithm finds for it; an empty field lists the tab again.
 */
class AllAppsContainerView(context: Context, private val apps: () -> List<AppInfo>) : LinearLayout(context) {

    val appsStore = AllAppsStore(apps)

    /** The tab buttons, one per entry of [tabs]; hidden while there is only one tab. */
    val tabsBar = LinearLayout(context)
    private val tabsScroll = HorizontalScrollView(context).apply { addView(tabsBar) }
    val appsList = RecyclerView(context)
    private val adapter = AppsAdapter()

    /** The drawer tabs as last loaded. */
    var tabs: List<TabGroup> = emptyList()
        private set
    var currentTab = 0
        private set

    /** The apps the grid lists now: the selected tab's, by title, or the search's results. */
    var shownApps: List<AppInfo> = emptyList()
        private set

    /** The drawer's search field, above the tabs. */
    val searchField = EditText(context)
    private var searchAlgorithm: AppSearchAlgorithm? = null
    private val searchWorker by lazy { Handler(LauncherModel.getWorkerLooper()) }

    /** Receives the search's results on the main thread (AppSearchAlgorithm posts them); web suggestions are not shown. */
    private val searchCallbacks = object : AllAppsSearchBarController.Callbacks {
        override fun onSearchResult(query: String, apps: ArrayList<ComponentKey>, suggestions: List<String>) {
            if (query != searchField.text.toString()) return // a later query replaced it
            shownApps = apps.mapNotNull { appsStore.getApp(it) }
            adapter.notifyDataSetChanged()
        }

        override fun clearSearchResult() = selectTab(currentTab)

        override fun onSearchBarFocusChanged(focused: Boolean) {}

        /** A new query: drops the last search's pending result and runs this one off the main thread (it may fetch suggestions). */
        override fun onQueryChanged(query: String) {
            searchAlgorithm?.cancel(true)
            if (query.isBlank()) return clearSearchResult()
            val algorithm = AppSearchAlgorithm(context, apps().sortedBy { it.title?.toString()?.lowercase() })
            searchAlgorithm = algorithm
            searchWorker.post { algorithm.doSearch(query, this) }
        }

        override fun onSubmitSearch() = false
    }

    init {
        orientation = VERTICAL
        val background = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.colorBackground, background, true)) {
            setBackgroundColor(background.data)
        }
        isClickable = true
        searchField.setHint(R.string.all_apps_search_bar_hint)
        searchField.setSingleLine(true)
        searchField.doAfterTextChanged { searchCallbacks.onQueryChanged(it.toString()) }
        addView(searchField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        app.allapps.search.DrawerPopularWords.attach(this)
        addView(tabsScroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val columns = LauncherDataStore.getInstance(context).drawerGridSize().size.takeIf { it > 0 } ?: 4
        appsList.layoutManager = GridLayoutManager(context, columns)
        appsList.adapter = adapter
        addView(appsList, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    /** Reads the tabs again (they may have been edited) and shows the selected one, else the first. */
    fun reloadTabs() {
        tabs = FormatDateLabel.getInstance(context).tabsManager.getGroups().filterIsInstance<TabGroup>()
        tabsBar.removeAllViews()
        tabs.forEachIndexed { index, tab ->
            val button = TextView(context)
            button.text = tab.title
            button.gravity = Gravity.CENTER
            val pad = (12 * resources.displayMetrics.density).toInt()
            button.setPadding(pad, pad, pad, pad)
            button.setOnClickListener { selectTab(index) }
            tabsBar.addView(button)
        }
        tabsScroll.visibility = if (tabs.size > 1) View.VISIBLE else View.GONE
        searchField.text.clear()
        val label = AppTheme.getInstance(context).getColor(AppTheme.DRAWER_LABEL)
        searchField.setHintTextColor(label)
        searchField.setTextColor(label)
        selectTab(if (currentTab < tabs.size) currentTab else 0)
    }

    /** Shows the apps of the tab at [index]. */
    fun selectTab(index: Int) {
        currentTab = index
        for (i in 0 until tabsBar.childCount) tabsBar.getChildAt(i).isSelected = i == index
        val tab = tabs.getOrNull(index)
        shownApps = apps().filter { tab == null || tab.isInTab(it) }.sortedBy { it.title?.toString()?.lowercase() }
        adapter.notifyDataSetChanged()
    }

    /** The installed apps changed: lists the current tab, or searches the typed text, again. */
    fun onAppsUpdated() = searchCallbacks.onQueryChanged(searchField.text.toString())

    private inner class AppsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = shownApps.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context)
            view.gravity = Gravity.CENTER_HORIZONTAL
            view.setSingleLine(true)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val app = shownApps[position]
            val view = holder.itemView as TextView
            view.tag = app
            view.text = app.title
            view.setTextColor(searchField.currentHintTextColor) // the drawer's label colour, read once per opening in reloadTabs
            val size = (48 * resources.displayMetrics.density).toInt()
            val icon: Drawable? = try {
                context.packageManager.getActivityIcon(app.componentName)
            } catch (e: Exception) {
                null
            }
            icon?.setBounds(0, 0, size, size)
            view.setCompoundDrawables(null, icon, null, null)
            view.setOnClickListener {
                try {
                    context.startActivity(app.intent)
                } catch (e: RuntimeException) {
                    // the app is gone
                }
            }
        }
    }
}
