package hotwords

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager

import app.abtest.FeatureFlags as AnalyticsEventFactory

import app.abtest.FeatureFlags
import app.widget.HomeWidget
import app.widget.ContextHolder as SdkInitializer

import com.welrovan.android.hotwords.domain.models.AppConfig

import app.hotwords.HotwordsContext as DefaultConfigSource

import app.analytics.AnalyticsEventDaoImpl
import app.hotwords.HotwordsManager
import app.perf.AppSearchUtils
import hotwords.config.HotwordsRepositoryImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import logging.AppLogger

import org.json.JSONObject

import repository.AppConfigParser
import repository.ConfigSource
import repository.HotwordsRepository

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds a Context only through a WeakReference; the lint suppression covers the object's static
 * fields.
 */
@SuppressLint("StaticFieldLeak")
public object HotwordsSdk {
    @JvmField var appConfig: AppConfig? = null
    private var userAgent: String? = null
    @JvmField var contextRef: WeakReference<Context>? = null
    private var configJson: String? = null
    @JvmField var configSource: ConfigSource? = null
    @JvmField var repository: HotwordsRepository? = null
    private val initialized = AtomicBoolean(false)
    @JvmField val requestScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmField val lock = AnalyticsEventDaoImpl(8)
    @JvmField var homeWidget: HomeWidget? = null
    @JvmField var configTag: String = ""
    @JvmField var sdkInitializer: SdkInitializer? = null
    var firstWarningSent = false
    var secondWarningSent = false

    @JvmField val instance: HotwordsSdk = this

    /**
     * Sets up what HotwordsInitializer also gives the SDK, for the callers that come before it has run
     * (HotwordsManager.initialize runs it after [load]): the application context, the config source
     * (app.hotwords.HotwordsContext, which picks `hotwords_config` or the dev config) and the repository;
     * only while `is_hotwords_enabled`. True once set up.
     */
    fun start(context: Context?): Boolean {
        if (repository != null) return true
        if (context == null || !FeatureFlags.isEnabled("is_hotwords_enabled")) return false
        contextRef = WeakReference(context.applicationContext ?: context)
        configSource = DefaultConfigSource(context, HotwordsManager.emptyState.getSingleton())
        repository = HotwordsRepositoryImpl()
        return true
    }

    private val loading = Mutex()

    /**
     * [start] and the config read, one caller at a time, as the single initialisation at app start
     * (HotwordsInitializer) would do them: the screen's open and typing requests and the home screen's
     * preload arrive together, and a caller coming while another one parses the config would find
     * configJson already set and appConfig still null. Returns [start]'s answer.
     */
    suspend fun load(context: Context?): Boolean = loading.withLock {
        start(context).also { reloadConfigIfChanged() }
    }

    fun getRepository(): HotwordsRepository? {
        return repository
    }

    // Re-initializes when the loaded config differs from the stored one.
    suspend fun reloadConfigIfChanged() {
        val str = configSource?.let {
            if ((it as DefaultConfigSource).manager.isDevMode) {
                AnalyticsEventFactory.getInstance().getString("hotwords_config_dev")
            } else FeatureFlags.getString("hotwords_config")
        }
        val current = configJson
        if (current != null) {
            if (current.hashCode() != (str?.hashCode() ?: 0)) {
                configJson = str
                initialize()
            }
        } else if (configSource != null) {
            configJson = str
            initialize()
        }
    }

    // Fills the fields missing in [current] from [previous].
    fun mergeConfig(previous: AppConfig?, current: AppConfig): AppConfig {
        if (previous == null) {
            return current
        }
        if (current.src == null) {
            current.src = previous.src
        }
        if (current.uid == null) {
            current.uid = previous.uid
        }
        if (current.duid == null) {
            current.duid = previous.duid
        }
        if (current.typeTag == null) {
            current.typeTag = previous.typeTag
        }
        // Device is read without a null check, so both configs must carry a device.
        if (current.device.ifa == null) {
            current.device.ifa = previous.device.ifa
        }
        return current
    }

    // Fetches the search screen's hot words (its open and typing placements) ahead of its opening,
    // so that it finds them in the repository's cache. Reads the config first if it has not been
    // read or has changed; without a config or a repository (SDK not initialised) nothing is
    // fetched, and a placement that already holds hot words is not fetched again.
    suspend fun preloadHotwords() {
        load(AppSearchUtils.getAppContext())
        val config = appConfig ?: return
        val store = repository ?: return
        for (placementId in listOf(store.primaryCacheKey, store.secondaryCacheKey)) {
            if (store.getCachedHotWords(placementId, true) == null) {
                store.fetchHotWords(placementId, config)
            }
        }
    }

    fun report(
        priority: Int,
        message: String,
        action: ClickAction
    ) {
        // Fire-and-forget on the IO scope. SupervisorJob keeps one failing report from cancelling
        // the others.
        requestScope.launch {
            action.onClick(priority, message)
        }
    }

    suspend fun initialize() {
        val str = configSource?.let {
            if ((it as DefaultConfigSource).manager.isDevMode) {
                AnalyticsEventFactory.getInstance().getString("hotwords_config_dev")
            } else FeatureFlags.getString("hotwords_config")
        }

        // Stored before parsing so reloadConfigIfChanged compares against this string even when
        // parsing fails.
        configJson = str

        // A missing config gives null without failing, so success can still leave appConfig null.
        // Parse errors become a failed result instead of propagating. The merge fills the new
        // config from the previous appConfig before it is replaced.
        val result = runCatching {
            appConfig = (str
                ?.let { AppConfigParser.parse(it) }
                ?.also { b -> mergeConfig(appConfig, b) })
        }

        if (result.isSuccess) {
            val versionContext = contextRef?.get()
            if (versionContext != null) {
                try {
                    appConfig?.ver = versionContext.packageManager
                        .getPackageInfo(versionContext.packageName, 0).versionName
                } catch (e3: PackageManager.NameNotFoundException) {
                    e3.printStackTrace()
                }
            }
            val context = contextRef?.get()
            if (context != null) {
                // The system user agent is read once and cached. An empty or missing value falls
                // back to the fixed string below.
                if (userAgent == null) {
                    userAgent = System.getProperty("http.agent")
                }
                val getProperty = userAgent
                if (getProperty == null || getProperty.length == 0) {
                    userAgent =
                        "Mozilla/5.0 (Linux; Android 7.0; SM-J710F) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.80 Mobile Safari/537.36"
                }

                appConfig?.let { config ->
                    config.app?.let {
                        val packageManager = context.packageManager
                        it.name =
                            packageManager.getApplicationLabel(context.applicationInfo).toString()
                        it.pckg = context.packageName
                    }
                    config.device.ua = userAgent
                    config.device.geo = JSONObject.NULL
                }
            }
        } else {
            if (appConfig == null) {
                AppLogger.error("m", "app config is null")
            }
            // On failure, returns without the publisher error when an earlier config with a
            // publisher is still held.
            if (appConfig?.app != null && appConfig?.app?.publisher != null) {
                return
            }
            AppLogger.error(
                "m",
                "\n*********************************************************************************\n* Failed to initialise SDK*\n* Read here for more info:*\n*********************************************************************************\n Invalid publisher config"
            )
        }
    }
}
