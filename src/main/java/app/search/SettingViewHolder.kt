/*
 * Base holder for settings search rows that looks up the title, summary, icon, value and two extra
 * layout views once, when it is constructed.
 */
package app.search

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.launcher3.R

abstract class SettingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lookup is cast without a null check. A row layout missing any of these six ids
     * therefore throws while the holder is being built.
     */
    val titleView: TextView = view.findViewById<View>(android.R.id.title) as TextView
    val summaryView: TextView = view.findViewById<View>(android.R.id.summary) as TextView
    val iconView: ImageView = view.findViewById<View>(android.R.id.icon) as ImageView
    val valueView: TextView = view.findViewById<View>(R.id.tv_value) as TextView
    val extraLayout: LinearLayout = view.findViewById<View>(R.id.ll_extras) as LinearLayout
    val rightLayout: LinearLayout = view.findViewById<View>(R.id.ll_right) as LinearLayout

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
