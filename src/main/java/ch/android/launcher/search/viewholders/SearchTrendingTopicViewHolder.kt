/*
 * Binds one trending-topic row. It stores the topic for the click listener set in init, then
 * colours the text and both icons with one theme colour and shows the topic name. A click reports
 * the topic and the holder's current adapter position, and a click before the first setTopic is
 * ignored.
 */
package ch.android.launcher.search.viewholders

import app.actions.setCustomFont as applyTextStyle
import app.actions.setTintColor as tintIcon

import app.base.SpringViewHolder

import androidx.core.content.ContextCompat

import com.android.launcher3.R
import com.android.launcher3.databinding.CellSearchTrendingTopicBinding
import com.welrovan.android.model.TrendingTopicUiModel

/**
 * Layout holder class for individual trending topics.
 */
class SearchTrendingTopicViewHolder(
    private val binding: CellSearchTrendingTopicBinding,
    private val isDarkTheme: Boolean,
    private val onItemClick: (TrendingTopicUiModel, Int) -> Unit,
) : SpringViewHolder(binding.root) {

    private var topic: TrendingTopicUiModel? = null

    init {
        binding.trendingTopic.setOnClickListener {
            topic?.let {
                onItemClick.invoke(it, bindingAdapterPosition)
            }
        }
    }

    fun setTopic(topic: TrendingTopicUiModel) {
        this.topic = topic

        val colorToApplyToText =
            if (isDarkTheme) {
                R.color.wallpaper_search_2_colorPrimary_Dark
            } else {
                R.color.wallpaper_search_2_colorPrimary_Light
            }
        val colorToApply = ContextCompat.getColor(itemView.context, colorToApplyToText)
        binding.tvTopic.setTextColor(colorToApply)
        binding.icon.tintIcon(colorToApply)
        // Unlike the popular-word row, the trending icon here gets the text colour, not a separate
        // icon colour.
        binding.trendingIcon.tintIcon(colorToApply)
        binding.tvTopic.applyTextStyle(10)
        binding.tvTopic.text = topic.name
    }
}
