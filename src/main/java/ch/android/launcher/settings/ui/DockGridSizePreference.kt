/*
 * Preference row that opens GridSizeFragment and, on each resume, shows the number of dock icons
 * as its summary.
 */
package ch.android.launcher.settings.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.android.launcher3.LauncherAppState
import helpers.GridSettings
import app.launcher.picker.ResumeListener
import app.settings.components.GridSizeFragment

@SuppressLint("RestrictedApi")
class DockGridSizePreference(
    context: Context,
    attrs: AttributeSet?
) : Preference(context, attrs), ResumeListener {

    private val gridSettings = GridSettings.INSTANCE.getInstance(context)
    private val deviceProfile = LauncherAppState.getIDP(context)

    init {
        fragment = GridSizeFragment::class.java.name
    }

    override fun onResume() {
        // A stored count of zero or below falls back to the device profile's original hotseat
        // count, so a stored 0 with an original of 5 shows 5.
        val columns = gridSettings.hotseatIcons().let { r ->
            if (r <= 0) deviceProfile.numHotseatIconsOriginal else r
        }

        summary = "$columns"
    }
}
