package app.config

import android.content.Context
import android.content.pm.PackageManager
import ninja.sesame.lib.bridge.v1.SesameFrontend

/** The launcher's Sesame integration: on while a Sesame app is connected. */
object LauncherConfig {
    /** The Sesame app, whose store page the settings open while it is missing. */
    const val SESAME_PACKAGE = "ninja.sesame.app.edge"

    /** The search provider value (`LauncherDataStore.searchProvider`) that hands the launcher's search to Sesame. */
    const val SESAME_SEARCH_PROVIDER = "ch.android.launcher.globalsearch.providers.SesameSearchProvider"

    @JvmStatic
    fun isEnabled(context: Context): Boolean = SesameFrontend.isConnected()

    /** Whether the Sesame app is installed. */
    @JvmStatic
    fun isSesameInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(SESAME_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
