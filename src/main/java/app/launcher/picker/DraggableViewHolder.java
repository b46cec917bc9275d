/*
 * Row holder for provider items in a ProviderListAdapter list split by a divider. Binding shows
 * the item's name or label and makes the drag handle visible. A click moves the item to the other
 * side of the divider and shifts the adapter's dividerPosition by one. Pressing the drag handle
 * starts a drag through the adapter's ItemTouchHelper when one is set.
 */
package app.launcher.picker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.actions.DataStores;
import choices.ChoiceListBuilder;

import java.util.Objects;

public final class DraggableViewHolder extends BaseViewHolder2 implements View.OnClickListener, View.OnTouchListener {
   public final TextView titleView;
   public final View dragHandle;
   public final ProviderListAdapter adapter;

   public DraggableViewHolder(ProviderListAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      View title = view.findViewById(android.R.id.title);
      this.titleView = (TextView)title;
      View summary = view.findViewById(android.R.id.summary);
      TextView summaryView = (TextView)summary;
      View handle = view.findViewById(2131427784);
      this.dragHandle = handle;
      view.setOnClickListener(this);
      this.dragHandle.setOnTouchListener(this);
   }

   @Override
   public final void bind(ListItem item) {
      ProviderItem providerItem;
      if(item instanceof ProviderItem) {
         providerItem = (ProviderItem) item;
      } else {
         providerItem = null;
      }
      if(providerItem == null) {
         throw new IllegalArgumentException("item must be ProviderItem");
      }
      ChoiceListBuilder data = providerItem.data;
      String description;
      // Kind 0 shows the builder's name; every other kind shows its label.
      switch(data.kind) {
         case 0:
            description = (String) data.name;
            break;
         default:
            description = (String) data.label;
            break;
      }
      this.titleView.setText(description);
      this.itemView.setClickable(true);
      DataStores.setVisible(this.dragHandle, true);
   }

   @Override
   public final void onClick(View v) {
      // The item is read from the adapter's list at the holder's current position, and anything
      // other than a ProviderItem is rejected.
      Object item = this.adapter.items.get(this.getBindingAdapterPosition());
      ProviderItem providerItem;
      if(item instanceof ProviderItem) {
         providerItem = (ProviderItem) item;
      } else {
         providerItem = null;
      }
      if(providerItem == null) {
         throw new IllegalArgumentException("item must be ProviderItem");
      }

      // Clicking moves the item across the divider
      if(this.getBindingAdapterPosition() > this.adapter.dividerPosition) {
         // Below the divider, the item is reinserted at index 1 and the divider moves down one
         // place; for example, with the divider at 3, a click at 5 puts the item at 1 and the
         // divider becomes 4.
         this.adapter.items.remove(this.getBindingAdapterPosition());
         this.adapter.items.add(1, providerItem);
         this.adapter.notifyItemMoved(this.getBindingAdapterPosition(), 1);
         ++this.adapter.dividerPosition;
      } else {
         // At or above the divider, the item is reinserted at the divider's old index, which pulls
         // the divider up one place; for example, with the divider at 3, a click at 1 puts the
         // item at 3 and the divider becomes 2.
         this.adapter.items.remove(this.getBindingAdapterPosition());
         this.adapter.items.add(this.adapter.dividerPosition, providerItem);
         this.adapter.notifyItemMoved(this.getBindingAdapterPosition(), this.adapter.dividerPosition);
         --this.adapter.dividerPosition;
      }

      // The row now at dividerPosition is rebound after the move.
      this.adapter.notifyItemChanged(this.adapter.dividerPosition);
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      // Only a press on the handle (masked action 0, ACTION_DOWN) starts a drag; returning false
      // leaves the event to other handlers.
      if(Objects.equals(v, this.dragHandle) && event.getActionMasked() == 0) {
         ItemTouchHelper touchHelper = this.adapter.itemTouchHelper;
         if(touchHelper != null) {
            touchHelper.startDrag(this);
         }
      }

      return false;
   }

}
