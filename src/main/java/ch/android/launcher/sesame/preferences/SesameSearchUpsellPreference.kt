/*
 * Keeps no value of its own: the data store's searchProvider is the state, read once at creation
 * and written on each change.
 */
package ch.android.launcher.sesame.preferences

import android.content.Context
import android.util.AttributeSet
import app.actions.getLauncherDataStore
import app.config.LauncherConfig
import ch.android.launcher.preferences.StyledSwitchPreferenceCompat
import com.android.launcher3.R

/**
 * A switch that selects Sesame as the search provider; unchecking it restores
 * the default search engine.
 */
class SesameSearchUpsellPreference(context: Context, attrs: AttributeSet?) :
    StyledSwitchPreferenceCompat(context, attrs) {

    val settings = getLauncherDataStore(context)

    init {
        isPersistent = false
        // Calls super.setChecked so the initial state is shown without writing the provider back.
        super.setChecked(settings.searchProvider == LauncherConfig.SESAME_SEARCH_PROVIDER)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)

        // Any uncheck writes the Google default value.
        val focusFocusType = if (checked) LauncherConfig.SESAME_SEARCH_PROVIDER else context.resources.getString(R.string.default_search_engine_value_google)
        settings.searchProvider = focusFocusType
    }
}
