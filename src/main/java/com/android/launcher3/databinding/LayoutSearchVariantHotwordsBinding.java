/*
 * Inflates layout_search_variant_hotwords and keeps its title and RecyclerView. Each is found once
 * by SearchBindingBase.find, which returns the root itself when its id matches and throws
 * NullPointerException if an id is missing.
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

/** Binding of layout_search_variant_hotwords: the variant screen's hot-words card. */
public class LayoutSearchVariantHotwordsBinding extends SearchBindingBase {
    public final TextView hotwordsTitle;
    public final RecyclerView rvHotWords;

    public LayoutSearchVariantHotwordsBinding(@Nullable Object component, View root) {
        super(component, root);
        // Lookups run in field order, so a missing hotwordsTitle throws before rvHotWords is
        // searched.
        hotwordsTitle = find(root, R.id.hotwordsTitle);
        rvHotWords = find(root, R.id.rvHotWords);
    }

    public static LayoutSearchVariantHotwordsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSearchVariantHotwordsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // With attach true, LayoutInflater returns parent, which makes parent both the binding's
        // root and the scope of the search.
        return new LayoutSearchVariantHotwordsBinding(null, inflater.inflate(R.layout.layout_search_variant_hotwords, parent, attach));
    }
}
