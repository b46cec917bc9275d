/*
 * Finds an activity or package for picking wallpapers and keeps the result as an immutable value
 * whose equality covers all three fields. findWallpaperPicker first looks for the customization
 * picker activity among SET_WALLPAPER handlers. It then falls back to a package named by a string
 * resource, and returns null when neither applies.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.android.launcher3.util.PackageManagerHelper;

import di.module.Intrinsics;

import java.util.List;

public final class WallpaperActivityInfo {
   public final String activityName;
   public final boolean isStylesWallpapers;
   public final String packageName;

   public WallpaperActivityInfo(String packageName, String activityName, boolean isStylesWallpapers) {
      this.packageName = packageName;
      this.activityName = activityName;
      this.isStylesWallpapers = isStylesWallpapers;
   }

   public static final WallpaperActivityInfo findWallpaperPicker(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      PackageManager pm = context.getPackageManager();
      List<ResolveInfo> wallpaperPickers = pm.queryIntentActivities(new Intent("android.intent.action.SET_WALLPAPER"), 1048576);
      Intrinsics.checkNotNull(wallpaperPickers);
      // The first handler whose activity name matches wins and is marked as the
      // styles-and-wallpapers picker.
      for (ResolveInfo stylesWallpaper : wallpaperPickers) {
         ActivityInfo activityInfo = stylesWallpaper.activityInfo;
         if (Intrinsics.areEqual(activityInfo.name, "com.android.customization.picker.CustomizationPickerActivity")) {
            String packageName = activityInfo.packageName;
            Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
            return new WallpaperActivityInfo(packageName, activityInfo.name, true);
         }
      }

      // The fallback carries only a package name, with a null activity name and the styles flag
      // false.
      String packageName2 = context.getString(2132018497);
      WallpaperActivityInfo info;
      // An empty resource value or a disabled package leaves the result null, so callers must
      // handle null.
      if (!TextUtils.isEmpty(packageName2) && PackageManagerHelper.isAppEnabled(pm, packageName2, 0)) {
         Intrinsics.checkNotNull(packageName2);
         info = new WallpaperActivityInfo(packageName2, null, false);
      } else {
         info = null;
      }

      return info;
   }

   @Override
   public String toString() {
      return "WallpaperActivityInfo(packageName=" + this.packageName + ", activityName=" + this.activityName + ", isStylesWallpapers=" + this.isStylesWallpapers + ")";
   }

   @Override
   public int hashCode() {
      int packageHash = this.packageName.hashCode();
      String activityName = this.activityName;
      int activityHash;
      // A null activity name hashes as 0, matching equals, which treats two null names as equal.
      if (activityName == null) {
         activityHash = 0;
      } else {
         activityHash = activityName.hashCode();
      }

      // Combines the fields with the usual factor 31. For package hash p, activity hash a and a
      // true flag, the result is (p*31 + a)*31 + 1231; a false flag adds 1237 instead.
      return (packageHash * 31 + activityHash) * 31 + Boolean.hashCode(this.isStylesWallpapers);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WallpaperActivityInfo)) {
         return false;
      } else {
         WallpaperActivityInfo that = (WallpaperActivityInfo)other;
         if (!Intrinsics.areEqual(this.packageName, that.packageName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.activityName, that.activityName)) {
            return false;
         } else {
            return this.isStylesWallpapers == that.isStylesWallpapers;
         }
      }
   }
}
