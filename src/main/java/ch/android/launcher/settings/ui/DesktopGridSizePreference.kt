/*
 * Preference row that opens GridSizeFragment and, on each resume, shows the current desktop grid
 * as rows x columns in its summary.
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
class DesktopGridSizePreference(
    context: Context,
    attrs: AttributeSet?
) : Preference(context, attrs), ResumeListener {

    private val gridSettings = GridSettings.INSTANCE.getInstance(context)
    private val deviceProfile = LauncherAppState.getIDP(context)

    init {
        fragment = GridSizeFragment::class.java.name
    }

    override fun onResume() {
        // A stored value of zero or below counts as unset and falls back to the device profile's
        // original value, e.g. rows 0 with an original of 5 and columns 4 gives the summary 5x4.
        val rows = gridSettings.rows().let { r -> if (r <= 0) deviceProfile.numRowsOriginal else r }
        val columns =
            gridSettings.columns().let { c -> if (c <= 0) deviceProfile.numColumnsOriginal else c }

        summary = "${rows}x$columns"
    }
}
