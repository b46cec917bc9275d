/*
 * Holds the five views of one word row on the variant screen, the container, title, start and end
 * icons and divider, found by id through SearchBindingBase's find right after the base constructor
 * runs; the inflate methods create the view with the platform LayoutInflater and wrap it, passing
 * null as the component.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;

/** Binding of item_search_variant_word: a word row of the variant screen. */
public class ItemSearchVariantWordBinding extends SearchBindingBase {
    public final LinearLayout layout;
    public final TextView title;
    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final View divider;

    public ItemSearchVariantWordBinding(@Nullable Object component, View root) {
        super(component, root);
        // Each view is found once here and kept in a final field, so callers use them without
        // repeated lookups.
        layout = find(root, R.id.layout);
        title = find(root, R.id.title);
        iconStart = find(root, R.id.iconStart);
        iconEnd = find(root, R.id.iconEnd);
        divider = find(root, R.id.divider);
    }

    public static ItemSearchVariantWordBinding inflate(LayoutInflater inflater) {
        // Without a parent the row's layout_ attributes are not applied until it is added to one.
        return inflate(inflater, null, false);
    }

    public static ItemSearchVariantWordBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Wraps the inflated view with a null component.
        return new ItemSearchVariantWordBinding(null, inflater.inflate(R.layout.item_search_variant_word, parent, attach));
    }
}
