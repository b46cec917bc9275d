package theme.color;

import android.content.Context;
import android.view.ContextThemeWrapper;

import app.theme.core.LightThemeSet;

/**
 * Works out one of the launcher's colours (a key of AppTheme). It is saved as its class name and
 * its arguments joined by "|", and built again from them with a ThemeConfig.
 */
public abstract class ColorResolver {
    public final ThemeConfig config;

    public ColorResolver(ThemeConfig config) {
        this.config = config;
    }

    public Context getContext() {
        return config.engine.context;
    }

    /** The app context in the launcher's current theme (light, dark or black as the theme flags say). */
    public ContextThemeWrapper getThemedContext() {
        return new ContextThemeWrapper(getContext(), new LightThemeSet(2).resolveTheme(getContext()));
    }

    /** Whether the colour follows the launcher's theme. */
    public boolean getThemeAware() {
        return false;
    }

    public abstract String getDisplayName();

    public abstract int resolveColor();

    @Override
    public String toString() {
        StringBuilder spec = new StringBuilder(getClass().getName());
        for (Object arg : config.args) spec.append('|').append(arg);
        return spec.toString();
    }
}
