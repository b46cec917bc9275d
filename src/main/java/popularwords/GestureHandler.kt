package popularwords

import com.welrovan.android.model.PopularWord
import com.welrovan.android.model.Result

/** A source of popular words (hot words) for the search screen, reached through its [repository]. */
interface GestureHandler {
    val repository: PopularWordsRepository

    /** Loads the hot words of a placement and clears its cache. */
    interface PopularWordsRepository {
        suspend fun getPopularWords(placementId: String?, count: Int): Result<List<PopularWord>>

        suspend fun clearCache(placementId: String?): Result<Boolean>
    }
}
