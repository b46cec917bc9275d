package api

import app.hotwords3.PopularWordsCallback
import app.perf.AppSearchUtils
import com.android.launcher3.allapps.e_2
import com.welrovan.android.model.PopularWord
import com.welrovan.android.model.Result
import hotwords.HotwordsSdk
import popularwords.GestureHandler
import java.util.concurrent.ConcurrentHashMap

/**
 * The search screen's hot words, per placement, through the hot-words SDK (HotwordsSdk): a load takes
 * the words the SDK holds for the placement, else has its repository fetch them from the config's ad
 * server; the words last loaded are kept here ([getCachedPopularWords]) until the placement's cache is
 * cleared. Without the SDK (is_hotwords_enabled off, no config) a load answers an error and the screen
 * hides the card.
 */
object SearchApi : GestureHandler, GestureHandler.PopularWordsRepository {
    private val cache = ConcurrentHashMap<String, List<PopularWord>>()

    override val repository: GestureHandler.PopularWordsRepository get() = this

    /** The words last loaded for the placement, at most [count]; an error when none are kept. */
    @JvmStatic
    fun getCachedPopularWords(placementId: String?, count: Int): Result<List<PopularWord>> {
        val words = cache[placementId.orEmpty()]?.take(count)
        return if (words.isNullOrEmpty()) Result.error("No cached popular words") else Result.success(words)
    }

    override suspend fun getPopularWords(placementId: String?, count: Int): Result<List<PopularWord>> {
        if (!HotwordsSdk.load(AppSearchUtils.getAppContext())) return Result.error("Hot words are not available")
        val config = HotwordsSdk.appConfig ?: return Result.error("No hot-words config")
        val store = HotwordsSdk.repository ?: return Result.error("Hot words are not available")
        val hotwords = store.getCachedHotWords(placementId, true)
            ?: store.fetchHotWords(placementId.orEmpty(), config)
            ?: return Result.error("Hot words could not be loaded")
        var words: List<PopularWord> = emptyList()
        PopularWordsCallback(e_2 { words = it as List<PopularWord>; Unit }, e_2 { })
            .onSuccess(ArrayList(hotwords.distinctBy { it.keyword.lowercase() }))
        cache[placementId.orEmpty()] = words
        return if (words.isEmpty()) Result.error("No popular words") else Result.success(words.take(count))
    }

    override suspend fun clearCache(placementId: String?): Result<Boolean> {
        HotwordsSdk.repository?.clearPlacement(placementId)
        return Result.success(cache.remove(placementId.orEmpty()) != null)
    }
}
