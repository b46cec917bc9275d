/*
 * Binds a FontItem to a TextView and shows the text in that item's typeface once it is available.
 * The holder stores itself in the view's R.id.font_holder tag, so DropDownAdapter can find and
 * reuse it for a recycled row.
 */
package app.fontpicker;

import ch.android.launcher.R;
import android.graphics.Typeface;
import android.widget.TextView;

import app.core.TypefaceCallback;

public final class FontTextViewHolder implements TypefaceCallback {
    public FontItem currentFont;
    public final TextView textView;

    public FontTextViewHolder(TextView textView) {
        this.textView = textView;
        textView.setTag(R.id.font_holder, this);
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        // A null result falls back to the default typeface instead of leaving the previous one.
        if (typeface == null) {
            typeface = Typeface.DEFAULT;
        }
        this.textView.setTypeface(typeface);
    }

    public final void bindFont(FontItem fontItem) {
        // Reset first so a recycled view does not keep showing the previous font while the new one
        // loads.
        this.textView.setTypeface(Typeface.DEFAULT);
        FontItem fontItem2 = this.currentFont;
        if (fontItem2 != null) {
            // Detach the old item so its late load result cannot repaint this view.
            fontItem2.listener = null;
        }
        this.currentFont = fontItem;
        if (fontItem != null) {
            fontItem.listener = this;
            // A load is already running; the listener was just set to this holder, so the result
            // will arrive here.
            if (fontItem.loading) {
                return;
            }
            if (!fontItem.loaded) {
                // The flag is set before load; if load calls back at once, the callback clears it,
                // and setting it afterward would leave it stuck true.
                fontItem.loading = true;
                fontItem.font.load(fontItem);
            } else {
                // Already loaded, so the cached typeface (possibly null, which becomes the
                // default) is applied right away.
                onTypefaceLoaded(fontItem.typeface);
            }
        }
    }
}
