package com.android.launcher3.util;

import android.util.SparseArray;

/** A SparseArray keyed by item id, with a key test. */
public class IntSparseArrayMap<E> extends SparseArray<E> {
    public boolean containsKey(int key) {
        return indexOfKey(key) >= 0;
    }
}
