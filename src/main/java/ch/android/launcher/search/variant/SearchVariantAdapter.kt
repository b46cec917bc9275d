/*
 * Shows a mixed list of popular words, search-text rows and app rows in a RecyclerView, and
 * reports clicks to a SearchVariantListener. Each item's layoutRes doubles as its view type:
 * onCreateViewHolder maps it to an app row or a word row, and onBindViewHolder binds only when the
 * holder and item types agree. updateList swaps the whole list and redraws every row. Word rows
 * share a divider rule that depends on isVariantTwo and the row's place in the list. App rows draw
 * the AppInfo icon at once and redraw it when a background high-res load finishes.
 */
package ch.android.launcher.search.variant

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.LayoutResHolder
import app.connectivity.hide
import app.connectivity.show
import ch.android.launcher.search.models.AppIconModel
import ch.android.launcher.search.models.CustomSearchUiModel
import com.android.launcher3.AppInfo
import com.android.launcher3.LauncherAppState
import com.android.launcher3.databinding.ItemSearchVariantAppBinding
import com.android.launcher3.databinding.ItemSearchVariantWordBinding
import com.android.launcher3.graphics.DrawableFactory
import com.android.launcher3.icons.IconCache
import com.welrovan.android.model.PopularWord

/**
 * Click handlers in all three row types call this listener with the row's own item.
 */
