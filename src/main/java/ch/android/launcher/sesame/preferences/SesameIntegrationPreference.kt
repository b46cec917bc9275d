package ch.android.launcher.sesame.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.PreferenceViewHolder
import app.actions.setViewEnabled
import app.launcher.picker.ResumeListener
import ch.android.launcher.preferences.StyledSwitchPreferenceCompat
import com.android.launcher3.R
import com.android.launcher3.util.PackageManagerHelper
import ch.android.launcher.sesame.preferences.SesameFlags as F_2
import ninja.sesame.lib.bridge.v1.SesameFrontend

/**
 * A preference that allows the user to control launcher integration state.
 *
 */
class SesameIntegrationPreference(context: Context, attrs: AttributeSet?) :
    StyledSwitchPreferenceCompat(context, attrs), ResumeListener {

    val integrationEnabled = F_2.b(context, 19)
    /**
     * Reads the flag on every access; a non-Boolean value throws ClassCastException.
     */
    val isIntegrationEnabled: Boolean get() = integrationEnabled.value as Boolean

    init {
        // Not persisted; the checked state mirrors the integration state held by Sesame.
        isPersistent = false

        if (isIntegrationEnabled) {
            // If initialized with integration enabled, we can query for the actual switch state.
            // If not, it means integration is disabled, in which case we will show the market
            // for Sesame Search so the user can download it. On top of that we will disable
            // the switch UI too.

            val integrationState = SesameFrontend.getIntegrationState(context)
            // Calls super so only the switch UI changes; this class's setChecked writes to Sesame.
            super.setChecked(integrationState)
            updateSummary()
        } else {
            updateSummary()
        }
    }

    fun updateSummary() {
        val summary = if (!isIntegrationEnabled) R.string.pref_sesame_integration_not_available else if (isChecked) R.string.pref_sesame_integration_summary_on else R.string.pref_sesame_integration_summary_off
        setSummary(context.getString(summary))
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        if (!isIntegrationEnabled) {
            // Runs after super so it applies to the switch view that was just bound.
            mSwitchView?.setViewEnabled(false)
        }
    }

    override fun shouldDisableDependents(): Boolean {
        // Dependents are disabled whenever integration is unavailable, whatever the switch state.
        return !isIntegrationEnabled || super.shouldDisableDependents()
    }

    override fun setChecked(checked: Boolean) {
        // Only forwards to Sesame without calling super; onResume reads the state back into the
        // switch.
        SesameFrontend.setIntegrationState(context, checked)
    }

    override fun onClick() {
        if (isIntegrationEnabled) {
            super.onClick()
        } else {
            // When integration is unavailable, a tap opens the store page instead of toggling.
            val marketIntent = PackageManagerHelper(context).getMarketIntent("ninja.sesame.app.edge")
            context.startActivity(marketIntent)
        }
    }

    override fun onResume() {
        val integrationState = SesameFrontend.getIntegrationState(context)
        super.setChecked(integrationState)
        updateSummary()
    }
}
