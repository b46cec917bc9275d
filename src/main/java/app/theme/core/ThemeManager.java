/*
 * Pairs a ThemeSet with an optional ThemeTarget, so a caller can resolve the current theme id for
 * a context and push it onto the target. applyTheme calls resolveTheme, which defers to
 * ThemeSet.resolveTheme, and then passes the resulting id to the target's setTheme.
 */
package app.theme.core;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeManager {
    public final ThemeSet themeSet;
    public final ThemeTarget target;

    public ThemeManager(ThemeSet themeSet, Activity activity) {
        this(themeSet, new WeakThemeTarget(activity));
    }

    public ThemeManager(ThemeSet themeSet, ThemeTarget themeTarget) {
        Intrinsics.checkNotNullParameter(themeSet, "themeSet");
        this.themeSet = themeSet;
        this.target = themeTarget;
    }

    public final void applyTheme(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The ThemeTarget constructor accepts a null target; in that case applyTheme does nothing
        // and only resolveTheme is useful.
        if (this.target != null) {
            this.target.setTheme(resolveTheme(context));
        }
    }

    public final int resolveTheme(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return this.themeSet.resolveTheme(context);
    }
}
