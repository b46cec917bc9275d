/*
 * Adapts search-screen list items to the design variant read from a feature flag. The constructor
 * picks the drawables once and tries to load the font family of the primary result text style.
 * applyVariantData then writes those icons and layout resources onto the items of one DataType,
 * and for suggestions it bolds the text after the user's input. The variant and audio-search flags
 * are read from FeatureFlags on every access, so only the values set in init stay fixed for the
 * view model's lifetime. runTaskAfterDelay launches work in viewModelScope, so the work is
 * cancelled when the view model is cleared.
 */
package ch.android.launcher.search.variant

import app.abtest.FeatureFlags

import android.app.Application
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import app.base.LayoutResHolder

import ch.android.launcher.search.models.AppIconModel
import ch.android.launcher.search.models.CustomSearchUiModel
import ch.android.launcher.search.variant.models.DataType

import com.android.launcher3.R
import com.welrovan.android.model.PopularWord

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * View model for the search screen design variants.
 */
class SearchVariantViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Drawable resource ids chosen once in init from isVariantTwo; a later change of the flag does
     * not change them.
     */
    private val hwIconStart: Int
    private val hwIconEnd: Int
    private val recentIconStart: Int
    private val recentIconEnd: Int
    private val resultsIcon: Int
    /**
     * Stays null when the style has no font family or loading throws; suggestions then fall back
     * to a plain bold StyleSpan.
     */
    private var boldFont: Typeface? = null

    /**
     * Whether search variant is 2
     */
    val isVariantTwo: Boolean

    init {
        // variant is a getter with no backing field, so reading it here works even though it is
        // declared further down.
        isVariantTwo = variant == 2
        hwIconStart = if (isVariantTwo) 2131231365 else R.drawable.search_trending_white
        hwIconEnd = if (isVariantTwo) R.drawable.iv_arrow_back_white else R.drawable.iv_arrow_back_dark
        recentIconStart = if (isVariantTwo) R.drawable.search_history_white else R.drawable.search_history_grey
        recentIconEnd = if (isVariantTwo) R.drawable.iv_arrow_back_white else R.drawable.iv_arrow_back_dark
        resultsIcon = if (isVariantTwo) R.drawable.searchassistant_ic_search_white else R.drawable.searchassistant_ic_search_black
        // Any exception while reading the style or font is swallowed so the view model is still
        // created; boldFont then stays null.
        try {
            val attrs = application.obtainStyledAttributes(R.style.SearchResultTextStyle_Primary, intArrayOf(android.R.attr.fontFamily))
            // -1 marks a style that defines no fontFamily, and it skips the font load below.
            val fontFamilyResId = attrs.getResourceId(0, -1)
            attrs.recycle()
            if (fontFamilyResId != -1) {
                boldFont = ResourcesCompat.getFont(application, fontFamilyResId)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Update [List] of [LayoutResHolder] based on [Int] that determines what kind of data we have.
     * @param dataList [List] of [LayoutResHolder]
     * @param dataType [Int] indicating type of data we have. Values are defined in [DataType]
     */
    fun applyVariantData(dataList: List<LayoutResHolder>, @DataType.Value dataType: Int): List<LayoutResHolder> {
        // HOTWORDS, RECENT_SEARCHES and USER_APPS change the items in place and return the same
        // list. SEARCH_SUGGESTIONS returns a new list with only the CustomSearchUiModel items. Any
        // other code gives an empty list.
        when (dataType) {
            DataType.HOTWORDS -> {
                // The result of map is not kept; each matching item is changed in place, and items
                // of other types pass through untouched.
                dataList.map {
                    if (it is PopularWord) {
                        it.variantIconStart = hwIconStart
                    }
                    if (it is PopularWord) {
                        it.variantIconEnd = hwIconEnd
                    }
                }
            }

            DataType.RECENT_SEARCHES -> {
                dataList.map {
                    if (it is CustomSearchUiModel) {
                        it.variantIconStart = recentIconStart
                    }
                    if (it is CustomSearchUiModel) {
                        it.variantIconEnd = recentIconEnd
                    }
                    if (it is CustomSearchUiModel) {
                        it.layoutRes = R.layout.item_recent_search_common
                    }
                }
            }

            DataType.SEARCH_SUGGESTIONS -> {
                val list = ArrayList<LayoutResHolder>()
                for (res in dataList) {
                    if (res is CustomSearchUiModel) {
                        // Recent searches keep the history icon and other suggestions get the
                        // search icon; both get recentIconEnd as their end icon.
                        val state = if (res.isRecentSearch) recentIconStart else resultsIcon
                        res.variantIconStart = state
                        res.variantIconEnd = recentIconEnd
                        res.layoutRes = R.layout.item_recent_search_common

                        val searchQueryLength = res.userInputString.length
                        val fullSuggestion = res.searchText
                        val textToBold = SpannableStringBuilder(fullSuggestion)
                        // Only the input length is used, not the matched text. With
                        // userInputString "ca" (2) and searchText "cats" (4), characters 2 to 4,
                        // "ts", are bold. Empty input, or input as long as the suggestion or
                        // longer, adds no span and leaves searchBuilder unassigned.
                        if (searchQueryLength > 0 && searchQueryLength < res.searchText.length) {
                            val span = if (boldFont != null) {
                                // Prefers the style's own font and uses StyleSpan(BOLD) when none
                                // was loaded.
                                CustomTypefaceSpan("", boldFont!!)
                            } else {
                                StyleSpan(Typeface.BOLD)
                            }
                            textToBold.setSpan(span, searchQueryLength, res.searchText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            res.searchBuilder = textToBold
                        }
                        list.add(res)
                    }
                }
                return list
            }

            DataType.USER_APPS -> {
                dataList.map {
                    if (it is AppIconModel) {
                        it.layoutRes = R.layout.item_ddg_category_app
                    }
                }
            }

            else -> return emptyList()
        }
        return dataList
    }

    /**
     * Reads the flag on each access, unlike the icons fixed in init.
     */
    val cardSlotBackground: Int
        get() {
            return if (variant == 2) {
                R.drawable.slot_card_background_dark_2
            } else {
                2131100831
            }
        }

    /**
     * Get search variant.
     *
     * @see SearchVariantViewModel
     */
    val variant: Int
        get() = FeatureFlags.getInt("platform_search_screen_design_variant")

    /**
     * Flag to indicate whether audio search is enabled or not
     */
    val isAudioSearchEnabled: Boolean
        get() = FeatureFlags.getBoolean("platform_search_screen_audio_search_enable")

    /**
     * Run [function] after [delay] amount of time in [dispatcher]
     */
    fun runTaskAfterDelay(dispatcher: CoroutineDispatcher, delay: Long = 0L, function: () -> Unit) {
        // Runs on the given dispatcher. A delay of zero or less skips the suspension, so the
        // function runs as soon as the coroutine starts.
        viewModelScope.launch(dispatcher) {
            if (delay > 0L) {
                delay(delay)
            }
            function.invoke()
        }
    }

    companion object {
        const val FOCUS_DELAY = 500L
    }
}
