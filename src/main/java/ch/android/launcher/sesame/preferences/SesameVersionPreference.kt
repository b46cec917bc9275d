package ch.android.launcher.sesame.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import app.config.LauncherConfig
import ninja.sesame.lib.bridge.v1.SesameFrontend

/**
 * Shows the Sesame version as its summary.
 *
 */
class SesameVersionPreference(context: Context, attrs: AttributeSet?) :
    Preference(context, attrs) {
    init {
        // Read once at construction; the summary is not refreshed later.
        summary = SesameFrontend.getVersion()
    }

    override fun onClick() {
        super.onClick()

        // Opens the Sesame integration settings when Sesame is installed.
        if (LauncherConfig.isSesameInstalled(context)) {
            context.startActivity(SesameFrontend.createConfigIntegrationIntent())
        }
    }
}
