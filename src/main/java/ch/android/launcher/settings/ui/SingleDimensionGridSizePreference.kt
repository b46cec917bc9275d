package ch.android.launcher.settings.ui

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference
import app.workspace.SingleDimensionGridSize
import ch.android.launcher.R

/**
 * A list preference over one grid count: "Default" (0, the device profile's count) or 3 to 9.
 * The choice is read from and written to [gridSize], not to the preference's own key.
 */
open class SingleDimensionGridSizePreference(
    context: Context,
    attrs: AttributeSet?,
    val gridSize: SingleDimensionGridSize,
) : ListPreference(context, attrs) {

    init {
        entries = arrayOf<CharSequence>(context.getString(R.string.grid_size_default)) +
            (MIN_SIZE..MAX_SIZE).map { it.toString() }
        entryValues = arrayOf<CharSequence>("0") + (MIN_SIZE..MAX_SIZE).map { it.toString() }
        summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
        value = gridSize.size.toString()
    }

    override fun getPersistedString(defaultReturnValue: String?): String = gridSize.size.toString()

    override fun persistString(value: String?): Boolean {
        val size = value?.toIntOrNull() ?: return false
        if (gridSize.size != size) gridSize.size = size
        return true
    }

    companion object {
        const val MIN_SIZE = 3
        const val MAX_SIZE = 9
    }
}
