package com.android.launcher3;

import android.content.Context;
import android.view.View;
import android.widget.GridLayout;

/** The grid of one workspace page: each child sits at its item's cell and span. */
public class ShortcutAndWidgetContainer extends GridLayout {

    public ShortcutAndWidgetContainer(Context context) {
        super(context);
        LauncherModel model = LauncherAppState.getInstance(context).getModel();
        setColumnCount(model.gridColumns());
        setRowCount(model.gridRows());
    }

    public void addItemView(View view, int cellX, int cellY, int spanX, int spanY) {
        int x = Math.max(0, Math.min(cellX, getColumnCount() - 1));
        int y = Math.max(0, Math.min(cellY, getRowCount() - 1));
        LayoutParams lp = new LayoutParams(spec(y, Math.max(1, spanY), 1f), spec(x, Math.max(1, spanX), 1f));
        lp.width = 0;
        addView(view, lp);
    }
}
