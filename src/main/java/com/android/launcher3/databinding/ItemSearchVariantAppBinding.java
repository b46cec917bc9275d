/*
 * Holds the icon and title of one app cell on the variant screen, found by id through
 * SearchBindingBase's find right after the base constructor runs; the inflate methods create the
 * view with the platform LayoutInflater and wrap it, passing null as the component.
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

/** Binding of item_search_variant_app: an app cell of the variant screen. */
public class ItemSearchVariantAppBinding extends SearchBindingBase {
    public final ImageView icon;
    public final TextView title;

    public ItemSearchVariantAppBinding(@Nullable Object component, View root) {
        super(component, root);
        // The views are looked up once here and kept in final fields, so later code reads them
        // without searching the tree again.
        icon = find(root, R.id.icon);
        title = find(root, R.id.title);
    }

    public static ItemSearchVariantAppBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the cell's layout_ attributes are not applied until it is added
        // to one.
        return inflate(inflater, null, false);
    }

    public static ItemSearchVariantAppBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Wraps the inflated view with a null component.
        return new ItemSearchVariantAppBinding(null, inflater.inflate(R.layout.item_search_variant_app, parent, attach));
    }
}
