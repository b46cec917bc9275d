package com.android.launcher3;

import android.content.Context;
import android.view.View;
import android.widget.GridLayout;

/** The grid of one workspace page: each child sits at its item's cell and span. */
public class ShortcutAndWidgetContainer extends GridLayout {

    public ShortcutAndWidgetContainer(Context context) {
        super(context);
        setColumnCount(LauncherModel.GRID_COLUMNS);
        setRowCount(LauncherModel.GRID_ROWS);
    }

    public void addItemView(View view, int cellX, int cellY, int spanX, int spanY) {
        int x = Math.max(0, Math.min(cellX, LauncherModel.GRID_COLUMNS - 1));
        int y = Math.max(0, Math.min(cellY, LauncherModel.GRID_ROWS - 1));
        LayoutParams lp = new LayoutParams(spec(y, Math.max(1, spanY), 1f), spec(x, Math.max(1, spanX), 1f));
        lp.width = 0;
        addView(view, lp);
    }
}
