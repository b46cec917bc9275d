package app.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Static entry points for reading and writing preferences through one lazily created store.
 * Kotlin callers read in a coroutine (`getString(key, default)`); the forms that take the
 * continuation last (or, for getBoolean, second) are the ones Java and decompiled callers use.
 */
object PreferencesAccess {
    /**
     * The store is built on first use and shared by every later call.
     */
    @JvmField
    val storeLazy: kotlin.Lazy<PreferenceStore> = lazy(PreferencesStoreProvider)

    @JvmStatic
    fun getStore(): PreferenceReader = storeLazy.value

    /** The store itself, as Kotlin callers name it. */
    @get:JvmName("storeInstance")
    val store: PreferenceStore
        get() = storeLazy.value

    @JvmStatic
    @JvmName("readBooleanValue")
    suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        store.readBoolean(key, defaultValue)

    @JvmStatic
    fun getBoolean(key: String, continuation: Continuation<Any?>, defaultValue: Boolean): Any? =
        suspend { getBoolean(key, defaultValue) }.startCoroutineUninterceptedOrReturn(continuation)

    /** The stored string, or defaultValue (which may be null) when none is stored or no context is set. */
    @JvmStatic
    @JvmName("readStringValue")
    suspend fun getString(key: String, defaultValue: String?): String? {
        val context = store.getContext() ?: return defaultValue
        return store.getDataStore(context).data.first()[stringPreferencesKey(key)] ?: defaultValue
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String?, continuation: Continuation<Any?>): Any? =
        suspend { getString(key, defaultValue) }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Returns null when the context, data store or its data flow is missing, so callers must check
     * for null.
     */
    @JvmStatic
    fun observeString(key: String): FlowCollectWrapper? {
        val context = store.getContext() ?: return null
        val data = store.getDataStore(context).data
        FlowErrorHandler(3, null)
        return FlowCollectWrapper(0, data, key)
    }

    @JvmStatic
    fun saveBoolean(key: String, value: Boolean) {
        // Launch the write on the store's coroutine scope.
        di.module.Intrinsics.launch(store.scope, null, null, BooleanWriteTask(store, key, value, null), 3)
    }

    @JvmStatic
    fun saveInt(key: String, value: Int) {
        di.module.Intrinsics.launch(store.scope, null, null, IntWriteTask(store, key, value, null), 3)
    }

    /**
     * Unlike the boolean and int writes, a null or empty string is dropped, so an existing value
     * is kept rather than cleared.
     */
    @JvmStatic
    fun saveString(key: String, value: String?) {
        // Empty or missing values are not written.
        if (!value.isNullOrEmpty()) {
            di.module.Intrinsics.launch(store.scope, null, null, StringWriteTask(store, key, value, null), 3)
        }
    }
}
