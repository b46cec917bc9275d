/*
 * Wraps a hot-word row. The constructor looks up the row container, trending icon, word text, icon
 * and a plain view by id, and inflate creates the row from cell_search_popular_word. No data is
 * bound here; callers set values through the fields.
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

/** Binding of cell_search_popular_word: a hot-word row. */
public class CellSearchPopularWordBinding extends SearchBindingBase {
    public final LinearLayout popularWord;
    public final ImageView trendingIcon;
    public final TextView tvPopularWord;
    public final ImageView icon;
    public final View view;

    public CellSearchPopularWordBinding(@Nullable Object component, View root) {
        super(component, root);
        popularWord = find(root, R.id.popularWord);
        trendingIcon = find(root, R.id.trendingIcon);
        tvPopularWord = find(root, R.id.tvPopularWord);
        icon = find(root, R.id.icon);
        // view is a plain View field, so the id may name a view of any class.
        view = find(root, R.id.view);
    }

    public static CellSearchPopularWordBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Passing the container as parent with attach false gives the row that parent's layout
        // parameters without adding it.
        return new CellSearchPopularWordBinding(null, inflater.inflate(R.layout.cell_search_popular_word, parent, attach));
    }
}
