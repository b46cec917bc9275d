/*
 * Base of every FontListAdapter entry; getViewType chooses which holder onCreateViewHolder builds.
 */
package app.fontpicker;

public abstract class ListItem {
    public abstract int getViewType();
}
