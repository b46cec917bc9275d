package com.android.launcher3.util

/** Answers whether a shortcut with the given name is on the workspace. */
fun interface ShortcutCallback {
    fun isShortcutExist(shortcutName: String, isExist: Boolean)
}
