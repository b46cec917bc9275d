package com.lorrovia.app.android.shared.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The vertical LinearLayoutManager that RecyclerListBinder gives a list with none: a layout pass that meets an adapter
 * whose items changed under it (RecyclerView's "Inconsistency detected" IndexOutOfBoundsException) is dropped instead
 * of crashing; the adapter's next notify lays the list out again.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
