package app.actions;

import android.content.ComponentName;
import android.os.UserHandle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

import app.stopwatch.functions.ArityFunction0;
import ch.android.launcher.iconpack.PackKey;
import com.android.launcher3.util.ComponentKey;

/**
 * A map from an app (ComponentKey) to what the user gave it, kept in the launcher settings under
 * [key] as one JSON object: a custom name as a string, a custom icon (PackKey) as an object with
 * "package", "class" and "extra". Writers change [map] and then call [save]; when the stored value
 * changes under it (a restore), the map is read again and [onChange] runs.
 */
public class IconCacheStore {
    public final LauncherDataStore prefs;
    public final String key;
    public final ArityFunction0 onChange;
    public final HashMap<Object, Object> map = new HashMap<>();

    public IconCacheStore(LauncherDataStore prefs, String key, ArityFunction0 onChange) {
        this.prefs = prefs;
        this.key = key;
        this.onChange = onChange;
        load();
        prefs.changeHandlers.put(key, () -> {
            load();
            return onChange.invoke();
        });
    }

    /** Reads the map from the settings again. */
    public final void load() {
        map.clear();
        String json = prefs.sharedPrefs.getString(key, null);
        if (json == null) return;
        try {
            JSONObject obj = new JSONObject(json);
            for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                String name = it.next();
                ComponentKey componentKey = parseKey(name);
                if (componentKey == null) continue;
                Object value = obj.get(name);
                if (value instanceof JSONObject) {
                    JSONObject pack = (JSONObject) value;
                    map.put(componentKey, new PackKey(pack.getString("package"),
                            pack.optString("class", null), pack.optString("extra", null)));
                } else {
                    map.put(componentKey, String.valueOf(value));
                }
            }
        } catch (JSONException e) {
            map.clear();
        }
    }

    /** Writes the map to the settings. */
    public final void save() {
        JSONObject obj = new JSONObject();
        try {
            for (java.util.Map.Entry<Object, Object> entry : map.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof PackKey) {
                    PackKey pack = (PackKey) value;
                    value = new JSONObject().put("package", pack.packageName)
                            .putOpt("class", pack.className).putOpt("extra", pack.extra);
                }
                obj.put(entry.getKey().toString(), value);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        boolean bulk = prefs.bulkUpdate;
        // Our own write: the map already holds what is stored, so the reload is skipped.
        prefs.bulkUpdate = true;
        prefs.sharedPrefs.edit().putString(key, obj.toString()).commit();
        prefs.bulkUpdate = bulk;
    }

    /** The ComponentKey that ComponentKey.toString wrote ("package/class#user"), or null. */
    private static ComponentKey parseKey(String text) {
        int hash = text.lastIndexOf('#');
        if (hash < 0) return null;
        ComponentName cn = ComponentName.unflattenFromString(text.substring(0, hash));
        if (cn == null) return null;
        try {
            return new ComponentKey(cn, UserHandle.of(Integer.parseInt(text.substring(hash + 1))));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
