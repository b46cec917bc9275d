package app.core;

import android.graphics.Typeface;

/** Told when a font's typeface has been loaded (null when it could not be). */
public interface TypefaceCallback {
    void onTypefaceLoaded(Typeface typeface);
}
