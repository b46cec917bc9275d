/*
 * Wraps a suggestion or recent-search row. Five views (container, start icon, suggestion text, a
 * second icon and a plain view) are found by id at construction and kept as final fields. No
 * values are set here; whoever uses the row fills them.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.launcher3.R;

/** Binding of cell_search_result: a suggestion or recent-search row. */
public class CellSearchResultBinding extends SearchBindingBase {
    public final LinearLayout searchLayout;
    public final ImageView iconStart;
    public final TextView tvSuggestion;
    public final ImageView icon;
    public final View view;

    public CellSearchResultBinding(@Nullable Object component, View root) {
        super(component, root);
        searchLayout = find(root, R.id.searchLayout);
        iconStart = find(root, R.id.iconStart);
        tvSuggestion = find(root, R.id.tvSuggestion);
        icon = find(root, R.id.icon);
        view = find(root, R.id.view);
    }

    public static CellSearchResultBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // attach false keeps the row unattached while still applying parent's layout parameters.
        return new CellSearchResultBinding(null, inflater.inflate(R.layout.cell_search_result, parent, attach));
    }
}
