package app.fonts;

import android.content.Context;

/**
 * Kind 7 of app.actions.ColorProvider (which stays out on its other kinds' classes): the one
 * GoogleFontsLoader of the app, made on first use.
 */
public final class ColorProvider {
    public final int kind;
    private Object instance;

    public ColorProvider(int kind, int unused) {
        this.kind = kind;
    }

    public synchronized Object getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleFontsLoader(context.getApplicationContext());
        }
        return instance;
    }
}
