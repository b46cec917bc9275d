package hotwords.config

import api.HotwordApi
import app.abtest.FeatureFlags
import app.analytics.SearchAnalytics
import app.hotwords2.HotwordRepository
import app.hotwords2.HotwordRequestCoroutine
import app.parcel.PrefsProvider
import com.welrovan.android.hotwords.data.models.HotwordResponse
import com.welrovan.android.hotwords.data.models.Hotword
import com.welrovan.android.hotwords.domain.models.AppConfig
import com.welrovan.android.hotwords.domain.models.ClientRequest
import com.welrovan.android.model.CustomAnalyticsEvent
import hotwords.HotwordsSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import okhttp3.OkHttpClient
import repository.HotwordsRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The hot-words SDK's repository (HotwordsInitializer sets it as HotwordsSdk.repository): asks the
 * config's ad server for a placement's words (the OpenRTB request that HotwordRequestCoroutine
 * builds) and keeps the last list of each placement.
 */
class HotwordsRepositoryImpl : HotwordsRepository {
    private val cache = ConcurrentHashMap<String, List<Hotword>>()

    override val primaryCacheKey: String
        get() = FeatureFlags.getString("chrome_custom_open_popular_word_placement_id")

    override val secondaryCacheKey: String
        get() = FeatureFlags.getString("chrome_custom_typing_popular_word_placement_id")

    override fun getCachedHotWords(placementId: String?, fromCache: Boolean): List<Hotword>? =
        cache[placementId.orEmpty()]?.takeIf { it.isNotEmpty() }?.map { it.copy(fromCache = fromCache) }

    override fun clearPlacement(placementId: String?) {
        cache.remove(placementId.orEmpty())
    }

    override suspend fun fetchHotWords(placementId: String, appConfig: AppConfig): List<Hotword>? =
        withContext(Dispatchers.IO) {
            val context = HotwordsSdk.contextRef?.get() ?: return@withContext null
            val url = appConfig.url ?: return@withContext null
            // The type tag the type-tag worker saved, else the remote-config default.
            val typeTag = PrefsProvider.from(context).preferences.getString("hotwords_typetag", null)
                .takeUnless { it.isNullOrEmpty() } ?: FeatureFlags.getString("hotwords_default_typetag")
            appConfig.typeTag = typeTag
            SearchAnalytics.sendCustomEvent(CustomAnalyticsEvent.Event.newEvent("hotword_api_call"))
            try {
                val api = Retrofit.Builder().baseUrl(url)
                    .client(OkHttpClient.Builder().callTimeout((appConfig.tMax ?: 0).toLong().coerceAtLeast(2000), TimeUnit.MILLISECONDS).build())
                    .addConverterFactory(GsonConverterFactory.create()).build().create(HotwordApi::class.java)
                val response = HotwordRequestCoroutine(HotwordRepository(context, api),
                    ClientRequest(placementId, appConfig)).execute().execute()
                if (!response.isSuccessful && response.code() != 204) {
                    throw IllegalStateException("HTTP " + response.code())
                }
                hotwords(response.body(), typeTag).also { cache[placementId] = it }
            } catch (e: Exception) {
                AppLogger.error("HotwordsRepository", "hot words of $placementId failed: $e")
                SearchAnalytics.sendCustomEvent(CustomAnalyticsEvent.Event.newEvent("hotword_api_fail")
                    .addProperty("strvalue", e.message))
                null
            }
        }

    /** One hot word per title asset of each bid that has an id, a link and an impression tracker. */
    private fun hotwords(response: HotwordResponse?, typeTag: String): List<Hotword> =
        response?.seatbid.orEmpty().flatMap { it.bid.orEmpty() }.flatMap { bid ->
            val link = bid.adm?.native?.link?.url.orEmpty()
            val trackers = ArrayList(bid.adm?.native?.imptrackers.orEmpty().filter { !it.isNullOrEmpty() })
            if (bid.id.isNullOrEmpty() || link.isEmpty() || trackers.isEmpty()) emptyList()
            else bid.adm.native.assets.orEmpty().mapNotNull { asset ->
                asset.title?.text?.let { Hotword(bid.id, null, it, link, typeTag, trackers) }
            }
        }
}
