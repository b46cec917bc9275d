/*
 * Header row for a ProviderListAdapter list; its text is chosen at bind time from the adapter's
 * state.
 */
package app.launcher.picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.actions.DataStores;

public final class TextHeaderViewHolder extends BaseViewHolder2 {
   public final ProviderListAdapter adapter;
   public final TextView textView;

   public TextHeaderViewHolder(ProviderListAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      View text = view.findViewById(android.R.id.text1);
      this.textView = (TextView)text;
      Context context = this.textView.getContext();
      this.textView.setTextColor(DataStores.getTextColor(context));
   }

   @Override
   public final void bind(ListItem item) {
      ProviderListAdapter adapter = this.adapter;
      boolean main = adapter.showAll;
      TextView textView = this.textView;
      // One string is used when showAll is off and the divider is not the last row; otherwise,
      // including whenever showAll is on, the other string is used.
      if(!main && adapter.dividerPosition != adapter.items.size() - 1) {
         textView.setText(2132017566);
      } else {
         textView.setText(2132017565);
      }
   }
}
