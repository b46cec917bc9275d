package com.android.launcher3;

/** A widget on the workspace (the popup's remove entry takes widgets too; this launcher binds none). */
public class LauncherAppWidgetInfo extends ItemInfo {
    public int appWidgetId = -1;
}
