package theme.color;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.theme.core.GestureHandler;

/**
 * The launcher's colour engine: one per app, reached through getInstance / Companion / INSTANCE,
 * it hands out the accent colour that pickers, buttons and lists tint themselves with, and the
 * colours of the search bar, dock and app drawer: each key's ColorResolver is the one saved under
 * the key (its class name and arguments joined by "|"), else the key's theme-based default.
 */
public final class AppTheme {

    /** Finds the engine for a context; Java callers reach it as Companion or INSTANCE. */
    public static final class Holder {
        private volatile AppTheme instance;

        Holder() {
        }

        public AppTheme getInstance(Context context) {
            AppTheme theme = instance;
            if (theme == null) {
                synchronized (this) {
                    theme = instance;
                    if (theme == null) {
                        Context app = context.getApplicationContext();
                        theme = new AppTheme(app != null ? app : context);
                        instance = theme;
                    }
                }
            }
            return theme;
        }

        public AppTheme forContext(Context context) {
            return getInstance(context);
        }

        public AppTheme getColors(Context context) {
            return getInstance(context);
        }
    }

    public static final Holder Companion = new Holder();
    public static final Holder INSTANCE = Companion;

    public static final String SEARCH_BAR = "pref_searchBarColorResolver";
    public static final String DOCK = "pref_dockColorResolver";
    public static final String DRAWER = "pref_allAppsBackgroundColorResolver";
    public static final String DRAWER_LABEL = "pref_allAppsLabelColorResolver";
    public static final String PRIMARY = "pref_accentColorResolver";

    private static final Map<String, Class<? extends ColorResolver>> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put(SEARCH_BAR, SearchBarColorResolver.class);
        DEFAULTS.put(DOCK, DockColorResolver.class);
        DEFAULTS.put(DRAWER, DrawerColorResolver.class);
        DEFAULTS.put(DRAWER_LABEL, DrawerLabelColorResolver.class);
        DEFAULTS.put(PRIMARY, PrimaryColorResolver.class);
    }

    public final Context context;

    private AppTheme(Context context) {
        this.context = context;
    }

    /** The resolver of colour [key]: the saved one, or the key's default when none is saved or it fails to load. */
    public ColorResolver getResolver(String key) {
        String spec = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        if (spec != null) {
            String[] parts = spec.split("\\|");
            try {
                return create(Class.forName(parts[0]).asSubclass(ColorResolver.class), key,
                        Arrays.asList((Object[]) Arrays.copyOfRange(parts, 1, parts.length)));
            } catch (Exception e) {
                Log.e("AppTheme", "can't load colour resolver " + spec, e);
            }
        }
        Class<? extends ColorResolver> fallback = DEFAULTS.get(key);
        if (fallback == null) throw new IllegalArgumentException("No colour resolver for " + key);
        try {
            return create(fallback, key, java.util.Collections.emptyList());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private ColorResolver create(Class<? extends ColorResolver> cls, String key, List<?> args) throws Exception {
        return cls.getConstructor(ThemeConfig.class).newInstance(new ThemeConfig(key, this, null, args));
    }

    public int getColor(String key) {
        return getResolver(key).resolveColor();
    }

    /** Tints [view]'s background with colour [key] now and again whenever the launcher's theme changes. */
    public void bindBackground(View view, String key) {
        Runnable apply = () -> {
            if (view.getBackground() == null) view.setBackgroundColor(getColor(key));
            else view.setBackgroundTintList(ColorStateList.valueOf(getColor(key)));
        };
        apply.run();
        GestureHandler themes = GestureHandler.Companion.getInstance(context);
        themes.addListener(apply);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                themes.addListener(apply);
                apply.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                themes.removeListener(apply);
            }
        });
    }

    public static AppTheme getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static AppTheme get(Context context) {
        return Companion.getInstance(context);
    }

    /** The theme's accent colour, read on each call so a theme change shows on the next read. */
    public int getAccentColor() {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)) {
            if (value.resourceId != 0) {
                return ContextCompat.getColor(context, value.resourceId);
            }
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
        }
        return ContextCompat.getColor(context, android.R.color.holo_blue_dark);
    }

    public int accentColor() {
        return getAccentColor();
    }

    private final Colors colors = new Colors();

    /** The named colours; colors.primary is the one back buttons and icons are tinted with. */
    public Colors getColors() {
        return colors;
    }

    public final class Colors {
        public ColorResolver getPrimary() {
            return getResolver(PRIMARY);
        }
    }
}
