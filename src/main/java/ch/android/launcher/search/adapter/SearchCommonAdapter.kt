/*
 * Shows a mixed search list of news headers, trending topics, suggestions, popular words and
 * spring rows in one RecyclerView. getItemViewType maps each item to a layout resource.
 * onCreateViewHolder inflates that layout through data binding and picks the matching holder.
 * onBindViewHolder fills a holder only when the item's type and the holder's type agree. Holders
 * receive the theme, custom-chrome and origin settings and the two click callbacks when they are
 * created, not when they are bound.
 */
package ch.android.launcher.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.LayoutResHolder
import app.base.SpringViewHolder
import ch.android.launcher.search.models.CustomSearchUiModel
import ch.android.launcher.search.viewholders.SearchPopularWordViewHolder
import ch.android.launcher.search.viewholders.SearchTrendingTopicViewHolder
import ch.android.launcher.search.viewholders.SearchViewHolder
import com.android.launcher3.R
import com.android.launcher3.databinding.CellNewsHeaderBinding
import com.android.launcher3.databinding.CellSearchPopularWordBinding
import com.android.launcher3.databinding.CellSearchResultBinding
import com.android.launcher3.databinding.CellSearchTrendingTopicBinding
import com.welrovan.android.model.PopularWord
import com.welrovan.android.model.TrendingTopicUiModel
import news.ClickAction
import news.NewsHeaderModel

class SearchCommonAdapter(private val isDarkTheme: Boolean, private val onSearchItemClick: (LayoutResHolder, Int) -> Unit,  private val onItemLongClick: (CustomSearchUiModel?, View) -> Unit, private val isCustomChrome: Boolean = false, private val origin: String): ListAdapter<LayoutResHolder, RecyclerView.ViewHolder>(searchDiffItemCallback){

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // CustomSearchUiModel and PopularWord get fixed layouts; any other item supplies its own
        // layoutRes, and a null item falls back to the default view type.
        return when (item) {
            is CustomSearchUiModel -> R.layout.cell_search_result
            is PopularWord -> R.layout.cell_search_popular_word
            else -> item?.layoutRes ?: super.getItemViewType(position)
        }
    }

    private fun createVH(layoutRes: Int, inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // The view type is the layout resource itself, so it is inflated directly and each branch
        // then casts the binding to that layout's class.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutRes, parent, false)
        return when(layoutRes){
            R.layout.cell_news_header -> {
                ClickAction(binding as CellNewsHeaderBinding, isDarkTheme, isCustomChrome)
            }

            R.layout.cell_search_trending_topic -> {
                SearchTrendingTopicViewHolder(binding as CellSearchTrendingTopicBinding, isDarkTheme, onSearchItemClick)
            }

            R.layout.cell_search_result -> {
                SearchViewHolder(binding as CellSearchResultBinding, isDarkTheme, onSearchItemClick, onItemLongClick, origin, isCustomChrome)
            }

            R.layout.cell_search_popular_word -> {
                // itemCount is read when the holder is created, so this holder keeps the list size
                // of that moment even after the list grows or shrinks.
                SearchPopularWordViewHolder(binding as CellSearchPopularWordBinding, isDarkTheme, isCustomChrome, itemCount, onSearchItemClick)
            }

            2131624058 -> {
                SpringViewHolder(binding.root)
            }

            else ->{
                // Any view type not listed above makes holder creation fail.
                throw Exception("Unsupported Type")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createVH(viewType, LayoutInflater.from(parent.context), parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the holder unbound.
        val item = getItem(position) ?: return
        // Each check needs both the item type and the holder type to match, so a mismatch leaves
        // the holder unbound instead of failing a cast.
        if(item is NewsHeaderModel && holder is ClickAction){
            // Dark theme switches to a separate colour under custom chrome; light theme uses the
            // light colour either way.
            val headerColor = if (holder.isDarkTheme) {
                if (holder.isCustomChrome) 2131099872 else R.color.search_text_color_dark
            } else {
                R.color.search_text_color_light
            }
            holder.binding.apply {
                tvHeader.setTextColor(ContextCompat.getColor(holder.itemView.context, headerColor))
                setHeaderTitle(item.title)
                // Applies the new title right away instead of on the next frame, so the cell shows
                // the right text before it is laid out.
                executePendingBindings()
            }
        }

        if (item is PopularWord && holder is SearchPopularWordViewHolder){
            holder.setPopularWord(item)
        }

        if (item is CustomSearchUiModel && holder is SearchViewHolder){
            // Unlike the popular-word holder, this holder gets the current list size at every
            // bind.
            holder.listSize = itemCount
            holder.setSuggestion(item)
        }

        if (item is TrendingTopicUiModel && holder is SearchTrendingTopicViewHolder){
            holder.setTopic(item)
        }
    }
}