class SearchVariantAdapter(val listener: SearchVariantListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only replaced, by updateList; getItemCount, binding and the divider rule all read it.
     */
    private var list: List<LayoutResHolder> = emptyList()

    /**
     * When true, word rows hide their divider on every row; when false, only the last row hides
     * it. It is read only at bind time, so a change shows after the rows rebind.
     */
    var isVariantTwo: Boolean = false

    companion object {
        private const val TAG = "SearchVariantAdapter"
    }

    /**
     * The view type is the item's layoutRes, which onCreateViewHolder matches against its known
     * types.
     */
    override fun getItemViewType(position: Int): Int = list[position].layoutRes

    override fun getItemCount(): Int = list.size

    /**
     * Binds only when the holder class and item class match; a mismatched pair leaves a recycled
     * row showing whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is HotWordsViewHolder && list[position] is PopularWord -> {
                holder.bind(list[position] as PopularWord)
            }

            holder is SearchViewHolder && list[position] is CustomSearchUiModel -> {
                holder.bind(list[position] as CustomSearchUiModel)
            }

            holder is AppViewHolder && list[position] is AppIconModel -> {
                holder.bind(list[position] as AppIconModel)
            }
        }
    }

    /**
     * Both word view types inflate the same word layout and differ only in holder class, which
     * decides what item type gets bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2131624187 -> {
                val binding = ItemSearchVariantAppBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AppViewHolder(binding)
            }

            2131624063 -> {
                val binding = ItemSearchVariantWordBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HotWordsViewHolder(binding)
            }

            2131624064 -> {
                val binding = ItemSearchVariantWordBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SearchViewHolder(binding)
            }

            // Fallback Default
            else -> {
                // Any unknown view type gets a popular-word holder, so its item is bound only if
                // it is a PopularWord.
                val binding = ItemSearchVariantWordBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HotWordsViewHolder(binding)
            }
        }
    }

    /**
     * Rebinds every row rather than diffing, which also refreshes each word row's divider, since
     * the divider depends on the list size.
     */
    fun updateList(newList: List<LayoutResHolder>) {
        this.list = newList
        notifyDataSetChanged()
    }

    /**
     * Inner, so handleLastMargin can read the adapter's list and isVariantTwo.
     */
    open inner class BaseViewHolder(open val binding: ItemSearchVariantWordBinding) :
        RecyclerView.ViewHolder(binding.root) {

        open fun handleLastMargin() {
            if (isVariantTwo) {
                binding.divider.hide()
            } else {
                // Example: with three items, the row at position 2 hides the divider and rows 0
                // and 1 show it.
                if (bindingAdapterPosition == list.size - 1) {
                    binding.divider.hide()
                } else {
                    binding.divider.show()
                }
            }
        }
    }

    inner class HotWordsViewHolder(override val binding: ItemSearchVariantWordBinding) :
        BaseViewHolder(binding) {

        fun bind(popularWord: PopularWord) {
            binding.title.text = popularWord.keyword
            binding.iconStart.setImageResource(popularWord.variantIconStart)
            binding.iconEnd.setImageResource(popularWord.variantIconEnd)

            binding.layout.setOnClickListener {
                // The position is read when the click happens, not captured at bind, so it follows
                // later moves and is RecyclerView.NO_POSITION if the row was removed.
                listener.onItemClick(popularWord, bindingAdapterPosition)
            }

            handleLastMargin()
        }
    }

    inner class SearchViewHolder(override val binding: ItemSearchVariantWordBinding) :
        BaseViewHolder(binding) {

        fun bind(model: CustomSearchUiModel) {

            if (model.searchBuilder != null) {
                binding.title.text = model.searchBuilder
            } else {
                binding.title.text = model.searchText
            }
            binding.iconStart.setImageResource(model.variantIconStart)
            binding.iconEnd.setImageResource(model.variantIconEnd)

            binding.layout.setOnClickListener {
                listener.onItemClick(model, bindingAdapterPosition)
            }

            handleLastMargin()

            // Long press is wired only for recent searches, and returning true consumes the event
            // so no click follows.
            if (model.isRecentSearch) {
                binding.layout.setOnLongClickListener { _ ->
                    listener.onItemLongClick(model, binding.root)
                    true
                }
            }
        }
    }

    inner class AppViewHolder(val binding: ItemSearchVariantAppBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Held per row, so rebinding this row cancels only the icon request this row started.
         */
        private var mIconLoadRequest: IconCache.IconLoadRequest? = null

        fun bind(appIconModel: AppIconModel) {
            // The model's drawable and label show first; the icon is then replaced by one drawn
            // from AppInfo.
            binding.icon.setImageDrawable(appIconModel.iconDrawable)
            binding.title.text = appIconModel.iconLabel
            binding.root.setOnClickListener {
                listener.onItemClick(appIconModel, bindingAdapterPosition)
            }

            // prepareToDraw lets the bitmap's drawing caches be built ahead of the first draw.
            appIconModel.appInfo.iconBitmap.prepareToDraw()
            drawAppIcon(binding, itemView.context, appIconModel.appInfo)

            // The receiver redraws from the same AppInfo after the icon cache updates it in the
            // background.
            loadIcon(itemView.context, IconCache.ItemInfoUpdateReceiver {
                drawAppIcon(binding, itemView.context, appIconModel.appInfo)
            }, appIconModel.appInfo)
        }

        private fun drawAppIcon(
            holder: ItemSearchVariantAppBinding,
            context: Context,
            item: AppInfo
        ) {
            val drawFactory = DrawableFactory.INSTANCE.get(context.applicationContext)
            val drawable = drawFactory.newIcon(context.applicationContext, item)
            holder.icon.setImageDrawable(drawable)
        }

        /**
         * Requests the high-res icon in the background when the app's icon is low res.
         */
        fun loadIcon(
            context: Context,
            callback: IconCache.ItemInfoUpdateReceiver,
            appInfo: AppInfo
        ) {
            // Cancel any pending request
            if (mIconLoadRequest != null) {
                // Runs on every bind, so a recycled row cancels the request it made for its
                // previous item before starting one for the new item.
                mIconLoadRequest?.cancel()
                mIconLoadRequest = null
            }
            // When the icon is not low res, no request is made and mIconLoadRequest stays null; a
            // null iconCache also leaves it null.
            if (appInfo.usingLowResIcon()) {
                mIconLoadRequest = LauncherAppState.getInstance(context).iconCache
                    ?.updateIconInBackground(callback, appInfo)
            }
        }

    }
}
