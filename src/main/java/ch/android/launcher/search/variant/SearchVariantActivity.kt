/*
 * Runs a search screen with four card sections: hotwords, recent searches, typed suggestions and
 * matching user apps. SearchActivityViewModel owns the data, search text, search mode and events.
 * SearchVariantViewModel supplies styling flags, per-section processing and delayed tasks.
 * LiveData observers fill each section's SearchVariantAdapter and show or hide its card, while
 * typing switches search mode between the pre-search cards (hotwords, recents) and the search
 * cards (suggestions, apps). onCreate must set both view models before any init step, because
 * every listener and observer reads them.
 */
package ch.android.launcher.search.variant

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.generic.BaseActivity
import app.base.LayoutResHolder
import app.compat.DimensionUtil
import app.connectivity.ViewExtensions.hide
import app.connectivity.ViewExtensions.invisible
import app.connectivity.ViewExtensions.show
import ch.android.launcher.search.SearchActivityViewModel
import ch.android.launcher.search.models.AppIconModel
import ch.android.launcher.search.models.CustomSearchUiModel
import com.android.launcher3.R
import com.android.launcher3.databinding.ActivitySearchVariantBinding
import com.android.launcher3.databinding.CellDeleteOptionBinding
import com.welrovan.android.model.PopularWord
import com.welrovan.android.model.Result
import com.welrovan.android.voice_search.SpeechToTextActivity
import kotlinx.coroutines.Dispatchers

class SearchVariantActivity : BaseActivity<ActivitySearchVariantBinding>() {

    /**
     * Assigned first thing in onCreate; the adapters' click callbacks and the observers all
     * dereference it, so nothing may run before that assignment.
     */
    private lateinit var searchViewModel: SearchActivityViewModel
    private lateinit var viewModel: SearchVariantViewModel
    /**
     * Registered in initListeners; while it is null, onClickVoiceSearch silently does nothing.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * The cast holds because loadPopularWords passes only items kept by
     * filterIsInstance<PopularWord>.
     */
    private val hotwordsAdapter = SearchVariantAdapter(object : SearchVariantListener {
        override fun onItemClick(item: LayoutResHolder, position: Int) {
            onClickHotword(item as PopularWord, position)
        }
    })

    /**
     * A tap runs the saved search; a long press opens the delete popup anchored to the pressed
     * row.
     */
    private val recentSearchAdapter = SearchVariantAdapter(object : SearchVariantListener {
        override fun onItemClick(item: LayoutResHolder, position: Int) {
            onClickSearch(item as CustomSearchUiModel, position)
        }

        override fun onItemLongClick(item: LayoutResHolder, view: View) {
            onClickRecentLongClick(item as CustomSearchUiModel, view)
        }
    })

    /**
     * Unlike a recent-search tap, a suggestion tap also stores its text as a new recent search.
     */
    private val suggestionsAdapter = SearchVariantAdapter(object : SearchVariantListener {
        override fun onItemClick(item: LayoutResHolder, position: Int) {
            val model = item as CustomSearchUiModel
            onClickSearch(model, position)
            searchViewModel.addItemToRecentSearches(model.searchText)
        }
    })

    private val userAppsAdapter = SearchVariantAdapter(object : SearchVariantListener {
        override fun onItemClick(item: LayoutResHolder, position: Int) {
            onClickUserApp(item as AppIconModel)
        }
    })

