/*
 * List item with view type 2 that reports itself as selectable.
 */
package app.launcher.picker;

public final class DividerItem extends ListItem {
   @Override
   public final int getViewType() {
      return 2;
   }

   @Override
   public final boolean isSelectable() {
      return true;
   }
}
