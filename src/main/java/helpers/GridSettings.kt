package helpers

import android.content.Context
import app.actions.LauncherDataStore
import app.workspace.SingleDimensionGridSize

/**
 * The desktop grid the user chose: rows and columns of the home screen (`pref_numRows`,
 * `pref_numColumns`) and the dock's icon count (`pref_numHotseatIcons`), in the launcher store.
 * 0 means unset: the device profile's own count applies.
 */
class GridSettings private constructor(private val store: LauncherDataStore) {

    private val hotseat = SingleDimensionGridSize(store, "numHotseatIcons")

    fun rows(): Int = store.sharedPrefs.getInt("pref_numRows", 0)

    fun columns(): Int = store.sharedPrefs.getInt("pref_numColumns", 0)

    fun hotseatIcons(): Int = hotseat.size

    fun setRows(rows: Int) = store.sharedPrefs.edit().putInt("pref_numRows", rows).apply()

    fun setColumns(columns: Int) = store.sharedPrefs.edit().putInt("pref_numColumns", columns).apply()

    fun setHotseatIcons(icons: Int) {
        hotseat.size = icons
    }

    companion object INSTANCE {
        fun getInstance(context: Context): GridSettings = GridSettings(LauncherDataStore.getInstance(context))
    }
}
