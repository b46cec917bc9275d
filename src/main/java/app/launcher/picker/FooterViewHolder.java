/*
 * Holder whose text1 view gets a fixed string resource and the DataStores text color once at
 * creation; it has no per-row binding.
 */
package app.launcher.picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.actions.DataStores;

public final class FooterViewHolder extends BaseViewHolder2 {
   public FooterViewHolder(View view) {
      super(view);
      final TextView textView = (TextView)view.findViewById(android.R.id.text1);
      textView.setText(2132017577);
      Context context = textView.getContext();
      textView.setTextColor(DataStores.getTextColor(context));
   }
}
