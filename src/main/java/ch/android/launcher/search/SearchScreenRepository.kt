/*
 * Supplies the search screen with popular words, web suggestions, recent searches and icon models
 * for predicted apps, and wraps most results in Result values. For recent apps, data flows from
 * the prediction state to component keys, then to AppInfo objects, then to AppIconModel objects.
 * The last recent-apps list is kept in recentAppsUiList, so calls that do not ask for fresh data
 * can reuse it. The OrEmpty variants unwrap a Result into a plain list, which is empty whenever
 * the status is not SUCCESS.
 */
package ch.android.launcher.search

import android.content.Context
import android.os.Handler
import android.os.Process
import ch.android.launcher.globalsearch.providers.web.WebSearchProvider
import ch.android.launcher.search.models.AppIconModel
import com.android.launcher3.AppInfo
import com.android.launcher3.Launcher
import com.android.launcher3.LauncherAppState
import com.android.launcher3.LauncherModel
import com.android.launcher3.appprediction.PredictionUiStateManager
import com.android.launcher3.compat.LauncherAppsCompat
import com.android.launcher3.compat.UserManagerCompat
import com.android.launcher3.util.ComponentKey
import com.welrovan.android.model.CustomSearch
import com.welrovan.android.model.PopularWord
import com.welrovan.android.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.AppLogger
import popularwords.GestureHandler
import recentsearch.RecentSearchRepository

