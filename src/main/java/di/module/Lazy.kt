package di.module

import alarm.viewmodel.AlarmViewModelFactory2
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.di.provider.ConfigModule
import app.di.provider.NetworkProvider
import app.di.providers.LazyFactory
import app.network.api.WallpaperAdInserter
import app.perf.AppSearchUtils
import com.google.gson.FieldNamingStrategy
import com.google.gson.GsonBuilder
import com.squareup.moshi.Json
import converter.GsonConverter
import dagger.internal.DoubleCheck
import http.HttpClient
import javax.inject.Provider
import module.AppModule
import okhttp3.OkHttpClient
import restbuilder.RestClientBuilder
import wallpaper.WallpaperRepository
import wallpaperapi.WallpaperApi

/**
 * The wallpaper screen's entry into the DI graph and its small helpers. [findEntryPoint] hands out the screen's
 * [ServiceModule]: the activity builds it (create = true) on its start and the fragments look it up (create = false);
 * [dispose] drops it when the activity ends. The module's view-model provider builds the WallpaperViewModel from the
 * application context, the wallpaper use case, the wallpaper API base URL and its catalogue path (flags
 * platform_wallpaper_base_url / platform_wallpaper_api_url_path).
 */
object Lazy {
    private var serviceModule: ServiceModule? = null

    inline fun <reified T> findEntryPoint(context: Context, create: Boolean): T? =
        entryPoint(context, create) as? T

    @JvmStatic
    fun entryPoint(context: Context, create: Boolean): ServiceModule? {
        serviceModule?.let { return it }
        if (!create) {
            return null
        }
        return buildServiceModule(context.applicationContext).also { serviceModule = it }
    }

    /** A scope over [context] (the weather widget provider's own scope). */
    @JvmStatic
    fun createScope(context: kotlin.coroutines.CoroutineContext): app.coroutines.AdDispatcher =
        app.coroutines.AdDispatcher(context)

    /** The device's clock app (its alarms screen) as a new-task intent; null when no app shows alarms. */
    @JvmStatic
    fun getClockLaunchIntent(packageManager: android.content.pm.PackageManager): android.content.Intent? {
        val intent = android.content.Intent(android.provider.AlarmClock.ACTION_SHOW_ALARMS)
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        return if (intent.resolveActivity(packageManager) != null) intent else null
    }

    @JvmStatic
    fun dispose() {
        serviceModule = null
    }

    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) {
        liveData.observe(owner) { block(it) }
    }

    @JvmStatic
    fun shortToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    private fun buildServiceModule(appContext: Context): ServiceModule {
        val config = ConfigModule(appContext)
        if (com.bumptech.glide.e_2.d_2 == null) {
            // The wallpaper API base URL the view model reports failures against (LazyFactory type 3).
            com.bumptech.glide.e_2.d_2 = config.wallpaperBaseUrl
        }
        val appSearchUtils = AppSearchUtils.instance ?: AppSearchUtils().also { AppSearchUtils.instance = it }
        val module = ServiceModule()
        module.contextProvider = Provider<Context> { appContext }
        module.cacheA = LazyFactory(appSearchUtils, 3)
        module.cacheB = LazyFactory(appSearchUtils, 4)
        // Retrofit over Gson: WpRawCategory names its JSON keys with Moshi's @Json, which the field naming reads.
        val gson = GsonBuilder().setFieldNamingStrategy(FieldNamingStrategy { field ->
            field.getAnnotation(Json::class.java)?.name ?: field.name
        }).create()
        val apiProvider = DoubleCheck.provider(Provider<WallpaperApi> {
            val builder = RestClientBuilder()
            builder.converterFactories.add(GsonConverter(gson))
            builder.client = HttpClient(OkHttpClient())
            builder.baseUrl(config.wallpaperBaseUrl)
            builder.build().createService(WallpaperApi::class.java)
        })
        module.coordProvider1 = apiProvider
        val repositoryProvider = DoubleCheck.provider(
            NetworkProvider(AppModule(), module.contextProvider, apiProvider, module.cacheB, 1))
        module.coordProvider2 = repositoryProvider
        module.coordProvider3 = DoubleCheck.provider(Provider {
            ads.AppOpenAdSignal(repositoryProvider.get() as WallpaperRepository,
                WallpaperAdInserter(appContext, null, ""))
        })
        module.registry = AlarmViewModelFactory2(module.contextProvider, module.coordProvider3, module.cacheA, module.cacheB, 1)
        return module
    }
}

/** The wallpaper screen's [ServiceModule] as the activity set it up (see [Lazy.findEntryPoint]). */
fun AppCompatActivity.findServiceModule(create: Boolean): ServiceModule? = Lazy.entryPoint(this, create)

/** Observes [liveData] while this owner lives (the wallpaper fragments' view lifecycle). */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    val owner = if (this is androidx.fragment.app.Fragment) viewLifecycleOwner else this
    liveData.observe(owner) { block(it) }
}
