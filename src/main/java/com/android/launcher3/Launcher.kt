package com.android.launcher3

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.android.launcher3.model.ModelWriter
import com.android.launcher3.model.PlusOneAppUtils

/**
 * The home screen activity's base: the launcher's activity that other screens find from a context.
 * It shows the workspace that LauncherModel keeps and binds the installed apps and the workspace
 * items whenever the model loads or changes. Its LauncherViewModel gets the app list; the popular
 * apps and the Google folder it hands back go on the first home screen, and then the plus-one apps
 * on the next page.
 */
open class Launcher : AppCompatActivity(), LauncherModel.Callbacks {

    lateinit var model: LauncherModel
        private set
    lateinit var modelWriter: ModelWriter
        private set
    lateinit var workspace: Workspace
        private set
    lateinit var launcherViewModel: LauncherViewModel
        private set

    /** The installed apps as last bound. */
    var allApps: ArrayList<AppInfo> = ArrayList()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = LauncherAppState.getInstance(this).model
        modelWriter = model.writer
        workspace = Workspace(this)
        setContentView(ScrollView(this).apply { addView(workspace) })
        launcherViewModel = ViewModelProvider(this)[LauncherViewModel::class.java]
        launcherViewModel.addHomeScreenPopularAppsShortcuts.observe(this) { items ->
            model.addAndBindAddedWorkspaceItems(items.map { Pair<ItemInfo, Any?>(it, null) }, false)
            launcherViewModel.defaultPreferences.putBoolean("homescreen_popular_apps_added", true)
            launcherViewModel.addPlusOneApps()
        }
        model.initialize(this)
        model.startLoader()
    }

    override fun bindAllApplications(apps: ArrayList<AppInfo>) {
        allApps = apps
        PlusOneAppUtils.updateAppPairList(apps)
        launcherViewModel.updateAllAppsList(apps)
    }

    override fun bindWorkspace(items: List<ItemInfo>) {
        workspace.bindItems(items)
    }

    companion object {
        /** The Launcher that the context is or wraps; null when it belongs to another activity or the app. */
        @JvmStatic
        fun getLauncher(context: Context?): Launcher? {
            var c = context
            while (c != null) {
                if (c is Launcher) return c
                c = (c as? ContextWrapper)?.baseContext
            }
            return null
        }
    }
}
