/*
 * Adapter that lists every tab of a MultiSelectTabPreference as a checkable row. The constructor
 * fills the preference's selections map with whether each tab's content set holds the component
 * key. Binding reads the checked state back from that map, so toggles made through
 * TabItemViewHolder survive rebinding.
 */
package app.launcher.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.android.launcher.preferences.MultiSelectTabPreference;

import com.android.launcher3.util.ComponentKey;

import tabs.CustomTab;
import tabs.TabScope;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class TabListAdapter extends RecyclerView.Adapter {
   public final MultiSelectTabPreference preference;

   public TabListAdapter(MultiSelectTabPreference preference) {
      super();
      this.preference = preference;
      // Start from whether each tab currently contains the component
      for(CustomTab tab : (ArrayList<CustomTab>) preference.tabs) {
         Map selection = preference.selections;
         Set activeTabs = (Set) tab.contents.get();
         ComponentKey key = preference.componentKey;
         // Existing entries for a tab are overwritten, so any earlier unapplied toggles are
         // dropped.
         selection.put(tab, activeTabs.contains(key));
      }
   }

   @Override
   public final int getItemCount() {
      return this.preference.tabs.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      TabItemViewHolder holderList = (TabItemViewHolder)holder;
      TabScope tab = (CustomTab) this.preference.tabs.get(position);
      String title = tab.getTitle();
      holderList.checkedView.setText(title);
      CheckedTextView checkedTextView = holderList.checkedView;
      Object selected = holderList.adapter.preference.selections.get(tab);
      // A missing or non-Boolean entry shows as unchecked.
      holderList.checked = Boolean.TRUE.equals(selected);
      checkedTextView.setChecked(holderList.checked);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      TabItemViewHolder viewHolder;
      // Every row uses the same layout, whose root must be a CheckedTextView because the holder
      // casts it.
      View view = LayoutInflater.from(parent.getContext()).inflate(2131624389, parent, false);
      viewHolder = new TabItemViewHolder(this, view);
      return viewHolder;
   }
}
