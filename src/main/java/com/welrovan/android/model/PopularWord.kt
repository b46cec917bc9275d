package com.welrovan.android.model

import app.base.LayoutResHolder
import com.android.launcher3.R

/**
 * A hot word ("popular search") as the search lists show it: the word, the page it opens, its type tag and the
 * impression pixels to fire when it is shown.
 */
data class PopularWord(
    val id: String?,
    val td: String?,
    val keyword: String?,
    val redirectUrl: String?,
    val typeTag: String?,
    val trackingUrls: ArrayList<String>?,
    var isInSearchMode: Boolean = false,
    val fromCache: Boolean = false,
) : LayoutResHolder(R.layout.cell_search_popular_word) {
    /** The text shown and matched against a query: the keyword. */
    val text: String? get() = keyword

    /** Drawable ids of the variant screen's row icons, -1 until SearchVariantViewModel sets them. */
    var variantIconStart: Int = -1
    var variantIconEnd: Int = -1
}
