/*
 * Sends app-start analytics from values kept in the shared preferences store, comparing each
 * stored value with the current one before overwriting it. A changed version code yields
 * UpdateSuccess, a changed OS release string yields os_version_update, and a device event goes out
 * while its flag is unset. Events held in EventBuffer are then sent through SearchAnalytics once
 * AnalyticsInitializer has an instance.
 */
package app.work;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.welrovan.android.model.CustomAnalyticsEvent;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsInitializer;
import app.analytics.AnalyticsTracker;
import app.analytics.SearchAnalytics;
import app.buffer.EventBuffer;
import app.connectivity.SharedPreferencesDataStore;
import app.device.DeviceInfoCollector;
import app.hotwords.HotwordsManager;
import app.parcel.PrefsProvider;
import text.StringSearch;

import java.util.ArrayList;

/** The app-start task (DispatchRunnable kind 11, which LawnchairApp posts): the update, OS-update and device events. */
public final class StartupAnalytics {
   public static void run(Context context) {
      // -1 marks a store that never held a version code, so a first install sends no update event.
      int savedVersionCode = ((SharedPreferencesDataStore) PrefsProvider.get(context).store).getInt("app_version_code", -1);
      int versionCode = 0;
      try {
         // If the package lookup throws, versionCode stays 0, and any saved non-negative code
         // other than 0 counts as an update.
         versionCode = (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
      } catch (PackageManager.NameNotFoundException e) {
         // version code stays 0
      }
      String savedVersionName = ((SharedPreferencesDataStore) PrefsProvider.get(context).store).getString("app_vern", "");
      String versionName = HotwordsManager.getAppVersion(context);
      // Example: saved 41, installed 42 gives one UpdateSuccess whose param is the saved name,
      // "->", then the current name, and 41 goes to prev_app_vern_code.
      if (savedVersionCode >= 0 && savedVersionCode != versionCode) {
         AnalyticsEvent updateEvent = new AnalyticsEvent("UpdateSuccess", null);
         updateEvent.putParam(savedVersionName + "->" + versionName, "strvalue");
         AnalyticsTracker.trackEvent(updateEvent);
         ((SharedPreferencesDataStore) PrefsProvider.get(context).store).putInt("prev_app_vern_code", savedVersionCode);
      }
      ((SharedPreferencesDataStore) PrefsProvider.get(context).store).putInt("app_version_code", versionCode);
      ((SharedPreferencesDataStore) PrefsProvider.get(context).store).putString("app_vern", versionName);
      String savedOsVersion = ((SharedPreferencesDataStore) PrefsProvider.get(context).store).getString("os_version_string", "");
      // An empty saved string means no earlier run stored it, so no event.
      if (!TextUtils.isEmpty(savedOsVersion) && !StringSearch.areEqual(Build.VERSION.RELEASE, savedOsVersion, true)) {
         AnalyticsTracker.trackEvent(new AnalyticsEvent("os_version_update", null));
      }
      ((SharedPreferencesDataStore) PrefsProvider.get(context).store).putString("os_version_string", Build.VERSION.RELEASE);
      // The flag is written before the event is built and sent.
      if (!((SharedPreferencesDataStore) PrefsProvider.get(context).store).getBoolean("device_info_pushed", false)) {
         ((SharedPreferencesDataStore) PrefsProvider.get(context).store).putBoolean("device_info_pushed", true);
         AnalyticsEvent deviceEvent = new AnalyticsEvent("device", null);
         DeviceInfoCollector.fill(context, deviceEvent);
         AnalyticsTracker.trackEvent(deviceEvent);
      }
      SearchAnalytics.getHelper();
      if (AnalyticsInitializer.instance != null) {
         // flush events buffered before analytics was ready
         ArrayList pendingEvents = EventBuffer.pendingEvents;
         // Copying then clearing lets the loop send a snapshot while the shared list starts empty
         // again.
         ArrayList list = new ArrayList<>(pendingEvents);
         pendingEvents.clear();
         for (CustomAnalyticsEvent event : (ArrayList<CustomAnalyticsEvent>) list) {
            SearchAnalytics.sendCustomEvent(event);
         }
         list.clear();
      }
   }
}
