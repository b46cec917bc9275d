/*
 * A workspace page: a FrameLayout that, from either constructor, creates one
 * ShortcutAndWidgetContainer, adds it full width and wrap-content high, and hands that same
 * container out through getShortcutsAndWidgets.
 */
package com.android.launcher3;

import android.content.Context;
import android.widget.FrameLayout;

/** One page of the workspace; its items are in the ShortcutAndWidgetContainer it holds. */
public class CellLayout extends FrameLayout {
    private final ShortcutAndWidgetContainer shortcutsAndWidgets;

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        shortcutsAndWidgets = new ShortcutAndWidgetContainer(context);
        addView(shortcutsAndWidgets, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return shortcutsAndWidgets;
    }
}
