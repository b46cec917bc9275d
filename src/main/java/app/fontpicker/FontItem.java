/*
 * Wraps a FontEntry and caches the Typeface it reports through the TypefaceCallback. The loading
 * and loaded flags let FontTextViewHolder.bindFont start at most one load per item. listener is
 * the single view currently bound, and it receives the result when it arrives.
 */
package app.fontpicker;

import android.graphics.Typeface;

import app.core.FontEntry;
import app.core.TypefaceCallback;

import kotlin.jvm.internal.Intrinsics;

public final class FontItem implements TypefaceCallback {
    public final FontEntry font;
    /**
     * Only one listener at a time; bindFont replaces it, so an earlier view stops getting
     * callbacks.
     */
    public TypefaceCallback listener;
    public boolean loaded;
    public boolean loading;
    public Typeface typeface;

    public FontItem(FontEntry font) {
        Intrinsics.checkNotNullParameter(font, "font");
        this.font = font;
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        this.loading = false;
        this.loaded = true;
        this.typeface = typeface;
        TypefaceCallback typefaceCallback = this.listener;
        if (typefaceCallback != null) {
            typefaceCallback.onTypefaceLoaded(typeface);
        }
    }

    @Override
    public final String toString() {
        // ArrayAdapter uses this text as the row label, so rows show the entry's name.
        return this.font.getName();
    }
}
