/*
 * Runs the two stages of AppSelectionPicker loading. The first stage is queued on the worker
 * looper by the picker's constructor, builds sorted AppEntry objects, and posts the second stage
 * to the picker's handler. The second stage prunes the selection, marks the adapter loaded,
 * redraws it and reports the count. The owner is always cast to AppSelectionPicker, so it must be
 * one.
 */
package app.launcher.picker;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;

import com.android.launcher3.AppFilter;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.compat.UserManagerCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Mode 0 loads, filters and sorts the apps of all profiles; any other mode keeps only
 * the selected keys that are still in the list and refreshes the adapter.
 */
public final class ListTask implements Runnable {
   public final int mode;
   public final AppsAdapter owner;

   public ListTask(final AppsAdapter owner, final int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      AppSelectionPicker appSelectPicker = (AppSelectionPicker)this.owner;
      switch(mode) {
         case 0: {
            // Seeds the working selection from the subclass's stored selection before any app is
            // listed.
            appSelectPicker.selected.addAll(appSelectPicker.getSelectedItems());
            ArrayList apps = appSelectPicker.apps;
            ArrayList list = new ArrayList<>();
            Context context = appSelectPicker.context;
            List<UserHandle> userProfiles = UserManagerCompat.getInstance(context).getUserProfiles();
            LauncherAppsCompat launcherApps = LauncherAppsCompat.getInstance(context);
            for(UserHandle handle : userProfiles) {
               // A null package asks for the activities of every package in this profile.
               List<LauncherActivityInfo> activityList = launcherApps.getActivityList(null, handle);
               list.addAll(activityList);
            }
            AppFilter filter = appSelectPicker.filter;
            // With no filter, every activity is kept.
            if(filter != null) {
               ArrayList filtered = new ArrayList<>();
               for(Object element : list) {
                  LauncherActivityInfo info = (LauncherActivityInfo) element;
                  if(filter.shouldShowApp(info.getComponentName(), info.getUser())) {
                     filtered.add(element);
                  }
               }
               list = filtered;
            }
            ArrayList entries = new ArrayList<>(list.size());
            for(LauncherActivityInfo info : (ArrayList<LauncherActivityInfo>) list) {
               entries.add(new AppEntry(info, context));
            }
            entries.sort(appSelectPicker.comparator);
            apps.addAll(entries);
            // The second stage is posted rather than run here, so the selection update and
            // notifyDataSetChanged happen on the handler's thread.
            appSelectPicker.handler.postAtFrontOfQueue(new ListTask(appSelectPicker, 1));
            return;
         }
         default: {
            HashSet selected;
            // Keys whose app is no longer listed drop out; for example, a stored {A, B} with only
            // A installed leaves {A} and reports a count of 1.
            HashSet previous = new HashSet<>(selected = appSelectPicker.selected);
            selected.clear();
            for(AppEntry entry : (ArrayList<AppEntry>) appSelectPicker.apps) {
               if(previous.contains(entry.componentKey)) {
                  selected.add(entry.componentKey);
               }
            }
            appSelectPicker.loaded = true;
            appSelectPicker.notifyDataSetChanged();
            CountListener listener = appSelectPicker.listener;
            if(listener != null) {
               listener.onCountChanged(selected.size());
            }
            return;
         }
      }
   }
}
