package com.welrovan.android.model

import app.base.LayoutResHolder
import com.android.launcher3.R

/** A "trending now" topic row of the search screen (layout cell_search_trending_topic). */
data class TrendingTopicUiModel(val name: String) : LayoutResHolder(R.layout.cell_search_trending_topic)
