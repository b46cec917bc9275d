/*
 * Keeps the last hot-word list for each placement ID in a concurrent map. On each call,
 * fetchHotWords builds a Retrofit client from the AppConfig, waits on HotwordCallCoroutine and
 * stores a successful list. getCachedHotWords reads entries back, and clearPlacement drops one.
 */
package hotwords.config

import api.HotwordApi
import app.abtest.FeatureFlags
import app.hotwords2.HotwordRepository
import app.hotwords2.HotwordCallCoroutine
import com.app.retrofit.network.response.Either
import com.welrovan.android.hotwords.data.models.Hotword
import com.welrovan.android.hotwords.domain.models.AppConfig
import com.welrovan.android.hotwords.domain.models.ClientRequest
import hotwords.HotwordsSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import repository.HotwordsRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine

/**
 * The hot-words SDK's repository (HotwordsInitializer sets it as HotwordsSdk.repository): asks the
 * config's ad server for a placement's words (HotwordCallCoroutine) and keeps the last list of each placement.
 */
class HotwordsRepositoryImpl : HotwordsRepository {
    private val cache = ConcurrentHashMap<String, List<Hotword>>()

    override val primaryCacheKey: String
        get() = FeatureFlags.getString("chrome_custom_open_popular_word_placement_id")

    override val secondaryCacheKey: String
        get() = FeatureFlags.getString("chrome_custom_typing_popular_word_placement_id")

    /**
     * An empty stored list reads as null, the same as a missing one. Otherwise each word is mapped
     * through copy with fromCache set to the caller's flag, and the stored list stays as it was.
     */
    override fun getCachedHotWords(placementId: String?, fromCache: Boolean): List<Hotword>? =
        cache[placementId.orEmpty()]?.takeIf { it.isNotEmpty() }?.map { it.copy(fromCache = fromCache) }

    override fun clearPlacement(placementId: String?) {
        cache.remove(placementId.orEmpty())
    }

    override suspend fun fetchHotWords(placementId: String, appConfig: AppConfig): List<Hotword>? =
        withContext(Dispatchers.IO) {
            // Returns null and stores nothing when the SDK holds no context or the config has no
            // URL.
            val context = HotwordsSdk.contextRef?.get() ?: return@withContext null
            val url = appConfig.url ?: return@withContext null
            // tMax is taken in milliseconds with a floor of 2000. A missing or zero tMax gives a
            // 2000 ms call timeout, while 5000 gives 5000.
            val api = Retrofit.Builder().baseUrl(url)
                .client(OkHttpClient.Builder().callTimeout((appConfig.tMax ?: 0).toLong().coerceAtLeast(2000), TimeUnit.MILLISECONDS).build())
                .addConverterFactory(GsonConverterFactory.create()).build().create(HotwordApi::class.java)
            // HotwordCallCoroutine sets the type tag, sends hotword_api_call and enqueues the request, whose
            // HotwordListCallback answers the words (Either.Success) or the failure (hotword_api_fail, Either.Error).
            val answer = suspendCoroutine<Any?> { continuation ->
                launch { HotwordCallCoroutine(HotwordRepository(context, api), ClientRequest(placementId, appConfig), continuation)() }
            }
            // Any answer other than Either.Success yields null and leaves the previous entry in
            // place. A non-null successful list replaces that entry, even when the list is empty.
            @Suppress("UNCHECKED_CAST")
            ((answer as? Either.Success<*>)?.successVal as List<Hotword>?)?.also { cache[placementId] = it }
        }
}
