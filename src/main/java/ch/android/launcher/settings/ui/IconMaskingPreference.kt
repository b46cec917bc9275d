/*
 * Switch preference that keeps a listener registered with the icon pack registry from
 * LauncherUtils while it is attached, and logs on attach and on detach.
 */
package ch.android.launcher.settings.ui

import android.content.Context
import android.util.AttributeSet
import ch.android.launcher.iconpack.IconPackRegistry
import ch.android.launcher.preferences.StyledSwitchPreferenceCompat
import app.launcher.helpers.LauncherUtils
import logging.AppLogger

class IconMaskingPreference(context: Context, attrs: AttributeSet?) :
    StyledSwitchPreferenceCompat(context, attrs) {

    private val tag: String = "IconMaskingPreference"

    private val iconPackManager: IconPackRegistry = LauncherUtils.getIconPackInstance(context)

    /**
     * Kept in a field so that onDetached removes the very instance that onAttached added.
     */
    private val listener: () -> Unit = {
    }

    override fun onAttached() {
        super.onAttached()
        AppLogger.log(tag, "onAttached() called")
        iconPackManager.addListener(listener)
    }

    override fun onClick() {
        super.onClick()
    }

    override fun onDetached() {
        super.onDetached()
        AppLogger.log("icon_pack_manager", ":  removeListener() called")
        val manager = iconPackManager
        manager.listeners.remove(listener)
    }
}
