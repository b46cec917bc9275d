/*
 * Passes 0 to the InternalStateHandler constructor and shows the full widgets sheet on init.
 */
package app.launcher.picker;

import com.android.launcher3.Launcher;
import com.android.launcher3.states.InternalStateHandler;
import com.android.launcher3.widget.WidgetsFullSheet;

/*
 * Stateless InternalStateHandler for opening WidgetsFullSheet
 */
public final class WidgetsStateHandler extends InternalStateHandler {
   @Override
   public final boolean init(Launcher launcher, boolean alreadyOnHome) {
      // init ignores alreadyOnHome, calls show with true as its second argument, and always
      // returns true.
      WidgetsFullSheet.show(launcher, true);
      return true;
   }

   public WidgetsStateHandler() {
      super(0);
   }
}
