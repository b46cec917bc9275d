/*
 * Runs a search screen that reads its theme, initial query and an optional term/URL pair from the
 * launching intent, then shows either screen-open cards (recent searches, popular words, recent
 * apps) or search-mode cards (suggestions, app icons) depending on whether the field holds
 * non-blank text. Typed text flows through the TextWatcher callbacks into SearchActivityViewModel,
 * and the LiveData observers push results back into the adapters and toggle card visibility.
 * onCreate needs a fixed order: binding and ViewModel first, then intent parsing, adapter
 * creation, view setup, observers, and only then the initial fetch. Searches, URL opens and app
 * launches leave through debounced coroutines or direct startActivity calls, each followed by
 * analytics events.
 */
package ch.android.launcher.search

import provider.SearchProviderRegistry
import algorithm.SearchAlgorithm
import logging.AppLogger
import app.connectivity.CustomTabsLauncher
import app.connectivity.hide
import app.connectivity.hideKeyboard
import app.connectivity.show
import app.abtest.FeatureFlags
import common.AppConditions
import app.analytics.SearchAnalytics
import app.base.LayoutResHolder
import app.base.OverscrollEdgeEffectFactory
import app.compat.DimensionUtil
import helpers.SearchLauncher
import app.parcel.PrefsProvider
import app.widget.Debouncer
import voice.VoiceSearchLauncher
import textaction.TextActionAdapter
import textaction.TextActionListener
import textaction.TextActionModel
import decoration.SpacingItemDecoration
import theme.ThemeProvider

import android.Manifest
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import ch.android.launcher.search.adapter.GridItemDecoration
import ch.android.launcher.search.adapter.SearchAppIconAdapter
import ch.android.launcher.search.adapter.SearchCommonAdapter
import ch.android.launcher.search.models.AppIconModel
import ch.android.launcher.search.models.CustomSearchUiModel
import ch.android.launcher.search.variant.SearchVariantActivity

import com.android.launcher3.R
import com.android.launcher3.Utilities
import com.android.launcher3.allapps.search.AllAppsSearchBarController
import com.android.launcher3.databinding.ActivityNewSearchBinding
import com.android.launcher3.databinding.CellDeleteOptionBinding
import com.android.launcher3.model.AppLaunchTracker
import com.android.launcher3.userevent.nano.LauncherLogProto
import com.android.launcher3.util.ComponentKey
import com.welrovan.android.model.CustomAnalyticsEvent
import com.welrovan.android.model.PopularWord
import com.welrovan.android.model.Result

import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Also serves as the TextWatcher of its own search field, so the three text callbacks below run on
 * every edit, including programmatic setText and clear calls.
 */
class NewSearchActivity : AppCompatActivity(), TextWatcher {

    private var navBarColor: Int = 0
    /**
     * Filled by getArguments, where it defaults to true when the extra is missing. inject reads it
     * once when building the adapters, so a later onNewIntent changes card colours chosen
     * afterwards but not the adapters.
     */
    private var isDarkTheme = false
    private var backgroundColorRes = 0
    private lateinit var binding: ActivityNewSearchBinding
    private lateinit var searchActivityViewModel: SearchActivityViewModel
    private var chromeCustomTab: CustomTabsLauncher? = null
    /**
     * Overwritten on every intent, and becomes null when the "search_query" extra is absent.
     */
    private var searchText: String? = null
    /**
     * Built only when both term and URL extras are present. A later intent without them leaves the
     * earlier value in place.
     */
    private var textAction: TextActionModel? = null

    /**
     * The five SearchCommonAdapter fields are created in inject and must exist before setupUI and
     * observeLiveData touch them.
     */
    private lateinit var suggestionAdapter: SearchCommonAdapter
    private lateinit var trendingTopicsAdapter: SearchCommonAdapter
    private lateinit var allRecentSearchAdapter: SearchCommonAdapter
    private lateinit var searchPopularWordAdapter: SearchCommonAdapter
    private lateinit var popularWordAdapter: SearchCommonAdapter
    /**
     * Initialised only when textAction is non-null, so every use of this field sits behind that
     * check.
     */
    private lateinit var textActionAdapter: TextActionAdapter
    /**
     * Holds suggestions first, then typed popular words. The text-action row is inserted at index
     * 0 whenever the field is blank.
     */
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var searchAppIconAdapter: SearchAppIconAdapter

    /**
     * True while the field holds non-blank text. It survives recreation through the saved-state
     * bundle and picks the placement id in handlePopularWordClick.
     */
    private var isInSearchMode = false
    private val isConfigChange = AtomicBoolean()
    /**
     * Starts true so no typing-placement pixels fire at first. Typing the first character outside
     * search mode sets it false, and the next searchPopularWords emission fires once and sets it
     * back to true. For example, typing "a" into an empty field arms it, the observer fires pixels
     * on its first emission only, and clearing the field and typing again arms it anew.
     */
    private val hotWordSessionFired = AtomicBoolean(true)
    /**
     * Kept so that copyToClipboard can cancel the previous toast before showing a new one.
     */
    private var toast: Toast? = null
    /**
     * Set after a submitted search. It is consumed by updateRecentsIfRequired when search mode
     * ends, and reset by the recent-searches observer once that observer runs outside search mode.
     */
    private var shouldUpdateRecentSearches = false

    /**
     * Null when the audio-search flag is off. In that case no end drawable is ever set, and the
     * voice branch in handleSearchIconTouch cannot trigger.
     */
    private val endDrawable: Drawable? by lazy {
        if (FeatureFlags.getBoolean("platform_search_screen_audio_search_enable")) {
            ContextCompat.getDrawable(this, R.drawable.ic_search_keyboard)
        } else {
            null
        }
    }

