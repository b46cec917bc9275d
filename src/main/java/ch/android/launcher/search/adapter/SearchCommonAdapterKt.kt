/*
 * Diffs the mixed search list by comparing old and new items only when both have the same model
 * type. Two items count as the same entry when a per-type key matches: title, id, searchText or
 * name. They count as unchanged only when the two models are equal.
 */
package ch.android.launcher.search.adapter

import androidx.recyclerview.widget.DiffUtil
import app.base.LayoutResHolder
import ch.android.launcher.search.models.CustomSearchUiModel
import com.welrovan.android.model.PopularWord
import com.welrovan.android.model.TrendingTopicUiModel
import news.NewsHeaderModel

val searchDiffItemCallback = object : DiffUtil.ItemCallback<LayoutResHolder>() {
    override fun areContentsTheSame(oldItem: LayoutResHolder, newItem: LayoutResHolder): Boolean {
        return when {
            oldItem is NewsHeaderModel && newItem is NewsHeaderModel -> {
                oldItem == newItem
            }

            oldItem is PopularWord && newItem is PopularWord -> {
                oldItem == newItem
            }

            oldItem is CustomSearchUiModel && newItem is CustomSearchUiModel -> {
                oldItem == newItem
            }

            oldItem is TrendingTopicUiModel && newItem is TrendingTopicUiModel -> {
                oldItem == newItem
            }

            else -> {
                // Items of different types, or of a type not listed here, are always reported as
                // changed.
                false
            }
        }
    }

    override fun areItemsTheSame(oldItem: LayoutResHolder, newItem: LayoutResHolder): Boolean {
        return when {
            oldItem is NewsHeaderModel && newItem is NewsHeaderModel -> {
                oldItem.title == newItem.title
            }

            oldItem is PopularWord && newItem is PopularWord -> {
                oldItem.id == newItem.id
            }

            oldItem is CustomSearchUiModel && newItem is CustomSearchUiModel -> {
                oldItem.searchText == newItem.searchText
            }

            oldItem is TrendingTopicUiModel && newItem is TrendingTopicUiModel -> {
                oldItem.name == newItem.name
            }

            else -> {
                false
            }
        }
    }
}
