/*
 * Lets list diffing tell item identity apart from content equality.
 */
package app.recycler;

public interface DiffItem {

    boolean isSameItem(DiffItem other);

    boolean isContentSame(DiffItem other);

}
