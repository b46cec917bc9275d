package app.search;

import android.content.Context;

import app.theme.core.ThemeManager;
import app.theme.core.ThemeSet;
import app.theme.core.WeakThemeTarget;

/**
 * The search provider holder as a theme target (WeakThemeTarget kind 2): it keeps the theme its
 * provider's views are built with ({@link #themeName}); a theme change drops the provider it has
 * built ({@link #activeSession}) and resolves the theme again for {@link #id}.
 */
public final class SearchProviderRegistry {
    /** The context the theme is resolved for. */
    public final Context id;
    public final ThemeManager themeResolver;
    /** The theme resource the provider's views use. */
    public int themeName;
    /** The provider built under the current theme; null until one is built again. */
    public Object activeSession;

    public SearchProviderRegistry(Context context, ThemeSet themeSet) {
        this.id = context;
        this.themeResolver = new ThemeManager(themeSet, new WeakThemeTarget(this));
        this.themeResolver.applyTheme(context);
    }
}
