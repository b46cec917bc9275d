/*
 * List item with view type 0 that reports itself as selectable.
 */
package app.launcher.picker;

public final class HeaderItem extends ListItem {
   @Override
   public final int getViewType() {
      return 0;
   }

   @Override
   public final boolean isSelectable() {
      return true;
   }
}
