/*
 * Works out once, at construction, whether data collection is enabled, and stores the answer in a
 * final field. A value saved in shared preferences takes priority. If no value is saved, a boolean
 * meta-data entry in the app manifest decides. If neither exists, the answer is true.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class DataCollectionConfig {
    private static final String MANIFEST_METADATA_COLLECTION_ENABLED = "firebase_data_collection_default_enabled";

    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String persistenceKey) {
        final Context prefsContext;
        // The preferences file is opened in device-protected storage, so it can be read before the
        // user unlocks the device; the manifest lookup uses this same context.
        prefsContext = ContextCompat.createDeviceProtectedStorageContext(context);
        SharedPreferences prefs = prefsContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        // The true passed to getBoolean never takes effect, because the key's presence is checked
        // first.
        if (prefs.contains(MANIFEST_METADATA_COLLECTION_ENABLED)) {
            dataCollectionEnabled = prefs.getBoolean(MANIFEST_METADATA_COLLECTION_ENABLED, true);
            return;
        }
        dataCollectionEnabled = readEnabledFromManifest(prefsContext);
    }

    /**
     * Returns false only when the manifest holds an explicit false for the key; a missing
     * PackageManager, app info, meta-data bundle or key all give true.
     */
    private boolean readEnabledFromManifest(Context prefsContext) {
        try {
            PackageManager pm = prefsContext.getPackageManager();
            if (pm == null) {
                return true;
            }
            final ApplicationInfo appInfo =
                pm.getApplicationInfo(prefsContext.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null
                    || appInfo.metaData == null
                    || !appInfo.metaData.containsKey(MANIFEST_METADATA_COLLECTION_ENABLED)) {
                return true;
            }
            return appInfo.metaData.getBoolean(MANIFEST_METADATA_COLLECTION_ENABLED);
            
        }
        catch (PackageManager.NameNotFoundException exception) {
            // Default to `true` if the package cannot be found.
            return true;
        }
    }
}
