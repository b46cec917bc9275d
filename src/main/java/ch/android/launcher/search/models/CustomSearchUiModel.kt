/*
 * Holds one search-text row with creation time, recent flag and optional icons.
 */
package ch.android.launcher.search.models

import android.text.SpannableStringBuilder
import app.base.LayoutResHolder

data class CustomSearchUiModel(
    val searchText: String,
    val timeStamp: Long = System.currentTimeMillis(),
    val isRecentSearch: Boolean = false,
    var userInputString: String = ""
) : LayoutResHolder(2131624129) {
    var variantIconEnd: Int = -1
    var variantIconStart: Int = -1
    /**
     * SearchViewHolder shows this instead of searchText when set.
     */
    var searchBuilder: SpannableStringBuilder? = null
}
