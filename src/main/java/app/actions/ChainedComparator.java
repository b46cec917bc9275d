/*
 * Orders objects first with a KeyComparator and, only when that gives a tie, by keys the selector
 * extracts. This produces a two-level sort order.
 */
package app.actions;

import java.util.Comparator;

import app.stopwatch.functions.ArityFunction1;

import di.module.Intrinsics;

public final class ChainedComparator implements Comparator {

    public final Comparator first;
    public final ArityFunction1 selector;

    public ChainedComparator(KeyComparator first, ArityFunction1 selector)
    {
        this.first = first;
        this.selector = selector;
    }

    @Override
    public final int compare(Object a, Object b) {
        Comparator first = this.first;
        Intrinsics.checkNotNullParameter(first, "$this_then");
        ArityFunction1 selector = this.selector;
        Intrinsics.checkNotNullParameter(selector, "$extractKey");
        int compare = first.compare(a, b);
        // Selector keys must be Comparable and of compatible types, or the cast or compareTo
        // throws.
        return compare == 0 ? ((Comparable) selector.invoke(a)).compareTo(selector.invoke(b)) : compare;
    }

}
