package preferences

import android.content.Context
import android.graphics.RectF
import com.android.launcher3.InvariantDeviceProfile
import helpers.GridSettings

/**
 * The home-screen grid the settings hold, as app.settings.components.GridCustomizerAdapter applies it:
 * helpers.GridSettings's rows, columns and dock icons, the device profile's count where none is stored.
 * This build stores no workspace padding: its scales are 0.
 */
class GridSizePreference(private val context: Context) {

    class Values(
        @JvmField val numRows: Int,
        @JvmField val numColumns: Int,
        @JvmField val numHotseatIcons: Int,
        @JvmField val workspacePadding: RectF,
    )

    fun getCurrentValues(): Values {
        val settings = GridSettings.INSTANCE.getInstance(context)
        val profile = InvariantDeviceProfile(context)
        return Values(
            settings.rows().takeIf { it > 0 } ?: profile.numRowsOriginal,
            settings.columns().takeIf { it > 0 } ?: profile.numColumnsOriginal,
            settings.hotseatIcons().takeIf { it > 0 } ?: profile.numHotseatIconsOriginal,
            RectF(),
        )
    }
}
