/*
 * ArrayAdapter of FontItems whose closed and dropdown rows both show each font's name in that
 * font's own typeface. ArrayAdapter builds or recycles the row and fills its text from
 * FontItem.toString. Each getter then finds the row's TextView. It reuses the FontTextViewHolder
 * stored in that view's R.id.font_holder tag, or creates one, which tags itself. bindFont then
 * applies a cached typeface or starts loading it.
 */
package app.fontpicker;

import ch.android.launcher.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class DropDownAdapter extends ArrayAdapter<FontItem> {
    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getDropDownView(int i, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View dropDownView = super.getDropDownView(i, view, parent);
        Intrinsics.checkNotNullExpressionValue(dropDownView, "getDropDownView(...)");
        // The row layout must contain a TextView with id android.R.id.text1; if it does not, the
        // null check throws.
        View findViewById = dropDownView.findViewById(android.R.id.text1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        TextView textView = (TextView) findViewById;
        Object tag = textView.getTag(R.id.font_holder);
        // A recycled row keeps its holder in the tag, so each TextView has at most one holder.
        // bindFont then detaches the font the row showed before.
        FontTextViewHolder fontTextViewHolder = tag instanceof FontTextViewHolder ? (FontTextViewHolder) tag : null;
        if (fontTextViewHolder == null) {
            fontTextViewHolder = new FontTextViewHolder(textView);
        }
        fontTextViewHolder.bindFont(getItem(i));
        return dropDownView;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view2 = super.getView(i, view, parent);
        Intrinsics.checkNotNullExpressionValue(view2, "getView(...)");
        View findViewById = view2.findViewById(android.R.id.text1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        TextView textView = (TextView) findViewById;
        Object tag = textView.getTag(R.id.font_holder);
        FontTextViewHolder fontTextViewHolder = tag instanceof FontTextViewHolder ? (FontTextViewHolder) tag : null;
        if (fontTextViewHolder == null) {
            fontTextViewHolder = new FontTextViewHolder(textView);
        }
        fontTextViewHolder.bindFont(getItem(i));
        return view2;
    }

    /**
     * i is the row layout resource passed to ArrayAdapter for both the closed view and the
     * dropdown views.
     */
    public DropDownAdapter(Context context, int i) {
        super(context, i);
    }
}
