package com.android.launcher3;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The grid the device's screen size calls for, before the user's settings: rows and columns of the
 * home screen and icons in the dock.
 */
public class InvariantDeviceProfile {
    public final int numRowsOriginal;
    public final int numColumnsOriginal;
    public final int numHotseatIconsOriginal;

    public InvariantDeviceProfile(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float widthDp = Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density;
        float heightDp = Math.max(metrics.widthPixels, metrics.heightPixels) / metrics.density;
        // About 80dp a column and 110dp a row, the icon with its label.
        numColumnsOriginal = widthDp >= 400 ? 5 : 4;
        numRowsOriginal = heightDp >= 700 ? 6 : heightDp >= 560 ? 5 : 4;
        numHotseatIconsOriginal = numColumnsOriginal;
    }

    /** Sets the grid the user chose over the device's (app.settings.components.GridCustomizerAdapter). */
    public interface GridCustomizer {
        void customizeGrid(GridOverrides grid);
    }

    /** The grid a GridCustomizer sets. */
    public static class GridOverrides {
        public int numRows;
        public int numColumns;
        public int numHotseatIcons;
        public float workspacePaddingLeftScale;
        public float workspacePaddingRightScale;
        public float workspacePaddingTopScale;
        public float workspacePaddingBottomScale;
    }
}
