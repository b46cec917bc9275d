/*
 * Holds the one text view of a small delete option layout, found by id in the constructor. The
 * inflate overloads create the layout and wrap it.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.launcher3.R;

/** Binding of cell_delete_option: the "Delete" popup of a recent search. */
public class CellDeleteOptionBinding extends SearchBindingBase {
    public final TextView tvDelete;

    public CellDeleteOptionBinding(@Nullable Object component, View root) {
        super(component, root);
        tvDelete = find(root, R.id.tvDelete);
    }

    public static CellDeleteOptionBinding inflate(LayoutInflater inflater) {
        // Defaults to no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static CellDeleteOptionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // If attach is true, the root handed to the constructor is parent, and tvDelete is looked
        // up from there.
        return new CellDeleteOptionBinding(null, inflater.inflate(R.layout.cell_delete_option, parent, attach));
    }
}
