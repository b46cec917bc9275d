/*
 * Base class for app pickers that keep a set of selected component keys. The constructor chains a
 * key comparator, built over an item callback, with a fallback comparator. It then posts a loading
 * ListTask at the front of the launcher worker looper's queue and reports a count of zero at once.
 * Subclasses supply the stored selection through getSelectedItems and take it back through
 * setSelectedItems.
 */
package app.launcher.picker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;

import app.actions.ChainedComparator;
import app.actions.KeyComparator;
import theme.color.AppTheme;
import callbacks.ItemCallback;
import com.android.launcher3.AppFilter;
import com.android.launcher3.LauncherModel;

import java.util.HashSet;

public abstract class AppSelectionPicker extends AppsAdapter {
   public static final int INIT_MARKER;
   public final CountListener listener;
   public final HashSet selected;
   public final ColorStateList accentTint;
   public final ChainedComparator comparator;

   static {
      INIT_MARKER = 0;
   }

   public AppSelectionPicker(Context context, CountListener listener, AppFilter filter) {
      super(context, filter);
      this.listener = listener;
      this.selected = new HashSet<>();
      this.accentTint = ColorStateList.valueOf(AppTheme.Companion.forContext(context).getAccentColor());
      ItemCallback callback = new ItemCallback(this, 8);
      KeyComparator keyComparator = new KeyComparator(callback, 0);
      FallbackComparator fallback = FallbackComparator.INSTANCE;
      this.comparator = new ChainedComparator(keyComparator, fallback);
      // The app list is loaded on the launcher's worker thread
      new Handler(LauncherModel.getWorkerLooper()).postAtFrontOfQueue(new ListTask(this, 0));
      if(listener != null) {
         // This count is reported before loading finishes; the loading task reports the real count
         // afterwards.
         listener.onCountChanged(0);
      }
   }

   public abstract HashSet getSelectedItems();

   public abstract void setSelectedItems(HashSet selectedItems);
}
