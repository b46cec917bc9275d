/*
 * Click listener for a MultiSelectTabPreference dialog whose behavior depends on mode. Mode 0
 * writes the checked state from the preference's selections map back into each tab's content set
 * for the preference's component key. It sets changed when any set really changes, then clears the
 * map and refreshes the summary. Any other mode opens AppCategorizationFragment in the settings
 * activity, titled from a string resource.
 */
package app.launcher.picker;

import android.content.Context;
import android.content.DialogInterface;

import ch.android.launcher.groups.ui.AppCategorizationFragment;
import ch.android.launcher.preferences.MultiSelectTabPreference;
import ch.android.launcher.settings.ui.SettingsActivity;

import com.android.launcher3.util.ComponentKey;

import tabs.CustomTab;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public final class TabDialogClickListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final MultiSelectTabPreference owner;

   public TabDialogClickListener(final MultiSelectTabPreference owner, final int mode2) {
      this.mode = mode2;
      this.owner = owner;
   }

   @Override
   public final void onClick(final DialogInterface p0, final int i) {
      int mode = this.mode;
      MultiSelectTabPreference owner = this.owner;
      switch(mode) {
         case 0: {
            // Apply the checked state of every tab to its app set
            Iterator iterator = owner.tabs.iterator();
            LinkedHashMap selections;
            while(true) {
               boolean hasNext = iterator.hasNext();
               selections = owner.selections;
               if(!hasNext) {
                  break;
               }
               CustomTab tab = (CustomTab) iterator.next();
               Set set = (Set) tab.contents.get();
               ComponentKey key = owner.componentKey;
               // A tab missing from the map counts as unchecked, so its set loses the key.
               boolean selected = Boolean.TRUE.equals(selections.get(tab));
               // Only a real mismatch edits a set, so changed stays false when the dialog is
               // confirmed without toggling anything.
               if(set.contains(key) != selected) {
                  if(selected) {
                     set.add(key);
                  } else {
                     set.remove(key);
                  }
                  owner.changed = true;
               }
            }
            // The map is emptied after use; TabListAdapter fills it again from the tab contents
            // when it is built.
            selections.clear();
            owner.updateSummary();
            return;
         }
         default: {
            Context ctx = owner.getContext();
            String name = AppCategorizationFragment.class.getName();
            SettingsActivity.startFragment(ctx, name, null, ctx.getString(2132017439), false);
            return;
         }
      }
   }
}
