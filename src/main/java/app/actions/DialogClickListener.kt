/*
 * Handles a dialog button click, with type choosing what the click does to target. Target must be
 * the exact class that type casts it to, or the cast throws ClassCastException. Type 0 asks for
 * storage permission, types 1 and 2 close a shape dialog and reopen the shape preference, and
 * types 3 and 4 reset grid-size preferences to defaults. Any other type opens a market search for
 * weather icons. The dialog argument is used only by that last branch.
 */
package app.actions

import android.app.Activity
import android.content.DialogInterface

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceDialogFragmentCompat

import app.settings.components.GridSizeDialogFragment
import app.settings.components.SingleDimensionGridSizeDialogFragment
import app.settings.components.WeatherIconsFragment

import ch.android.launcher.LawnchairLauncher
import ch.android.launcher.adaptive.IconShapePreference
import ch.android.launcher.settings.ui.GridSizePreference
import ch.android.launcher.settings.ui.SingleDimensionGridSizePreference

import com.android.launcher3.InvariantDeviceProfile
import com.android.launcher3.LauncherAppState
import com.android.launcher3.Utilities
import com.android.launcher3.util.PackageManagerHelper

public class DialogClickListener(
    public val target: Any,
    public val type: Int,
) : DialogInterface.OnClickListener {

    public override fun onClick(dialog: DialogInterface, which: Int): Unit {
        when (type) {
            0 -> Utilities.requestStoragePermission(target as LawnchairLauncher)

            // Branches 1 and 2 differ only in the customShape value they set. Each sets it after
            // dismissing its own dialog and before showDialog reopens the same preference, so the
            // reopened dialog is built after the flag changes.
            1 -> {
                val shapeDialog: IconShapePreference.ShapePickerDialog = target as IconShapePreference.ShapePickerDialog
                shapeDialog.dismiss()

                val shapePreference: IconShapePreference = shapeDialog.getPreference() as IconShapePreference
                shapePreference.customShape = false
                shapePreference.getPreferenceManager().showDialog(shapePreference)
            }

            2 -> {
                val customShapeDialog: IconShapePreference.CustomShapeDialog = target as IconShapePreference.CustomShapeDialog
                customShapeDialog.dismiss()

                val shapePreference: IconShapePreference = customShapeDialog.getPreference() as IconShapePreference
                shapePreference.customShape = true
                shapePreference.getPreferenceManager().showDialog(shapePreference)
            }

            // Copies the profile's original row and column counts into the preference's gridSize
            // object, then refreshes the summary. For example, originals of 5 rows and 4 columns
            // give a 5x4 grid. The dialog itself is left open.
            3 -> {
                val gridDialog: GridSizeDialogFragment = target as GridSizeDialogFragment

                val iDP: InvariantDeviceProfile = LauncherAppState.getIDP(gridDialog.getContext())

                val gridPreference: GridSizePreference = gridDialog.getPreference() as GridSizePreference
                val numRowsOriginal: Int = iDP.numRowsOriginal
                val numColumnsOriginal: Int = iDP.numColumnsOriginal
                val gridSize = gridPreference.gridSize
                gridSize.numRows = numRowsOriginal
                gridSize.numColumns = numColumnsOriginal

                gridPreference.updateSummary()
            }

            4 -> {
                val gridDialog: PreferenceDialogFragmentCompat = target as SingleDimensionGridSizeDialogFragment

                val SingleDimensionGridSizePreference: SingleDimensionGridSizePreference =
                    gridDialog.getPreference() as SingleDimensionGridSizePreference

                // The default size is converted with toInt before it is stored. The summary is
                // then set from option.size after the assignment, so it shows the value that was
                // stored.
                val it: Int = SingleDimensionGridSizePreference.defaultSize.toInt()
                val option =
                    SingleDimensionGridSizePreference.gridSize
                option.size = it

                SingleDimensionGridSizePreference.setSummary(option.size.toString())
            }

            else -> {
                val fragment: Fragment = target as WeatherIconsFragment

                val activity: Activity? = fragment.getActivity()
                // getActivity returns null when the fragment is not attached. In that case no
                // intent is started, but the dialog is still dismissed below.
                if (activity != null) {
                    activity.startActivity(
                        PackageManagerHelper.getMarketSearchIntent(
                            fragment.getActivity(),
                            "Chronus Weather Icons"
                        )
                    )
                }

                dialog.dismiss()
            }
        }
    }
}