    private val searchCustomChromeOpenPlacementId: String by lazy {
        NewSearchActivityPlacements.openId()
    }
    private val searchCustomChromeTypingPlacementId: String by lazy {
        NewSearchActivityPlacements.typingId()
    }
    private val showHistoryBasedSearch: Boolean by lazy {
        NewSearchActivityPlacements.showHistory()
    }
    private val baseEdgeEffectFactory: OverscrollEdgeEffectFactory by lazy {
        NewSearchActivityPlacements.edgeEffect()
    }

    /**
     * Used only by rvSearchResults. The other lists get their own LinearLayoutManager, because a
     * RecyclerView layout manager can be attached to one view only.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * Grid of APP_SEARCH_COLUMN (4) columns for the app icon results in rvSearchApp.
     */
    private val gridLayoutManager by lazy {
        GridLayoutManager(this, APP_SEARCH_COLUMN, GridLayoutManager.VERTICAL, false)
    }

    /**
     * The provider is resolved once per activity instance. Its icon becomes the field's start
     * drawable, and its name goes to voice search and analytics.
     */
    val searchProvider by lazy {
        SearchProviderRegistry.getInstance(this).currentProvider()
    }

    private val searchAlgorithm: SearchAlgorithm by lazy {
        SearchAlgorithm(this)
    }

    /**
     * Passed with each text change to updateAppSuggestionForSearch. Only onSearchResult does work:
     * it forwards the matched app keys to the ViewModel.
     */
    private val searchAlgorithmCallbacks = object : AllAppsSearchBarController.Callbacks {
        override fun onSearchResult(
            query: String?, apps: ArrayList<ComponentKey>?,
            suggestions: List<String?>?
        ) {
            searchActivityViewModel.updateAppSuggestions(apps)
        }

        override fun clearSearchResult() {

        }

        override fun onQueryChanged(hasQuery: String?) {

        }

        override fun onSearchBarFocusChanged(isFocused: Boolean) {

        }

        override fun onSubmitSearch(): Boolean {
            return true
        }
    }

    /**
     * Routes the four buttons of the text-action row. Edit copies the URL into the field, and
     * since the text is then non-blank, onTextChanged removes the row.
     */
    private val actionListener = object : TextActionListener {
        override fun onUrlClick(textAction: TextActionModel) {
            openBrowserUrl(textAction)
        }

        override fun onEditClick(textAction: TextActionModel) {
            binding.etSearch.setText(textAction.url)
        }

        override fun onShareClick(textAction: TextActionModel) {
            shareUrl(textAction.url)
        }

        override fun onCopyClick(textAction: TextActionModel) {
            copyToClipboard(textAction.url)
        }

    }

    /**
     * The debouncer is built on lifecycleScope, so every debounced launch below is tied to this
     * activity's lifecycle.
     */
    private val coroutineScopeDebouncer by lazy {
        Debouncer(lifecycleScope)
    }

