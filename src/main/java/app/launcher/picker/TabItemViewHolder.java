/*
 * Checkable row for one tab. A click flips the holder's checked flag and the view, then records
 * the new state in the preference's selections map under the tab at this row's position, where
 * TabDialogClickListener later reads it.
 */
package app.launcher.picker;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.DataStores;
import tabs.CustomTab;

public final class TabItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final CheckedTextView checkedView;
   public final TabListAdapter adapter;
   /**
    * Mirrors the view's checked state; onBindViewHolder resets it from the selections map.
    */
   public boolean checked;

   public TabItemViewHolder(TabListAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      final CheckedTextView checkedText = (CheckedTextView)view;
      DataStores.applyAccentColor(checkedText);
      this.checkedView = checkedText;
      view.setOnClickListener(this);
   }

   @Override
   public final void onClick(View v) {
      boolean isChecked = !this.checked;
      this.checked = isChecked;
      this.checkedView.setChecked(isChecked);
      CustomTab item = (CustomTab) this.adapter.preference.tabs.get(this.getBindingAdapterPosition());
      this.adapter.preference.selections.put(item, this.checked);
   }
}
