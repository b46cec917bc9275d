/*
 * Builds the search variant screen's binding. The constructor finds the search field, the clear
 * and mic icons and two containers by id. It then wraps four sections (hot words, recent,
 * suggestions and apps) in their own bindings, each built on the view with that section's id.
 * Callers reach a section's views through its field.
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

/** Binding of activity_search_variant: the search variant screen. */
public class ActivitySearchVariantBinding extends SearchBindingBase {
    public final LinearLayout contentLayout;
    public final LinearLayout searchLayout;
    public final AppCompatEditText etSearch;
    public final ImageView ivSearchClear;
    public final ImageView ivSearchMic;
    public final LayoutSearchVariantHotwordsBinding layoutHotwords;
    public final LayoutSearchVariantRecentBinding layoutRecent;
    public final LayoutSearchVariantSuggestionsBinding layoutSuggestions;
    public final LayoutSearchVariantAppsBinding layoutApps;

    public ActivitySearchVariantBinding(@Nullable Object component, View root) {
        super(component, root);
        contentLayout = find(root, R.id.contentLayout);
        searchLayout = find(root, R.id.searchLayout);
        etSearch = find(root, R.id.etSearch);
        ivSearchClear = find(root, R.id.ivSearchClear);
        ivSearchMic = find(root, R.id.ivSearchMic);
        // Each nested binding gets a null component and the section's root view, and its own
        // constructor looks up that section's views.
        layoutHotwords = new LayoutSearchVariantHotwordsBinding(null, find(root, R.id.layoutHotwords));
        layoutRecent = new LayoutSearchVariantRecentBinding(null, find(root, R.id.layoutRecent));
        layoutSuggestions = new LayoutSearchVariantSuggestionsBinding(null, find(root, R.id.layoutSuggestions));
        layoutApps = new LayoutSearchVariantAppsBinding(null, find(root, R.id.layoutApps));
    }

    public static ActivitySearchVariantBinding inflate(LayoutInflater inflater) {
        // Defaults to no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivitySearchVariantBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // With attach true, LayoutInflater returns parent rather than the inflated layout. The
        // binding's root and every lookup then start from parent.
        return new ActivitySearchVariantBinding(null, inflater.inflate(R.layout.activity_search_variant, parent, attach));
    }
}
