/*
 * Dialog preference whose summary shows the desktop grid as rows x columns, with its picker layout
 * supplied by getDialogLayoutResource.
 */
package ch.android.launcher.settings.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import com.android.launcher3.InvariantDeviceProfile
import com.android.launcher3.LauncherAppState
import com.android.launcher3.R
import helpers.GridSettings

/**
 * Grid size picker preference.
 */
@SuppressLint("RestrictedApi")
class GridSizePreference(context: Context, attrs: AttributeSet?) :
    DialogPreference(context, attrs) {

    private val gridSettings: GridSettings = GridSettings.INSTANCE.getInstance(context)
    private val deviceProfile: InvariantDeviceProfile = LauncherAppState.getIDP(context)

    init {
        // updateSummary runs only from init, so the summary reflects the grid as it was at
        // construction.
        updateSummary()
    }

    /**
     * Each value of zero or less falls back to the device profile's original count, e.g. stored
     * rows -1 and columns 6 with original rows 4 give Pair(4, 6).
     */
    private fun getGridSize(): Pair<Int, Int> {

        val rows = gridSettings.rows().let { r ->
            if (r <= 0) deviceProfile.numRowsOriginal else r
        }

        val columns = gridSettings.columns().let { c ->
            if (c <= 0) deviceProfile.numColumnsOriginal else c
        }

        return Pair(rows, columns)
    }

    private fun updateSummary() {
        getGridSize().let {
            summary = "${it.first}x${it.second}"
        }
    }

    override fun getDialogLayoutResource(): Int {
        return R.layout.grid_size_picker
    }
}
