/*
 * Binds one popular-word row of a search list. It colours the text and icons for the theme, shows
 * the keyword at a font size from remote config, and hides the divider on the last row. The click
 * listener is set once in init and reads the popularWord field, so a click before setPopularWord
 * does nothing.
 */
package ch.android.launcher.search.viewholders

import app.connectivity.invisible
import app.connectivity.show

import app.actions.setCustomFont as applyTextStyle
import app.actions.setTintColor as tintIcon

import app.base.SpringViewHolder

import app.abtest.FeatureFlags

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.launcher3.R
import com.android.launcher3.databinding.CellSearchPopularWordBinding
import com.welrovan.android.model.PopularWord

class SearchPopularWordViewHolder(
    private val binding: CellSearchPopularWordBinding,
    private val isDarkTheme: Boolean,
    private val isCustomChrome: Boolean = false,
    private val listSize: Int,
    private val onPopularWordClick: (PopularWord, Int) -> Unit,
) : SpringViewHolder(binding.root) {

    private var popularWord: PopularWord? = null

    /**
     * Colour resource for the trending icon only, separate from the text colour set in
     * setPopularWord.
     */
    private val searchIconColor by lazy {
        if (isDarkTheme) {
            R.color.wallpaper_search_colorPrimaryV2_Dark
        } else {
            R.color.wallpaper_search_2_colorSecondary_Light
        }
    }
    /**
     * Bottom margin in pixels given only to the last row.
     */
    private val dp2 by lazy { binding.root.context.resources.getDimensionPixelSize(R.dimen.dp2) }

    init {
        binding.popularWord.setOnClickListener {
            popularWord?.let {
                // bindingAdapterPosition is read at click time and can be RecyclerView.NO_POSITION
                // when the holder is no longer bound.
                onPopularWordClick(it, bindingAdapterPosition)
            }
        }
    }

    fun setPopularWord(popularWord: PopularWord) {
        this.popularWord = popularWord
        val colorForDockTheme =
            if (isDarkTheme) {
                R.color.wallpaper_search_2_colorPrimary_Dark
            } else {
                R.color.wallpaper_search_2_colorPrimary_Light
            }
        val fontColor = ContextCompat.getColor(itemView.context, colorForDockTheme)
        binding.tvPopularWord.setTextColor(fontColor)
        binding.icon.tintIcon(fontColor)
        binding.trendingIcon.tintIcon(ContextCompat.getColor(itemView.context, searchIconColor))
        binding.tvPopularWord.applyTextStyle(10)
        binding.tvPopularWord.text = popularWord.keyword

        // Set font size from config
        val fontSize = FeatureFlags.getConfig().getNumber("platform_search_screen_font_size_config")
        // The config number is cut to a whole value, so 15.7 becomes 15, and it is applied in sp,
        // the unit TextView.textSize uses.
        binding.tvPopularWord.textSize = fontSize.toInt().toFloat()

        // Compares against listSize given at construction. The else branch restores the divider
        // and zero margin because a recycled holder may have been the last row before. The cast
        // requires popularWord to be the item root inside the RecyclerView.
        if (bindingAdapterPosition == listSize - 1) {
            binding.view.invisible()
            (binding.popularWord.layoutParams as RecyclerView.LayoutParams).setMargins(0, 0, 0, dp2)
        } else {
            binding.view.show()
            (binding.popularWord.layoutParams as RecyclerView.LayoutParams).setMargins(0, 0, 0, 0)
        }
    }
}
