package com.android.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.GridLayout;

/**
 * The grid of one workspace page: each child sits at its item's cell and span. The columns share the width equally and
 * the rows are as tall as the tallest item, empty cells too, so that a press on an empty cell reaches the page.
 */
public class ShortcutAndWidgetContainer extends GridLayout {
    private int cellHeight;

    public ShortcutAndWidgetContainer(Context context) {
        super(context);
        LauncherModel model = LauncherAppState.getInstance(context).getModel();
        setColumnCount(model.gridColumns());
        setRowCount(model.gridRows());
    }

    public void addItemView(View view, int cellX, int cellY, int spanX, int spanY) {
        int x = Math.max(0, Math.min(cellX, getColumnCount() - 1));
        int y = Math.max(0, Math.min(cellY, getRowCount() - 1));
        addView(view, new CellParams(new Rect(x, y, Math.min(getColumnCount(), x + Math.max(1, spanX)),
                Math.min(getRowCount(), y + Math.max(1, spanY)))));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int cellWidth = MeasureSpec.getSize(widthMeasureSpec) / getColumnCount();
        int rows = 0;
        cellHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            Rect cell = ((CellParams) getChildAt(i).getLayoutParams()).cell;
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth * cell.width(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            cellHeight = Math.max(cellHeight, getChildAt(i).getMeasuredHeight() / cell.height());
            rows = Math.max(rows, cell.bottom);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(rows * cellHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int cellWidth = getWidth() / getColumnCount();
        for (int i = 0; i < getChildCount(); i++) {
            Rect cell = ((CellParams) getChildAt(i).getLayoutParams()).cell;
            getChildAt(i).layout(cell.left * cellWidth, cell.top * cellHeight, cell.right * cellWidth, cell.bottom * cellHeight);
        }
    }

    /** An item's cells: columns left to right, rows top to bottom. */
    private static final class CellParams extends GridLayout.LayoutParams {
        final Rect cell;

        CellParams(Rect cell) {
            this.cell = cell;
        }
    }
}
