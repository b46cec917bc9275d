/*
 * Gives a read-only ListIterator over a ViewGroup's children, starting at a given index; add,
 * remove and set throw UnsupportedOperationException.
 */
package app.actions;

import android.view.View;
import android.view.ViewGroup;

import java.util.ListIterator;

import kotlin.jvm.internal.markers.KMutableListIterator;
import di.module.Intrinsics;

public final class ViewGroupIterator implements ListIterator, KMutableListIterator {
    /**
     * index is a cursor between children: next returns the child at index and then advances, while
     * previous steps back first and returns that child. Starting at 0 with three children, next,
     * next, previous yields children 0, 1 and 1.
     */
    public int index;
    public final ViewGroup viewGroup;

    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean hasNext() {
        // The child count is read on every call, so children added or removed during iteration
        // change the bounds.
        return this.index < this.viewGroup.getChildCount();
    }

    public final boolean hasPrevious() {
        return this.index > 0;
    }

    public final int nextIndex() {
        return this.index;
    }

    public final int previousIndex() {
        return this.index - 1;
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public ViewGroupIterator(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameter(viewGroup, "viewGroup");
        this.viewGroup = viewGroup;
        this.index = i;
    }

    public final Object next() {
        ViewGroup viewGroup = this.viewGroup;
        int i = this.index;
        this.index = i + 1;
        // getChildAt returns null outside the valid range, so a call past the end fails at
        // checkNotNull.
        View childAt = viewGroup.getChildAt(i);
        Intrinsics.checkNotNull(childAt);
        return childAt;
    }

    public final Object previous() {
        ViewGroup viewGroup = this.viewGroup;
        int i = this.index - 1;
        this.index = i;
        View childAt = viewGroup.getChildAt(i);
        Intrinsics.checkNotNull(childAt);
        return childAt;
    }
}
