/*
 * Base holder for ListItem rows; bind does nothing unless a subclass overrides it.
 */
package app.launcher.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
   public void bind(ListItem item) {
   }

   public BaseViewHolder2(View view) {
      super(view);
   }
}
