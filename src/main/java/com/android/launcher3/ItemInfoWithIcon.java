package com.android.launcher3;

/** An item drawn with an icon (an app or a shortcut), with the runtime state flags of its icon. */
public abstract class ItemInfoWithIcon extends ItemInfo {
    /** The app is a system app (bit 64, as UninstallShortcut tests it). */
    public static final int FLAG_SYSTEM_YES = 1 << 6;

    public int runtimeStatusFlags = 0;
}
