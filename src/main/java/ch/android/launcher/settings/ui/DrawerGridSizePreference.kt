/*
 * Drawer variant of the single-dimension grid size preference, bound to the drawer grid size value
 * from the launcher data store.
 */
package ch.android.launcher.settings.ui

import android.content.Context
import android.util.AttributeSet
import app.actions.LauncherDataStore as LauncherPrefs

class DrawerGridSizePreference(
    context: Context,
    attrs: AttributeSet?
) : SingleDimensionGridSizePreference(
    context, attrs,
    LauncherPrefs.getInstance(context).drawerGridSize()
)
