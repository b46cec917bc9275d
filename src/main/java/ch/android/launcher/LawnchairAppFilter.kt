package ch.android.launcher

import android.content.ComponentName
import android.content.Context

/** Which installed apps the app drawer (and its search) lists: all but this launcher itself. */
class LawnchairAppFilter(private val context: Context) {
    fun shouldShowApp(app: ComponentName?): Boolean = app != null && app.packageName != context.packageName
}
