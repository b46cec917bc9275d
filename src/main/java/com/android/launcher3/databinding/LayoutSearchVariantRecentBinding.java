/*
 * Inflates layout_search_variant_recent and keeps its recent-searches RecyclerView, which the base
 * class finds once by id. The base class's setVariable always returns false, because this layout
 * has no variables.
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

/** Binding of layout_search_variant_recent: the variant screen's recent-searches card. */
public class LayoutSearchVariantRecentBinding extends SearchBindingBase {
    public final RecyclerView rvRecentSearches;

    public LayoutSearchVariantRecentBinding(@Nullable Object component, View root) {
        super(component, root);
        rvRecentSearches = find(root, R.id.rvRecentSearches);
    }

    /**
     * Passes a null parent, so the root's layout_ attributes are dropped and the caller must
     * attach getRoot() itself.
     */
    public static LayoutSearchVariantRecentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSearchVariantRecentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // The component argument is always null here, and the base class hands it to
        // ViewDataBinding unchanged.
        return new LayoutSearchVariantRecentBinding(null, inflater.inflate(R.layout.layout_search_variant_recent, parent, attach));
    }
}
