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
