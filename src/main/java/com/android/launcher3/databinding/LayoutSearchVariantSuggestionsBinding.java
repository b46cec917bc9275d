/*
 * Inflates layout_search_variant_suggestions and keeps its suggestions RecyclerView, found once
 * through SearchBindingBase.find. If the layout has no rvSearchSuggestions, the constructor throws
 * NullPointerException naming that id.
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

/** Binding of layout_search_variant_suggestions: the variant screen's suggestions card. */
public class LayoutSearchVariantSuggestionsBinding extends SearchBindingBase {
    public final RecyclerView rvSearchSuggestions;

    public LayoutSearchVariantSuggestionsBinding(@Nullable Object component, View root) {
        super(component, root);
        rvSearchSuggestions = find(root, R.id.rvSearchSuggestions);
    }

    public static LayoutSearchVariantSuggestionsBinding inflate(LayoutInflater inflater) {
        // Defaults to no parent and no attach, so the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static LayoutSearchVariantSuggestionsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // When attach is true, the inflater returns parent, so parent becomes the root and the id
        // search covers its whole subtree.
        return new LayoutSearchVariantSuggestionsBinding(null, inflater.inflate(R.layout.layout_search_variant_suggestions, parent, attach));
    }
}
