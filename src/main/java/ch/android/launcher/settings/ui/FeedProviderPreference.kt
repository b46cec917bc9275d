/*
 * Dialog preference for choosing the feed provider; its row shows the selected provider's icon and
 * name. It listens to pref_feedProvider only while it is attached. Each change re-evaluates the
 * row's visibility through FeedProviderController and refreshes the icon and summary from the
 * provider list.
 */
package ch.android.launcher.settings.ui

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import ch.android.launcher.settings.ui.controllers.FeedProviderController
import com.android.launcher3.R
import app.actions.DataStores
import app.actions.LauncherDataStore
import app.actions.PreferenceChangeListener
import app.settings.components.ProviderInfo
import ch.android.launcher.settings.ui.controllers.FeedProviderController as ShortcutRules

class FeedProviderPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : DialogPreference(context, attrs), PreferenceChangeListener {

    private val prefsManager: LauncherDataStore = DataStores.getPrefs(context)

    init {
        layoutResource = R.layout.provider_display
        dialogLayoutResource = R.layout.provider_layout
    }

    /**
     * Looks up the selected package in the loaded provider list and falls back to the first
     * provider when none matches; an empty list makes that fallback throw
     * IndexOutOfBoundsException.
     */
    private fun getSelectedProvider(): ProviderInfo {
        lateinit var selectedProvider: ProviderInfo

        ShortcutRules.loadProviders(context).let {
            selectedProvider = it.find { provider ->
                provider.packageName == prefsManager.selectedPackage()
            } ?: ShortcutRules.loadProviders(context)[0]

        }

        return selectedProvider
    }

    override fun onAttached() {
        super.onAttached()
        // Paired with the unregister in onDetached, so changes reach this row only while it is in
        // the hierarchy.
        prefsManager.register(this, "pref_feedProvider")
    }

    override fun onDetached() {
        super.onDetached()
        prefsManager.unregister(this, "pref_feedProvider")
    }

    override fun onValueChanged(key: String, prefs: LauncherDataStore, force: Boolean) {
        isVisible = FeedProviderController(context).isVisible
        icon = getSelectedProvider().icon
        summary = getSelectedProvider().name
    }
}
