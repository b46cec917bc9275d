package api

import com.welrovan.android.model.PopularWord
import com.welrovan.android.model.Result
import popularwords.GestureHandler
import java.util.concurrent.ConcurrentHashMap

/**
 * The search screen's hot words, per placement: the words last loaded are kept in memory ([getCachedPopularWords])
 * until the placement's cache is cleared. Loading new words needs the hot-words SDK (the HotwordsManager of
 * app/hotwords3), which is not started in this build, so a load answers an error and the screen hides the card.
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

    override suspend fun getPopularWords(placementId: String?, count: Int): Result<List<PopularWord>> =
        Result.error("Hot words are not available")

    override suspend fun clearCache(placementId: String?): Result<Boolean> =
        Result.success(cache.remove(placementId.orEmpty()) != null)
}
