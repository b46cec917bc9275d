package com.android.launcher3;

import android.content.Context;

/** The process-wide launcher state: one LauncherModel for the app. */
public class LauncherAppState {
    private static LauncherAppState instance;

    private final Context context;
    private final LauncherModel model;
    private com.android.launcher3.icons.IconCache iconCache;

    private LauncherAppState(Context context) {
        this.context = context;
        this.model = new LauncherModel(context);
    }

    /** One per Application: a new Application (as a test host makes) gets a new state. */
    public static synchronized LauncherAppState getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new LauncherAppState(app);
        return instance;
    }

    /** The state once made, else null (for items that change without a context at hand). */
    static synchronized LauncherAppState peekInstance() {
        return instance;
    }

    /** The grid the device's screen calls for (the settings' grid summaries start from it). */
    public static InvariantDeviceProfile getIDP(Context context) {
        return new InvariantDeviceProfile(context);
    }

    public Context getContext() {
        return context;
    }

    public synchronized com.android.launcher3.icons.IconCache getIconCache() {
        if (iconCache == null) iconCache = new com.android.launcher3.icons.IconCache(context);
        return iconCache;
    }

    public LauncherModel getModel() {
        return model;
    }

    /** The home screen that is running (the sidebar intro draws its notch), or null. */
    private java.lang.ref.WeakReference<Launcher> launcher;

    public Launcher getLauncher() {
        return launcher == null ? null : launcher.get();
    }

    public void setLauncher(Launcher launcher) {
        this.launcher = new java.lang.ref.WeakReference<>(launcher);
    }
}
