/*
 * Reads and writes per-app name and icon overrides for launcher app entries. Overrides sit in two
 * maps on the shared launcher data store and are keyed by the app's component and user. Both
 * setters edit the matching map, save that store, and then ask the icon cache to reload icons for
 * the app's whole package for that user. Reads fall back to the system label of the resolved
 * launcher activity, or to the entry's own title, when no override is stored.
 */
package app.label;

import kotlin.Lazy;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;

import ch.android.launcher.iconpack.PackKey;

import com.android.launcher3.AppInfo;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.util.ComponentKey;
import app.label.F_2;

import app.label.ColorProvider;
import app.actions.IconCacheStore;
import app.actions.LauncherDataStore;
import app.actions.DataStores;

import java.util.HashMap;

public final class AppInfoLabelProvider extends LabelProvider {
    public static final ColorProvider labelVersion = new ColorProvider(10, 0);
    /**
     * Store holding the custom name map and the custom icon map; every read and write below goes
     * through it.
     */
    public final LauncherDataStore dataStore;
    /**
     * Resolved on its first getValue() call in getTitle, where the value is cast to
     * LauncherAppsCompat.
     */
    public final Lazy launcherApps;

    public AppInfoLabelProvider(Context context) {
        super(context);
        this.dataStore = DataStores.getDataStore(context);
        this.launcherApps = F_2.b(context, 17);
    }

    @Override
    public String getCustomLabel(ItemInfo itemInfo) {
        // The caller must pass an AppInfo; any other ItemInfo type throws ClassCastException.
        AppInfo appInfo = (AppInfo) itemInfo;
        // The key pairs component and user, so one app under two users has two separate entries;
        // the result is null when no custom name is stored.
        ComponentKey name = new ComponentKey(appInfo.componentName, appInfo.user);
        IconCacheStore label = this.dataStore.customAppName;
        return (String) label.map.get(name);
    }

    @Override
    public String getTitle(ItemInfo itemInfo) {
        AppInfo appInfo = (AppInfo) itemInfo;
        // Resolves the entry's launch intent for its user; if nothing resolves or the label is
        // null, the method returns an empty string rather than null.
        LauncherActivityInfo resolveActivity = ((LauncherAppsCompat) this.launcherApps.getValue()).resolveActivity(appInfo.intent, appInfo.user);
        String string;
        if (resolveActivity != null) {
            CharSequence charSequence = resolveActivity.getLabel();
            if (charSequence != null) {
                string = charSequence.toString();
                if (string != null) return string;
            }
        }
        return "";
    }

    @Override
    public PackKey getCustomIcon(ItemInfo itemInfo) {
        AppInfo appInfo = (AppInfo) itemInfo;
        ComponentKey key = appInfo.toComponentKey();
        // Null when no icon pick is stored for this app.
        return this.lookupCustomIcon(key);
    }

    @Override
    public String getDisplayLabel(ItemInfo itemInfo) {
        // A stored custom name wins over the entry's title; see getLabelOrDefault.
        return this.getLabelOrDefault((AppInfo) itemInfo);
    }

    @Override
    public void setCustomIcon(ItemInfo itemInfo, PackKey packKey) {
        AppInfo appInfo = (AppInfo) itemInfo;
        ComponentKey name = appInfo.toComponentKey();
        IconCacheStore icon = this.dataStore.customAppIcon;
        HashMap map = icon.map;
        // A null pack key removes the override, so the app goes back to its default icon.
        if (packKey != null) {
            map.put(name, packKey);
        } else {
            map.remove(name);
        }
        // After saving, icons are reloaded for the entire package of this component, not just this
        // one activity, and only for the given user.
        icon.save();
        LauncherAppState.getInstance(this.context).getIconCache().updateIconsForPkg(name.componentName.getPackageName(), name.user);
    }

    @Override
    public void setCustomLabel(ItemInfo itemInfo, String string) {
        AppInfo appInfo = (AppInfo) itemInfo;
        ComponentKey name = appInfo.toComponentKey();
        IconCacheStore label = this.dataStore.customAppName;
        HashMap map = label.map;
        // Null removes the custom name, so display falls back to the entry's title.
        if (string != null) {
            map.put(name, string);
        } else {
            map.remove(name);
        }
        label.save();
        // A label change triggers the same package-wide icon cache reload as an icon change.
        LauncherAppState.getInstance(this.context).getIconCache().updateIconsForPkg(name.componentName.getPackageName(), name.user);
    }

    /**
     * Casts the stored value to PackKey, so a map entry of another type would throw
     * ClassCastException; null when nothing is stored.
     */
    public final PackKey lookupCustomIcon(ComponentKey componentKey) {
        IconCacheStore iconCacheStore = this.dataStore.customAppIcon;
        HashMap map = iconCacheStore.map;
        Object obj;
        if ((obj = map.get(componentKey)) != null) return (PackKey) obj;
        return null;
    }

    /**
     * Example: with no stored name and title "Camera" the result is "Camera"; a stored name "Cam"
     * is returned instead. The title must be non-null when no name is stored.
     */
    public final String getLabelOrDefault(AppInfo appInfo) {
        ComponentKey name = appInfo.toComponentKey();
        IconCacheStore label = this.dataStore.customAppName;
        String line = (String) label.map.get(name);
        if (line == null) line = appInfo.title.toString();
        return line;
    }
}
