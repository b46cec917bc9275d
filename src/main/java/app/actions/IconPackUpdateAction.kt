/*
 * Runs an icon-pack action chosen by tag. Tag 1 returns a new AppInfoLabelProvider built from the
 * registry's context. Tag 0 and any other tag go through applyUpdate, which checks the same tag
 * again. Tag 0 sends the current pack's package name to SesameFrontend's look-and-feel
 * preferences. Other tags call every registered listener.
 */
package app.actions

import android.os.Bundle
import app.label.AppInfoLabelProvider
import ch.android.launcher.iconpack.IconPackRegistry
import logging.AppLogger
import ninja.sesame.lib.bridge.v1.SesameFrontend

class IconPackUpdateAction(val iconPackManager: IconPackRegistry, val tag: Int) : Function0<Any> {

    override operator fun invoke(): Any {
        return when (tag) {
            0 -> {
                applyUpdate()
                Unit
            }
            1 -> {
                AppInfoLabelProvider(iconPackManager.context)
            }
            else -> {
                applyUpdate()
                Unit
            }
        }
    }

    fun applyUpdate() {
        when (tag) {
            0 -> {
                // An empty package name is turned into null, so the bundle holds a null value
                // under this key instead of an empty string.
                val packageName = iconPackManager.packPref.currentPack().packageName.ifEmpty { null }
                val bundle = Bundle().apply {
                    putString("iconPackPkg", packageName)
                }
                SesameFrontend.setLookFeelPreferences(bundle)
            }
            else -> {
                val listeners = iconPackManager.listeners
                if (listeners != null) {
                    AppLogger.log(
                        "icon_pack_manager",
                        ":onPacksUpdated() called, size of listeners = ${listeners.size}"
                    )
                    // Listeners run in list order on the calling thread, after the count has been
                    // logged.
                    for (listener in listeners) {
                        listener.invoke()
                    }
                } else {
                    AppLogger.log("icon_pack_manager", ": lisnteners is null")
                }
            }
        }
    }
}
