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

    public static synchronized LauncherAppState getInstance(Context context) {
        if (instance == null) instance = new LauncherAppState(context.getApplicationContext());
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
