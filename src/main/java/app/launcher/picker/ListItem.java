/*
 * Row model that supplies a view type and a selectable flag.
 */
package app.launcher.picker;

public abstract class ListItem {
   public abstract int getViewType();

   public abstract boolean isSelectable();
}
