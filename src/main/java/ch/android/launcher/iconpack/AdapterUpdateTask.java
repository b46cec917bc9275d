/*
 * Applies a new batch of icon picker items to an IconPickerActivity's list and tells its adapter
 * what changed. Mode 0 replaces the whole list, and any other mode appends to it.
 */
package ch.android.launcher.iconpack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterUpdateTask implements Runnable {

  public AdapterUpdateTask(IconPickerActivity iconPickerActivity, ArrayList items, int mode) {
    this.mode = mode;
    this.activity = iconPickerActivity;
    this.items = items;
  }
  public final int mode;
  public final IconPickerActivity activity;
  public final List items;

  public final void run() {
    int mode = this.mode;
    IconPickerActivity activity = this.activity;
    Object items = this.items;
    // Mode 0 swaps in the new list and calls notifyDataSetChanged only when getItems().hashCode()
    // differs before and after the swap, so an identical list causes no refresh.
    if (mode == 0) {
        int classInit = IconPickerActivity.CLASS_INIT;

        Intrinsics.checkParameterIsNotNull(activity, "this$0");
        int hashCode = activity.getItems().hashCode();
        activity.itemList = (List) items;
        if (activity.getItems().hashCode() != hashCode) {
            activity.adapter.notifyDataSetChanged();
        }
    } else {
        int classInit = IconPickerActivity.CLASS_INIT;
        Intrinsics.checkParameterIsNotNull(activity, "this$0");
        Intrinsics.checkParameterIsNotNull(items, "$newItems");
        // A list holding just one PlaceholderItem is emptied first, so the appended items start at
        // index 0 rather than after the placeholder.
        if (activity.getItems().size() == 1 && activity.getItems().get(0) instanceof PlaceholderItem) {
            activity.getItems().remove(0);
            activity.adapter.notifyItemRemoved(0);
        }
        int size = activity.getItems().size();
        activity.getItems().addAll((Collection) items);
        // Insertion starts at the old size: with 5 existing items and 3 new ones this notifies
        // range (5, 3).
        activity.adapter.notifyItemRangeInserted(size, ((List) items).size());
    }
  }
}
