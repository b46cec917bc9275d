/*
 * Shows apps found by search as cells with an icon and a label, and diffs the list by package name
 * through searchAppIconDiffUtil. When a cell is bound, it colours its label for the theme and
 * draws the app's current icon at once. If that icon is low resolution, the cell also asks the
 * icon cache for an update in the background and redraws when the update arrives. A tap passes the
 * cell's adapter position and model to onIconClick.
 */
package ch.android.launcher.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ch.android.launcher.search.models.AppIconModel
import com.android.launcher3.AppInfo
import com.android.launcher3.LauncherAppState
import com.android.launcher3.R
import com.android.launcher3.databinding.AppIconCellBinding
import com.android.launcher3.graphics.DrawableFactory
import com.android.launcher3.icons.IconCache

class SearchAppIconAdapter(private val isDarkTheme: Boolean, var onIconClick: (Int, AppIconModel) -> Unit):
    ListAdapter<AppIconModel, RecyclerView.ViewHolder>(searchAppIconDiffUtil) {
    private val TAG = "SearchAppIconAdapter"

    inner class ItemHolder(var binding: AppIconCellBinding, private val isDarkTheme: Boolean): RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the pending background icon request so that a recycled holder can cancel the
         * request made for its previous item before starting another.
         */
        private var mIconLoadRequest: IconCache.IconLoadRequest? = null

        private fun drawAppIcon(binding: AppIconCellBinding, appInfo: AppInfo, context: Context) {
            val icon = DrawableFactory.INSTANCE.get(context.applicationContext).newIcon(context.applicationContext, appInfo)
            binding.iconImage.setImageDrawable(icon)
        }

        fun loadIcon(
            context: Context,
            callback: IconCache.ItemInfoUpdateReceiver?,
            appInfo: AppInfo
        ) {
            // Cancelling first stops a late update for an earlier app, whose callback still draws
            // into this same binding, from painting the wrong icon into the reused cell.
            if (mIconLoadRequest != null) {
                mIconLoadRequest?.cancel()
                mIconLoadRequest = null
            }
            // Only low-res icons start a request; for any other icon, mIconLoadRequest stays null
            // after the cancel above.
            if (appInfo.usingLowResIcon()) {
                mIconLoadRequest = LauncherAppState.getInstance(context).iconCache.updateIconInBackground(callback, appInfo)
            }
        }

        fun setItem(appIconModel: AppIconModel) {
            val typeId = if (isDarkTheme) {
                R.color.search_text_color_dark
            } else {
                R.color.search_text_color_light
            }
            binding.apply {
                iconLabel.text = appIconModel.iconLabel
                iconLabel.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        typeId
                    )
                )
                itemView.setOnClickListener {
                    // bindingAdapterPosition is read when the click happens, not at bind time, so
                    // it follows later moves; it is NO_POSITION if the item has since been
                    // removed.
                    onIconClick.invoke(bindingAdapterPosition, appIconModel)
                }
                // Lets the framework get the bitmap ready for drawing ahead of the
                // setImageDrawable call that follows.
                appIconModel.appInfo.iconBitmap.prepareToDraw()
                drawAppIcon(this, appIconModel.appInfo, itemView.context)
                // Redraw once the full resolution icon has been loaded
                loadIcon(itemView.context, IconCache.ItemInfoUpdateReceiver {
                    drawAppIcon(this@apply, appIconModel.appInfo, itemView.context)
                }, appIconModel.appInfo)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = AppIconCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding, isDarkTheme)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ItemHolder.
        val item = getItem(position)
        (holder as ItemHolder).setItem(item)
    }
}
