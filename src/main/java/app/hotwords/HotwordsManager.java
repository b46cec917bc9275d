package app.hotwords;

import android.content.Context;
import android.content.pm.PackageManager;

import app.widget.ContextHolder;

import a8.J_2;

import app.alarm.mode.AnalyticsNetworkHelper;

import j9.Q_2;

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
    public final o9.e_2 scope = W6.f_2.a(J_2.b().plus(Q_2.a()));
    public String sdkVersion = "";
    public String source = "";
    public WeakReference weakContext;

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
