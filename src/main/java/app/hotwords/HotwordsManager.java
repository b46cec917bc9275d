package app.hotwords;

import android.content.Context;
import android.content.pm.PackageManager;

import app.widget.ContextHolder;

import kotlinx.coroutines.CoroutineScope;

import app.alarm.mode.AnalyticsNetworkHelper;

import kotlinx.coroutines.Dispatchers;

import java.lang.ref.WeakReference;

public final class HotwordsManager {
    public static final AnalyticsNetworkHelper emptyState = new AnalyticsNetworkHelper(19, null);
    public static volatile HotwordsManager instance;
    /** The one manager (emptyState's singleton), as AnalyticsParams names it. */
    public static final HotwordsManager INSTANCE = emptyState.getSingleton();
    public String appName = "";
    public String deviceId = "";
    public boolean initialized;
    public ContextHolder networkStatus;
    /**
     * Coroutine scope combining two context elements for background work.
     */
    public final CoroutineScope scope = W6.f_2.a(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    public String sdkVersion = "";
    public String source = "";
    public WeakReference<Context> weakContext;

    /**
     * Starts the hot-words SDK once, with the application's context (AnalyticsParams calls it as it loads): keeps the
     * context weakly (NetworkStateObserver reads it) and, on this manager's scope, has the SDK set its context, config
     * source and repository and read `hotwords_config` (HotwordsSdk.load), then runs HotwordsInitializer, which copies
     * the user and device ids, the source and the advertising id into that config and follows their changes.
     */
    public final void initialize() {
        Context context = app.perf.AppSearchUtils.getAppContext();
        if (context == null || initialized) {
            return;
        }
        initialized = true;
        weakContext = new WeakReference<>(context);
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> hotwords.HotwordsSdk.instance.load(context, (kotlin.coroutines.Continuation) continuation))
                .invokeOnCompletion(cause -> {
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                            kotlinx.coroutines.CoroutineStart.DEFAULT, new HotwordsInitializer(context, this, null));
                    return kotlin.Unit.INSTANCE;
                });
    }

    /**
     * Returns the installed versionName, or an empty string when the package lookup fails.
     */
    public static final String getAppVersion(Context context) {
        String version;
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            version = packageManager.getPackageInfo(packageName, 0).versionName;
            di.module.Intrinsics.checkNotNull(version);
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        return version;
    }
}
