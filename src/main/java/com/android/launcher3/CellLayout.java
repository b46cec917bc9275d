package com.android.launcher3;

import android.content.Context;
import android.widget.FrameLayout;

/** One page of the workspace; its items are in the ShortcutAndWidgetContainer it holds. */
public class CellLayout extends FrameLayout {
    private final ShortcutAndWidgetContainer shortcutsAndWidgets;

    public CellLayout(Context context) {
        super(context);
        shortcutsAndWidgets = new ShortcutAndWidgetContainer(context);
        addView(shortcutsAndWidgets, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return shortcutsAndWidgets;
    }
}
