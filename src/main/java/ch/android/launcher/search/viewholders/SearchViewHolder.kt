/*
 * Binds one search suggestion row in a RecyclerView and reports taps on it. The adapter sets
 * listSize and then calls setSuggestion, which stores the model, styles the text and icons, and
 * sets the divider and bottom margin for the last row. Both the click and long-click handlers read
 * the stored model, so they do nothing until a row has been bound.
 */
package ch.android.launcher.search.viewholders

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.abtest.FeatureFlags
import app.actions.setCustomFont
import app.actions.setTintColor
import app.analytics.SearchAnalytics
import app.base.SpringViewHolder
import app.connectivity.invisible
import app.connectivity.show
import ch.android.launcher.search.models.CustomSearchUiModel
import com.android.launcher3.R
import com.android.launcher3.databinding.CellSearchResultBinding
import com.welrovan.android.model.CustomAnalyticsEvent

class SearchViewHolder(
    private val binding: CellSearchResultBinding,
    private val isDarkTheme: Boolean,
    private val onSearchItemClick: (CustomSearchUiModel, Int) -> Unit,
    private val onItemLongClick: (CustomSearchUiModel, View) -> Unit,
    private val searchSource: String? = null,
    private val isCustomChrome: Boolean = false,
) : SpringViewHolder(binding.root) {

    /**
     * Read from resources on first access, which happens only when the last row is bound; it
     * becomes that row's bottom margin.
     */
    private val dp2 by lazy {
        binding.root.context.resources.getDimensionPixelSize(R.dimen.search_screen_dp2)
    }

    private var customSearchUiModel: CustomSearchUiModel? = null

    /**
     * Must be set before setSuggestion, which treats the row at listSize - 1 as last; with 5 items
     * only position 4 hides the divider.
     */
    var listSize: Int = 0

    fun setSuggestion(customSearchUiModel: CustomSearchUiModel) {
        this.customSearchUiModel = customSearchUiModel
        // The same theme color is used for the text and both icons
        val colorRes = if (isDarkTheme) R.color.setting_home_btn_white_30 else R.color.setting_home_btn_black_30
        binding.tvSuggestion.setTextColor(ContextCompat.getColor(itemView.context, colorRes))
        val searchQuery = customSearchUiModel.userInputString
        val searchSuggestion = customSearchUiModel.searchText
        val searchQueryLength = searchQuery.length
        val spannableStringBuilder = SpannableStringBuilder(searchSuggestion)
        // Bolds the suggestion past the query's length, counting characters only: query "cat" and
        // suggestion "catalog" make "alog" bold. An empty query, or one at least as long as the
        // suggestion, leaves the text plain.
        if (searchQueryLength > 0 && searchQueryLength < searchSuggestion.length) {
            spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), searchQueryLength, searchSuggestion.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.icon.setImageResource(R.drawable.ic_old_search)
        binding.icon.setTintColor(ContextCompat.getColor(itemView.context, colorRes))
        when {
            customSearchUiModel.isRecentSearch -> {
                binding.iconStart.setImageResource(R.drawable.ic_history_start)
                binding.iconStart.setTintColor(ContextCompat.getColor(itemView.context, colorRes))
            }

            else -> {
                binding.iconStart.setImageResource(R.drawable.ic_search_text)
                binding.iconStart.setTintColor(ContextCompat.getColor(itemView.context, colorRes))
            }
        }
        binding.tvSuggestion.setCustomFont(10)
        // The flag value is converted from Long to Int to Float, and the textSize setter reads it
        // as sp.
        binding.tvSuggestion.textSize =
            FeatureFlags.getInstance().getLong("platform_search_screen_font_size_config").toInt().toFloat()
        binding.tvSuggestion.text = spannableStringBuilder
        binding.root.setOnLongClickListener(longClickListener)
        // Both branches set the divider and margins because a recycled holder may keep the state
        // of a row it showed before.
        if (bindingAdapterPosition == listSize - 1) {
            binding.view.invisible()
            // The cast only works while searchLayout's layout params are
            // RecyclerView.LayoutParams, as for a view placed directly in the list.
            val param = binding.searchLayout.layoutParams as RecyclerView.LayoutParams
            param.setMargins(0, 0, 0, dp2)
        } else {
            binding.view.show()
            val param = binding.searchLayout.layoutParams as RecyclerView.LayoutParams
            param.setMargins(0, 0, 0, 0)
        }
    }

    init {
        // The callback runs first, then a search_suggestion_used event is sent with the suggestion
        // kind, position, query text and, if given, searchSource.
        itemView.setOnClickListener {
            customSearchUiModel?.let { model ->
                onSearchItemClick(model, bindingAdapterPosition)
                val event = CustomAnalyticsEvent.Event.newEvent("search_suggestion_used")
                event.addProperty(
                    "eventsrc",
                    if (customSearchUiModel?.isRecentSearch == true) "Search screen open" else "Search screen typing"
                )
                event.addProperty(
                    "strvalue",
                    if (customSearchUiModel?.isRecentSearch == true) "history based suggestion" else "search key suggestion"
                )
                event.addProperty("strvalue2", bindingAdapterPosition)
                    .addProperty("query", model.searchText)
                searchSource?.let { source ->
                    event.addProperty("search_src", source)
                }
                SearchAnalytics.sendCustomEvent(event)
            }
        }
    }

    /**
     * Only recent searches go to onItemLongClick; returning true consumes every long press, so no
     * click follows it.
     */
    private val longClickListener = View.OnLongClickListener {
        customSearchUiModel?.also { model ->
            if (model.isRecentSearch) {
                onItemLongClick(model, binding.root)
            }
        }
        true
    }
}
