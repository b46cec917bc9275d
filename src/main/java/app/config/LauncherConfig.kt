package app.config

import android.content.Context
import ninja.sesame.lib.bridge.v1.SesameFrontend

/** The launcher's Sesame integration: on while a Sesame app is connected. */
object LauncherConfig {
    @JvmStatic
    fun isEnabled(context: Context): Boolean = SesameFrontend.isConnected()
}
