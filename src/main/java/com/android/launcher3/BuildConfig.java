package com.android.launcher3;

/**
 * The build constants that the Android build generates for the app (this build has no such step):
 * the application id the launcher is installed under.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "ch.android.launcher";

    private BuildConfig() {
    }
}
