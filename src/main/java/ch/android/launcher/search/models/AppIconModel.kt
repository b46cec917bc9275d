/*
 * Holds one app's icon, label, package name and AppInfo as an item for the search variant list.
 */
package ch.android.launcher.search.models

import android.graphics.drawable.Drawable
import app.base.LayoutResHolder
import com.android.launcher3.AppInfo

data class AppIconModel(
    val iconDrawable: Drawable?,
    val iconLabel: String,
    val packageName: String,
    val appInfo: AppInfo
) : LayoutResHolder(2131624129)
