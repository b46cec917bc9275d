package theme.color;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * The launcher's colour engine: one per app, reached through getInstance / Companion / INSTANCE,
 * it hands out the accent colour that pickers, buttons and lists tint themselves with.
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

    public final Context context;

    private AppTheme(Context context) {
        this.context = context;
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
}
