package ch.android.launcher

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import com.android.launcher3.Workspace
import theme.color.AppTheme

/**
 * The home screen's dock (id hotseat): one row under the pages with the items of
 * CONTAINER_HOTSEAT, which the workspace binds into it; its background is the dock colour
 * (AppTheme.DOCK, pref_dockColorResolver) and follows theme changes.
 */
class BlurHotseat(context: Context, workspace: Workspace) : LinearLayout(context) {

    init {
        id = R.id.hotseat
        orientation = HORIZONTAL
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        minimumHeight = (72 * resources.displayMetrics.density).toInt()
        background = GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = 24 * resources.displayMetrics.density }
        AppTheme.getInstance(context).bindBackground(this, AppTheme.DOCK)
        workspace.setHotseat(this)
    }
}
