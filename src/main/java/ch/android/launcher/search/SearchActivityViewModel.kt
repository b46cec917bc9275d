/*
 * A view model that drives a search screen and publishes its state through LiveData: popular words
 * for the open screen and for typing, app icons, recent searches and merged query suggestions.
 * Typed text goes into queryFlow, is trimmed and debounced, and mapLatest runs startSearching,
 * which fires typing analytics, re-ranks popular words, fetches web suggestions and recent
 * searches, and merges them. fetchInitialData starts the three open-screen loads in parallel, and
 * click handlers launch searches, send analytics and save recent searches. Search mode,
 * searchState and the one-shot event flags are state shared between UI callbacks and the pipeline,
 * and feature flags are re-read on every getter access.
 */
package ch.android.launcher.search

import app.abtest.FeatureFlags
import algorithm.AppSearchAlgorithm
import app.analytics.SearchAnalytics
import android.app.Application
import android.content.Context
import helpers.SearchLauncher
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import api.SearchApi
import app.base.LayoutResHolder
import ch.android.launcher.globalsearch.providers.web.WebSearchProvider
import ch.android.launcher.search.models.AppIconModel
import ch.android.launcher.search.models.CustomSearchUiModel
import com.android.launcher3.R
import com.android.launcher3.allapps.search.AllAppsSearchBarController
import com.android.launcher3.model.AppLaunchTracker
import com.android.launcher3.userevent.nano.LauncherLogProto
import com.android.launcher3.util.ComponentKey
import com.welrovan.android.model.CustomAnalyticsEvent
import com.welrovan.android.model.CustomSearch
import com.welrovan.android.model.PopularWord
import com.welrovan.android.model.Result
import header.HeaderItem
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import local.SearchLocalStore
import ch.android.launcher.search.deleteSearch as runDeleteSearch
import ch.android.launcher.search.deleteRecentSearch as runDeleteRecentSearch
import app.connectivity.SharedPreferencesDataStore
import provider.SearchProviderRegistry
import app.parcel.PrefsProvider
import util.hotwordsAvailable

/**
 * Every coroutine here runs in viewModelScope, so all work is cancelled when the view model is
 * cleared.
 */
class SearchActivityViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Wraps the list in Result so observers can see a loading state, which fetchOpenPopularWords
     * posts before it goes past the cache.
     */
    private val _popularWordsLiveData = MutableLiveData<Result<List<LayoutResHolder>>>()
    val popularWordsLiveData: LiveData<Result<List<LayoutResHolder>>> = _popularWordsLiveData
    private val _searchPopularWordsLiveData = MutableLiveData<List<LayoutResHolder>>()
    val searchPopularWordsLiveData: LiveData<List<LayoutResHolder>> = _searchPopularWordsLiveData
    private val _listOfAppsLiveData = MutableLiveData<List<AppIconModel>>()
    val listOfAppsLiveData: LiveData<List<AppIconModel>> = _listOfAppsLiveData
    /**
     * Cache of typing-mode popular words, filled at most once by fetchTypingPopularWords; while it
     * is null, preparePopularWordsForSearch posts nothing.
     */
    private var popularWordsForSearch: List<PopularWord>? = null

    /**
     * Set from outside; onClickUserApp, updateRecentSearch and the editor action listener read it,
     * and it is not trimmed here.
     */
    var searchText: String = ""
    /**
     * Written only through setSearchSource, which substitutes "search_source_empty" for null.
     */
    var searchSource: String = ""
        private set
    /**
     * Chooses between the two sets of placement-id flag keys in popularWordOpenPlacementId and
     * popularWordTypingPlacementId.
     */
    var isSourceFromChromeTab: Boolean = false

    private val _isInSearchModeLiveData = MutableLiveData<Boolean>()
    /**
     * Reads as false until updateSearchMode has set a first value.
     */
    val isInSearchMode: Boolean get() = _isInSearchModeLiveData.value ?: false
    val isInSearchModeLiveData: LiveData<Boolean> = _isInSearchModeLiveData

    val isConfigChange = AtomicBoolean()

    /**
     * checkAndFireStartTypingEvent sends the typing-start event only from OPEN or ENDED_TYPING, so
     * it is sent once per typing session until fireEndTypingEvent moves the state back to
     * ENDED_TYPING.
     */
    enum class SearchState {
        OPEN, STARTED_TYPING, ENDED_TYPING
    }

    /**
     * Holds the app-search child job so updateAppSuggestionForSearch can cancel a still-active
     * search before starting the next one.
     */
    var fetchAppSuggestionsJob: Job? = null
    var fireTypingSuggestionShownEvent = true
    /**
     * One-shot gate: pushAppSuggestionShownEvent clears it, so the shown event goes out at most
     * once per view model.
     */
    var fireAppSuggestionShownEvent = true
    val shouldFireTypingPopularWordEvent = AtomicBoolean(true)
    var searchState = SearchState.OPEN

    // New live data to observe changes to populate new recent searches
    internal val _allRecentSearchesLiveData = MutableLiveData<List<LayoutResHolder>>()
    /**
     * Written by fetchAllRecentSearches and addItemToRecentSearches; when non-empty, index 0 holds
     * a HeaderItem.
     */
    val allRecentSearchesLiveData: LiveData<List<LayoutResHolder>> = _allRecentSearchesLiveData

    private val webSearchCount by lazy {
        FeatureFlags.getInt("platform_search_screen_typing_web_suggestion_count")
    }

    /**
     * Built lazily, so the algorithm is first created on the first non-empty query with app
     * suggestions enabled.
     */
    private val searchAlgorithm by lazy { AppSearchAlgorithm(getApplication<Application>()) }

    /**
     * Has no replay or buffer, so emit suspends until every collector takes the value, and a value
     * emitted while searchSuggestionLiveData has no active observer is dropped.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val queryFlow = MutableSharedFlow<String>()

    /**
     * The registry's provider is cast to WebSearchProvider, so construction throws if the registry
     * returns any other type.
     */
    val searchProvider =
        SearchProviderRegistry.getInstance(application).getProvider() as WebSearchProvider

    private val sharedPreference: SharedPreferencesDataStore =
        (PrefsProvider.get(application.applicationContext).dataStore as SharedPreferencesDataStore)

    /**
     * Trimmed queries are debounced by 400 ms, so typing "c", "ca", "cat" quickly sends only "cat"
     * to startSearching, and mapLatest cancels a search still running when a newer query arrives.
     * Any failure other than cancellation becomes Result.error with an empty message.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val searchSuggestionLiveData: LiveData<Result<List<LayoutResHolder>>> =
        queryFlow.map { it.trim() }.debounce(SEARCH_DEBOUNCE_MS)
            .mapLatest { userInput ->
                try {
                    withContext(Dispatchers.IO) {
                        startSearching(userInput)
                    }
                } catch (e: Throwable) {
                    // Cancellation must be rethrown so that mapLatest can cancel the superseded
                    // search; turning it into an error result would publish a stale outcome.
                    if (e is CancellationException) throw e
                    Result.error("", null)
                }
            }.asLiveData()

    /**
     * Gate for fetchAllRecentSearches: set to false after a non-empty list is posted, and set back
     * to true only by notifyRecentSearchUpdated.
     */
    internal var newRecentSearchAvailable = true

    private val searchRepository =
        SearchScreenRepository(
            SearchApi,
            searchProvider,
            SearchLocalStore
        )

    /**
     * Runs on Main, so searchState changes and analytics happen on the main thread while the
     * repository calls suspend.
     */
    private suspend fun startSearching(search: String): Result<List<LayoutResHolder>> =
        withContext(Dispatchers.Main) {
            // Checked before the empty test so that the first character of a new session is seen;
            // a length of one is the only trigger.
            checkAndFireStartTypingEvent(search)
            // The query reaching here is trimmed, so an empty string means the
            // field was cleared. That sends the typing-cleared event and returns an empty success
            // without touching popular words, suggestions or recent searches.
            if (search.isEmpty()) {
                fireEndTypingEvent()
                return@withContext Result.success(emptyList<LayoutResHolder>())
            }
            // Posts to searchPopularWordsLiveData as a side effect; popular words are not part of
            // the returned result.
            preparePopularWordsForSearch(search)
            // Web suggestions are requested only for terms of three or more characters that are
            // not stop words; for "ca" the result holds only matching recent searches. The query
            // is lowercased with Locale.ROOT and the reply is cut to maxSuggestion even if the
            // repository returns more.
            val suggestions = if (validTermForSuggestion(search)) {
                searchRepository.getSearchSuggestions(
                    search.lowercase(Locale.ROOT),
                    maxSuggestion
                ).data?.take(maxSuggestion) ?: emptyList()
            } else {
                emptyList()
            }
            // A null data field, as in an error result, counts as no recent searches instead of
            // failing the whole query.
            val recentSearches =
                searchRepository.getRecentSearches(search, MAX_ALL_RECENT_SEARCH_COUNT).data
                    ?: emptyList()
            Result.success(combineSearchResult(suggestions, recentSearches, search))
        }

    /**
     * Loads the open-screen popular words unless they are already loaded or hotwords are
     * unavailable; the cached list is used first, and only when it is empty is a loading state
     * posted before fetching from the repository.
     */
    private suspend fun fetchOpenPopularWords(
        placementId: String,
        count: Int = MAX_POPULAR_WORD_COUNT
    ) {
        withContext(Dispatchers.IO) {
            val popularWordsList = _popularWordsLiveData.value?.data
            // Only a non-empty data list stops the fetch, so a previous loading or error state
            // does not block a retry.
            if (popularWordsList.isNullOrEmpty().not()) return@withContext
            if (!hotwordsAvailable()) return@withContext
            val result = SearchApi.getCachedPopularWords(placementId, count)
            result.run {

                if (data.isNullOrEmpty()) {
                    _popularWordsLiveData.postValue(Result.loading())
                    searchRepository.getPopularWords(placementId, count)
                } else {
                    this
                }.let { onResultPopularWords(it) }
                searchRepository.clearCache(placementId)
                searchRepository.getPopularWords(placementId, count)
            }
        }
    }

    /**
     * For non-empty data, each item is treated as a PopularWord, given the open-search layout and
     * the current mode, and a HeaderItem is put at index 0: five words become six items. Empty or
     * null data is posted unchanged, so an error status reaches the observer.
     */
    private fun onResultPopularWords(it: Result<List<LayoutResHolder>>) {
        it.data?.let { data ->
            if (data.isNotEmpty()) {
                // toMutableList copies the list but not the items, so onEach changes the same
                // PopularWord objects that the source result holds.
                data.toMutableList().onEach { item ->
                    item as PopularWord
                    item.isInSearchMode = isInSearchMode
                    item.setLayoutRes(R.layout.item_hot_word_open_search)
                }.also { items ->
                    if (items.isNotEmpty()) {
                        items.add(
                            0,
                            HeaderItem(FeatureFlags.getString("hotwords_title"))
                        )
                    }
                }.run { Result.success(this) }
                    .also { result -> _popularWordsLiveData.postValue(result) }
            } else {
                _popularWordsLiveData.postValue(it)
            }
        } ?: _popularWordsLiveData.postValue(it)
    }

    private val prioritiseAppSuggestions: Boolean
        get() = FeatureFlags.isEnabled("platform_search_screen_typing_prioritise_app_suggestions_enable")

    private val prioritiseAppKeywordsCount: Int
        get() = FeatureFlags.getInt("platform_search_screen_typing_prioritise_app_suggestions_keyword_count")

    private val prioritiseAppSuggestionsCount: Int
        get() = FeatureFlags.getInt("platform_search_screen_typing_prioritise_app_suggestions_search_count")

    /**
     * Cuts the suggestion list to prioritiseAppSuggestionsCount + 1 items when app icons are
     * shown, prioritising is enabled and the typed length reaches the keyword count. With a count
     * of 3 the limit is 4: a list of 7 becomes its first 4, and a list of 4 stays as it is.
     */
    fun getModifiedSuggestionList(
        listData: List<LayoutResHolder>?,
        searchTextLength: Int
    ): List<LayoutResHolder> {
        var finalList = listData ?: emptyList()
        listOfAppsLiveData.value?.let {
            if (it.isNotEmpty() && prioritiseAppSuggestions && searchTextLength >= prioritiseAppKeywordsCount) {
                val subListIndex = prioritiseAppSuggestionsCount + 1
                if (subListIndex < finalList.size) {
                    // subList returns a view backed by listData, not a copy.
                    finalList = finalList.subList(
                        fromIndex = 0,
                        toIndex = subListIndex
                    )
                }
            }
        }

        return finalList
    }

    /**
     * Loads typing-mode popular words once; both hotword flags must be on. On success each word
     * gets the current mode and the open-search layout; an error or other status stores null, so
     * the next fetchInitialData tries again.
     */
    private suspend fun fetchTypingPopularWords(placementId: String, count: Int = MAX_POPULAR_WORD_COUNT) {
        withContext(Dispatchers.IO) {
            if (popularWordsForSearch.isNullOrEmpty().not()) return@withContext
            if (!FeatureFlags.isEnabled("is_hotwords_enabled") ||
                !FeatureFlags.isEnabled("platform_search_screen_typing_enable_hotwords")
            ) return@withContext
            val result = searchRepository.getPopularWords(placementId, count)
            val data = when (result.status) {
                Result.Status.SUCCESS -> {
                    result.data?.forEach { word ->
                        word.isInSearchMode = isInSearchMode
                        word.setLayoutRes(R.layout.item_hot_word_open_search)
                    }
                    result.data
                }
                Result.Status.ERROR -> {
                    result.message
                    null
                }
                else -> null
            }

            popularWordsForSearch = data
        }
    }

    /**
     * The length check alone excludes the empty string; stop words must match exactly, so "the" is
     * rejected but "The" passes.
     */
    private fun validTermForSuggestion(term: String): Boolean {
        return term.isNotEmpty() && term.length >= 3 && term !in stopWords
    }

    /**
     * Reads the same flag as webSearchCount, fresh on every access.
     */
    private val maxSuggestion: Int
        get() {
            return FeatureFlags.getInt("platform_search_screen_typing_web_suggestion_count")
        }

    /**
     * Posts a HeaderItem followed by the two most relevant cached words. It still posts when
     * nothing matches, because sorting then keeps the cached order and the first two words are
     * shown.
     */
    private suspend fun preparePopularWordsForSearch(searchTerm: String) {
        popularWordsForSearch?.let {
            val filteredPopularWords = getRelevantHotWords(searchTerm, it)
                .toMutableList()
            val finalPopularWordsList = ArrayList<LayoutResHolder>()
            finalPopularWordsList.add(
                HeaderItem(FeatureFlags.getString("hotwords_title"))
            )
            finalPopularWordsList.addAll(filteredPopularWords.take(MAX_HISTORY_SEARCH_WORD_COUNT))

            _searchPopularWordsLiveData.postValue(finalPopularWordsList)
        }
    }

    /**
     * Recent searches whose text starts with the input, ignoring case, come first with their
     * timestamps, followed by web suggestions that are not equal to any of them, with timestamp 0
     * and the flag false. For input "cat", recents ["cats", "dog"] and suggestions ["Cats",
     * "catalog"], the result is cats (recent) then catalog.
     */
    private suspend fun combineSearchResult(
        suggestions: List<String>, recentSearches: List<CustomSearch>, userInput: String
    ): List<LayoutResHolder> = withContext(Dispatchers.Default) {
        val items = ArrayList<LayoutResHolder>()
        val uniqueRecentSearches =
            recentSearches.filter { it.searchText.startsWith(userInput.trim(), true) }
        uniqueRecentSearches.forEach {
            items.add(CustomSearchUiModel(it.searchText, it.timeStamp, true))
        }
        // Web suggestions that are not already shown as recent searches
        suggestions.filter { suggestion ->
            uniqueRecentSearches.none { it.searchText.equals(suggestion, true) }
        }.forEach {
            items.add(CustomSearchUiModel(it, 0L, false))
        }
        items
    }

    private suspend fun getRelevantHotWords(
        searchQuery: String,
        popularWordList: List<PopularWord>
    ): List<PopularWord> = withContext(Dispatchers.Default) {
        sortWordsByRelevance(searchQuery, popularWordList)
    }

    /**
     * Scores each word by how many valid query terms its text contains, ignoring case. For "cheap
     * flights to rome" the terms are cheap, flights and rome, and "Rome flights" scores 2.
     * sortedByDescending is stable, so words with equal scores keep their cached order.
     */
    private suspend fun sortWordsByRelevance(
        searchQuery: String,
        popularWordList: List<PopularWord>
    ): List<PopularWord> = withContext(Dispatchers.Default) {
        val terms = searchQuery.split(" ").filter { validTermForSuggestion(it) }
        popularWordList.sortedByDescending { word ->
            terms.count { word.text.orEmpty().contains(it, true) }
        }
    }

    /**
     * The three loads run concurrently as children of one coroutine, and each switches to IO on
     * its own; an uncaught failure in one cancels its siblings.
     */
    fun fetchInitialData() {
        viewModelScope.launch {
            launch {
                fetchOpenPopularWords(popularWordOpenPlacementId)
            }
            launch {
                fetchTypingPopularWords(popularWordTypingPlacementId)
            }
            launch {
                fetchAllRecentSearches()
            }
        }
    }

    /**
     * Posts an empty list when recent apps are disabled or the repository reports an error, so
     * observers always receive a list.
     */
    private suspend fun fetchRecentApps(count: Int = 4) {
        withContext(Dispatchers.IO) {
            if (!isRecentAppsEnabled) {
                _listOfAppsLiveData.postValue(emptyList())
                return@withContext
            }
            val result = searchRepository.getRecentApps(count, getApplication<Application>())
            val appList = when (result.status) {
                Result.Status.SUCCESS -> {
                    result.data
                }
                Result.Status.ERROR -> {
                    result.message
                    null
                }
                else -> null
            }
            _listOfAppsLiveData.postValue(appList ?: emptyList())
        }
    }

    val isRecentAppsEnabled: Boolean
        get() = FeatureFlags.isEnabled("platform_search_screen_open_enable_recent_apps")

    /**
     * The search source is sent under both search_src and eventsrc.
     */
    fun sendScreenOpenEvent() {
        viewModelScope.launch {
            CustomAnalyticsEvent.Event.newEvent(
                EVENT_SEARCH_SCREEN_OPEN
            )
                .addProperty("search_src", searchSource)
                .addProperty(EVENT_SOURCE, EVENT_SOURCE_SEARCH)
                .addProperty("eventsrc", searchSource)
                .run(SearchAnalytics::sendCustomEvent)
        }
    }

    fun loadPopularWords() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchOpenPopularWords(popularWordOpenPlacementId)
        }
    }

    fun loadRecentSearches() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchAllRecentSearches()
        }
    }

    fun setSearchSource(searchSource: String? = null) {
        this.searchSource = searchSource ?: "search_source_empty"
    }

    /**
     * Does nothing for a null or empty list.
     */
    fun fireHotWordPixels(
        hotWords: List<PopularWord>?, placementId: String, searchSource: String
    ) {
        hotWords?.takeIf { it.isNotEmpty() }?.also {
            viewModelScope.launch(Dispatchers.Default) {
                searchRepository.fireHotWordPixels(hotWords, searchSource, placementId)
            }
        }
    }

    /**
     * filterIsInstance removes the HeaderItem and any other non-PopularWord entries before the
     * pixels are sent.
     */
    fun fireHotWordPixels() {
        val popularWordList =
            popularWordsLiveData.value?.data?.filterIsInstance<PopularWord>()
        fireHotWordPixels(popularWordList, popularWordOpenPlacementId, searchSource)
    }

    fun fireAnalyticsForHotWord(
        popularWord: PopularWord,
        index: Int,
        placementId: String,
        searchSource: String
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            searchRepository.fireHotWordAnalytics(popularWord, index, searchSource, placementId)
        }
    }

    /*
    * All recent searches
    * */
    internal suspend fun fetchAllRecentSearches() {
        withContext(Dispatchers.IO) {
            if (!screenOpenRecentSearchEnabled || !newRecentSearchAvailable) {
                return@withContext
            }
            val result = searchRepository.getRecentSearches("", MAX_ALL_RECENT_SEARCH_COUNT)

            val items: MutableList<LayoutResHolder>? = when (result.status) {
                Result.Status.SUCCESS -> result.data
                    ?.map {
                        CustomSearchUiModel(
                            it.searchText,
                            it.timeStamp,
                            true
                        ).apply {
                            setLayoutRes(R.layout.item_recent_search_common)
                        }
                    }
                    ?.toMutableList<LayoutResHolder>()

                Result.Status.ERROR -> {
                    result.message
                    null
                }

                else -> null
            }

            if (items == null) {
                _allRecentSearchesLiveData.postValue(emptyList())
                return@withContext
            }

            items.run {
                val finalItems = this
                if (items.isNotEmpty()) {
                    finalItems.add(
                        0, HeaderItem(RECENT_SEARCH_HEADER)
                    )
                    _allRecentSearchesLiveData.postValue(finalItems)
                    // Later calls return early until notifyRecentSearchUpdated sets the gate
                    // again.
                    newRecentSearchAvailable = false
                }
            }
        }
    }

    /**
     * An empty query shows up to four recent apps, or an empty list when they are disabled.
     * Otherwise the search algorithm runs in a cancellable child job, and its results come back
     * through searchAlgorithmCallbacks.onSearchResult into updateAppSuggestions.
     */
    fun updateAppSuggestionForSearch(
        searchQuery: String, searchAlgorithmCallbacks: AllAppsSearchBarController.Callbacks
    ) {
        viewModelScope.launch {
            fetchAppSuggestionsJob?.takeIf { it.isActive }?.also {
                fetchAppSuggestionsJob.toString()
                fetchAppSuggestionsJob?.cancel(null)
            }
            if (searchQuery.isEmpty()) {
                if (isRecentAppsEnabled) {
                    fetchRecentApps(4)
                } else {
                    _listOfAppsLiveData.postValue(ArrayList())
                }
            } else {
                if (isAppSuggestionsEnabled) {
                    fetchAppSuggestionsJob = launch {
                        searchAlgorithm.doSearch(searchQuery, searchAlgorithmCallbacks)
                    }
                } else {
                    _listOfAppsLiveData.postValue(ArrayList())
                }
            }
        }
    }

    /**
     * Only onSearchResult acts; the handler list and query string are ignored, and onSubmitSearch
     * always reports true.
     */
    val searchAlgorithmCallbacks: AllAppsSearchBarController.Callbacks = object : AllAppsSearchBarController.Callbacks {
        override fun onSearchResult(
            s: String, listOfApps: ArrayList<ComponentKey>, handler: List<String>
        ) {
            updateAppSuggestions(listOfApps)
        }

        override fun clearSearchResult() {}

        override fun onSearchBarFocusChanged(hasFocus: Boolean) {}

        override fun onQueryChanged(query: String) {}

        override fun onSubmitSearch(): Boolean {
            return true
        }
    }

    /**
     * Re-read on every access, so changing isSourceFromChromeTab switches the placement used by
     * later fetches and analytics.
     */
    val popularWordOpenPlacementId: String
        get() {
            return if (isSourceFromChromeTab) {
                FeatureFlags.getString("chrome_custom_open_popular_word_placement_id")
            } else {
                FeatureFlags.getString("search_screen_open_popular_word_placement_id")
            }
        }

    val popularWordTypingPlacementId: String
        get() {
            return if (isSourceFromChromeTab) {
                FeatureFlags.getString("chrome_custom_typing_popular_word_placement_id")
            } else {
                FeatureFlags.getString("search_screen_typing_popular_word_placement_id")
            }
        }

    val isAppSuggestionsEnabled: Boolean
        get() = FeatureFlags.isEnabled("platform_search_screen_typing_enable_app_suggestions")

    val screenOpenRecentSearchEnabled: Boolean
        get() = FeatureFlags.isEnabled("enable_top_recent_suggestion_search_open")

    val trendingTopicEnabled: Boolean
        get() = FeatureFlags.isEnabled("enable_trending_now_search_suggestion")

    val hotwordsTitle: String
        get() = FeatureFlags.getString("hotwords_title")

    /*
    * enable -> true
    * disable -> false
    */
    val hotwordsEnabled: Boolean
        get() = hotwordsAvailable()

    /**
     * The placement is chosen from the mode at click time. The search is launched from the word's
     * redirect URL and keyword, while its display text is what gets saved as a recent search.
     */
    fun onClickHotword(context: Context, popularWord: PopularWord, position: Int) {
        viewModelScope.launch {
            val placementId =
                if (isInSearchMode) popularWordTypingPlacementId else popularWordOpenPlacementId
            SearchLauncher.launchSearch(context, SearchLauncher.buildSearchQuery(popularWord.redirectUrl, popularWord.keyword), searchSource, "text", true)
            fireAnalyticsForHotWord(popularWord, position, placementId, searchSource)
            saveRecentSearch(popularWord.text.orEmpty())
        }
    }

    fun onClickSearch(context: Context, model: CustomSearchUiModel, position: Int) {
        viewModelScope.launch {
            SearchLauncher.launchSearch(context, model.searchText, searchSource)
            saveRecentSearch(model.searchText)
        }
    }

    /**
     * A non-empty searchText marks the tapped app as a typed suggestion; otherwise it counts as a
     * recent app. Exceptions from starting the activity are caught, and the launch is tracked only
     * after startActivity returns.
     */
    fun onClickUserApp(appIconModel: AppIconModel) {
        viewModelScope.launch {
            if (searchText.isNotEmpty()) {
                val event =
                    CustomAnalyticsEvent.Event.newEvent("searchscreen_appsuggestionsused").addProperty(
                        "search_src", searchSource
                    )
                        .addProperty("strvalue", appIconModel.iconLabel)
                SearchAnalytics.sendCustomEvent(event)
            } else {
                val event =
                    CustomAnalyticsEvent.Event.newEvent("searchscreen_recentappsused").addProperty(
                        "search_src", searchSource
                    )
                        .addProperty("strvalue", appIconModel.iconLabel)
                SearchAnalytics.sendCustomEvent(event)
            }
            val app = getApplication<Application>()
            try {
                app.startActivity(
                    app.packageManager.getLaunchIntentForPackage(
                        appIconModel.packageName
                    )
                )
                val launchIntent = app.packageManager.getLaunchIntentForPackage(
                    appIconModel.packageName
                )
                launchIntent?.component?.let {
                    AppLaunchTracker.INSTANCE.get(app).onStartApp(
                        it, android.os.Process.myUserHandle(),
                        LauncherLogProto.ContainerType.ALLAPPS.number.toString()
                    )
                }
            } catch (e: Exception) {
                e.localizedMessage
            }
        }
    }

    /**
     * Sends the shown event once per view model and only while app suggestions are enabled.
     */
    fun pushAppSuggestionShownEvent() {
        if (isAppSuggestionsEnabled && fireAppSuggestionShownEvent) {
            val event = CustomAnalyticsEvent.Event.newEvent("SearchScreen_AppSuggestions_Shown")
            SearchAnalytics.sendCustomEvent(event)
            fireAppSuggestionShownEvent = false
        }
    }

    /**
     * Fires only when the trimmed query is exactly one character. Because of the debounce, quickly
     * typing "ab" may never produce a one-character query, so no start event is sent for that
     * session.
     */
    private fun checkAndFireStartTypingEvent(search: String) {
        if (search.length == 1) {
            if (searchState == SearchState.OPEN || searchState == SearchState.ENDED_TYPING) {
                val event = CustomAnalyticsEvent.Event.newEvent("searchscreen_typing_start")
                    .addProperty("search_src", searchSource)
                SearchAnalytics.sendCustomEvent(event)
            }
            searchState = SearchState.STARTED_TYPING
        }
    }

    /**
     * Called for an empty query, which moves the state to ENDED_TYPING so that the next single
     * character fires typing-start again.
     */
    private fun fireEndTypingEvent() {
        searchState = SearchState.ENDED_TYPING
        val event = CustomAnalyticsEvent.Event.newEvent("searchscreen_typing_cleared")
            .addProperty("search_src", searchSource)
        SearchAnalytics.sendCustomEvent(event)
    }

    /**
     * Saving does not reopen the recent-search gate; the open-screen list is refetched only after
     * notifyRecentSearchUpdated.
     */
    fun saveRecentSearch(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            SearchLocalStore.saveRecentSearch(query)
        }
    }

    /**
     * Refreshes the recent searches and the current query results.
     */
    fun updateRecentSearch() {
        viewModelScope.launch {
            launch {
                if (trendingTopicEnabled || screenOpenRecentSearchEnabled) {
                    if (!isInSearchMode && screenOpenRecentSearchEnabled) {
                        fetchAllRecentSearches()
                    }
                    if (searchText.isNotEmpty()) {
                        updateSearchQueryFlow(searchText)
                    }
                } else {
                    updateSearchQueryFlow(searchText)
                }
            }
        }
    }

    /**
     * Acts only on the IME search action with no key event and non-blank text. The item is added
     * to the visible recent list before the search launches, and function runs after the search
     * and save calls. It returns false when it handles the action and true otherwise.
     */
    fun getEditorActionListener(context: Context, function: () -> Unit): TextView.OnEditorActionListener {
        return TextView.OnEditorActionListener { _, actionId, event ->
            if (event == null && actionId == EditorInfo.IME_ACTION_SEARCH && !searchText.isBlank()) {
                addItemToRecentSearches(searchText)
                viewModelScope.launch {
                    SearchLauncher.launchSearch(context, searchText, searchSource)
                    saveRecentSearch(searchText)
                    function()
                }
                false
            } else {
                true
            }
        }
    }

    /**
     * Matched exactly and case-sensitively by validTermForSuggestion.
     */
    private val stopWords = listOf("the", "for")


    /**
     * Emits on IO so that a suspended emit, while the collector is busy, does not hold up the
     * caller.
     */
    fun updateSearchQueryFlow(str: String) {
        viewModelScope.launch(Dispatchers.IO) {
            queryFlow.emit(str)
        }
    }

    /**
     * Results that arrive outside search mode are dropped, so a late app search cannot refill the
     * list after the user leaves typing mode.
     */
    fun updateAppSuggestions(componentKeys: ArrayList<ComponentKey>?) {
        viewModelScope.launch {
            if (isInSearchMode) {
                if (componentKeys.isNullOrEmpty()) {
                    _listOfAppsLiveData.postValue(ArrayList())
                } else {
                    _listOfAppsLiveData.postValue(
                        searchRepository.getAppUiModel(
                            componentKeys.toList(),
                            getApplication<Application>()
                        )
                    )
                }
            }
        }
    }

    /**
     * Changes only a list that has already been loaded. The match ignores case, so "Cat" is not
     * added when "cat" exists. New entries go right after the header when one is present,
     * otherwise at index 0, and no header is added for a headerless list.
     */
    fun addItemToRecentSearches(searchText: String) {
        viewModelScope.launch {
            _allRecentSearchesLiveData.value?.toMutableList()?.let {
                if (it.find { data -> (data as? CustomSearchUiModel)?.searchText.equals(searchText, true) } == null) {
                    it.add(
                        if (it.firstOrNull() is HeaderItem) 1 else 0, CustomSearchUiModel(
                            searchText,
                            System.currentTimeMillis(),
                            true
                        ).also { model ->
                            model.setLayoutRes(R.layout.item_recent_search_common)
                        }
                    )
                    _allRecentSearchesLiveData.postValue(it)
                }
            }
        }
    }

    fun deleteSearch(search: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Inside the class an unqualified deleteSearch call resolves to this member, so the
            // top-level function is reached through its import alias.
            runDeleteSearch(search)
        }
    }

    fun deleteRecentSearch(search: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Uses the import alias for the same reason as deleteSearch, so the call reaches the
            // top-level function and not this member.
            runDeleteRecentSearch(search)
        }
    }

    fun updateSearchMode(isSearchMode: Boolean) {
        viewModelScope.launch {
            // Set inside a launched coroutine, so isInSearchMode changes only once that coroutine
            // has run on the main dispatcher.
            _isInSearchModeLiveData.value = isSearchMode
        }
    }
    /*
    * new recent search is used to avoid calling fetchAllRecentSearches on every screen open/return
    */
    fun notifyRecentSearchUpdated() {
        // Reopens the gate so that the next fetchAllRecentSearches reloads from the store.
        newRecentSearchAvailable = true
    }
    companion object {
        private const val TAG = "##SearchActivityViewModel##"
        /**
         * Caps how many relevance-sorted popular words preparePopularWordsForSearch shows under
         * its header.
         */
        private const val MAX_HISTORY_SEARCH_WORD_COUNT = 2
        private const val MIN_ALWAYS_VISIBLE_POPULAR_WORD_COUNT = 2
        private const val MAX_POPULAR_WORD_COUNT = 5
        /**
         * Limit for both the open-screen recent list and the recent searches merged into query
         * results.
         */
        private const val MAX_ALL_RECENT_SEARCH_COUNT = 5
        /**
         * Quiet period that queryFlow must wait after the last keystroke before a query is
         * searched.
         */
        private const val SEARCH_DEBOUNCE_MS = 400L
        private const val APP_SUGGESTION_MAX_COUNT = 4
        private const val EVENT_SEARCH_SCREEN_OPEN = "search_screen_open"
        private const val EVENT_SOURCE = "event_source"
        private const val EVENT_SOURCE_SEARCH = "Search"

        private const val RECENT_SEARCH_HEADER = "Recent Searches"
        private const val SEARCH_SUGGESTIONS = "Search Suggestions"
    }
}
