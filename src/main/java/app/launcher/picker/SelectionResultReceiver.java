/*
 * Result receiver that turns each flattened string in the result bundle into a component key,
 * using the stored context, and passes the list to a one-argument callback.
 */
package app.launcher.picker;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.stopwatch.functions.ArityFunction1;
import com.android.launcher3.Utilities;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Hands the "selection" result of the picker to the callback as component keys,
 * or null when the picker was not confirmed.
 */
public final class SelectionResultReceiver extends ResultReceiver {
   public final ArityFunction1 callback;
   public final Context context;

   public SelectionResultReceiver(Context context, Handler handler, ArityFunction1 callback) {
      super(handler);
      this.callback = callback;
      this.context = context;
   }

   @Override
   public final void onReceiveResult(int resultCode, Bundle resultData) {
      ArityFunction1 callback = this.callback;
      // -1 is Activity.RESULT_OK; any other code, cancel included, gives the callback null.
      if(resultCode == -1) {
         ArrayList<String> selection = resultData.getStringArrayList("selection");
         // The keys keep the order of the strings in the bundle.
         Collection keys = new ArrayList<>(selection.size());
         for(String s : selection) {
            keys.add(Utilities.makeComponentKey(this.context, s));
         }
         callback.invoke(keys);
      } else {
         callback.invoke(null);
      }
   }
}