class SearchScreenRepository(
    private val popularWordRepo: GestureHandler,
    private val searchSuggestionRepo: WebSearchProvider,
    private val recentSearchRepo: RecentSearchRepository,
) : SearchRepository {

    private val TAG = "##SearchScreenRepository##"

    /**
     * Replaced in full by every getRecentApps fetch and returned as is while it is non-empty and
     * fetchNew is false.
     */
    private var recentAppsUiList: MutableList<AppIconModel> = ArrayList()

    /**
     * Keeps the input order and skips keys that resolve to nothing, so the result can be shorter
     * than componentKeys. If no Launcher is found for the context, the result is empty.
     */
    private suspend fun getAppInfoList(
        componentKeys: List<ComponentKey>,
        context: Context
    ): List<AppInfo> {
        return withContext(Dispatchers.IO) {
            val finalResultList = ArrayList<AppInfo>()
            val myUser = Process.myUserHandle()
            val launcher = Launcher.getLauncher(context.applicationContext)
            if (launcher != null) {
                val launcherApps = LauncherAppsCompat.getInstance(launcher)
                val iconCache = LauncherAppState.getInstance(launcher).iconCache
                // Quiet mode is read once for the current user and applied to every AppInfo built
                // below.
                val quiet = UserManagerCompat.getInstance(launcher).isQuietModeEnabled(myUser)
                for (componentKey in componentKeys) {
                    // The app store is checked first, and LauncherApps is only queried for
                    // components it does not hold.
                    val inMemoryApp = launcher.appsView.appsStore.getApp(componentKey)
                    if (inMemoryApp != null) {
                        finalResultList.add(inMemoryApp)
                    } else {
                        // Scans the current user's activities in the key's package for an exact
                        // component match.
                        for (info in launcherApps.getActivityList(
                            componentKey.componentName.packageName,
                            myUser
                        )) {
                            if (info.componentName == componentKey.componentName) {
                                val appInfo = AppInfo(info, myUser, quiet)
                                // Title and icon are loaded on the launcher's worker looper, and
                                // the app is added once they are, so it is in the returned list.
                                withContext(Handler(LauncherModel.getWorkerLooper()).asCoroutineDispatcher()) {
                                    iconCache.getTitleAndIcon(appInfo, false)
                                }
                                finalResultList.add(appInfo)
                                // Only the first matching activity is used for each key.
                                break
                            }
                        }
                    }
                }
            }
            finalResultList
        }
    }

    /**
     * An app whose conversion throws is logged and left out, so one bad entry does not fail the
     * whole list.
     */
    private suspend fun transformToAppsUiModel(
        apps: List<AppInfo>,
        context: Context,
    ): List<AppIconModel> {
        return withContext(Dispatchers.IO) {
            val resultList = mutableListOf<AppIconModel>()
            apps.forEach { app ->
                try {
                    resultList.add(app.convertToAppIconModel(context))
                } catch (e: Exception) {
                    AppLogger.log("${SearchActivityViewModel.Companion::class.java.simpleName} $e")
                    e.printStackTrace()
                }
            }
            resultList
        }

    }

    /**
     * Delegates directly to the popular-word repository for the given placement.
     */
    suspend fun clearCache(
        placementId: String?
    ): Result<Boolean> {
        return popularWordRepo.repository.clearCache(placementId)
    }

    /**
     * Resolves the apps first and then converts them, so keys that resolve to nothing or fail to
     * convert are both dropped.
     */
    suspend fun getAppUiModel(
        componentKeys: List<ComponentKey>,
        context: Context
    ): List<AppIconModel> {
        val appInfo = getAppInfoList(componentKeys, context)
        return transformToAppsUiModel(appInfo, context)
    }

    override suspend fun getPopularWords(
        placementId: String?,
        count: Int
    ): Result<List<PopularWord>> {
        return withContext(Dispatchers.IO) {
            popularWordRepo.repository.getPopularWords(
                placementId = placementId,
                count = count
            )
        }
    }

    override suspend fun getRecentApps(
        count: Int,
        context: Context,
        fetchNew: Boolean
    ): Result<List<AppIconModel>> {
        // An empty cache always triggers a fetch, even when fetchNew is false.
        if (!fetchNew && recentAppsUiList.isNotEmpty()) {
            return Result.success(data = recentAppsUiList)
        }
        val prediction = PredictionUiStateManager.INSTANCE[context].currentState.apps

        val componentKeys = mutableListOf<ComponentKey>()

        // With 8 predicted apps and count 4, only the first 4 keys are resolved. With count 0 no
        // keys are taken, the UI list is empty, and an error is returned.
        prediction.take(count).forEach {
            componentKeys.add(it.componentKey)
        }

        val appsUiList = getAppUiModel(componentKeys, context)
        // The cache is replaced even when the new list is empty, which leaves it empty so the next
        // call fetches again.
        recentAppsUiList.clear()
        recentAppsUiList.addAll(appsUiList)

        // An empty list is reported as an error with null data, not as a success with no items.
        return if (appsUiList.isEmpty()) {
            Result.error(
                message = "Unable to fetch Recent Apps",
                data = null
            )
        } else {
            Result.success(data = appsUiList)
        }
    }

    override suspend fun getRecentSearches(
        query: String?,
        maxCount: Int
    ): Result<List<CustomSearch>> {
        return withContext(Dispatchers.IO) {
            // An empty list from the recent-search repository becomes an error Result.
            val recentSearches = recentSearchRepo.getRecentSearches(query, maxCount)
            if (recentSearches.isEmpty()) {
                Result.error(
                    message = "Unable to fetch Recent Searches",
                    data = null
                )
            } else {
                Result.success(recentSearches)
            }
        }
    }

    suspend fun getRecentSearchesOrEmpty(
        query: String?,
        maxCount: Int
    ): List<CustomSearch> {
        return withContext(Dispatchers.IO) {
            val result = getRecentSearches(query, maxCount)
            // A SUCCESS status with null data, an ERROR status, and any other status all give an
            // empty list, so callers cannot tell a failure from a lack of matches.
            return@withContext when (result.status) {
                Result.Status.SUCCESS -> {
                    result.data ?: emptyList()
                }

                Result.Status.ERROR -> {
                    result.message
                    emptyList()
                }

                else -> {
                    emptyList()
                }
            }
        }
    }

    override suspend fun getSearchSuggestions(
        query: String?,
        maxCount: Int
    ): Result<List<String>> {
        return withContext(Dispatchers.IO) {
            // The query and maxCount are passed unchanged to the web provider, and an empty reply
            // becomes an error Result.
            val suggestions = searchSuggestionRepo.getSuggestions(query, maxCount)
            if (suggestions.isEmpty()) {
                Result.error(
                    message = "Unable to fetch Search suggestions",
                    data = null
                )
            } else {
                Result.success(suggestions)
            }
        }
    }

    suspend fun getSearchSuggestionsOrEmpty(
        query: String?,
        maxCount: Int
    ): List<String> {
        return withContext(Dispatchers.IO) {
            val result = getSearchSuggestions(query, maxCount)
            // Mirrors getRecentSearchesOrEmpty: only a SUCCESS with non-null data yields items,
            // and every other case yields an empty list.
            return@withContext when (result.status) {
                Result.Status.SUCCESS -> {
                    result.data ?: emptyList()
                }

                Result.Status.ERROR -> {
                    result.message
                    emptyList()
                }

                else -> {
                    emptyList()
                }
            }
        }
    }

}
