/*
 * Finds a hot-word row's text, icon and separator by id when constructed and exposes them as
 * fields. inflate builds the row from cell_plain_fnt_popular_word.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.launcher3.R;

/** Binding of cell_plain_fnt_popular_word: a plain hot-word row (PlainPopularWordViewHolder). */
public class CellPlainFntPopularWordBinding extends SearchBindingBase {
    public final TextView tvPopularWord;
    public final ImageView icon;
    public final View separator;

    public CellPlainFntPopularWordBinding(@Nullable Object component, View root) {
        super(component, root);
        tvPopularWord = find(root, R.id.tvPopularWord);
        icon = find(root, R.id.icon);
        // separator is typed as plain View, so a view of any class can carry that id.
        separator = find(root, R.id.separator);
    }

    public static CellPlainFntPopularWordBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // With attach true, the root handed to the constructor is parent, not the row.
        return new CellPlainFntPopularWordBinding(null, inflater.inflate(R.layout.cell_plain_fnt_popular_word, parent, attach));
    }
}
