/*
 * Queues analytics requests as URLs in a local cache and starts batched uploads once the cache is
 * large or old enough. sendEvent builds a primary URL and an optional debug URL from common, event
 * and default parameters, then passes each one to syncCache. Under a shared mutex, syncCache
 * stores the URL and may wrap the queued entries in a flushed EventBatch for batchUpload.
 * finishSync resets the counter, the sync time and the session so another batch can start.
 */
package app.analytics2

import analytics.db.AnalyticsEventEntity
import android.net.Uri
import android.util.Pair
import app.abtest.FeatureFlags
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsService
import app.analytics.AnalyticsSource
import app.analytics.EventBatch
import app.analytics.EventCache
import app.analytics.UploadGate
import analytics.db.PrefsProvider
import app.analytics.batchUpload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import analytics.CommonParams
import params.ParamsSupplier
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong

class EventUploader(
    private val commonParams: CommonParams,
    val configStore: PrefsProvider,
    private val eventCache: EventCache,
) : AnalyticsService, AnalyticsSource {
    val eventCount = AtomicLong(0)
    /**
     * Overwritten in init from the cache; a missing stored timestamp becomes 0, so the interval
     * test in shouldSync passes on the first check.
     */
    private var lastSyncTime = System.currentTimeMillis()
    private val uploadMutex = Mutex()
    private var uploadSession: EventBatch? = null

    init {
        CoroutineScope(Dispatchers.Main.immediate).launch(Dispatchers.IO) {
            lastSyncTime = eventCache.getLastSyncTimestamp() ?: 0L
            initCounter()
        }
    }

    override suspend fun sendEvent(event: AnalyticsEvent?) {
        val params =
            commonParams.buildEventParams().apply { event?.let { putAll(it.toParamMap() as Map<String, Any>) } }
        val primaryFlag = FeatureFlags.remoteConfig().getValue("enable_primary_analytics_base_url")
        val usePrimaryBaseUrl = primaryFlag.asBoolean()

        // A flag that still has its static default value (source 0) counts as enabled
        val selectedUrl = if (primaryFlag.source == 0 || usePrimaryBaseUrl) Uri.parse(
            FeatureFlags.getString("analytics_base_url")
        ).buildUpon() else null

        // This flag is read independently of the primary choice, so an event may go to both
        // endpoints, to one, or to neither.
        val useDebugBaseUrl =
            FeatureFlags.getBoolean("use_debug_analytics_base_url")

        val debugUrl =
            if (useDebugBaseUrl) Uri.parse(
                FeatureFlags.getString("analytics_base_debug_url")
            ).buildUpon() else null

        // Null keys are skipped, and a null value is written as the text null by the string
        // template.
        for ((key, value) in params) {
            key?.let {
                selectedUrl?.appendQueryParameter(it, "$value")
                // The debug endpoint receives its own URL as the "loggerApi" value
                debugUrl?.appendQueryParameter(
                    it, if (it == "loggerApi") FeatureFlags.getString(
                        "analytics_base_debug_url"
                    ) else "$value"
                )
            }
        }

        // Default params are appended after the event params, so a key present in both appears
        // twice in the query.
        CommonParams.getDefaultParams().forEach { (key, value) ->
            key?.let {
                selectedUrl?.appendQueryParameter(
                    it,
                    value
                )
            }
            key?.let {
                debugUrl?.appendQueryParameter(it, value)
            }
        }

        val targetUrls = Pair(selectedUrl?.toString(), debugUrl?.toString())

        // The primary URL is synced before the debug URL; each call inserts one cache entry, so
        // one event can add two entries.
        targetUrls.first?.let { if (it.isNotBlank()) syncCache(it) }
        targetUrls.second?.let { if (it.isNotBlank()) syncCache(it) }
    }

    suspend fun syncCache(arg: String) {
        uploadMutex.lock()
        try {
            withContext(Dispatchers.IO) {
                insertEvent(arg)
            }

            // When the thresholds are not met, the URL stays cached and the finally block still
            // releases the lock.
            if (!shouldSync()) return

            val events = withContext(Dispatchers.IO) {
                queryEvents()
            }

            uploadSession = EventBatch(events, this@EventUploader)
            events.size
            uploadSession?.let { batch ->
                if (batch.events.isNotEmpty()) {
                    // The batch is marked flushed before launch so shouldSync refuses new batches
                    // until finishSync clears the flag.
                    batch.flushed.set(true)
                    batch.scope.launch { batchUpload(batch) }
                }
            }
        } finally {
            uploadMutex.unlock(null)
        }
    }

    suspend fun shouldSync(): Boolean {
        val fullBatch = !(uploadSession?.flushed?.get() ?: false)
        val cacheLimitReached =
            eventCount.get() > FeatureFlags.config().getLong("analytics_cache_size")
        // Example: with analytics_cache_size 100 and eventCount 101, the size test holds. With
        // eventCount 50 and lastSyncTime 0, the interval test holds instead. UploadGate.canUpload
        // must still be true.
        return fullBatch && (cacheLimitReached ||
            System.currentTimeMillis() - lastSyncTime > FeatureFlags.config()
                .getLong("analytics_cache_sync_interval")) && UploadGate.canUpload()
    }

    override suspend fun sendRecord(
        adUnitId: String,
        stringValue2: String,
        longValue: Long,
        intValue: Int
    ) = sendEvent(
        AnalyticsEvent("ad_impression", null).apply {
            // putParam takes the value first and the key second; longValue is stored as a Double.
            putParam(
                longValue.toDouble(),
                "strvalue"
            ); putParam(stringValue2, "strvalue2"); putParam(
            intValue,
            "strvalue3"
        ); putParam(adUnitId, "ad_unit_id")
        })

    override fun clear() {
        commonParams.params = Collections.unmodifiableMap(ParamsSupplier(commonParams))
    }

    /**
     * Shares the mutex with syncCache, so a deletion never overlaps an insert or a batch query.
     */
    suspend fun runLocked(event: AnalyticsEventEntity) {
        uploadMutex.lock()
        try {
            withContext(Dispatchers.IO) {
                deleteOldEvents(event)
            }
        } finally {
            uploadMutex.unlock(null)
        }
    }

    /**
     * Restarts the interval from now and drops the session, letting the next syncCache start a new
     * batch.
     */
    suspend fun finishSync() {
        withContext(Dispatchers.IO) {
            eventCount.set(0)
        }
        uploadSession?.hashCode()
        lastSyncTime = System.currentTimeMillis()
        uploadSession?.flushed?.set(false)
        uploadSession = null
    }
}
