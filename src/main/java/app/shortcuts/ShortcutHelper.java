/*
 * Two handlers that carry out a request from an input Bundle and report back in a result Bundle:
 * one passes look-and-feel preferences to a registered listener, and the other unpins one launcher
 * shortcut. Each writes success=false first and sets it to true only at its end, so every early
 * return and any exception leave false, with the reason under errorMsg.
 */
package app.shortcuts;

import shortcut.ErrorLogger;
import shortcut.LookFeelAdapter;
import shortcut.ShortcutListenerRegistry;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ninja.sesame.lib.bridge.v1_2.LookFeelOnChange;

public abstract class ShortcutHelper {
    public static void applyPrefs(Bundle bundle, Bundle result) {
        LookFeelOnChange listener;
        try {
            result.putBoolean("success", false);
            if(bundle!=null&&bundle.containsKey("prefs")) {
                Bundle prefs = bundle.getBundle("prefs");
                // A prefs key mapped to null or to an empty Bundle is rejected here, while a null
                // input bundle or a missing key falls through to missing prefs.
                if(prefs==null||prefs.isEmpty()) {
                    result.putString("errorMsg", "empty \'prefs\'");
                    return;
                }
                try {
                    LookFeelAdapter lookFeelAdapter = ShortcutListenerRegistry.lookFeelAdapter;
                    if(lookFeelAdapter == null) {
                        listener = null;
                    }
                    else {
                        listener = lookFeelAdapter.listener;
                    }
                }
                catch(Throwable e) {
                    // A failure while reading the registry is logged and handled as if no listener
                    // were registered.
                    ErrorLogger.log(e);
                    listener = null;
                }
                if(listener != null) {
                    listener.onChange(prefs);
                }
                // Success is reported even when no listener is registered, while an exception from
                // onChange reaches the outer catch instead.
                result.putBoolean("success", true);
                return;
            }
            result.putString("errorMsg", "missing \'prefs\'");
        }
        catch(Throwable t) {
            result.putString("errorMsg", t.getMessage());
            ErrorLogger.log(t);
        }
    }

    public static void unpinShortcut(Context context, Bundle bundle, Bundle result) {
        try {
            result.putBoolean("success", false);
            if(bundle == null || !bundle.containsKey("package") || (!bundle.containsKey("shortcutId"))) {
                result.putString("errorMsg", "missing \'package\' and/or \'shortcutId\'");
                return;
            }
            String packageName = bundle.getString("package");
            String shortcutId = bundle.getString("shortcutId");
            if(!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(shortcutId)) {
                LauncherApps launcherApps = (LauncherApps)context.getSystemService(LauncherApps.class);
                LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
                query.setPackage(packageName);
                // Flag 2 is LauncherApps.FLAG_MATCH_PINNED, so only the package's pinned shortcuts
                // are listed.
                query.setQueryFlags(2);
                List shortcuts = launcherApps.getShortcuts(query, android.os.Process.myUserHandle());
                if(shortcuts == null) {
                    result.putString("errorMsg", "pinned shortcut query returned null");
                    return;
                }
                ArrayList ids = new ArrayList();
                for(Object shortcut: shortcuts) {
                    ids.add(((ShortcutInfo)shortcut).getId());
                }
                boolean removed = ids.remove(shortcutId);
                result.putBoolean("isRemoved", removed);
                // pinShortcuts replaces the set of shortcuts this launcher pins for the package,
                // so passing every pinned ID except the target unpins just that one. If the ID was
                // not pinned, isRemoved is false and the same set is pinned again with success
                // true.
                launcherApps.pinShortcuts(packageName, ids, android.os.Process.myUserHandle());
                result.putBoolean("success", true);
                return;
            }
            result.putString("errorMsg", "empty \'package\' or \'shortcutId\' values");
        }
        catch(Throwable t) {
            result.putString("errorMsg", t.getMessage());
            ErrorLogger.log(t);
        }
    }
}
