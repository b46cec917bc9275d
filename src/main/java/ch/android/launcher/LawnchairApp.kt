package ch.android.launcher

import android.app.Application
import android.content.pm.ApplicationInfo
import app.analytics.AnalyticsInitializer
import app.analytics.RemoteConfigCallback
import app.datastore.PreferenceStore
import app.datastore.PreferencesAccess
import com.welrovan.android.analytics.model.AnalyticsConfig
import java.lang.ref.WeakReference

/** The app's Application, declared in the manifest. */
open class LawnchairApp : Application(), androidx.work.Configuration.Provider, androidx.lifecycle.ViewModelStoreOwner {

    /** The app-wide view models (the clock's one timer, ClockMainView.attachTimer). */
    override val viewModelStore = androidx.lifecycle.ViewModelStore()

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The app_preference store reads and writes through the app's context.
        (PreferencesAccess.getStore() as PreferenceStore).contextRef = WeakReference(this)
        // Analytics: the remote-config hook first (the initializer needs it), then the initializer.
        AnalyticsInitializer.remoteConfigListener = object : RemoteConfigCallback {}
        val info = packageManager.getPackageInfo(packageName, 0)
        AnalyticsInitializer.instance = AnalyticsInitializer(this, AnalyticsConfig(null, info.versionName ?: "",
            info.versionCode, applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0))
        // The install time (app_install_time), once: the server's time (TimeFetchTask kind 3) kept by InstallDateTracker.
        if (!androidx.preference.PreferenceManager.getDefaultSharedPreferences(this).contains("app_install_time"))
            app.server.time.ServerTimeFetcher.fetch(app.hotwords.InstallDateTracker(this))
        // The network-status provider of the shared HTTP client (R.HttpRequests, app.widget.RequestHeaderInterceptor).
        app.hotwords.HotwordsManager.emptyState.getSingleton().networkStatus = app.widget.ContextHolder(this)
        // Builds the DI graph (DataComponent, then the AppComponent over it) once, at start.
        util.android.ComponentLocator.getSharedComponent(this)
        // Adjust's session tracking follows the activities (app.lifecycle.AdjustLifecycleCallbacks).
        registerActivityLifecycleCallbacks(app.lifecycle.AdjustLifecycleCallbacks())
        // The notification channels and the daily inactive-user work.
        app.notifications.NotificationChannels.getNotificationManager()
        app.worker.InactiveWorkScheduler.schedulePeriodicWork(this)
        // The partner type tag and search URL (YahooTypeTagWorker, once per start, REPLACE).
        app.worker.TypeTagWorkScheduler.scheduleTypeTagWork(this)
        // The update, OS-update and device events (DispatchRunnable kind 11), off the main thread.
        com.android.launcher3.Utilities.THREAD_POOL_EXECUTOR.execute { app.work.StartupAnalytics.run(this) }
    }

    /**
     * WorkManager's configuration (the default one and its default worker factory: the workers take
     * (Context, WorkerParameters)). The manifest's androidx.startup entry initialises WorkManager at
     * start; where that does not run (a test host), WorkManager.getInstance initialises it from here.
     */
    override fun getWorkManagerConfiguration(): androidx.work.Configuration =
        androidx.work.Configuration.Builder().build()

    companion object {
        /** The running Application, set in onCreate (a static field for Java callers). */
        lateinit var instance: LawnchairApp
    }
}
