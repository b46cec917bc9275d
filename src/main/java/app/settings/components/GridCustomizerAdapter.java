/*
 * Applies the grid size chosen in a GridSizePreference to the launcher's device profile. When
 * InvariantDeviceProfile calls customizeGrid, the preference's current values overwrite the
 * supplied overrides: the row count, the column count, the hotseat icon count and the four
 * workspace padding scales.
 */
package app.settings.components;

import com.android.launcher3.InvariantDeviceProfile;

import preferences.GridSizePreference;
import di.module.Intrinsics;

public final class GridCustomizerAdapter implements InvariantDeviceProfile.GridCustomizer {
    public final GridSizePreference settingsModel;

    public GridCustomizerAdapter(GridSizePreference settingsModel) {
        this.settingsModel = settingsModel;
    }

    @Override // com.android.launcher3.InvariantDeviceProfile.GridCustomizer
    public final void customizeGrid(InvariantDeviceProfile.GridOverrides gridOverrides) {
        int stability = GridSizeFragment.stability;
        GridSizePreference settingsModel = this.settingsModel;
        Intrinsics.checkNotNullParameter(settingsModel, "$this_apply");
        Intrinsics.checkNotNullParameter(gridOverrides, "grid");
        // Each field calls getCurrentValues() afresh, so every copied value is whatever the
        // preference reports at that call. The adapter keeps no copy of its own.
        gridOverrides.numRows = settingsModel.getCurrentValues().numRows;
        gridOverrides.numColumns = settingsModel.getCurrentValues().numColumns;
        gridOverrides.numHotseatIcons = settingsModel.getCurrentValues().numHotseatIcons;
        gridOverrides.workspacePaddingLeftScale = settingsModel.getCurrentValues().workspacePadding.left;
        gridOverrides.workspacePaddingRightScale = settingsModel.getCurrentValues().workspacePadding.right;
        gridOverrides.workspacePaddingTopScale = settingsModel.getCurrentValues().workspacePadding.top;
        gridOverrides.workspacePaddingBottomScale = settingsModel.getCurrentValues().workspacePadding.bottom;
    }
}
