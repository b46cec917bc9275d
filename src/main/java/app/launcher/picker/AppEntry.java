/*
 * Wraps one launcher activity as a picker entry. It keeps the activity info and builds a component
 * key from its component name and user. It also loads a title and icon through the launcher icon
 * cache, so the icon bitmap can be shown as a drawable.
 */
package app.launcher.picker;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.BitmapDrawable;

import com.android.launcher3.AppInfo;
import com.android.launcher3.ItemInfoWithIcon;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.util.ComponentKey;

public final class AppEntry {
   public final LauncherActivityInfo activityInfo;
   public final ComponentKey componentKey;
   public final BitmapDrawable icon;

   public AppEntry(LauncherActivityInfo info, Context context) {
      super();
      this.activityInfo = info;
      this.componentKey = new ComponentKey(this.activityInfo.getComponentName(), this.activityInfo.getUser());
      AppInfo appInfo = new AppInfo(this.activityInfo, this.activityInfo.getUser(), context.getSystemService(android.os.UserManager.class).isQuietModeEnabled(this.activityInfo.getUser()));
      // getTitleAndIcon fills appInfo.iconBitmap in place, so it must run before that bitmap is
      // wrapped below.
      LauncherAppState.getInstance(context).getIconCache().getTitleAndIcon(appInfo, false);
      this.icon = new BitmapDrawable(context.getResources(), appInfo.iconBitmap);
   }
}
