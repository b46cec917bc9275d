package algorithm

import android.content.Context
import android.os.Process
import com.android.launcher3.LauncherAppState
import com.android.launcher3.allapps.search.AllAppsSearchBarController
import com.android.launcher3.compat.LauncherAppsCompat
import com.android.launcher3.util.ComponentKey
import java.util.Locale

/**
 * Finds the installed apps for a query: those with a word of the title starting with it
 * (case-insensitive), in the launcher's title order. Without suggestions of its own.
 */
open class SearchAlgorithm(protected val context: Context) {

    open fun doSearch(query: String, callbacks: AllAppsSearchBarController.Callbacks) {
        callbacks.onSearchResult(query, findApps(query), emptyList())
    }

    protected fun findApps(query: String): ArrayList<ComponentKey> {
        val q = query.trim().lowercase(Locale.getDefault())
        val result = ArrayList<ComponentKey>()
        if (q.isEmpty()) return result
        // The launcher's loaded app list, else (launcher not loaded yet) the activities LauncherApps reports.
        val apps = LauncherAppState.getInstance(context).model.allApps
            .map { ComponentKey(it.componentName, it.user) to it.title?.toString().orEmpty() }
            .ifEmpty {
                LauncherAppsCompat.getInstance(context).getActivityList(null, Process.myUserHandle())
                    .map { ComponentKey(it.componentName, it.user) to it.label?.toString().orEmpty() }
                    .sortedBy { it.second.lowercase(Locale.getDefault()) }
            }
        for ((key, title) in apps) {
            val t = title.lowercase(Locale.getDefault())
            if (t.startsWith(q) || t.contains(" $q")) result.add(key)
        }
        return result
    }
}