    /**
     * Only onTextChanged acts. Its body resolves to the activity's one-argument onTextChanged, not
     * to itself, because the parameter counts differ.
     */
    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) =
            onTextChanged(p0)

        override fun afterTextChanged(p0: Editable?) {}
    }

    /**
     * With hotwords disabled nothing is requested, so the card stays hidden as initHotwords left
     * it.
     */
    private fun loadPopularWords() {
        if (searchViewModel.hotwordsEnabled) {
            searchViewModel.loadPopularWords()
        }
    }

    private fun loadRecentSearches() {
        if (searchViewModel.screenOpenRecentSearchEnabled) {
            searchViewModel.loadRecentSearches()
        }
    }

    override fun getDataBinding(): ActivitySearchVariantBinding =
        ActivitySearchVariantBinding.inflate(layoutInflater)

    /**
     * Observer for popularWordsLiveData. A null Result, null data or no PopularWord items all hide
     * the card. The card is shown only while the search text is empty, so data arriving mid-typing
     * never covers the search cards.
     */
    private fun loadPopularWords(dataList: Result<List<LayoutResHolder>>?) {
        val hotwords = dataList?.data?.filterIsInstance<PopularWord>()
        if (hotwords.isNullOrEmpty()) {
            hide(binding.layoutHotwords.root)
        } else {
            viewModel.applyVariantData(hotwords, 1000)
            hotwordsAdapter.updateList(hotwords)
            if (searchViewModel.searchText.isEmpty()) {
                show(binding.layoutHotwords.root)
            }
            // Fires on every non-empty emission, even when the card stays hidden because the user
            // is typing.
            searchViewModel.fireHotWordPixels()
        }
    }

    /**
     * The empty case clears the adapter as well, so showNonSearchCards sees itemCount 0 and does
     * not re-show a stale card.
     */
    private fun loadRecentSearches(dataList: List<LayoutResHolder>?) {
        val recentSearches = dataList?.filterIsInstance<CustomSearchUiModel>()
        if (recentSearches.isNullOrEmpty()) {
            recentSearchAdapter.updateList(emptyList())
            hide(binding.layoutRecent.root)
        } else {
            viewModel.applyVariantData(
                recentSearches,
                2000
            )
            recentSearchAdapter.updateList(recentSearches)
            if (searchViewModel.searchText.isEmpty()) {
                show(binding.layoutRecent.root)
            }
        }
    }

    /**
     * The "source" extra is compared with the literal "Chrome Custom Tab"; the flag must be set
     * before initChromeChanges, which reads it straight away.
     */
    private fun initArguments() {
        val source = intent.getStringExtra("source")
        if (source == "Chrome Custom Tab") {
            searchViewModel.isSourceFromChromeTab = true
        }
        searchViewModel.setSearchSource(source)
        initChromeChanges()
    }

    /**
     * For the Chrome tab source only, pushes content down by the padding_56 dimension and pads the
     * search bar on all sides over a white background.
     */
    private fun initChromeChanges() {
        if (searchViewModel.isSourceFromChromeTab) {
            val color = ContextCompat.getColor(this, R.color.white)
            val padding16 = resources.getDimensionPixelSize(R.dimen.padding_16)
            val padding56 = resources.getDimensionPixelSize(R.dimen.padding_56)
            binding.apply {
                contentLayout.setPadding(0, padding56, 0, 0)
                searchLayout.setPadding(padding16, padding56, padding16, padding56)
                searchLayout.setBackgroundColor(color)
            }
        }
    }

    /**
     * The card starts hidden; loadPopularWords or showNonSearchCards shows it once items exist.
     */
    private fun initHotwords() {
        val viewBinding = binding.layoutHotwords
        hide(viewBinding.root)
        viewBinding.hotwordsTitle.setText(searchViewModel.hotwordsTitle)
        viewBinding.rvHotWords.apply {
            setBackgroundResource(viewModel.cardSlotBackground)
            // The variant flag is set before the adapter is attached, so the first bind already
            // uses it.
            hotwordsAdapter.isVariantTwo = viewModel.isVariantTwo
            adapter = hotwordsAdapter
        }
        loadPopularWords()
    }

    private fun initListeners() {
        binding.etSearch.addTextChangedListener(textWatcher)
        binding.ivSearchClear.setOnClickListener { binding.etSearch.text?.clear() }
        // The action listener comes from searchViewModel; the lambda passed in hides the keyboard.
        binding.etSearch.setOnEditorActionListener(searchViewModel.getEditorActionListener(this) {
            DimensionUtil.hideKeyboard(binding.etSearch)
        })
        binding.ivSearchMic.setOnClickListener { onClickVoiceSearch() }
        // Registration happens during onCreate, as the Activity Result API requires registration
        // before the activity is started.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 1000) {
                // Only result code 1000 with a non-empty "search_text" extra adds a recent search;
                // any other code, such as a cancel, is ignored.
                result.data?.getStringExtra("search_text")?.let {
                    if (it.isNotEmpty()) {
                        searchViewModel.addItemToRecentSearches(it)
                    }
                }
            }
        }
    }

    private fun initObservers() {
        // These method references select the overloads that take data, not the parameterless
        // loaders.
        searchViewModel.popularWordsLiveData.observe(this, ::loadPopularWords)
        searchViewModel.allRecentSearchesLiveData.observe(this, ::loadRecentSearches)
        // On SUCCESS with items the list is processed, then shown. SUCCESS with an empty list
        // hides suggestions but still shows the apps card; null data hides suggestions and leaves
        // apps as they were. ERROR hides suggestions only, and any other status changes nothing.
        searchViewModel.searchSuggestionLiveData.observe(this) { searchSuggestions ->
            val suggestions =
                searchSuggestions?.data?.filterIsInstance<CustomSearchUiModel>()
            when (searchSuggestions?.status) {
                Result.Status.SUCCESS -> {
                    if (suggestions.isNullOrEmpty()) {
                        suggestionsAdapter.updateList(emptyList())
                        hide(binding.layoutSuggestions.root)
                    } else {
                        val list = viewModel.applyVariantData(
                            suggestions,
                            3000
                        )
                        suggestionsAdapter.updateList(list)
                        show(binding.layoutSuggestions.root)
                        searchViewModel.pushAppSuggestionShownEvent()
                    }
                    if (suggestions != null) {
                        show(binding.layoutApps.root)
                    }
                }

                Result.Status.ERROR -> {
                    suggestionsAdapter.updateList(emptyList())
                    hide(binding.layoutSuggestions.root)
                }

                else -> {}
            }
            // Runs after every emission, whatever its status, using the current text of the search
            // field.
            searchViewModel.updateAppSuggestionForSearch(
                binding.etSearch.text.toString(),
                searchViewModel.searchAlgorithmCallbacks
            )
        }
        searchViewModel.isInSearchModeLiveData.observe(this) { isSearchMode ->
            if (isSearchMode == true) {
                showSearchCards()
            } else {
                showNonSearchCards()
            }
        }
        searchViewModel.listOfAppsLiveData.observe(this, ::loadUserApps)
    }

    private fun initRecentSearches() {
        val viewBinding = binding.layoutRecent
        hide(viewBinding.root)
        viewBinding.rvRecentSearches.apply {
            setBackgroundResource(viewModel.cardSlotBackground)
            recentSearchAdapter.isVariantTwo = viewModel.isVariantTwo
            adapter = recentSearchAdapter
        }
        loadRecentSearches()
    }

    private fun initSearchSuggestions() {
        val viewBinding = binding.layoutSuggestions
        hide(viewBinding.root)
        viewBinding.rvSearchSuggestions.apply {
            setBackgroundResource(viewModel.cardSlotBackground)
            suggestionsAdapter.isVariantTwo = viewModel.isVariantTwo
            adapter = suggestionsAdapter
        }
    }

    /**
     * The apps card is shown only by the suggestions observer, not by loadUserApps.
     */
    private fun initUserApps() {
        val viewBinding = binding.layoutApps
        hide(viewBinding.root)
        viewBinding.rvSearchApps.apply {
            userAppsAdapter.isVariantTwo = viewModel.isVariantTwo
            layoutManager = GridLayoutManager(this@SearchVariantActivity, APP_SEARCH_COLUMN)
            adapter = userAppsAdapter
        }
    }

    /**
     * Sections are hidden and configured before their first loads. The mic is shown because the
     * field starts empty.
     */
    private fun initialize() {
        initHotwords()
        initRecentSearches()
        initSearchSuggestions()
        initUserApps()
        showKeyboard()
        showSearchMic(true)
    }

    /**
     * A non-empty list fills the adapter without showing the card; an empty or null list clears
     * and hides it.
     */
    private fun loadUserApps(apps: List<AppIconModel>?) {
        if (apps.isNullOrEmpty()) {
            userAppsAdapter.updateList(emptyList())
            hide(binding.layoutApps.root)
        } else {
            viewModel.applyVariantData(apps, 4000)
            userAppsAdapter.updateList(apps)
        }
    }

    private fun onClickHotword(item: PopularWord, position: Int) {
        searchViewModel.onClickHotword(this, item, position)
    }

    private fun onClickRecentLongClick(model: CustomSearchUiModel, view: View) {
        showDeletePopUp(model, view)
    }

    private fun onClickSearch(model: CustomSearchUiModel, position: Int) {
        searchViewModel.onClickSearch(this, model, position)
    }

    private fun onClickUserApp(appModel: AppIconModel) {
        searchViewModel.onClickUserApp(appModel)
    }

    /**
     * Passes the current search source and the provider's name. When resultLauncher is still null,
     * nothing launches.
     */
    private fun onClickVoiceSearch() {
        val source = searchViewModel.searchSource
        val provider = searchViewModel.searchProvider.name
        val intent = Intent(this, SpeechToTextActivity::class.java).apply {
            putExtra("source", source)
            putExtra("search_provider", provider)
            putExtra("false", true)
        }
        resultLauncher?.launch(intent)
    }

    /**
     * Example: typing "a" stores "a", hides the mic, shows the clear icon and enters search mode.
     * Clearing re-arms both shown-event flags, makes the clear icon invisible and brings the mic
     * back. Typing only spaces hides the mic, yet isBlank keeps search mode off, so the pre-search
     * cards stay.
     */
    private fun onTextChanged(s: CharSequence?) {
        searchViewModel.apply {
            searchText = s.toString()
            if (s.isNullOrEmpty()) {
                fireTypingSuggestionShownEvent = true
                fireAppSuggestionShownEvent = true
                invisible(binding.ivSearchClear)
                showSearchMic(true)
            } else {
                showSearchMic(false)
                show(binding.ivSearchClear)
            }
            updateSearchMode(!searchText.isBlank())
            updateSearchQueryFlow(searchText)
        }
    }

    private fun pushScreenOpenEvent() {
        searchViewModel.sendScreenOpenEvent()
    }

    /**
     * The width is 100 dp converted to pixels; the offsets move the popup 100 px right and 100 px
     * up from the anchor's drop-down position. A tap deletes by search text, then dismisses the
     * popup.
     */
    private fun showDeletePopUp(item: CustomSearchUiModel, view: View) {
        val dataBinding = CellDeleteOptionBinding.inflate(layoutInflater)
        val popupWindow = PopupWindow(
            dataBinding.root, DimensionUtil.dpToPx(POPUP_WINDOW_WIDTH),
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        popupWindow.elevation = POPUP_ELEVATION
        popupWindow.showAsDropDown(view, POPUP_WINDOW_X_OFF, POPUP_WINDOW_Y_OFF)
        dataBinding.root.setOnClickListener {
            searchViewModel.deleteRecentSearch(item.searchText)
            popupWindow.dismiss()
        }
    }

    /**
     * Waits 500 ms on the main dispatcher via viewModel, then requests focus and opens the
     * keyboard.
     */
    private fun showKeyboard() {
        viewModel.runTaskAfterDelay(Dispatchers.Main, 500) {
            binding.etSearch.requestFocus()
            DimensionUtil.showKeyboard(binding.etSearch)
        }
    }

    /**
     * Pre-search cards reappear only when their adapters hold items; suggestions and apps are
     * always hidden here.
     */
    private fun showNonSearchCards() {
        if (hotwordsAdapter.itemCount > 0) {
            show(binding.layoutHotwords.root)
        }
        if (recentSearchAdapter.itemCount > 0) {
            show(binding.layoutRecent.root)
        }
        hide(binding.layoutSuggestions.root)
        hide(binding.layoutApps.root)
    }

    /**
     * Only hides; the suggestions and apps cards are shown by their observers.
     */
    private fun showSearchCards() {
        hide(binding.layoutHotwords.root)
        hide(binding.layoutRecent.root)
    }

    /**
     * With audio search disabled the mic stays invisible whatever show is. INVISIBLE keeps its
     * layout space, unlike hide.
     */
    private fun showSearchMic(show: Boolean) {
        if (viewModel.isAudioSearchEnabled) {
            binding.ivSearchMic.visibility =
                if (show) View.VISIBLE
                else View.INVISIBLE
        } else {
            invisible(binding.ivSearchMic)
        }
    }

    /**
     * Reads the intent directly instead of searchViewModel, which is assigned only in onCreate.
     * The transparent style is applied with force set to true. Navigation bar icons turn dark when
     * dark mode is off.
     */
    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        val source = intent.getStringExtra("source")
        if (source == "Chrome Custom Tab") {
            theme.applyStyle(R.style.Theme_Transparent, true)
            WindowCompat.getInsetsController(window, window.decorView).apply {
                isAppearanceLightNavigationBars =
                    !resources.getBoolean(R.bool.is_dark_mode_enabled)
            }
        }
        return theme
    }

    /**
     * Order matters: view models first, then the source flag and Chrome padding, listeners,
     * observers, section setup and the screen-open event.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchViewModel = ViewModelProvider(this)[SearchActivityViewModel::class.java]
        viewModel = ViewModelProvider(this)[SearchVariantViewModel::class.java]
        initArguments()
        initListeners()
        initObservers()
        initialize()
        pushScreenOpenEvent()
    }

    /**
     * When returning with text already typed, hides the pre-search cards again.
     */
    override fun onStart() {
        super.onStart()
        if (searchViewModel.searchText.isNotEmpty()) {
            showSearchCards()
        }
    }

    companion object {
        /**
         * A null searchSource is allowed; initArguments then passes null to setSearchSource.
         */
        fun getIntent(context: Context, searchSource: String? = null): Intent {
            return Intent(context, SearchVariantActivity::class.java).apply {
                putExtra("source", searchSource)
            }
        }

        /**
         * Elevation is in pixels; popup width is in dp, while both offsets are in pixels.
         */
        private const val POPUP_ELEVATION = 20f
        private const val POPUP_WINDOW_WIDTH = 100
        private const val POPUP_WINDOW_X_OFF = 100
        private const val POPUP_WINDOW_Y_OFF = -100
        /**
         * Column count of the user-apps grid.
         */
        private const val APP_SEARCH_COLUMN = 4
    }
}
