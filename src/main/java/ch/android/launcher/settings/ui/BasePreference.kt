/*
 * Gives a plain Preference a controller built by ControllerHolder from the same context and XML
 * attributes, and returns it through the ControllerProvider interface.
 */
package ch.android.launcher.settings.ui

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import app.settings.components.ControllerHolder
import app.settings.components.ControllerProvider

/** Base for preferences that needs a PreferenceController.
 */
open class BasePreference(
    context: Context, attrs: AttributeSet?
) : Preference(context, attrs), ControllerProvider {

    private val controllerHolder = ControllerHolder(context, attrs)

    /**
     * Final, so subclasses cannot replace the controller that the holder supplies.
     */
    final override fun getController() = controllerHolder.controller
}