    /**
     * Order matters here. getArguments writes into binding.etSearch, inject reads isDarkTheme and
     * textAction, setupUI attaches the adapters inject created, and the observers are registered
     * before fetchInitialData is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so the decor settings are in place before the layout is
        // attached. The insets listener in setupUI then supplies the padding for the system bars.
        hideNavigationAndStatusBar()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_search)
        searchActivityViewModel =
            ViewModelProvider(this)[SearchActivityViewModel::class.java]
        chromeCustomTab = CustomTabsLauncher(this)
        // A non-null bundle means the activity is being recreated, so the search-mode flag is
        // restored instead of starting false.
        if (savedInstanceState != null) {
            isConfigChange.set(true)
            isInSearchMode = savedInstanceState.getBoolean(IS_IN_SEARCH_MODE)
        }
        getArguments(intent)
        inject()
        setupUI()
        AppLogger.log(TAG, "SearchActivity onCreate")
        observeLiveData()
        searchActivityViewModel.setSearchSource(getSearchSource())
        searchActivityViewModel.fetchInitialData()
    }

    @Suppress("DEPRECATION")
    private fun hideNavigationAndStatusBar() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Clear the light status bar appearance
            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            window.decorView.systemUiVisibility = 0
        }
    }

    override fun onDestroy() {
        // The watcher is detached before teardown so that clearing views cannot call back into
        // this activity.
        binding.etSearch.removeTextChangedListener(this)
        // Reset nav bar color
        window.navigationBarColor = navBarColor
        chromeCustomTab = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppLogger.log(TAG, "SearchActivity onNewIntent")
        // The new intent goes through the same parsing. Its text is set while the watcher is
        // attached, so search mode starts right away.
        getArguments(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_IN_SEARCH_MODE, isInSearchMode)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * The length check runs before isInSearchMode is updated, so it sees the previous state. With
     * an empty field and one typed character, hotWordSessionFired is armed and isInSearchMode
     * becomes true. Whitespace-only text counts as blank here.
     */
    override fun onTextChanged(
        s: CharSequence?, start: Int, before: Int,
        count: Int
    ) {
        // An emptied field re-arms both "shown" events in the ViewModel, so they fire again in the
        // next typing session.
        if (s?.length == 0) {
            searchActivityViewModel.fireTypingSuggestionShownEvent = true
            searchActivityViewModel.fireAppSuggestionShownEvent = true
        }
        if (!isInSearchMode && s?.length == 1) {
            hotWordSessionFired.set(false)
        }
        isInSearchMode = !(s.isNullOrBlank())
        // A blank field shows the text-action row at the top, and any text hides it. ConcatAdapter
        // returns false when adding an adapter it already holds or removing one it lacks, so
        // repeated calls leave at most one row.
        if (textAction != null) {
            if (s.isNullOrBlank()) {
                concatAdapter.addAdapter(0, textActionAdapter)
            } else {
                concatAdapter.removeAdapter(textActionAdapter)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // The cancel button appears for any non-empty text, spaces included, while search mode
        // uses isNotBlank. With "  " the button shows but the ViewModel stays out of search mode.
        binding.searchCancel.isVisible = s.toString().isEmpty().not()
        changeAppSearchBackground(s.toString())
        searchActivityViewModel.updateSearchMode(s.toString().isNotBlank())
        // App matching results come back through searchAlgorithmCallbacks.onSearchResult, which
        // hands them to the ViewModel.
        searchActivityViewModel.updateAppSuggestionForSearch(s.toString(), searchAlgorithmCallbacks)
    }

    /**
     * A blank query gives the app card its screen-open look: elevation 5 and radius 30 in the
     * theme colour. Any text flattens it to a gray tone and hides it. In the blank case visibility
     * is left unchanged, so other methods decide whether the card shows.
     */
    private fun changeAppSearchBackground(str: String) {
        if (str.isBlank()) {
            if (isDarkTheme) {
                binding.appBgCard.run {
                    setCardBackgroundColor(ContextCompat.getColor(this@NewSearchActivity, R.color.dark_rv_item_gray))
                    setCardElevation(5f)
                    radius = 30f
                }
            } else {
                binding.appBgCard.run {
                    setCardBackgroundColor(Color.WHITE)
                    setCardElevation(5f)
                    radius = 30f
                }
            }
        } else {
            if (isDarkTheme) {
                binding.appBgCard.run {
                    setCardBackgroundColor(ContextCompat.getColor(this@NewSearchActivity, R.color.dark_rv_item_gray))
                    setCardElevation(0f)
                }
            } else {
                binding.appBgCard.run {
                    setCardBackgroundColor(ContextCompat.getColor(this@NewSearchActivity, R.color.light_rv_item_gray))
                    setCardElevation(0f)
                }
            }
            binding.appBgCard.visibility = View.GONE
        }
    }

    /**
     * All five SearchCommonAdapter instances share the same click and long-click handlers and
     * source string. The dark flag is fixed at construction.
     */
    private fun inject() {
        searchActivityViewModel.isSourceFromChromeTab = true
        // Every SearchCommonAdapter here also takes getSearchSource(), which is a fixed string, as
        // its origin.
        searchPopularWordAdapter = SearchCommonAdapter(isDarkTheme, ::onSearchItemClick, ::onItemLongClick,
            origin = getSearchSource()
        )
        suggestionAdapter = SearchCommonAdapter(isDarkTheme, ::onSearchItemClick, ::onItemLongClick,
            origin = getSearchSource()
        )
        trendingTopicsAdapter = SearchCommonAdapter(isDarkTheme, ::onSearchItemClick, ::onItemLongClick,
            origin = getSearchSource()
        )
        popularWordAdapter = SearchCommonAdapter(isDarkTheme, ::onSearchItemClick, ::onItemLongClick,
            origin = getSearchSource()
        )
        allRecentSearchAdapter = SearchCommonAdapter(isDarkTheme, ::onSearchItemClick, ::onItemLongClick,
            origin = getSearchSource()
        )
        // The text-action adapter is not part of this initial pair and is inserted at index 0 only
        // when textAction exists.
        concatAdapter = ConcatAdapter(suggestionAdapter, searchPopularWordAdapter)
        textAction?.let {
            textActionAdapter = TextActionAdapter(isDarkTheme)
            textActionAdapter.actionListener = actionListener
            textActionAdapter.submitList(listOf(it))
            concatAdapter.addAdapter(0, textActionAdapter)
            // The field opens blank, so the row shows at once in the results card.
            binding.cardSearchResults.visibility = View.VISIBLE
        }

        // Grid taps pass the adapter position along, and launchAppOnClick ignores -1.
        searchAppIconAdapter = SearchAppIconAdapter(isDarkTheme) { position, item ->
            launchAppOnClick(position, item)
        }
    }

    /**
     * A position of -1 (RecyclerView.NO_POSITION) does nothing. Otherwise the event name depends
     * on the field: text present means "appsuggestionsused", an empty field means
     * "recentappsused". The app is then launched and the launch is reported to AppLaunchTracker.
     */
    private fun launchAppOnClick(position: Int, item: AppIconModel) {
        AppLogger.logMessage("$TAG launchAppOnClick($position) called")
        if (position != -1) {
            if (!binding.etSearch.text.isNullOrEmpty() && binding.etSearch.text!!.isNotEmpty()) {
                val customAnalyticsEvent = CustomAnalyticsEvent.Event.newEvent("searchscreen_appsuggestionsused")
                    .addProperty("search_src", getSearchSource())
                    .addProperty("strvalue", item.iconLabel)
                SearchAnalytics.sendCustomEvent(customAnalyticsEvent)
            } else {
                val customAnalyticsEvent = CustomAnalyticsEvent.Event.newEvent("searchscreen_recentappsused")
                    .addProperty("search_src", getSearchSource())
                    .addProperty("strvalue", item.iconLabel)
                SearchAnalytics.sendCustomEvent(customAnalyticsEvent)
            }
            try {
                // The elvis return leaves the whole method, so nothing is launched or tracked for
                // such a package, although the analytics event above has already been sent.
                val intent =
                    packageManager.getLaunchIntentForPackage(item.packageName) ?: return // packageName
                // A package with no launch intent is skipped above, so only the not-found case is
                // caught.
                startActivity(intent)
                // The launch intent is looked up a second time only to get its component. The
                // tracker receives the current user and the ALLAPPS container number as a string,
                // and any failure here is caught after the app has already started.
                try {
                    val app = packageManager.getLaunchIntentForPackage(item.packageName)
                    val component = app?.component
                    if (component != null) {
                        val user = Process.myUserHandle()
                        AppLaunchTracker.INSTANCE[this].onStartApp(
                            component, user,
                            LauncherLogProto.ContainerType.ALLAPPS.number.toString()
                        )
                    }
                } catch (e: Exception) {
                    e.localizedMessage
                }
            } catch (_: ActivityNotFoundException) {
                Objects.toString(item)
            }
        }
    }

    /**
     * Copy the URL to clipboard
     *
     * @param url URL to copy
     */
    private fun copyToClipboard(url: String) {
        // The clip gets the same "Copied Text" label that the toast shows.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("Copied Text", url)
        clipboard.setPrimaryClip(clip)

        // Cancelling the previous toast first means rapid copies replace the message rather than
        // queue it.
        if (toast != null) {
            toast!!.cancel()
        }
        toast = Toast.makeText(this, "Copied Text", Toast.LENGTH_SHORT)
        toast?.show()
    }

    /**
     * Runs from both onCreate and onNewIntent and sends the open event each time, so a reused
     * activity counts as a new screen open. Both source properties carry the same fixed string.
     */
    private fun getArguments(intent: Intent?) {
        intent?.let {
            // Missing extra means dark theme, because the default value here is true.
            isDarkTheme = it.getBooleanExtra(IS_DARK_THEME, true)
            searchText = it.getStringExtra("search_query")
            val searchTerm = it.getStringExtra(SEARCH_TERM)
            val searchTermUrl = it.getStringExtra(SEARCH_TERM_URL)
            // A term without its URL, or a URL without its term, is ignored, and any earlier
            // textAction is kept.
            if (searchTerm != null && searchTermUrl != null) {
                textAction = TextActionModel(searchTerm, searchTermUrl)
            }
        }
        // From onCreate no watcher is attached yet, so setupUI sets the text again; from
        // onNewIntent this fires the TextWatcher callbacks, which switch the screen into search
        // mode and start app suggestions.
        searchText?.also {
            binding.etSearch.setText(it)
        }
        val customAnalyticsEvent = CustomAnalyticsEvent.Event.newEvent(EVENT_SEARCH_SCREEN_OPEN)
            .addProperty("search_src", getSearchSource())
            .addProperty("eventsrc", getSearchSource())
        SearchAnalytics.sendCustomEvent(customAnalyticsEvent)
    }

    /**
     * Always returns the same string, whatever "source" extra newIntent put on the intent.
     */
    fun getSearchSource(): String {
        return "Chrome Custom Tab"
    }

    private fun getStrValue(): String {
        return if (binding.etSearch?.text?.length == 0) {
            "recent apps"
        } else {
            "app search suggestions"
        }
    }

    /**
     * Lays out the screen: bar insets, card colours, text listener, drawables, touch handlers, the
     * three lists and the app grid, then focus and keyboard.
     */
    private fun setupUI() {

        // Because the decor no longer fits system windows, the root gets top and bottom padding
        // equal to the system bar insets. Returning CONSUMED stops those insets from reaching
        // child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clParentSearchActivity) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.clParentSearchActivity.updatePadding(
                top = insets.top,
                bottom = insets.bottom
            )
            WindowInsetsCompat.CONSUMED
        }
        backgroundColorRes = if (isDarkTheme) {
            R.color.dark_clr_S60
        } else {
            R.color.light_rv_item_gray
        }
        val suggestionsBg = if (isDarkTheme){
            R.color.dark_rv_item_gray
        } else {
            R.color.search_iv_bg
        }
        binding.searchCancel.setOnClickListener {
            clearSearchText()
        }
        // With recent apps turned off, the app card is hidden and made flat and transparent.
        if (!searchActivityViewModel.isRecentAppsEnabled) {
            binding.appBgCard.run {
                setBackgroundColor(ContextCompat.getColor(this@NewSearchActivity, android.R.color.transparent))
                setCardElevation(0f)
                visibility = View.GONE
            }
        }
        if (isDarkTheme) {
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_clr_S0))
        }
        // Each card gets elevation 10 and radius 30 in both themes. Dark uses black for results
        // and gray for the rest; light uses white for all four.
        if (isDarkTheme) {
            val searchCardBg = ContextCompat.getColor(this, R.color.dark_rv_item_gray)
            binding.cardSearchResults.run {
                setCardBackgroundColor(Color.BLACK)
                setCardElevation(10f)
                radius = 30f
            }
            binding.appBgCard.run {
                setCardBackgroundColor(searchCardBg)
                setCardElevation(10f)
                radius = 30f
            }
            binding.cardScreenOpenRecentSearch.run {
                setCardBackgroundColor(searchCardBg)
                setCardElevation(10f)
                radius = 30f
            }
            binding.cardPopularWords.run {
                setCardBackgroundColor(searchCardBg)
                setCardElevation(10f)
                radius = 30f
            }
        } else {
            binding.cardSearchResults.run {
                setCardBackgroundColor(Color.WHITE)
                setCardElevation(10f)
                radius = 30f
            }
            binding.appBgCard.run {
                setCardBackgroundColor(Color.WHITE)
                setCardElevation(10f)
                radius = 30f
            }
            binding.cardScreenOpenRecentSearch.run {
                setCardBackgroundColor(Color.WHITE)
                setCardElevation(10f)
                radius = 30f
            }
            binding.cardPopularWords.run {
                setCardBackgroundColor(Color.WHITE)
                setCardElevation(10f)
                radius = 30f
            }
        }
        // This overrides the results-card colour chosen just above. Dark ends as dark_rv_item_gray
        // and light as search_iv_bg.
        binding.cardSearchResults.run {
            setCardBackgroundColor(ContextCompat.getColor(this@NewSearchActivity, suggestionsBg))
        }

        binding.etSearch.addTextChangedListener(this)
        // Apply the initial query again now that the listener is attached.
        searchText?.also {
            binding.etSearch.setText(it)
        }

        // The start icon set here is ic_regular_search. showNonSearchModeUI later replaces it with
        // the provider's icon.
        if (endDrawable != null) {
            binding.etSearch.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.ic_regular_search
                ), null, endDrawable, null
            )
        }

        // The header closes the keyboard on touch and returns false, so the touch is not consumed.
        binding.headerLayout.setOnTouchListener { _, event ->
            return@setOnTouchListener hideKeyboardOnTouch(event)
        }

        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener handleEditorAction(v, actionId, event)
        }

        // Returns true only when the touch hits the end drawable, so ordinary taps still move the
        // cursor.
        binding.etSearch.setOnTouchListener { _, event ->
            return@setOnTouchListener handleSearchIconTouch(event)
        }

        binding.rvSearchResults.layoutManager = layoutManager
        binding.rvSearchResults.edgeEffectFactory = baseEdgeEffectFactory
        // The recent-search and popular-word lists below use the same decoration values, written
        // with the minus sign placed differently.
        binding.rvSearchResults.addItemDecoration(SpacingItemDecoration(DimensionUtil.dpToPx(4), -DimensionUtil.dpToPx(1)))
        binding.rvSearchResults.adapter = concatAdapter

        binding.rvRecentSearches.run {
            layoutManager = LinearLayoutManager(this@NewSearchActivity)
            edgeEffectFactory = baseEdgeEffectFactory
            addItemDecoration(SpacingItemDecoration(DimensionUtil.dpToPx(4), DimensionUtil.dpToPx(-1)))
            adapter = allRecentSearchAdapter
        }
        binding.rvPopularWords.run {
            layoutManager = LinearLayoutManager(this@NewSearchActivity)
            edgeEffectFactory = baseEdgeEffectFactory
            addItemDecoration(SpacingItemDecoration(DimensionUtil.dpToPx(4), DimensionUtil.dpToPx(-1)))
            adapter = popularWordAdapter
        }

        // Clearing the existing decorations first leaves exactly one GridItemDecoration on the
        // grid.
        binding.rvSearchApp.apply {
            layoutManager = gridLayoutManager
            // Remove all existing item decorations
            while (binding.rvSearchApp.itemDecorationCount > 0) {
                binding.rvSearchApp.removeItemDecorationAt(0)
            }
            addItemDecoration(
                GridItemDecoration(
                    context,
                    R.dimen.item_horizontal_spacing
                )
            )
            adapter = searchAppIconAdapter
        }
        // Focus is requested at once, but the keyboard is opened from a main-thread post 500 ms
        // later.
        binding.etSearch.requestFocus()
        Handler(Looper.getMainLooper()).postDelayed({
            showKeyboardOnFocus()
        }, 500)
    }

    /**
     * Clearing the text fires the TextWatcher callbacks, which return the screen to non-search
     * mode.
     */
    private fun clearSearchText() {
        binding.etSearch?.text?.clear()
    }

    private fun hideKeyboardOnTouch(event: MotionEvent): Boolean {
        binding.etSearch.hideKeyboard()
        return false
    }

    private fun handleEditorAction(
        v: TextView,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        if (event == null && keyCode == EditorInfo.IME_ACTION_SEARCH) {
            if (!binding.etSearch?.text.isNullOrBlank()) {
                if (URLUtil.isValidUrl(binding.etSearch?.text.toString())){
                    coroutineScopeDebouncer.launchDebounced {
                        submitUrlSearch()
                    }
                } else {
                    coroutineScopeDebouncer.launchDebounced {
                        submitTextSearch()
                    }
                }
            }
            searchActivityViewModel.notifyRecentSearchUpdated()
            shouldUpdateRecentSearches = true
            // hide virtual keyboard
            DimensionUtil.closeKeyboard(binding.etSearch)
            return false
        }
        return true
    }

    private fun showKeyboardOnFocus() {
        DimensionUtil.openKeyboard(binding.etSearch)
    }

    /**
     * Only ACTION_UP is checked. Index 2 of compoundDrawables is the end drawable. If right is
     * 1040 and the drawable is 48 wide, the threshold is 1040 - 48 - 100 = 892, and a rawX of 892
     * or more opens voice search and consumes the touch.
     */
    private fun handleSearchIconTouch(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            if (binding.etSearch?.compoundDrawables != null && binding.etSearch?.compoundDrawables?.get(
                    DRAWABLE_RIGHT
                ) != null
            ) {
                // A tap on the end drawable starts the voice search
                if (event.rawX >= (binding.etSearch!!.right -
                            binding.etSearch!!.compoundDrawables[DRAWABLE_RIGHT].bounds.width() - 100)
                ) {
                    VoiceSearchLauncher.launch(
                        this@NewSearchActivity,
                        getSearchSource(),
                        searchProvider.name
                    )
                    return true
                }
            }
            AppLogger.log(TAG, "onTouch Search")
        }
        return false
    }

    /**
     * All observers are bound to this activity's lifecycle. Each one maps a ViewModel stream onto
     * adapter contents and card visibility.
     */
    private fun observeLiveData() {
        searchActivityViewModel.apply {
            // Success reshapes the suggestions using the current text length and shows the results
            // card; error empties and hides it; other statuses leave it alone. In every case the
            // app icons are reloaded afterwards.
            searchSuggestionLiveData.observe(this@NewSearchActivity) {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        val suggestions = searchActivityViewModel.getModifiedSuggestionList(
                            it.data,
                            binding.etSearch.text?.length ?: 0
                        )
                        suggestionAdapter.submitList(suggestions)
                        binding.cardSearchResults.visibility = View.VISIBLE
                    }

                    Result.Status.ERROR -> {
                        suggestionAdapter.submitList(arrayListOf())
                        binding.cardSearchResults.visibility = View.GONE
                    }

                    else -> {
                    }
                }
                loadUserApps()
            }

            // A non-empty success fills the card, shows it only if the field is empty, and fires
            // open-placement pixels. An empty success or an error hides the card. Loading shows
            // the shimmer, and success or error removes it.
            popularWordsLiveData.observe(this@NewSearchActivity) {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        it?.data?.let {
                            if (it.isEmpty().not()) {
                                popularWordAdapter.submitList(it)
                                showScreenOpenPopularWordCard()
                                // filterIsInstance keeps only the PopularWord entries for the
                                // pixel call.
                                fireHotWordPixels(popularWordsLiveData.value?.data?.filterIsInstance<PopularWord>(),
                                    searchCustomChromeOpenPlacementId, getSearchSource())
                            } else {
                                binding.cardPopularWords.visibility = View.GONE
                            }
                        }
                        hideHotWordsShimmer()
                    }
                    Result.Status.ERROR -> {
                        popularWordAdapter.submitList(emptyList())
                        binding.cardPopularWords.visibility = View.GONE
                        hideHotWordsShimmer()
                    }
                    Result.Status.LOADING -> {
                        showHotWordsShimmer()
                    }
                    else -> {
                    }
                }
            }

            // The list is always shown. Pixels fire at most once per typing session, gated by
            // hotWordSessionFired.
            searchPopularWordsLiveData.observe(this@NewSearchActivity) {
                searchPopularWordAdapter.submitList(it)
                if (hotWordSessionFired.compareAndSet(false, true)) {
                    fireHotWordPixels(it.filterIsInstance<PopularWord>(), searchCustomChromeTypingPlacementId, getSearchSource())
                }
            }

            // Emissions are ignored while the ViewModel is in search mode. Otherwise the card
            // follows the list's emptiness, and the pending refresh flag is cleared.
            allRecentSearchesLiveData.observe(this@NewSearchActivity) {
                if (!searchActivityViewModel.isInSearchMode) {
                    if (it.isNotEmpty()) {
                        allRecentSearchAdapter.submitList(it)
                        binding.cardScreenOpenRecentSearch.visibility = View.VISIBLE
                    } else {
                        binding.cardScreenOpenRecentSearch.visibility = View.GONE
                    }
                    shouldUpdateRecentSearches = false
                }
            }
            // Leaving search mode first runs any pending recents refresh, then restores the
            // screen-open cards.
            isInSearchModeLiveData.observe(this@NewSearchActivity) {
                if (!it) {
                    updateRecentsIfRequired()
                    showNonSearchModeUI()
                } else {
                    showSearchModeUI()
                }
            }
            // A new app list re-runs the query flow with the current text, so the app results use
            // the fresh list.
            listOfAppsLiveData.observe(this@NewSearchActivity) {
                searchActivityViewModel.updateSearchQueryFlow(binding.etSearch.text.toString())
            }
        }
    }

    private fun showHotWordsShimmer() {
        binding.hotWordsShimmerLayout.show()
        binding.hotWordsShimmerLayout.showShimmer(true)
    }

    private fun hideHotWordsShimmer() {
        binding.hotWordsShimmerLayout.hide()
        binding.hotWordsShimmerLayout.hideShimmer()
    }

    /**
     * Restores the provider icon and the voice end drawable, empties and hides the app grid, and
     * hides the results card. The recent card shows only when its feature is enabled and the
     * cached list is non-empty. The popular card shows only when its feature is enabled, cached
     * data exists and the field is empty.
     */
    private fun showNonSearchModeUI() {
        binding.apply {
            etSearch.setCompoundDrawablesWithIntrinsicBounds(searchProvider.icon, null, endDrawable, null)
            appBgCard.visibility = View.GONE
            searchAppIconAdapter.submitList(emptyList())
            if (searchActivityViewModel.screenOpenRecentSearchEnabled) {
                if (searchActivityViewModel.allRecentSearchesLiveData.value.isNullOrEmpty().not()) {
                    cardScreenOpenRecentSearch.visibility = View.VISIBLE
                } else {
                    cardScreenOpenRecentSearch.visibility = View.GONE
                }
            } else {
                cardScreenOpenRecentSearch.visibility = View.GONE
            }

            if (AppConditions.isPopularWordsEnabled()) {
                if (searchActivityViewModel.popularWordsLiveData.value?.data.isNullOrEmpty()
                        .not()
                ) {
                    showScreenOpenPopularWordCard()
                } else {
                    cardPopularWords.visibility = View.GONE
                }
            } else {
                cardPopularWords.visibility = View.GONE
            }

            cardSearchResults.visibility = View.GONE
        }
    }

    /**
     * Removing the end drawable here means the voice-tap branch cannot fire while a query is
     * typed.
     */
    private fun showSearchModeUI() {
        binding.apply {
            etSearch.setCompoundDrawablesWithIntrinsicBounds(searchProvider.icon, null, null, null)
            cardTrendingTopics.visibility = View.GONE
            cardScreenOpenRecentSearch.visibility = View.GONE
            cardPopularWords.visibility = View.GONE
            cardSearchResults.visibility = View.VISIBLE
        }
    }

    /**
     * A pending refresh is requested at most once and the flag is then cleared.
     */
    private fun updateRecentsIfRequired() {
        if (shouldUpdateRecentSearches) {
            searchActivityViewModel.updateRecentSearch()
            shouldUpdateRecentSearches = false
        }
    }

    /**
     * Only a non-null empty list hides the card. A null value takes the else branch, so the card
     * is shown and null is submitted. Each time that branch runs, the suggestion-shown event is
     * pushed.
     */
    private fun loadUserApps() {
        searchActivityViewModel.listOfAppsLiveData.value.let {
            if (it != null && it.isEmpty()) {
                searchAppIconAdapter.submitList(emptyList())
                binding.appBgCard.hide()
            } else {
                binding.appBgCard.show()
                searchAppIconAdapter.submitList(it)
                searchActivityViewModel.pushAppSuggestionShownEvent()
            }

        }
    }

    /**
     * With text in the field the card's visibility is left as it is.
     */
    private fun showScreenOpenPopularWordCard() {
        if (binding.etSearch.text?.length == 0) {
            binding.cardPopularWords.visibility = View.VISIBLE
        }
    }

    /**
     * The chooser lets the user pick any app that accepts plain-text ACTION_SEND.
     */
    private fun shareUrl(url: String) {

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    /**
     * The keyboard closes immediately, while the custom tab opens inside the debounced coroutine.
     */
    private fun openBrowserUrl(textAction: TextActionModel) {
        coroutineScopeDebouncer.launchDebounced {
            Utilities.openURLinChromeCustomTab(this@NewSearchActivity, textAction.url)
        }
        DimensionUtil.closeKeyboard(binding.etSearch)
    }

    /**
     * Long-press offers deletion only when recent searches are enabled and that card is on screen.
     */
    fun onItemLongClick(customSearchUiModel: CustomSearchUiModel?, anchorView: View) {
        if (searchActivityViewModel.screenOpenRecentSearchEnabled && binding.cardScreenOpenRecentSearch.isVisible) {
            showDeletePopUp(customSearchUiModel, anchorView)
        }
    }

    /**
     * Popular words and suggestion models are handled; any other item type is ignored. The
     * position matters only for popular-word analytics.
     */
    fun onSearchItemClick(baseListItem: LayoutResHolder, position: Int) {
        when (baseListItem) {
            is PopularWord -> handlePopularWordClick(baseListItem, position)
            is CustomSearchUiModel -> handleSuggestionWordClick(baseListItem.searchText)
            else -> {}
        }
    }

    /**
     * Handle click of the suggestions
     */
    private fun handleSuggestionWordClick(title: String) {
        // The search runs first, then the recents refresh is flagged. The analytics event carries
        // position -1 and the load type returned by SearchLauncher.
        coroutineScopeDebouncer.launchDebounced {
            val loadType = SearchLauncher.launchSearch(this@NewSearchActivity, title,
                eventSrc = getSearchSource(), rsnInput = "text", origin = "Chrome Tab")
            searchActivityViewModel.notifyRecentSearchUpdated()
            shouldUpdateRecentSearches = true
            SearchAnalytics.sendSearchEvent(
                title,
                -1,
                "text",
                "web",
                getSearchSource(),
                SearchAnalytics.getPartnerType(this@NewSearchActivity),
                searchProvider.name,
                loadType
            )
        }
        DimensionUtil.closeKeyboard(binding.etSearch)
    }

    /**
     * Handle click on Popular words
     */
    private fun handlePopularWordClick(popularWord: PopularWord, position: Int) {
        // The query is built from the word's redirect URL and keyword and launched automatically.
        // The placement id depends on isInSearchMode: the typing id while a query is present, the
        // open id otherwise. The click time is then stored in preferences.
        coroutineScopeDebouncer.launchDebounced {
            SearchLauncher.launchSearch(this@NewSearchActivity, SearchLauncher.buildSearchQuery(popularWord.redirectUrl,
                popularWord.keyword),
                rsnInput = "text", autoLaunch = true, origin = "Chrome Tab")
            DimensionUtil.closeKeyboard(binding.etSearch)
            val placementId = if (isInSearchMode) searchCustomChromeTypingPlacementId else {
                searchCustomChromeOpenPlacementId
            }
            searchActivityViewModel.fireAnalyticsForHotWord(popularWord, position, placementId, getSearchSource())
            PrefsProvider.from(this@NewSearchActivity).preferences
                .putLong("popular_search_click_timestamp", System.currentTimeMillis())
        }
    }

    /**
     * A null model or a null search text deletes nothing, but the popup is still dismissed.
     */
    private fun deleteSearchOnClick(obj: CustomSearchUiModel?, popupWindow: PopupWindow?, view: View?) {
        val searchText = obj?.searchText
        if (searchText != null) {
            searchActivityViewModel.deleteSearch(searchText)
        }
        popupWindow?.dismiss()
    }

    /**
     * The popup is 100 dp wide with wrapped height and focusable. It is placed 100 px right and
     * 100 px up from the anchor's lower-left corner. Tapping anywhere on it deletes the entry.
     */
    private fun showDeletePopUp(customSearchUiModel: CustomSearchUiModel?, anchorView: View) {
        val layoutInflater =
            applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupBinding = CellDeleteOptionBinding.inflate(layoutInflater)
        val popupWindow = PopupWindow(
            popupBinding.root,
            DimensionUtil.dpToPx(100),
            LinearLayout.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.elevation = 20f
        popupWindow.showAsDropDown(anchorView, 100, -100)
        popupBinding.root.setOnClickListener { deleteSearchOnClick(customSearchUiModel, popupWindow, it) }
    }

    /**
     * Reads the current text when the debounced block runs, not when the action was pressed. It
     * then launches the search and reports it with the load type.
     */
    private suspend fun submitUrlSearch() {
        val query = binding.etSearch.text.toString()
        val loadType = SearchLauncher.launchSearch(this@NewSearchActivity, query,
            eventSrc = getSearchSource(), rsnInput = "text", origin = "Chrome Tab")
        SearchAnalytics.sendSearchEvent(
            query,
            -1,
            "text",
            "web",
            getSearchSource(),
            SearchAnalytics.getPartnerType(this@NewSearchActivity),
            searchProvider.name,
            loadType
        )
    }

    /**
     * Follows the same steps as submitUrlSearch for text that URLUtil does not accept as a URL.
     */
    private suspend fun submitTextSearch() {
        val query = binding.etSearch.text.toString()
        val loadType = SearchLauncher.launchSearch(this@NewSearchActivity, query,
            eventSrc = getSearchSource(), rsnInput = "text", origin = "Chrome Tab")
        SearchAnalytics.sendSearchEvent(
            query,
            -1,
            "text",
            "web",
            getSearchSource(),
            SearchAnalytics.getPartnerType(this@NewSearchActivity),
            searchProvider.name,
            loadType
        )
    }

    /**
     * Handle the onClick event on weather item
     */
    private fun handleWeatherItemClick() {
        try {
            val url = FeatureFlags.getString("weather_card_target_url")
            val launchBrowser = Intent()
            launchBrowser.action = Intent.ACTION_VIEW
            launchBrowser.data = Uri.parse(url)
            startActivity(launchBrowser)
        } catch (e: Exception) {
            Log.e(TAG, "${e.message}")
        }
        finish()
    }

    /**
     * To check the location permission is granted or not
     */
    private fun isFineLocationAvailable(): Boolean {
        return (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * IS_IN_SEARCH_MODE is the saved-state key. DRAWABLE_RIGHT is the end slot in
     * compoundDrawables, whose order is left, top, right, bottom.
     */
    companion object {
        private const val NOTIFICATION = "notification"
        private const val DRAWABLE_RIGHT = 2
        private const val APP_SEARCH_COLUMN = 4
        private const val SEARCH_TERM = "search_term"
        private const val SEARCH_TERM_URL = "search_term_url"
        private const val IS_IN_SEARCH_MODE = "is_search_mode"
        private const val IS_DARK_THEME = "is_dark_theme"
        private const val EVENT_SEARCH_SCREEN_OPEN = "search_screen_open"
        const val TAG = "##SearchActivity##"
        private const val EVENT_SOURCE_SEARCH = "Search"

        /**
         * The request code comes from uptime, so separate calls usually yield distinct
         * PendingIntents instead of updating one. Uptimes past Int.MAX_VALUE wrap, for example
         * 3,000,000,000 becomes -1,294,967,296, which is still a valid code. FLAG_IMMUTABLE meets
         * the mutability requirement on newer Android versions.
         */
        fun getPendingIntentForNewSearchActivity(context: Context): PendingIntent {
            val intent = newIntent(
                context,
                ThemeProvider.getInstance(context.applicationContext).isDarkThemeEnabled()
            )
            return PendingIntent.getActivity(
                context,
                SystemClock.uptimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        /**
         * Design variant 1 or 2 sends the user to SearchVariantActivity, and there the theme, term
         * and URL arguments are dropped. Any other value targets this activity with those values
         * as extras. Both branches start a new task and clear the old one.
         */
        fun newIntent(
            context: Context,
            isDarkTheme: Boolean = false,
            searchTerm: String? = null,
            searchTermUrl: String? = null,
            searchSource: String? = null
        ): Intent {
            val designVariant = FeatureFlags.getInt("platform_search_screen_design_variant")
            val intent: Intent
            if (designVariant == 1 || designVariant == 2) {
                intent = SearchVariantActivity.getIntent(context, searchSource)
                intent.putExtra("source", "Chrome Custom Tab")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            } else {
                intent = Intent(context, NewSearchActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra(IS_DARK_THEME, isDarkTheme)
                // Null term or URL values are still put as extras, and getArguments then reads
                // them back as null and builds no textAction.
                intent.putExtra(SEARCH_TERM, searchTerm)
                intent.putExtra(SEARCH_TERM_URL, searchTermUrl)
                intent.putExtra("source", searchSource)
            }
            return intent
        }
    }
}
