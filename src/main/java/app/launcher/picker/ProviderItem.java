/*
 * Row model wrapping a ChoiceListBuilder; its view type is always 1 and it reports itself as not
 * selectable.
 */
package app.launcher.picker;

import choices.ChoiceListBuilder;

public final class ProviderItem extends ListItem {
   public final int viewType;
   public final ChoiceListBuilder data;

   public ProviderItem(ChoiceListBuilder data) {
      super();
      this.data = data;
      this.viewType = 1;
   }

   @Override
   public final int getViewType() {
      return this.viewType;
   }

   @Override
   public final boolean isSelectable() {
      return false;
   }
}
