/*
 * Works like the controller-backed base preference but on a ListPreference: a ControllerHolder
 * built from the inflation context and attributes supplies the controller that ControllerProvider
 * returns.
 */
package ch.android.launcher.settings.ui

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference
import app.settings.components.ControllerHolder
import app.settings.components.ControllerProvider

/** List preference that needs a PreferenceController.
 */
class ControlledListPreference(
    context: Context, attrs: AttributeSet?
) : ListPreference(context, attrs), ControllerProvider {

    private val controllerHolder = ControllerHolder(context, attrs)

    override fun getController() = controllerHolder.controller
}
