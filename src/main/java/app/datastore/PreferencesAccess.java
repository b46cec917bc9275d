/*
 * Static access to a single, lazily created preference store that every method here shares. Reads
 * pass the caller's continuation to the store's suspend readers and return whatever they return.
 * Writes build a task and launch it on the store's scope without waiting for it. observeString
 * wraps the DataStore's data flow for a single key.
 */
package app.datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;

public abstract class PreferencesAccess {
    /**
     * Created from PreferencesStoreProvider.INSTANCE on first use and reused afterwards; the other
     * methods cast the value to PreferenceStore, so it must be one.
     */
    public static final kotlin.Lazy storeLazy = W6.f_2.S(PreferencesStoreProvider.INSTANCE);

    public static PreferenceReader getStore() {
        return (PreferenceReader) storeLazy.getValue();
    }

    /**
     * The result is either the stored boolean or the coroutine suspension marker, so callers must
     * pass the continuation of a running coroutine.
     */
    public static Object getBoolean(String key, kotlin.coroutines.Continuation continuation, boolean defaultValue) {
        return ((PreferenceStore) getStore()).readBoolean(key, defaultValue, continuation);
    }

    public static FlowCollectWrapper observeString(String key) {
        PreferenceStore store = (PreferenceStore) getStore();
        Context context = store.getContext();
        FlowCollectWrapper flow = null;
        if (context != null) {
            DataStore dataStore = store.getDataStore(context);
            if (dataStore != null) {
                kotlinx.coroutines.flow.Flow data = dataStore.getData();
                if (data != null) {
                    new FlowErrorHandler(3, null);
                    flow = new FlowCollectWrapper(0, data, key);
                }
            }
        }
        // Null when the context, the data store or its data flow is missing.
        return flow;
    }

    public static Object getString(String key, String defaultValue, kotlin.coroutines.Continuation continuation) {
        return ((PreferenceStore) getStore()).readString(key, defaultValue, continuation);
    }

    public static void saveBoolean(String key, boolean value) {
        PreferenceStore store = (PreferenceStore) getStore();
        BooleanWriteTask task = new BooleanWriteTask(store, key, value, null);
        // Launch the write on the store's coroutine scope.
        di.module.Intrinsics.launch(store.scope, null, null, task, 3);
    }

    public static void saveInt(String key, int value) {
        PreferenceStore store = (PreferenceStore) getStore();
        IntWriteTask task = new IntWriteTask(store, key, value, null);
        di.module.Intrinsics.launch(store.scope, null, null, task, 3);
    }

    public static void saveString(String key, String value) {
        PreferenceStore store = (PreferenceStore) getStore();
        // Empty or missing values are not written.
        if (value != null && value.length() != 0) {
            StringWriteTask task = new StringWriteTask(store, key, value, null);
            di.module.Intrinsics.launch(store.scope, null, null, task, 3);
        }
    }
}
